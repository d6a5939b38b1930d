/*
 * Finds network devices by UDP multicast on every local non-loopback IPv4 address. start opens one
 * MulticastSocket per local address and sends a one-byte probe from each. It then starts a
 * ReceiveRunnable thread and a SendRunnable thread and blocks until finished is set. The threads
 * share the sockets, the receiving and sending flags, startTime, timeout and the two result lists;
 * ReceiveRunnable fills the lists and closes the sockets when it ends. stop clears both flags,
 * joins the threads and closes the sockets, while getFoundAddresses and getDevices read the
 * results.
 */
package com.norvazo.csjposlib.discovery;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

public final class MulticastDiscoverer {
    /**
     * Holds one socket per local IPv4 address, in the order getAllLocalIpv4Addresses returns them.
     * It is null after closeSockets, which makes the next start open new sockets.
     */
    MulticastSocket[] sockets = null;
    int maxPacketSize = 1200;
    /**
     * Gates ReceiveRunnable's loop; cleared by stop, by start on a non-zero result, and by the
     * receiver itself when it ends.
     */
    volatile boolean receiving = false;
    /**
     * receiverRunning and senderRunning mark live threads and are what isActive reports.
     */
    volatile boolean receiverRunning = false;
    volatile boolean sending = false;
    volatile boolean senderRunning = false;
    /**
     * start blocks until this becomes true.
     */
    volatile boolean finished = false;
    int timeout = 10;
    /**
     * Socket read timeout, so each receive call returns within 100 ms when no packet arrives.
     */
    private int receiveTimeoutMs = 100;
    long startTime;
    /**
     * Receive-thread state: 2000 before any run, 1 once the receiver starts, 0 after it has
     * drained a socket, and 2003 after a socket error.
     */
    int errorState;
    /**
     * Starts at 2000; start returns it, and getFoundAddresses checks it.
     */
    int resultCode;
    ArrayList foundAddresses;
    ArrayList foundDevices;
    private Thread sendThread;
    private Thread receiveThread;

    public MulticastDiscoverer() {
        maxPacketSize = 1200;
        startTime = 0;
        errorState = 2000;
        resultCode = 2000;
        foundAddresses = new ArrayList();
        foundDevices = new ArrayList();
    }

    public final void setTimeout(int seconds) {
        timeout = seconds;
    }

    public final int start() {
        foundAddresses.clear();
        foundDevices.clear();

        try {
            // Sockets are opened only when none exist, so a second start reuses open sockets
            // without sending the probe again.
            if (sockets == null || sockets[0] == null) {
                String[] localAddresses = getAllLocalIpv4Addresses();
                if (localAddresses.length == 0) {
                    // With no local IPv4 address there is nothing to probe, so start returns 0
                    // with empty lists.
                    return 0;
                }
                sockets = new MulticastSocket[localAddresses.length];

                int index = 0;
                for (String address : localAddresses) {
                    // Created unbound; setInterface sends outgoing multicast through this
                    // iteration's local address.
                    sockets[index] = new MulticastSocket((SocketAddress) null);
                    sockets[index].setReuseAddress(true);
                    sockets[index].setBroadcast(true);
                    sockets[index].setSoTimeout(receiveTimeoutMs);
                    sockets[index].setInterface(InetAddress.getByName(address));

                    String[] multicastAddresses = getMulticastAddresses();

                    byte[] data = new byte[1];
                    // The probe is a single byte sent to the first multicast address on port 427.
                    SocketAddress dest = new InetSocketAddress(multicastAddresses[0], 427);
                    DatagramPacket packet = new DatagramPacket(data, data.length, dest);
                    sockets[index].send(packet);

                    index++;
                }
            }
        } catch (Exception exception) {
            Log.e("IF1_ES01", "Socket:" + exception.getMessage());
            // Any failure while opening or probing closes every socket made so far and returns 0.
            closeSockets();
            return 0;
        }

        // Waiting for a response
        receiving = false;
        receiveThread = new Thread(new ReceiveRunnable(this, (byte) 0));
        receiving = true;
        receiveThread.start();

        try {
            Thread.sleep(10);
        } catch (InterruptedException exception) {
            Log.e("IF1_ES01", exception.getMessage());
            Thread.currentThread().interrupt();
        }

        sending = false;
        sendThread = new Thread(new SendRunnable(this, (byte) 0));
        sending = true;
        sendThread.start();

        // Set after both threads start; until then startTime is 0, and ReceiveRunnable's timeout
        // checks stay off.
        startTime = System.currentTimeMillis();

        // Blocks the caller, polling every 100 ms, until finished becomes true or this thread is
        // interrupted.
        while (!finished) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException exception) {
                Log.e("IF1_ES01", exception.getMessage());
                Thread.currentThread().interrupt();
                break;
            }
        }

        int result = resultCode;
        // A non-zero result tells the receive thread to stop.
        if (result != 0) {
            receiving = false;
        }

        return result;
    }

    public final boolean isActive() {
        boolean receiverActive = false;
        if (receiverRunning) {
            receiverActive = true;
        }
        boolean senderActive = false;
        if (senderRunning) {
            senderActive = true;
        }
        return receiverActive || senderActive;
    }

    public final DeviceInfo[] getDevices() {
        if (foundDevices != null && foundDevices.size() != 0) {
            return (DeviceInfo[]) foundDevices.toArray(new DeviceInfo[0]);
        }
        if (resultCode == 0) {
            int errorCode = errorState;
        }
        return new DeviceInfo[0];
    }

    public final int stop() {
        // Captured before the joins, so any state the receiver sets while ending is not in this
        // return value.
        int errorCode = errorState;

        if (sendThread != null) {
            try {
                sending = false;
                // Each thread gets up to 2 s to notice its cleared flag, and its running flag is
                // cleared even if the join is interrupted.
                sendThread.join(2000L);
            } catch (InterruptedException exception) {
                Log.e("IF1_ES01", "m_sendThred.join()" + exception.getMessage());
            } finally {
                senderRunning = false;
            }
        }

        if (receiveThread != null) {
            try {
                receiving = false;
                receiveThread.join(2000L);
            } catch (InterruptedException exception) {
                Log.e("IF1_ES01", "m_recvThred.join():" + exception.getMessage());
            } finally {
                receiverRunning = false;
            }
        }

        closeSockets();
        return errorCode;
    }

    public final String[] getFoundAddresses(int[] errorCodeHolder) {
        errorCodeHolder[0] = 0;
        if (foundAddresses == null || foundAddresses.size() == 0) {
            // An empty result gives 1500 only when both start and the receive thread reported 0;
            // otherwise it gives 2000.
            if (resultCode == 0 && errorState == 0) {
                errorCodeHolder[0] = 1500;
            } else {
                errorCodeHolder[0] = 2000;
            }
            return new String[0];
        }
        return (String[]) foundAddresses.toArray(new String[0]);
    }

    final void closeSockets() {
        // Closing a socket makes a pending receive on it throw, which ReceiveRunnable records as
        // 2003.
        if (sockets != null) {
            for (MulticastSocket socket : sockets) {
                if (socket != null) {
                    socket.close();
                }
            }
            sockets = null;
        }
    }

    static String[] getMulticastAddresses() {
        return new String[]{"224.0.1.22"};
    }

    public static String[] getAllLocalIpv4Addresses() {
        ArrayList addresses = new ArrayList();
        try {
            Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = (NetworkInterface) interfaces.nextElement();
                Enumeration ipAddresses = networkInterface.getInetAddresses();

                while (ipAddresses.hasMoreElements()) {
                    InetAddress address = (InetAddress) ipAddresses.nextElement();

                    if (!address.isLoopbackAddress() && isIpv4Address(address.getHostAddress())) {
                        addresses.add(address.getHostAddress());
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("getLocalIpv4Address:[");
                        stringBuilder.append(address.getHostAddress());
                        stringBuilder.append("]");
                    }
                }
            }
        } catch (SocketException exception) {
            Log.e("getLocalIpv4Address", exception.getMessage());
        }
        return (String[]) addresses.toArray(new String[0]);
    }

    public static String[] getIpv4Addresses(NetworkInterface networkInterface) {
        ArrayList addresses = new ArrayList();
        try {
            // Applies the same filter as getAllLocalIpv4Addresses to one interface;
            // ReceiveRunnable takes the first entry as the local address.
            Enumeration ipAddresses = networkInterface.getInetAddresses();
            while (ipAddresses.hasMoreElements()) {
                InetAddress address = (InetAddress) ipAddresses.nextElement();
                if (!address.isLoopbackAddress() && isIpv4Address(address.getHostAddress())) {
                    addresses.add(address.getHostAddress());
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("getLocalIpv4Address:[");
                    stringBuilder.append(address.getHostAddress());
                    stringBuilder.append("]");
                }
            }
        } catch (Exception exception) {
            Log.e("getLocalIpv4Address", exception.getMessage());
        }
        return (String[]) addresses.toArray(new String[0]);
    }

    // Extracts header value from packet
    static String getHeaderValue(String header, String key) {
        if (key == "" || key == null) {
            return "";
        }
        // Example: header "x-seh-name=IC123456;x-seh-mode=abc" with key "x-seh-name" gives
        // keyIndex 0, value start 11 and a semicolon at 19, so the result is "IC123456". A missing
        // key gives "", and the last value with no semicolon runs to the end.
        int keyIndex = header.indexOf(key + "=");
        if (keyIndex == -1) {
            return "";
        }
        int keyLength = keyIndex + (key.length() + 1);

        int endIndex = header.indexOf(";", keyLength);
        if (endIndex == -1) {
            return header.substring(keyLength, header.length());
        }
        return header.substring(keyLength, endIndex);
    }

    private static boolean isIpv4Address(String inetAddressOrName) {
        try {
            // Host address strings are literals, so getByName parses them without a lookup; any
            // failure counts as not IPv4.
            InetAddress inetAddress = InetAddress.getByName(inetAddressOrName);
            return Inet4Address.class.isInstance(inetAddress);

        } catch (Exception exception) {
            return false;
        }
    }
}

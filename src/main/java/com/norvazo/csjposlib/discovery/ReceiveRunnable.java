/*
 * Reads discovery replies for a MulticastDiscoverer on its own thread. Each pass drains every
 * socket until a read times out and keeps packets that carry the expected header bytes. It parses
 * the key=value body into a DeviceInfo and records each new source address once. The loop ends
 * when receiving is cleared or the timeout passes after startTime. The finally block then clears
 * both the receiving and sending flags and closes all sockets.
 */
package com.norvazo.csjposlib.discovery;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;

final class ReceiveRunnable implements Runnable {
    private MulticastDiscoverer discovery;

    private ReceiveRunnable(MulticastDiscoverer discovery) {
        this.discovery = discovery;
    }

    ReceiveRunnable(MulticastDiscoverer discovery, byte b2) {
        this(discovery);
    }

    // Handles packet reception and processing
    @Override
    public final void run() {
        // 1 marks that the receiver has started but has not yet drained any socket.
        discovery.errorState = 1;
        discovery.receiverRunning = true;
        byte[] b = new byte[1024];
        // Wait until receiving is enabled or the timeout expires
        while (!discovery.receiving && !(discovery.startTime != 0 && System.currentTimeMillis() >= discovery.startTime + discovery.timeout * 1000)) {
        }

        try {
            do {
                if (!discovery.receiving) {

                    break;
                }
                for (MulticastSocket socket : discovery.sockets) {
                    int receivedLength = -1;

                    // receivedLength starts at -1 so that the first read happens; a timed-out read
                    // leaves it at 0 and ends the drain of this socket.
                    while (true) {
                        if (socket == null || receivedLength == 0) {

                            break;
                        }
                        DatagramPacket packet = new DatagramPacket(b, b.length);
                        receivedLength = 0;
                        try {
                            socket.receive(packet);
                            receivedLength = packet.getLength();
                        } catch (SocketTimeoutException e) {
                        }
                        // An accepted packet is at least 20 bytes long, with byte 0 equal to 1,
                        // byte 1 equal to 2, and bytes 12 and 13 zero; the body follows the
                        // 20-byte header.
                        if (receivedLength >= 20 && packet.getData()[0] == 1 && packet.getData()[1] == 2 && packet.getData()[12] == 0 && packet.getData()[13] == 0) {

                            // Body length is big-endian in bytes 18 and 19; for example, 0x01 and
                            // 0x2C give 300. Byte 18 is sign-extended, so a value of 0x80 or more
                            // gives a negative length, which is rejected below along with any
                            // length past the received data.
                            int dataLength = (packet.getData()[18] << 8) | (packet.getData()[19] & 255);
                            if (dataLength < 0 || dataLength > receivedLength - 20) {
                                continue;
                            }

                            byte[] data = new byte[dataLength];
                            System.arraycopy(packet.getData(), 20, data, 0, dataLength);
                            String receiveData = new String(data);

                            if (!receiveData.endsWith(";")) {
                                new StringBuilder(String.valueOf(receiveData)).append(";");
                            }

                            // The sender's IP string is the key for duplicate detection.
                            String address = packet.getAddress().getHostAddress();

                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("IF1_ES01 Address:[");
                            stringBuilder.append(address);
                            stringBuilder.append("]");

                            // A reply from an address already in foundAddresses is dropped, so
                            // each device is listed once per start.
                            if (!(discovery.foundAddresses.isEmpty() || !discovery.foundAddresses.contains(address))) {
                                // Already known address; skip the duplicate reply
                            } else {
                                discovery.foundAddresses.add(address);
                                DeviceInfo device = new DeviceInfo();
                                device.address = address;
                                // Fields come from getHeaderValue, so a missing key leaves an
                                // empty string; product and productName read the same key.
                                device.product = MulticastDiscoverer.getHeaderValue(receiveData, "x-seh-product");
                                device.name = MulticastDiscoverer.getHeaderValue(receiveData, "x-seh-name");
                                device.mode = MulticastDiscoverer.getHeaderValue(receiveData, "x-seh-mode");
                                device.version = MulticastDiscoverer.getHeaderValue(receiveData, "x-seh-ver");
                                device.netType = MulticastDiscoverer.getHeaderValue(receiveData, "x-seh-nettype");
                                device.productName = MulticastDiscoverer.getHeaderValue(receiveData, "x-seh-product");
                                // MAC初期化
                                device.mac = "";

                                // Example: name IC123456 gives 00:C0:EB:123456, and inserting
                                // colons at 11 and then 14 yields 00:C0:EB:12:34:56. Any other
                                // name keeps an empty mac.
                                if (device.name != null && device.name.length() == 8 && device.name.startsWith("IC")) {
                                    StringBuilder mac = new StringBuilder();
                                    mac.append("00:C0:EB:");
                                    mac.append(device.name.substring(2));

                                    mac.insert(11, ":");
                                    mac.insert(14, ":");
                                    device.mac = mac.toString();
                                }

                                // localAddress is the first IPv4 address of the interface this
                                // socket uses, and it stays unset when there is none.
                                String[] ipv4Addresses = MulticastDiscoverer.getIpv4Addresses(socket.getNetworkInterface());
                                if (ipv4Addresses != null && ipv4Addresses.length > 0 && !ipv4Addresses[0].isEmpty()) {
                                    device.localAddress = ipv4Addresses[0];
                                    StringBuilder sb6 = new StringBuilder();
                                    sb6.append("LocalIPAddress:");
                                    sb6.append(device.localAddress);
                                }

                                discovery.foundDevices.add(device);
                            }
                        }
                    }
                    if (socket != null) {
                        // Set to 0 once any non-null socket finishes a drain without an I/O error.
                        discovery.errorState = 0;
                    }
                }
                // Timeout check
                if (discovery.startTime != 0 && System.currentTimeMillis() >= discovery.startTime + discovery.timeout * 1000) {

                    break;
                }
            } while (true);
        } catch (SocketException e) {
            Log.e("IF1_ES01", "recvUDP SocketException:" + e.getMessage());
            // A socket closed by stop or closeSockets, like any other I/O failure, records 2003.
            discovery.errorState = 2003;
        } catch (IOException e) {
            Log.e("IF1_ES01", "recvUDP IOException:" + e.getMessage());
            discovery.errorState = 2003;
        } finally {
            // Clearing sending here also ends the send side, and the sockets are closed so that
            // the next start opens new ones.
            discovery.receiving = false;
            discovery.sending = false;
            discovery.closeSockets();
            StringBuilder sb8 = new StringBuilder();
            sb8.append("RecvRunnable -END- m_recieveThreadErrorState:");
            sb8.append(discovery.errorState);
        }
        discovery.receiverRunning = false;
    }
}

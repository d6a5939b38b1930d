package android_wifi_api;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Stand-in for the printer maker's TCP link (not served here): a plain socket to the printer,
 * connected when made; socket stays null when the connection fails.
 */
public class SocketSDK {
    static final int CONNECT_TIMEOUT_MS = 5000;
    public Socket socket;

    public SocketSDK(String host, int port) {
        try {
            Socket s = new Socket();
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            socket = s;
        } catch (IOException | IllegalArgumentException e) {
            socket = null;
        }
    }

    public boolean isConnected() {
        return socket != null && socket.isConnected();
    }

    /** Whether the printer is still there: connected and not closed by either side. */
    public boolean getConnectedToPos() {
        return isConnected() && !socket.isClosed() && !socket.isInputShutdown();
    }

    public boolean clearSocket() {
        try {
            socket.close();
            socket = null;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public boolean write(byte[] data) {
        try {
            socket.getOutputStream().write(data);
            socket.getOutputStream().flush();
            return true;
        } catch (IOException | NullPointerException e) {
            return false;
        }
    }

    /** The number of bytes read, or -1 when the link is closed or broken. */
    public int read(byte[] buffer) {
        try {
            return socket.getInputStream().read(buffer);
        } catch (IOException | NullPointerException e) {
            return -1;
        }
    }
}

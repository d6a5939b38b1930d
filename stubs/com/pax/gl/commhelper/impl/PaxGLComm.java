package com.pax.gl.commhelper.impl;

import android.content.Context;

import com.pax.gl.commhelper.IComm;
import com.pax.gl.commhelper.exception.CommException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

/**
 * Stand-in for the device maker's link factory (not served here). No Bluetooth link is opened:
 * a link made by createBt reaches a plain stand-in receipt printer that keeps the bytes it is
 * sent and answers each status query (DLE EOT 1) with 0, "ready".
 */
public class PaxGLComm {
    static final byte[] STATUS_QUERY = {0x10, 0x04, 0x01};
    static PaxGLComm instance;

    public static synchronized PaxGLComm getInstance(Context context) {
        if (instance == null) {
            instance = new PaxGLComm();
        }
        return instance;
    }

    public IComm createBt(String address) {
        return new BtComm(address);
    }

    public static class BtComm implements IComm {
        public final String address;
        public final ByteArrayOutputStream received = new ByteArrayOutputStream();
        final Queue<Byte> replies = new ArrayDeque<>();
        EConnectStatus status = EConnectStatus.DISCONNECTED;

        BtComm(String address) {
            this.address = address;
        }

        @Override
        public synchronized EConnectStatus getConnectStatus() {
            return status;
        }

        @Override
        public synchronized void reset() {
            replies.clear();
        }

        /**
         * The timeout is ignored here and connect succeeds at once, where the maker's link uses it
         * to bound the connection attempt.
         */
        @Override
        public void setConnectTimeout(int timeoutMs) {
        }

        @Override
        public synchronized void connect() throws CommException {
            if (address == null) {
                throw new CommException("no Bluetooth address");
            }
            status = EConnectStatus.CONNECTED;
        }

        @Override
        public synchronized void disconnect() {
            status = EConnectStatus.DISCONNECTED;
        }

        @Override
        public synchronized void send(byte[] data) throws CommException {
            if (status != EConnectStatus.CONNECTED) {
                throw new CommException("not connected");
            }
            if (Arrays.equals(data, STATUS_QUERY)) {
                replies.add((byte) 0);
            } else {
                received.write(data, 0, data.length);
            }
        }

        /**
         * Only status replies ever arrive here, so recv returns at once with at most one zero byte
         * per status query sent, and an empty array when none are queued.
         */
        @Override
        public synchronized byte[] recv(int length) throws CommException {
            if (status != EConnectStatus.CONNECTED) {
                throw new CommException("not connected");
            }
            byte[] data = new byte[Math.min(length, replies.size())];
            for (int i = 0; i < data.length; i++) {
                data[i] = replies.remove();
            }
            return data;
        }

        @Override
        public synchronized void cancelRecv() {
        }
    }
}

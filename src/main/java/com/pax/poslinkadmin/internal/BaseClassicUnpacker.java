package com.pax.poslinkadmin.internal;

import com.pax.poslinkadmin.Response;
import com.pax.posmodel.internal.IUnpackerStrategy;

public abstract class BaseClassicUnpacker<T extends Response> implements IUnpackerStrategy<T> {
    protected T response;

    @Override
    public T doUnpack(String msg) {
        // Strip the STX header and, if present, the trailing ETX plus check byte
        if (msg.startsWith("\u0002")) {
            msg = msg.substring(3);
            if (msg.charAt(msg.length() - 2) == '\u0003')
                msg = msg.substring(0, msg.length() - 2);
        }
        // Drop the leading field up to the first field separator
        if (msg.startsWith("0") || msg.startsWith("1")) {
            int index = msg.indexOf("\u001C");
            if (index > 0) {
                msg = msg.substring(msg.indexOf("\u001C") + 1);
            }
        }
        response = getResponse();

        String[] items = getUnpackItems(msg);

        final int minItem = 4;
        if (items.length < minItem) {
            return response;
        }
        response = unpackResponse(items);
        response.setResponseCode(items[2]);
        response.setResponseMessage(items[3]);
        return response;
    }

    protected String[] getUnpackItems(String msg) {
        final String sep = "\u001C";
        String[] items;
        if (msg.contains("\u0003")) {
            items = msg.substring(0, msg.lastIndexOf("\u0003")).split(sep);
        } else {
            items = msg.split(sep);
        }
        return items;
    }

    protected abstract T unpackResponse(String[] items);

    protected abstract T getResponse();
}

package com.starmicronics.starmgsio;

/**
 * Implementation used by command builders to allow contiguous elements, such as raw text and binary
 * data, to be appended to the command builder.
 */
abstract class ByteAccumulator implements CommandBuilder {
    private byte[] buffer = new byte[] {};

    /**
     * Every append copies the whole buffer, so n appends cost time proportional to n times the
     * buffer size. A null argument throws.
     */
    public ByteAccumulator append(byte[] bytes) {

        // allocate space to handle the new text
        byte[] newBuffer = new byte[buffer.length + bytes.length];

        // copy the old data and then the new data into the new buffer array
        System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
        System.arraycopy(bytes, 0, newBuffer, buffer.length, bytes.length);

        buffer = newBuffer;

        return this;
    }

    @Override
    public byte[] getBytes() {
        // Returns the internal array itself, so writes by the caller change the accumulated
        // command.
        return buffer;
    }

    @Override
    public boolean hasBytes() {
        return buffer.length > 0;
    }
}

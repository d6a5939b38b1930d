/*
 * Returns a new StringBuilder that already holds message, ready for further appends.
 */
package com.pax.poslinkperipheries.mifare;

public final class MessageBuilder {
    public static StringBuilder startMessage(String message) {
        StringBuilder builder = new StringBuilder();
        builder.append(message);
        return builder;
    }
}

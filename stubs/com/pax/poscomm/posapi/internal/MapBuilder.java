package com.pax.poscomm.posapi.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the device maker's map builder (not served here): builds a read-only map that
 * keeps the order of the put calls.
 */
public class MapBuilder<K, V> {
    final Map<K, V> map = new LinkedHashMap<>();

    public static <K, V> MapBuilder<K, V> create() {
        return new MapBuilder<>();
    }

    public MapBuilder<K, V> put(K key, V value) {
        map.put(key, value);
        return this;
    }

    public Map<K, V> build() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(map));
    }
}

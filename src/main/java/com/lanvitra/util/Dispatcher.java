package com.lanvitra.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands values from one page to its next showing: dispatch stores under a key, get reads it back.
 */
public class Dispatcher {
    private static Dispatcher instance;
    private final Map<String, Object> values = new HashMap<>();

    public static synchronized Dispatcher getInstance() {
        if (instance == null) {
            instance = new Dispatcher();
        }
        return instance;
    }

    public synchronized void dispatch(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }
}

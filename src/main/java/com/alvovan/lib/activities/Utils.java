package com.alvovan.lib.activities;

import java.lang.reflect.Field;

class Utils {

    /**
     * Empties android.text.TextLine's static cache, whose entries keep the last laid-out text,
     * and through it a destroyed activity, alive.
     */
    static void clearTextLineCache() {
        try {
            Field field = Class.forName("android.text.TextLine").getDeclaredField("sCached");
            field.setAccessible(true);
            Object cached = field.get(null);
            if (cached != null) {
                Object[] lines = (Object[]) cached;
                synchronized (cached) {
                    for (int i = 0; i < lines.length; i++) {
                        lines[i] = null;
                    }
                }
            }
        } catch (Exception e) {
            // the field is not there on this platform version
        }
    }
}

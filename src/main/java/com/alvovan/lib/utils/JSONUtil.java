/*
 * Lenient readers for JSON values whose type the server varies.
 */
package com.alvovan.lib.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

    /**
     * Reads a flag the server may send as true/false, 1/0 or "true"/"1".
     */
    public static boolean getBoolean(JSONObject json, String key) throws JSONException {
        // Throws JSONException when the key is missing; a JSON null reaches the text test as
        // "null" and gives false.
        Object value = json.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // Truncates first, so 0.5 reads as false.
            return ((Number) value).intValue() != 0;
        }
        String text = value.toString();
        return "true".equalsIgnoreCase(text) || "1".equals(text);
    }
}

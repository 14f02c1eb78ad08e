package com.alvovan.lib.server.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

class Server {

    static class Utils {

        /**
         * True when the body is a JSON object whose "result" is "fail"; any other body, JSON or
         * not, counts as a success.
         */
        static boolean isRequestFailed(String responseBody) {
            try {
                JsonElement json = new JsonParser().parse(responseBody);
                if (json instanceof JsonObject && ((JsonObject) json).has("result")) {
                    return "fail".equals(((JsonObject) json).get("result").getAsString());
                }
            } catch (RuntimeException e) {
                // not JSON
            }
            return false;
        }
    }
}

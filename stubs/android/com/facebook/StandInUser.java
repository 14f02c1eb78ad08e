// Part of the Facebook SDK stand-in (see FacebookSdk): the Facebook user that its login signs in, read
// from facebook-user.json beside this file (id, token and the profile fields a "me" request gives).
package com.facebook;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StandInUser {
    private StandInUser() {
    }

    static JSONObject read() {
        try (InputStream in = StandInUser.class.getResourceAsStream("facebook-user.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("facebook-user.json unreadable", e);
        }
    }

    /** The token of the stand-in user, as a login gives it. */
    public static AccessToken accessToken() {
        JSONObject user = read();
        return new AccessToken(user.optString("token"), user.optString("id"));
    }
}

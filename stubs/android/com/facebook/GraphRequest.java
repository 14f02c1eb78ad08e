// Stand-in for the Facebook SDK's GraphRequest (see FacebookSdk): a "me" request answers, on the main
// thread, the stand-in user's profile with the fields asked for.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject me = me();
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me, new GraphResponse(me)));
    }

    // Null (a failed request) unless the token is the stand-in user's. Without "fields" only the id.
    private JSONObject me() {
        JSONObject user = StandInUser.read();
        if (accessToken == null || !user.optString("token").equals(accessToken.getToken())) {
            return null;
        }
        try {
            JSONObject me = new JSONObject();
            me.put("id", user.getString("id"));
            String fields = parameters.getString("fields", "");
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (!name.isEmpty() && user.has(name) && !name.equals("token")) {
                    me.put(name, user.get(name));
                }
            }
            return me;
        } catch (JSONException e) {
            return null;
        }
    }
}

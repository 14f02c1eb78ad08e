// Stand-in for the Facebook SDK's AccessToken (see FacebookSdk): the signed-in Facebook user's token.
package com.facebook;

public final class AccessToken {
    private final String token;
    private final String userId;

    AccessToken(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}

// Part of the Facebook login stand-in (the login service is not rebuilt here): the token a login
// screen handed back, and the user it belongs to.
package com.facebook;

public final class AccessToken {
    private final String token;
    private final String userId;

    public AccessToken(String token, String userId) {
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

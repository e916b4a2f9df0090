// Part of the Facebook login stand-in (the login service is not rebuilt here): the token a login
// screen handed back.
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

// Part of the Facebook login stand-in (the login service is not rebuilt here): a failed login.
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}

// Part of the Facebook login stand-in (the login service is not rebuilt here): what a login ends in.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}

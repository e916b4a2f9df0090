// Stand-in for the Google sign-in service's options (the sign-in service is not rebuilt here): the
// scopes, server client id and tokens that the sign-in Intent asks for.
package com.google.android.gms.auth.api.signin;

import java.util.ArrayList;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestProfile().build();

    final ArrayList<String> scopes;
    final String serverClientId;
    final boolean idTokenRequested;
    final boolean serverAuthCodeRequested;

    GoogleSignInOptions(Builder builder) {
        this.scopes = new ArrayList<>(builder.scopes);
        this.serverClientId = builder.serverClientId;
        this.idTokenRequested = builder.idTokenRequested;
        this.serverAuthCodeRequested = builder.serverAuthCodeRequested;
    }

    public static final class Builder {
        private final ArrayList<String> scopes = new ArrayList<>();
        private String serverClientId;
        private boolean idTokenRequested;
        private boolean serverAuthCodeRequested;

        /**
         * Private in this stub, unlike the library, whose no-argument Builder constructor is
         * public; here it also starts every scope list with "openid".
         */
        private Builder() {
            scopes.add("openid");
        }

        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
            serverClientId = options.serverClientId;
            idTokenRequested = options.idTokenRequested;
            serverAuthCodeRequested = options.serverAuthCodeRequested;
        }

        public Builder requestEmail() {
            return scope("email");
        }

        public Builder requestProfile() {
            return scope("profile");
        }

        /**
         * A second, different server client id simply replaces the first here, where the library
         * throws IllegalArgumentException.
         */
        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            this.idTokenRequested = true;
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            this.serverClientId = serverClientId;
            this.serverAuthCodeRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(this);
        }

        private Builder scope(String scope) {
            if (!scopes.contains(scope)) {
                scopes.add(scope);
            }
            return this;
        }
    }
}

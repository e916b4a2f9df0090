// Stand-in for the Google sign-in service's client (the sign-in service is not rebuilt here). It
// never signs anyone in: its sign-in Intent names the sign-in screen's action and carries the
// options; whatever answers it returns RESULT_OK with a GoogleSignInAccount in the extra
// "googleSignInAccount", or a Status in "googleSignInStatus". No account is kept here, so sign-out
// has nothing to clear.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import app.gms.tasks.TaskResult;
import app.kt.util.TaskHelpers;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .putExtra("callingPackage", context.getPackageName())
                .putStringArrayListExtra("scopes", options.scopes)
                .putExtra("serverClientId", options.serverClientId)
                .putExtra("idTokenRequested", options.idTokenRequested)
                .putExtra("serverAuthCodeRequested", options.serverAuthCodeRequested);
    }

    public TaskResult signOut() {
        return TaskHelpers.completed(null);
    }
}

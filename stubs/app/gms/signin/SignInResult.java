// Part of the Google sign-in stand-in (the sign-in service is not rebuilt here): a sign-in result,
// the account (null when there is none) and its status.
package app.gms.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class SignInResult {
    public final GoogleSignInAccount account;
    public final Status status;

    public SignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }
}

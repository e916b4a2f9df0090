package app.main.handlers

import android.util.Log
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.ixvolia.android.view.main.MainActivity

/**
 * Callback — 페이스북 로그인 결과
 *
 * 로그인에 성공하면 액세스 토큰과 디바이스 ID로 facebook-auth 페이지를 연다. 취소와 오류는 기록만 한다.
 */
internal class FacebookLoginCallback(private val activity: MainActivity) : FacebookCallback<LoginResult> {
    override fun onSuccess(result: LoginResult) {
        val viewModel = activity.getViewModel()
        viewModel.baseUrl.value = "https://m.shop.example/member/facebook-auth.html?accessToken=" +
            result.accessToken.token + "&deviceId=" + viewModel.deviceId
    }

    override fun onCancel() {
        Log.d(activity.tag, "facebookLogin : RESULT_CANCEL")
    }

    override fun onError(error: FacebookException) {
        Log.e(activity.tag, "facebookLogin : ${error.message}")
    }
}

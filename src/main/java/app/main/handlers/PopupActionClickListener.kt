package app.main.handlers

import android.content.Intent
import android.net.Uri
import android.view.View
import app.dialog.DialogSetup
import app.dialog.ComDialogFragment
import com.ixvolia.android.view.main.MainActivity

/**
 * Command — 팝업 확인 클릭 커맨드
 *
 * 지정 URL로 이동 인텐트를 실행하고 팝업을 닫는다. dismissAction이 true이면 액티비티도 종료한다.
 */
internal class PopupActionClickListener(
    private val url: Any?,
    private val button: ComDialogFragment,
    private val popup: DialogSetup?,
    private val activity: MainActivity,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(Intent.ACTION_VIEW)
        // url must be a String. Anything else, including null, throws before the activity starts.
        intent.data = Uri.parse(url as String)
        button.startActivity(intent)
        // The activity finishes only when dismissAction is true. A null popup leaves it open.
        if (popup?.dismissAction == true) {
            activity.finish()
        }
        button.dismiss()
    }
}

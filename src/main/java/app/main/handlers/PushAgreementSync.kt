package app.main.handlers

import androidx.core.app.NotificationManagerCompat
import app.repository.SettingsRepository
import com.ixvolia.android.view.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Command — 푸시 동의 동기화
 *
 * 기기의 알림 허용 여부를 푸시 설정으로 저장하고, 그 값(Y/N)을 PUSH_PRM 동의로 보낸다.
 * Java에서 (viewModel, null)로 만들어 launch한다.
 */
class PushAgreementSync(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val enabled = NotificationManagerCompat.from(viewModel.deviceUtil.s).areNotificationsEnabled()
        val preferences = (viewModel.localRepository as SettingsRepository).localSource.preferences
        preferences.save(preferences.pushSettingKey, enabled)
        NotificationAgreementSender(viewModel, if (enabled) "Y" else "N", null, "PUSH_PRM")
    }
}

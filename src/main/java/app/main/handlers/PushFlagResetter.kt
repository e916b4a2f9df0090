package app.main.handlers

import app.repository.SettingsRepository
import com.ixvolia.android.view.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Command — 최초 실행 플래그 해제
 *
 * 푸시 동의 창에 답한 뒤 최초 실행 값을 false로 저장한다. Java에서 (viewModel, null)로 만들어
 * launch한다.
 */
class PushFlagResetter(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = (viewModel.localRepository as SettingsRepository).localSource.preferences
        preferences.save(preferences.firstRunKey, false)
    }
}

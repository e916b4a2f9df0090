package app.main.handlers

import com.ixvolia.android.view.main.MainViewModel
import kotlinx.coroutines.delay

/**
 * Command — 로딩 화면 제거
 *
 * 1초 후 loadingLiveData를 true로 설정한다.
 */
internal suspend fun MainViewModel.SplashDelay() {
    // This keeps loadingLiveData unchanged for one second after the final step.
    delay(1000L)
    loadingLiveData.value = true
}

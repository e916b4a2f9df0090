package app.main.handlers

import com.ixvolia.android.data.model.api.AppVersionRequest
import com.ixvolia.android.view.main.MainViewModel

/**
 * Observer — 업데이트 상태 체크
 *
 * 앱 버전 확인 요청을 보내고 그 결과를 checkAppVersionTag로 처리한다.
 */
internal suspend fun MainViewModel.AppVersionChecker() {
    val response = remoteRepository.remoteSource.api.checkAppVersion(AppVersionRequest())
    // This does not call runNextSchedule itself. The response is handled under checkAppVersionTag.
    handleResult(checkAppVersionTag, response)
}

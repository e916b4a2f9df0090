package app.main.handlers

import j8.SdkManager
import com.ixvolia.android.view.main.MainViewModel

/**
 * Command — 원시그널 외부 ID 로그인 Command
 *
 * 디바이스 ID를 가져와 저장하고, 그 값을 외부 ID로 원시그널에 로그인한 뒤
 * 다음 단계로 진행한다.
 */
internal suspend fun MainViewModel.ExternalIdLogin() {
    // deviceId is assigned first, so login and the stored field use the same ID.
    deviceId = fetchUniqueId()
    SdkManager.getInstance().login(deviceId)
    runNextSchedule()
}

package app.main.handlers

import app.repository.SettingsRepository
import com.ixvolia.android.view.main.MainViewModel
import kotlinx.coroutines.flow.first

/**
 * Observer — 최초 실행 여부 및 푸시 설정 상태 반영
 *
 * 로컬 저장소의 두 Flow에서 값을 읽어 errorLiveData와 navigationLiveData에 반영한 뒤
 * 다음 단계로 진행한다. 첫 번째 값이 없으면 체인을 종료한다.
 */
internal suspend fun MainViewModel.SettingsStateUpdater() {
    val deviceEnabled = (localRepository as SettingsRepository)
        .localSource.preferences.firstRunFlow
        .first()
    val anyChannelEnabled = (localRepository as SettingsRepository)
        .localSource.preferences.pushSettingFlow
        .first()
    // A null first-run value ends the chain. A null push setting counts as false.
    if (deviceEnabled != null) {
        errorLiveData.value = deviceEnabled
        // This is true only when both values are true. For example, true with null gives false.
        navigationLiveData.value = deviceEnabled && anyChannelEnabled == true
        runNextSchedule()
    } else {
        clearSchedule()
    }
}

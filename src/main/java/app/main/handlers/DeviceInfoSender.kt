package app.main.handlers

import android.os.Build
import com.ixvolia.android.data.model.api.DeviceInfoRequest
import com.ixvolia.android.view.main.MainViewModel

/**
 * Command — 디바이스 정보 전송
 *
 * 디바이스 ID와 기기 정보를 보내고 그 결과를 sendDeviceInfoTag로 처리한다.
 */
internal suspend fun MainViewModel.DeviceInfoSender() {
    if (deviceId.isEmpty()) {
        deviceId = fetchUniqueId()
    }
    val request = DeviceInfoRequest(deviceId, "android", Build.VERSION.RELEASE ?: "", Build.MODEL ?: "")
    handleResult(sendDeviceInfoTag, remoteRepository.remoteSource.api.sendDeviceInfo(request))
}

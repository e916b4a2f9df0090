package app.main.handlers

import android.util.Log
import com.ixvolia.android.view.main.MainViewModel

/**
 * Command — 디바이스 ID 저장 Command
 *
 * 디바이스 고유 ID를 가져와 저장하고, eventLiveData에 JavaScript 브릿지 호출 문자열로 전달한다.
 */
internal suspend fun MainViewModel.DeviceIdReporter() {
    deviceId = fetchUniqueId()
    Log.d(logTag, "getDeviceId() called. deviceId : $deviceId")
    // This builds a javascript: URL that passes the ID to sendDeviceId as a single-quoted
    // argument.
    eventLiveData.value = "javascript:commonUtil.util.sendDeviceId('${deviceId}');"
}

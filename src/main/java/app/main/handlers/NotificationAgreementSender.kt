package app.main.handlers

import com.ixvolia.android.data.model.api.PushAgreementRequest
import com.ixvolia.android.view.main.MainViewModel

/**
 * Command — 푸시 동의 전송
 *
 * 푸시 동의 값(Y/N)을 동의 유형, 회원 번호와 함께 보내고 그 결과를 sendNotificationValueTag로 처리한다.
 */
internal suspend fun NotificationAgreementSender(viewModel: MainViewModel, pushValue: String?, mbrNo: String?, aprTpCd: String) {
    with(viewModel) {
        if (deviceId.isEmpty()) {
            deviceId = fetchUniqueId()
        }
        val request = PushAgreementRequest(aprTpCd, pushValue, mbrNo, deviceId)
        handleResult(sendNotificationValueTag, remoteRepository.remoteSource.api.sendPushAgreement(request))
    }
}

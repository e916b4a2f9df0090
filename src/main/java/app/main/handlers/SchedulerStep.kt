/*
 * Runs one step of the startup check chain, chosen by step, from 0 through 8 or higher.
 * Synchronous steps decide here whether to call runNextSchedule or clearSchedule. Steps 3, 4, 6
 * and 7 launch a suspend handler in viewModelScope and return at once, so that handler moves the
 * chain on, as ExternalIdLogin and SettingsStateUpdater do. The step number also gives the label
 * passed to ScheduledTask through toStepLabel.
 */
package app.main.handlers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Debug
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.dialog.DialogSetup
import app.state.DialogState
import app.status.DialogType
import app.scheduler.ScheduledTask
import app.schedule.ScheduleType as TaskOwner
import com.ixvolia.android.R
import com.ixvolia.android.view.main.MainViewModel
import java.io.File
import kotlinx.coroutines.launch

/**
 * Chain of Responsibility — 앱 시작 후 실행되는 순차적 초기 검증 흐름
 *
 * step 값에 해당하는 한 단계를 실행한다. 동기 단계는 여기서 바로 처리한 뒤
 * runNextSchedule() / clearSchedule()로 체인을 진행하거나 종료하고,
 * 비동기 단계는 viewModelScope에서 실행하여 각 단계가 체인 진행을 맡는다.
 */
internal class SchedulerStep(
    private val viewModel: MainViewModel,
    owner: TaskOwner,
    private val step: Int,
) : ScheduledTask(owner, step.toStepLabel()) {
    override fun execute() {
        with(viewModel) {
            when (step) {
                // Step 0 only starts EventPeriodCoroutine through the helper, and nothing here
                // moves the chain forward.
                0 -> app.kt.util.KotlinHelpers.launch(viewModelScope, null, 0, EventPeriodCoroutine(this, null), 3)
                1 -> {
                    Log.i(logTag, "SchedulerChain >> CHECK_ROOTING")
                    // 루팅 흔적을 확인하지만 결과는 사용하지 않고 다음 단계로 진행한다.
                    try {
                        // Only whether it starts is asked; destroy ends the process and closes its streams.
                        Runtime.getRuntime().exec("su").destroy()
                    } catch (e: Exception) {
                        Debug.isDebuggerConnected()
                    }
                    // Each exists() result is discarded, so these checks cannot stop the chain.
                    val paths = arrayOf("/system/app/Superuser.apk", "/system/app/su.apk", "/system/app/Spapasu.apk")
                    for (path in paths) {
                        File(path).exists()
                    }
                    runNextSchedule()
                }

                2 -> {
                    Log.i(logTag, "SchedulerChain >> NETWORK_AVAILABLE_CHECK")
                    // Connectivity is read from the system service on the context held by
                    // deviceUtil.
                    val manager = deviceUtil.s.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    var connected = false
                    val activeNetwork = manager.activeNetwork
                    if (activeNetwork != null) {
                        val capabilities = manager.getNetworkCapabilities(activeNetwork)
                        // Only Wi-Fi or cellular transport counts, so an active network with other
                        // transports leaves connected false.
                        if (capabilities != null &&
                            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        ) {
                            connected = true
                        }
                    }
                    if (!connected) {
                        // With no usable network the error dialog is posted and clearSchedule ends
                        // the chain, so the later steps never run.
                        dialogLiveData.value = DialogState(
                            DialogType.NETWORK_ERROR,
                            DialogSetup(
                                deviceUtil.f(R.string.dialog_notice_title),
                                false,
                                deviceUtil.f(R.string.dialog_contents_network_error),
                                null,
                                null,
                                deviceUtil.f(R.string.dialog_button_ok),
                                true,
                            ),
                        )
                        clearSchedule()
                    } else {
                        runNextSchedule()
                    }
                }

                3 -> {
                    Log.i(logTag, "SchedulerChain >> UPDATE_CHECK")
                    // AppVersionChecker passes the response to handleResult with
                    // checkAppVersionTag, so any advance of the chain happens there, not here.
                    viewModelScope.launch { AppVersionChecker() }
                }

                4 -> {
                    Log.i(logTag, "SchedulerChain >> FIRST_RUN")
                    // SettingsStateUpdater sets errorLiveData from the first-run flow, which step
                    // 5 reads next, and then it advances or clears the chain.
                    viewModelScope.launch { SettingsStateUpdater() }
                }

                5 -> {
                    Log.i(logTag, "SchedulerChain >> POPUP_DEVICE_PUSH")
                    // When this is true, the notification dialog is shown and this branch neither
                    // advances nor clears the chain.
                    if (errorLiveData.value == true) {
                        dialogLiveData.value = DialogState(DialogType.NOTIFICATION_SETTING)
                    } else {
                        runNextSchedule()
                    }
                }

                6 -> {
                    Log.i(logTag, "SchedulerChain >> ONE_SIGNAL_SETTING")
                    viewModelScope.launch { ExternalIdLogin() }
                }

                7 -> {
                    Log.i(logTag, "SchedulerChain >> SEND_DEVICE_INFO")
                    viewModelScope.launch { DeviceInfoSender() }
                }

                else -> {
                    // Every step above 7 lands here, including 8, any larger value and any
                    // negative value.
                    Log.i(logTag, "SchedulerChain >> HIDE_SPLASH")
                    viewModelScope.launch { SplashDelay() }
                    // clearSchedule runs right after the launch, before SplashDelay's one-second
                    // wait ends, so the chain stops without waiting for the loading flag.
                    clearSchedule()
                }
            }
        }
    }
}

/**
 * Step 0 and any value outside 1 to 8 get the fallback label.
 */
private fun Int.toStepLabel(): String = when (this) {
    1 -> "루팅 체크"
    2 -> "네트워크 체크"
    3 -> "업데이트 체크"
    4 -> "최초 실행 여부 체크"
    5 -> "디바이스 push 설정 팝업"
    6 -> "원시그널 설정"
    7 -> "디바이스 정보 전송"
    8 -> "스플래시 제거"
    else -> "블랙프라이데이 체크"
}

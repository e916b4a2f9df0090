/*
 * Runs the main screen's startup sequence as an ordered list of tasks held in a TaskScheduler,
 * together with an index. startSchedule resets the index and runs the first task. Each network
 * result then passes through handleResult, which either advances to the next task through
 * runNextSchedule or posts a dialog to dialogLiveData and ends the chain with clearSchedule. The
 * init block sets the base URL and launches the cache-refresh and startup-flow handlers in
 * viewModelScope. fetchUniqueId reads a persisted installation id, or creates and saves one when
 * none is stored.
 */
package com.ixvolia.android.view.main

import android.util.Log
import androidx.emoji2.text.q_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixvolia.android.R
import com.ixvolia.android.data.model.api.AppVersionResponse
import com.ixvolia.android.data.model.api.DeviceInfoResponse
import com.ixvolia.android.data.network.Result
import app.state.DialogState
import app.dialog.DialogSetup
import app.task.TaskScheduler
import app.status.DialogType
import app.main.handlers.NotificationAgreementSender
import app.main.handlers.RecentCacheRefresher
import app.main.handlers.StartupFlowCollector
import kotlinx.coroutines.launch
import app.network.Failure
import app.network.NetworkError
import app.network.Success
import app.network.Unexpected
import kotlinx.coroutines.flow.first
import repository.ComLocalRepository
import yb.ComRemoteRepository
import app.repository.SettingsRepository as DataSourceHolder
import java.util.UUID

class MainViewModel(
    val comLocalRepository: ComLocalRepository, val comRemoteRepository: ComRemoteRepository, val resourceProvider: q_2
) : ViewModel() {
    @JvmField val logTag = MainViewModel::class.java.simpleName
    /**
     * handleResult matches incoming transaction tags against these three strings by string
     * equality.
     */
    val checkAppVersionTag = "TRANSACTION_CHECK_APP_VERSION_TAG"
    val sendDeviceInfoTag = "TRANSACTION_SEND_DEVICE_INFO_TAG"
    val sendNotificationValueTag = "TRANSACTION_SEND_NOTIFICATION_VALUE_TAG"

    @JvmField val baseUrl = MutableLiveData<String>()
    @JvmField val textLiveData = MutableLiveData("")
    @JvmField val eventLiveData = MutableLiveData<String>()

    @JvmField var deviceId = ""

    // The handlers' names for the constructor's collaborators.
    val localRepository get() = comLocalRepository
    val remoteRepository get() = comRemoteRepository
    val deviceUtil get() = resourceProvider
    /**
     * This must be assigned before startSchedule, runNextSchedule or clearSchedule is called;
     * otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var schedule: TaskScheduler

    suspend fun fetchUniqueId(): String {
        // The cast throws ClassCastException if the local repository is another implementation.
        // first() suspends until the flow emits, then takes only that one value.
        val flow = (comLocalRepository as DataSourceHolder).dataSource.installationIdStore.deviceIdSource
        var uniqueID = flow.first()

        // A null id and an empty id are both treated as missing. The new UUID is saved under
        // deviceIdKey, so later calls read the same id back.
        if (uniqueID.isNullOrEmpty()) {
            uniqueID = UUID.randomUUID().toString()
            Log.d("Installations", "uniqueID: $uniqueID")

            val installationIdStore = (comLocalRepository as DataSourceHolder).dataSource.installationIdStore
            installationIdStore.save(installationIdStore.deviceIdKey, uniqueID)
        }

        return uniqueID
    }

    init {
        // Each launch is bound to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            RecentCacheRefresher()
        }

        baseUrl.value = "https://m.shop.example"

        viewModelScope.launch {
            StartupFlowCollector()
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so these fields are
     * assigned only after the init block above has run.
     */
    @JvmField val errorLiveData = MutableLiveData<Boolean>()
    @JvmField val loadingLiveData = MutableLiveData(false)
    @JvmField val navigationLiveData = MutableLiveData<Boolean>()
    @JvmField val dialogLiveData = MutableLiveData<DialogState?>()
    @JvmField val enabledLiveData = MutableLiveData(true)

    /**
     * A Success with a null body, or with a tag other than the two handled, changes nothing, and
     * a null result is ignored. In these cases the schedule is neither advanced nor cleared.
     * Unexpected shows the error dialog as a failure does.
     */
    fun handleResult(transactionTag: String?, result: Result<*>?) {
        // Only the four result types below are handled. Any other subtype takes the empty else
        // branch and changes nothing.
        when (result) {
            is Success -> {
                if (result.body == null) return
                Log.d(logTag, "onResponseSuccess() called. $transactionTag - ${result.body}")

                when (transactionTag) {
                    checkAppVersionTag -> {
                        // Compares the versions part by part as numbers, so "1.10" and "1.04.1"
                        // exceed 1.04. The dialog appears only when the server version is newer
                        // and isForceUpdate is true. Otherwise the sequence continues.
                        if (isNewerVersion((result.body as AppVersionResponse).appVer, "1.04") && (result.body as AppVersionResponse).isForceUpdate) {

                            // The dialog carries appPath as its data. Clearing the schedule stops
                            // the remaining startup tasks, so the user cannot get past a forced
                            // update.
                            dialogLiveData.setValue(
                                DialogState(
                                    DialogType.FORCE_UPDATE,
                                    DialogSetup(
                                        title = resourceProvider.f(R.string.dialog_notice_title),
                                        contents = resourceProvider.f(R.string.dialog_contents_app_version_error),
                                        rightButtonText = resourceProvider.f(R.string.dialog_button_ok),
                                        leftButtonText = resourceProvider.f(R.string.dialog_button_close),
                                        showLeftButton = true,
                                        isFatal = true
                                    ),
                                    data = (result.body as AppVersionResponse).appPath
                                )
                            )
                            clearSchedule()
                        } else {
                            runNextSchedule()
                        }
                    }

                    sendDeviceInfoTag -> {
                        // resultCode is compared with the string "200". Any other value, including
                        // null, shows a fatal error dialog and ends the chain.
                        if ((result.body as DeviceInfoResponse).resultCode == "200") {
                            runNextSchedule()
                        } else {
                            dialogLiveData.setValue(
                                DialogState(
                                    DialogType.API_ERROR, DialogSetup(
                                        contents = resourceProvider.f(R.string.dialog_contents_api_error),
                                        rightButtonText = resourceProvider.f(R.string.dialog_button_ok),
                                        isFatal = true,
                                    ),
                                )
                            )
                            clearSchedule()
                        }
                    }
                }
            }

            is Failure -> {
                Log.d(logTag, "onResponseFailure() called. $transactionTag - code: ${result.code}")

                when (transactionTag) {
                    // A failed push-agreement request shows a non-fatal dialog, and the schedule
                    // is neither advanced nor cleared.
                    sendNotificationValueTag -> {
                        dialogLiveData.setValue(
                            DialogState(
                                DialogType.API_ERROR, DialogSetup(
                                    contents = resourceProvider.f(R.string.dialog_contents_api_error),
                                    rightButtonText = resourceProvider.f(R.string.dialog_button_ok),
                                    isFatal = false,
                                ),
                            )
                        )
                    }

                    else -> {
                        // Every other tag, including a null tag, is fatal and stops the remaining
                        // tasks.
                        dialogLiveData.setValue(
                            DialogState(
                                DialogType.API_ERROR, DialogSetup(
                                    contents = resourceProvider.f(R.string.dialog_contents_api_error),
                                    rightButtonText = resourceProvider.f(R.string.dialog_button_ok),
                                    isFatal = true,
                                ),
                            )
                        )
                        clearSchedule()
                    }
                }
            }

            is NetworkError -> {
                // The tags are treated exactly as in the Failure branch: non-fatal for the push
                // agreement, and fatal with the schedule cleared for everything else.
                Log.d(logTag, "onNetworkError() called. $transactionTag - exception: ${result.exception.message}")

                when (transactionTag) {
                    sendNotificationValueTag -> {
                        dialogLiveData.setValue(
                            DialogState(
                                DialogType.API_ERROR, DialogSetup(
                                    contents = resourceProvider.f(R.string.dialog_contents_api_error),
                                    rightButtonText = resourceProvider.f(R.string.dialog_button_ok),
                                    isFatal = false,
                                ),
                            )
                        )
                    }

                    else -> {
                        dialogLiveData.setValue(
                            DialogState(
                                DialogType.API_ERROR, DialogSetup(
                                    contents = resourceProvider.f(R.string.dialog_contents_api_error),
                                    rightButtonText = resourceProvider.f(R.string.dialog_button_ok),
                                    isFatal = true,
                                ),
                            )
                        )
                        clearSchedule()
                    }
                }
            }

            is Unexpected -> {
                // The throwable may be null, in which case the log reads "null".
                Log.e(logTag, "Error : ${result.throwable?.message}")
                // As a failure: fatal, and the chain ends, for every tag but the push agreement's.
                val fatal = transactionTag != sendNotificationValueTag
                dialogLiveData.setValue(
                    DialogState(
                        DialogType.API_ERROR, DialogSetup(
                            contents = resourceProvider.f(R.string.dialog_contents_api_error),
                            rightButtonText = resourceProvider.f(R.string.dialog_button_ok),
                            isFatal = fatal,
                        ),
                    )
                )
                if (fatal) clearSchedule()
            }

            else -> {
            }
        }
    }

    /**
     * Runs the first task; runNextSchedule moves the index on before it runs one.
     */
    fun startSchedule() {
        // Starting at -1 means the first increment makes the index 0, so tasks[0] runs.
        schedule.index = -1
        runNextSchedule()
    }

    /**
     * The index is increased before the bounds check, so it names the task now running. With 3
     * tasks and index 1, tasks[2] runs, and the next call moves to 3 and runs nothing. If execute
     * throws, the exception is logged and the remaining tasks are cleared.
     */
    fun runNextSchedule() {
        schedule.index++
        val scheduledTask = schedule.tasks
        // With an empty task list, the index becomes 0, the size is 0, and nothing runs.
        if (scheduledTask.size > schedule.index) {
            try {
                scheduledTask[schedule.index].execute()
            } catch (e: Exception) {
                Log.e(logTag, "runNextSchedule() failed at step ${schedule.index}", e)
                // The index is not reset. After the list is emptied, later calls run nothing until
                // startSchedule resets the index.
                scheduledTask.clear()
            }
        }
    }

    fun sendTransaction(type: String, routingKey: String?, payload: String?) {
        viewModelScope.launch {
            // The arguments go in a different order from this method's parameters: routingKey,
            // then payload, then type.
            NotificationAgreementSender(
                this@MainViewModel,
                routingKey,
                payload,
                type
            )
        }
    }

    /** A missing or non-numeric part counts as 0. */
    private fun isNewerVersion(version: String, current: String): Boolean {
        // Parts of the server version that are not numbers become 0, but the current version is
        // parsed with toInt, which throws NumberFormatException on a non-numeric part. For
        // example, "1.10" against "1.04" gives [1,10] and [1,4]. Index 0 differs by 0, and index 1
        // differs by 6, so the result is true.
        val parts = version.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val currentParts = current.split(".").map { it.toInt() }
        for (i in 0 until maxOf(parts.size, currentParts.size)) {
            // A missing part counts as 0, so "1.04.1" against "1.04" differs by 1 at index 2 and
            // counts as newer, while "1.04" against itself never differs and returns false.
            val difference = parts.getOrElse(i) { 0 } - currentParts.getOrElse(i) { 0 }
            if (difference != 0) return difference > 0
        }
        return false
    }

    fun clearSchedule() {
        // Only the tasks are removed. The index keeps its value until startSchedule sets it to -1
        // again.
        schedule.tasks.clear()
    }
}

/*
 * Tests MainViewModel's start-up chain one step at a time against a local API server, along with
 * its push-agreement call, the promotion window and the notification cleanup. Each test builds the
 * view model with real local and remote repositories and waits until the first-run preference can
 * be read. It then runs a single SchedulerStep followed by a marker task. The marker records its
 * label when it runs, so advanced means the step handed control on, while cleared means the step
 * emptied the scheduler instead. The plain Application config keeps the app's own application
 * start-up out of these tests.
 */
package com.ixvolia.android.view.main

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.emoji2.text.q_2
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.database.NotificationDao
import app.kt.util.KotlinHelpers
import app.main.handlers.DataSyncTask
import app.main.handlers.EventStatusCoroutine
import app.main.handlers.SchedulerStep
import app.model.NotificationItem
import app.network.Success
import app.repository.LocalDataSource
import app.repository.SettingsRepository
import app.schedule.ScheduleType
import app.scheduler.ScheduledTask
import app.status.DialogType
import app.task.TaskScheduler
import com.ixvolia.android.data.model.api.DeviceInfoResponse
import com.ixvolia.android.view.notification.NotificationViewModel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import testing.idle
import testing.network
import testing.offMain
import testing.shutDown
import testing.startApiServer
import testing.suspended
import testing.waitUntil
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shopapi.ShopApiServer
import yb.ComRemoteRepository
import yb.RemoteSource
import java.time.Duration
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainViewModelTest {
    private lateinit var server: ShopApiServer
    private lateinit var context: Context
    private lateinit var local: SettingsRepository
    private lateinit var viewModel: MainViewModel
    /**
     * Holds the labels of marker tasks that ran, in order. advanced requires exactly one run.
     */
    private val ran = mutableListOf<String>()

    /**
     * A marker task queued after the step under test; it only records its label.
     */
    private inner class Next : ScheduledTask(ScheduleType.HIDE_SPLASH, "next") {
        override fun execute() {
            ran += label
        }
    }

    @Before
    fun setUp() {
        server = startApiServer()
        context = RuntimeEnvironment.getApplication()
        local = SettingsRepository(LocalDataSource(context))
    }

    @After
    fun tearDown() {
        server.shutDown()
    }

    private fun createViewModel() {
        viewModel = MainViewModel(local, ComRemoteRepository(RemoteSource(context)), q_2(context))
        // Waits until the preferences yield a first-run value, so the steps that read it run
        // against a loaded store.
        waitUntil { runBlockingFirstRun() != null }
    }

    private fun runBlockingFirstRun(): Boolean? {
        var value: Boolean? = null
        // Reads the flow inside viewModelScope and idles the main looper. The result is null if
        // the read has not finished yet, and the caller polls again.
        viewModel.viewModelScope.launch { value = local.localSource.preferences.firstRunFlow.firstOrNull() }
        idle()
        return value
    }

    /** Runs one step with a marker after it: the marker runs when the step moves the chain on. */
    private fun runStep(step: Int) {
        // The scheduler is replaced on each call, so tasks from an earlier run are dropped. The
        // ran list is not reset, so advanced holds only for the first marker run in a test.
        viewModel.schedule = TaskScheduler(2)
        // The step number doubles as the ScheduleType ordinal, so runStep(2) picks the third type.
        viewModel.schedule.add(SchedulerStep(viewModel, ScheduleType.values()[step], step))
        viewModel.schedule.add(Next())
        viewModel.startSchedule()
    }

    private fun advanced() = ran == listOf("next")
    private fun cleared() = viewModel.schedule.tasks.isEmpty()

    @Test
    fun networkStepShowsTheErrorDialogOfflineAndMovesOnOnline() {
        createViewModel()
        network(false)
        runStep(2)
        // Offline, the network step posts a dialog that finishes the activity on click, and it
        // empties the chain rather than advancing.
        assertEquals(DialogType.NETWORK_ERROR, viewModel.dialogLiveData.value!!.status)
        assertTrue(viewModel.dialogLiveData.value!!.setup!!.finishOnClick)
        assertTrue(cleared())

        viewModel.dialogLiveData.value = null
        network(true)
        runStep(2)
        assertTrue(advanced())
        assertNull(viewModel.dialogLiveData.value)
    }

    @Test
    fun updateStepForcesANewerVersionAndOtherwiseMovesOn() {
        createViewModel()
        runStep(3)
        waitUntil { advanced() }

        // With a set appVer and isForceUpdate true, the update step posts a force-update dialog
        // whose action is the server's appPath, and the chain is emptied.
        server.data().addProperty("appVer", "1.04.1")
        server.data().addProperty("isForceUpdate", true)
        runStep(3)
        waitUntil { viewModel.dialogLiveData.value != null }
        val state = viewModel.dialogLiveData.value!!
        assertEquals(DialogType.FORCE_UPDATE, state.status)
        assertEquals(server.data().get("appPath").asString, state.action)
        assertTrue(cleared())
    }

    @Test
    fun deviceInfoStepSendsTheDeviceIdAndOnlyA200MovesOn() {
        createViewModel()
        runStep(7)
        waitUntil { advanced() }
        assertEquals(viewModel.deviceId, server.received("/api/device/info")[0].get("deviceId").asString)

        runStep(7)
        // A successful call whose response code is "500" still counts as an API error. Feeding it
        // straight into handleResult avoids needing a server failure.
        viewModel.handleResult(viewModel.sendDeviceInfoTag, Success(DeviceInfoResponse("500")))
        assertEquals(DialogType.API_ERROR, viewModel.dialogLiveData.value!!.status)
        assertTrue(cleared())

        // A real HTTP failure from the server also posts a dialog and empties the chain.
        server.fail("/api/device/info", 500)
        viewModel.dialogLiveData.value = null
        runStep(7)
        waitUntil { viewModel.dialogLiveData.value != null }
        assertTrue(cleared())
    }

    @Test
    fun pushAgreementIsSentAndAFailureShowsADialogThatLeavesTheChain() {
        createViewModel()
        // Only the marker is queued, with no step. The later size check therefore shows that a
        // failed agreement call leaves the chain untouched.
        viewModel.schedule = TaskScheduler(1).apply { add(Next()) }
        viewModel.sendTransaction("PUSH_PRM", "N", "M1")
        waitUntil { server.received("/api/push/agreement").isNotEmpty() }
        val sent = server.received("/api/push/agreement")[0]
        assertEquals(listOf("PUSH_PRM", "N", "M1"), listOf("aprTpCd", "pushValue", "mbrNo").map { sent.get(it).asString })

        server.fail("/api/push/agreement", 503)
        viewModel.sendTransaction("PUSH_PRM", "Y", null)
        waitUntil { viewModel.dialogLiveData.value != null }
        assertEquals(DialogType.API_ERROR, viewModel.dialogLiveData.value!!.status)
        // Unlike the network error dialog, this one is not fatal.
        assertFalse(viewModel.dialogLiveData.value!!.setup!!.isFatal)
        assertEquals(1, viewModel.schedule.tasks.size)
    }

    @Test
    fun firstRunStepReadsThePreferencesAndEndsWithoutAFirstRunValue() {
        createViewModel()
        runStep(4)
        waitUntil { advanced() }
        // With the first-run value present, step 4 sets both the error and the navigation flags to
        // true before moving on.
        assertEquals(true, viewModel.errorLiveData.value)
        assertEquals(true, viewModel.navigationLiveData.value)

        runStep(5)
        assertEquals(DialogType.NOTIFICATION_SETTING, viewModel.dialogLiveData.value!!.status)

        val preferences = local.localSource.preferences
        // Removing the first-run key makes step 4 clear the chain instead of advancing.
        suspended(viewModel.viewModelScope) { preferences.save(preferences.firstRunKey, null) }
        runStep(4)
        waitUntil { cleared() }
    }

    @Test
    fun lastStepHidesTheSplashASecondLater() {
        createViewModel()
        runStep(8)
        // The last step empties the chain at once, but loading turns true only after one second of
        // main-looper time.
        assertTrue(cleared())
        assertFalse(viewModel.loadingLiveData.value!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(viewModel.loadingLiveData.value!!)
    }

    @Test
    fun promotionFlagFollowsTheEventWindow() {
        createViewModel()
        runStep(0)
        waitUntil { advanced() }
        // With the server's default event data, step 0 leaves the promotion flag false.
        assertEquals(false, viewModel.enabledLiveData.value)

        val start = Date(1_000_000)
        val end = Date(2_000_000)
        // The start instant counts as inside the window and the end instant as outside. So 999_999
        // ms gives false, 1_000_000 gives true, 1_999_999 gives true and 2_000_000 gives false.
        for ((now, expected) in listOf(Date(999_999) to false, start to true, Date(1_999_999) to true, end to false)) {
            // The event coroutine is launched directly with a chosen now, so the window check
            // needs no real clock.
            KotlinHelpers.launch(viewModel.viewModelScope, null, 0, EventStatusCoroutine(now, start, viewModel, end, null), 3)
            idle()
            assertEquals(expected, viewModel.enabledLiveData.value)
        }
    }

    private fun item(id: Int, received: Date) = NotificationItem(id, "title $id", "body", received.toString(), false, "https://m.shop.example/$id")

    private fun dao(): NotificationDao = local.localSource.database.dao()

    @Test
    fun localNotificationsAreCleanedMarkedAndPaged() {
        // Items 61 and 59 days old lie on either side of the cleanup cutoff. Creating the view
        // model deletes the older one and leaves two rows.
        val old = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(61))
        val recent = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(59))
        offMain { dao().insert(item(1, old)); dao().insert(item(2, recent)); dao().insert(item(3, Date())) }

        createViewModel()
        waitUntil { offMain { dao().getAll() }.size == 2 }

        // DataSyncTask(3) marks notification 3 read and leaves 2 unread.
        suspended(viewModel.viewModelScope) { viewModel.DataSyncTask(3) }
        val stored = offMain { dao().getAll() }.associateBy { it.androidNotificationId }
        assertEquals(setOf(2, 3), stored.keys)
        assertTrue(stored.getValue(3).isRead)
        assertFalse(stored.getValue(2).isRead)

        val notifications = NotificationViewModel(local)
        waitUntil { notifications.notifications.value != null }
        // A presenter that ignores its events is enough to collect the paging data and take
        // snapshots.
        val presenter = object : PagingDataPresenter<NotificationItem>() {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<NotificationItem>) {}
        }
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch { presenter.collectFrom(notifications.notifications.value as PagingData<NotificationItem>) }
        waitUntil { presenter.snapshot().items.size == 2 }
        // Newer items are paged first: item 3, received now, comes before item 2.
        assertEquals(listOf(3, 2), presenter.snapshot().items.map { it.androidNotificationId })
    }
}

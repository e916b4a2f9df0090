/*
 * Checks two paths a push takes through the app. The first test seeds one older item in the local
 * database and hands a push to the SDK's receive method. It waits until the push is stored, then
 * checks the stored fields and the posted notification's color. It then opens the history screen,
 * checks both rows' text and title style, and taps the new row, which must finish the screen with
 * the push's link as its result. The second test clicks a push and checks that MainActivity starts
 * with its id and link.
 */
package com.ixvolia.android.view.notification

import android.app.Activity
import android.app.NotificationManager
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.NotificationItem
import app.repository.SettingsRepository
import com.ixvolia.android.R
import com.ixvolia.android.view.main.MainActivity
import di.SingletonComponentImpl
import j8.SdkManager
import ob.BaseApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testing.offMain
import testing.waitUntil
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** Pushes as the stand-in push service hands them to the app, and the push history screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reaches the DAO through the app's generated singleton component; both casts hold only while
     * the component and the repository have these concrete types.
     */
    private val dao get() = ((BaseApplication.current.generatedComponent() as SingletonComponentImpl).localRepository() as SettingsRepository)
        .localSource.database.dao()
    private val link = "https://m.shop.example/event/1"
    /**
     * Returns what receive gives back; its androidNotificationId later finds both the saved row
     * and the posted notification.
     */
    private fun push() = SdkManager.getInstance().notifications.receive(
        JSONObject().put("title", "Sale").put("body", "Half price").put("additionalData", JSONObject().put("link", link)))

    @Test
    fun receivedPushIsSavedAndListedUnreadFirstAndAPickReturnsItsLink() {
        // One older item, titled Old, so the list holds two rows once the push is saved.
        offMain { dao.insert(NotificationItem(1, "Old", "Seen", Date().toString(), true, null)) }
        val shown = push()
        // The push may be saved after receive returns, so the test polls rather than reading once.
        waitUntil { offMain { dao.getAll() }.size == 2 }
        val saved = offMain { dao.getAll() }.single { it.androidNotificationId == shown.androidNotificationId }
        assertEquals(listOf("Sale", "Half price", link, false), listOf(saved.title, saved.body, saved.link, saved.isRead))
        val manager = app.getSystemService(NotificationManager::class.java)!!
        assertEquals(ContextCompat.getColor(app, R.color.accent), shadowOf(manager).getNotification(shown.androidNotificationId).color)

        val activity = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val list = activity.findViewById<View>(R.id.notificationList) as RecyclerView
        waitUntil { list.adapter!!.itemCount == 2 }
        // Unless the list is measured and laid out by hand, it creates no view holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        fun row(position: Int, id: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id) as TextView
        assertEquals(listOf("Sale", "Half price", saved.receivedDate), listOf(R.id.notificationTitle, R.id.notificationBody, R.id.notificationDate).map { row(0, it).text.toString() })
        assertEquals(Typeface.BOLD, row(0, R.id.notificationTitle).typeface.style)
        assertEquals("Old", row(1, R.id.notificationTitle).text.toString())
        // A null typeface counts as normal, so the check holds whether the row resets the style or
        // leaves it unset.
        assertEquals(Typeface.NORMAL, row(1, R.id.notificationTitle).typeface?.style ?: Typeface.NORMAL)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(link, shadowOf(activity).resultIntent.getStringExtra("INTENT_NOTIFICATION_URL_KEY"))
    }

    @Test
    fun clickedPushOpensMainActivityWithItsIdAndLink() {
        val notification = push()
        SdkManager.getInstance().notifications.click(notification)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // getIntExtra falls back to 0 when the extra is missing.
        assertEquals(notification.androidNotificationId, started.getIntExtra("notificationId", 0))
        assertEquals(link, started.getStringExtra("url"))
    }
}

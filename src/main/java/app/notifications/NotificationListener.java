/*
 * Suspend callbacks for a notification being opened, with the activity, a JSONArray and a string,
 * and for a received-notification event of type d_2.
 */
package app.notifications;

import android.app.Activity;

import na.d_2;

import org.json.JSONArray;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface NotificationListener {
    Object onNotificationOpened(Activity activity, JSONArray jsonArray, String str, Continuation<? super Unit> continuation);

    Object onNotificationReceived(d_2 notificationReceivedEvent, Continuation<? super Unit> continuation);
}

package app.notifications;

import android.app.Activity;

import na.d_2;

import org.json.JSONArray;

import uc.l_2;

import yc.e_2;

/**
 * Opened callbacks get the Activity, a JSON array and a string; received callbacks get the event.
 */
public interface NotificationListener {
    Object onNotificationOpened(Activity activity, JSONArray jsonArray, String str, e_2<? super l_2> continuation);

    Object onNotificationReceived(d_2 notificationReceivedEvent, e_2<? super l_2> continuation);
}

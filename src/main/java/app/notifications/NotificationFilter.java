/*
 * Suspend predicates over a JSON payload, each resolving to a Boolean; the open check also
 * receives the current Activity.
 */
package app.notifications;

import android.app.Activity;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;

public interface NotificationFilter {
    Object canOpenNotification(Activity activity, JSONObject jsonObject, Continuation<? super Boolean> continuation);

    Object canReceiveNotification(JSONObject jsonObject, Continuation<? super Boolean> continuation);
}

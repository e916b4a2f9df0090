package app.notifications;

import android.app.Activity;

import org.json.JSONObject;

import yc.e_2;

/**
 * Opening checks also receive the Activity; receiving checks see only the payload.
 */
public interface NotificationFilter {
    Object canOpenNotification(Activity activity, JSONObject jsonObject, e_2<? super Boolean> continuation);

    Object canReceiveNotification(JSONObject jsonObject, e_2<? super Boolean> continuation);
}

/*
 * Handles an incoming push notification by copying its id, title, body, receipt time and optional
 * link into a NotificationItem and storing that item in an s_2 model. A SaveNotificationTask built
 * on that model is passed, together with a scope on Dispatchers.IO, to j_2.E, and a
 * NotificationExtender is then set on the notification. Any throwable raised inside the handler is
 * rethrown unchanged through sneakyThrow.
 */
package com.ixvolia.android.onesignal;

import android.util.Log;

import ca.c_2;
import ca.k_2;
import ca.l_2;

import com.onesignal.notifications.internal.e_2;

import app.model.NotificationItem;
import app.notification.SaveNotificationTask;
import app.push.NotificationExtender;

import hd.s_2;

import java.util.Date;

import org.json.JSONObject;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import vc.j_2;

public final class NotificationServiceExtension implements l_2 {
    public final String logTag = "NotificationServiceExtension";

    @Override
    public void onNotificationReceived(k_2 event) {
        try {
            j_2.k(event, "event");

            String message = "onNotificationReceived() called. event : " + String.valueOf(event.getNotification());
            Log.v(this.logTag, message);

            /** 알림 수신 -> 저장 **/
            c_2 notification = event.getNotification();
            s_2 notiModel = new s_2();
            e_2 notificationImpl = (e_2) notification;

            int androidNotificationId = notificationImpl.getAndroidNotificationId();
            String title = notificationImpl.getTitle();
            String body = notificationImpl.getBody();
            // Receipt time is taken when this callback runs and is stored as Date.toString() text.
            String receivedDate = new Date().toString();
            JSONObject additionalData = notificationImpl.getAdditionalData();
            JSONObject linkData;
            String link;
            // isNull is true both for a missing key and for JSON null, so either case leaves link
            // null instead of reaching getString.
            if (additionalData != null && !additionalData.isNull("link")
                    && (linkData = notificationImpl.getAdditionalData()) != null) {
                link = linkData.getString("link");
            } else {
                link = null;
            }

            NotificationItem param = new NotificationItem(
                androidNotificationId,
                title,
                body,
                receivedDate,
                false,
                link
            );
            // The item reaches the save task only through this field of notiModel.
            notiModel.s = param;

            j_2.E(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, 0, new SaveNotificationTask(notiModel, null), 3);
            notificationImpl.setExtender(new NotificationExtender(18));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 체크 예외(JSONException 등)를 감싸지 않고 그대로 다시 던짐
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown without a throws
        // clause; the RuntimeException return type only lets callers write throw sneakyThrow(...)
        // and is never produced.
        throw (T) thrown;
    }
}

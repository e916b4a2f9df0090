// Part of the push SDK stand-in (the SDK is not served here): a notification built from a push
// payload (JSON keys "title", "body", "additionalData"), and the extender the app may set before it
// is shown.
package com.onesignal.notifications.internal;

import androidx.core.app.NotificationCompat;

import ca.c_2;

import org.json.JSONObject;

public final class e_2 implements c_2 {
    private final int androidNotificationId;
    private final String title;
    private final String body;
    private final JSONObject additionalData;
    private NotificationCompat.Extender extender;

    public e_2(int androidNotificationId, JSONObject payload) {
        this.androidNotificationId = androidNotificationId;
        this.title = payload.optString("title", null);
        this.body = payload.optString("body", null);
        this.additionalData = payload.optJSONObject("additionalData");
    }

    @Override
    public int getAndroidNotificationId() {
        return androidNotificationId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public JSONObject getAdditionalData() {
        return additionalData;
    }

    public NotificationCompat.Extender getExtender() {
        return extender;
    }

    public void setExtender(NotificationCompat.Extender extender) {
        this.extender = extender;
    }

    @Override
    public String toString() {
        return "Notification{androidNotificationId=" + androidNotificationId + ", title=" + title
                + ", body=" + body + ", additionalData=" + additionalData + "}";
    }
}

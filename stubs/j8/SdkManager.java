/*
 * Stand-in for the push SDK's entry point (the push service is not available here). It keeps the
 * external id the app logs in with, and its notifications side (NotificationsManager) gets the
 * app's context at initWithContext; the app id would register the app with the push service, which
 * is not here.
 */
package j8;

import android.content.Context;

import com.onesignal.notifications.NotificationsManager;

public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    private final NotificationsManager notifications = new NotificationsManager();
    private String externalId;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void initWithContext(Context context, String appId) {
        notifications.start(context);
    }

    public NotificationsManager getNotifications() {
        return notifications;
    }

    public void login(String externalId) {
        this.externalId = externalId;
    }

    public String getExternalId() {
        return this.externalId;
    }
}

// Part of the push SDK stand-in (the SDK and its push service are not served here): the SDK's
// notifications side. receive(payload) plays the push service: it builds the notification, hands it
// to the service extension the app's manifest names (meta-data
// "com.onesignal.NotificationServiceExtension"), then shows it. click(notification) plays a tap on
// it: every registered click listener hears of it.
package com.onesignal.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import ca.c_2;
import ca.l_2;

import com.onesignal.notifications.internal.e_2;

import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class NotificationsManager {
    public static final String EXTENSION_META_DATA = "com.onesignal.NotificationServiceExtension";
    public static final String CHANNEL_ID = "push_default";

    private final List<INotificationClickListener> clickListeners = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private Context context;

    // Called by the SDK's initWithContext.
    public void start(Context context) {
        this.context = context.getApplicationContext();
    }

    // Asking the user is the host's part; this answers whether notifications may be shown.
    public boolean requestPermission(boolean fallbackToSettings) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public void addClickListener(INotificationClickListener listener) {
        clickListeners.add(listener);
    }

    public e_2 receive(JSONObject payload) throws ReflectiveOperationException, PackageManager.NameNotFoundException {
        if (context == null) {
            throw new IllegalStateException("initWithContext has not been called");
        }
        e_2 notification = new e_2(random.nextInt(Integer.MAX_VALUE), payload);
        Bundle metaData = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        String extensionClass = metaData != null ? metaData.getString(EXTENSION_META_DATA) : null;
        if (extensionClass != null) {
            l_2 extension = (l_2) Class.forName(extensionClass).getDeclaredConstructor().newInstance();
            extension.onNotificationReceived(() -> notification);
        }
        show(notification);
        return notification;
    }

    public void click(c_2 notification) {
        for (INotificationClickListener listener : clickListeners) {
            listener.onClick(() -> notification);
        }
    }

    private void show(e_2 notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true);
        if (notification.getExtender() != null) {
            builder.extend(notification.getExtender());
        }
        manager.notify(notification.getAndroidNotificationId(), builder.build());
    }
}

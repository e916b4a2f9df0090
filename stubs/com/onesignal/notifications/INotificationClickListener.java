// Part of the push SDK stand-in (the SDK is not served here): what the app registers to hear of
// clicked notifications.
package com.onesignal.notifications;

public interface INotificationClickListener {
    void onClick(INotificationClickEvent event);
}

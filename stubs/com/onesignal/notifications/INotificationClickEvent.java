// Part of the push SDK stand-in (the SDK is not served here): a click on a notification.
package com.onesignal.notifications;

import ca.c_2;

public interface INotificationClickEvent {
    c_2 getNotification();
}

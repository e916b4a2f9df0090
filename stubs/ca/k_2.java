// Part of the push SDK stand-in (the SDK is not served here): the notification-received event handed
// to the app's service extension.
package ca;

public interface k_2 {
    c_2 getNotification();
}

// Part of the push SDK stand-in (the SDK is not served here): the service extension the app names in
// its manifest (meta-data "com.onesignal.NotificationServiceExtension"); it sees each notification
// before it is shown.
package ca;

public interface l_2 {
    void onNotificationReceived(k_2 event);
}

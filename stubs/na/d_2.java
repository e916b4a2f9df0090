// Stand-in for the push SDK's notification generation job (the SDK is not served here).
// Only the type is used: NotificationListener.onNotificationReceived takes one.
package na;

public class d_2 {
}

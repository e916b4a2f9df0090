// Stand-in for the push SDK's in-app message (the SDK is not served here).
// Only the type is used: InAppMessageRepository saves and lists them.
package com.onesignal.inAppMessages.internal;

public class b_2 {
}

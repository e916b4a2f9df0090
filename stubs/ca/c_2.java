// Part of the push SDK stand-in (the SDK is not served here): a received notification as the app's
// extension and click listeners see it (the SDK's displayable notification).
package ca;

import org.json.JSONObject;

public interface c_2 {
    int getAndroidNotificationId();

    String getTitle();

    String getBody();

    JSONObject getAdditionalData();
}

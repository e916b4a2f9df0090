/*
 * Starts the API server, sets the network to Wi-Fi and builds the intent MainActivity starts with.
 * A link in start.url is first handed to the deep-link or app-link activity, and the activity that
 * one starts becomes the intent, to which the push extras are added. The test then drives the main
 * looper until loadingLiveData holds true or 300 rounds pass, answering each permission request
 * with Allow. Finally it prints the web view's last loaded URL, draws the decor view into a PNG
 * and stops the server, whether or not the run succeeds.
 */
package launcher;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.ixvolia.android.view.deeplink.AppLinkActivity;
import com.ixvolia.android.view.deeplink.DeepLinkActivity;
import com.ixvolia.android.view.main.MainActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import shopapi.ShopApiServer;

import testing.RobolectricKt;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app under Robolectric as the Android host would, with
 * the stand-in API server, prints the app's log and writes a picture of the screen. Options, as
 * system properties: start.url (a wcusapp:// or https link, opened through the deep-link or
 * app-link activity), start.notificationId and start.extraUrl (the extras a clicked push
 * carries), start.screenshot (the picture's path, target/screen.png by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Sends the app's log to standard output, so it shows while the command runs.
        ShadowLog.stream = System.out;
        ShopApiServer server = RobolectricKt.startApiServer();
        try {
            // The host's network: Wi-Fi.
            RobolectricKt.network(true);

            // Without start.url the app starts as from the launcher, with a plain intent for
            // MainActivity.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
            String url = System.getProperty("start.url");
            if (url != null) {
                // Links with the wcusapp scheme go to DeepLinkActivity, any other link to
                // AppLinkActivity.
                Class<?> linkActivity = url.startsWith("wcusapp") ? DeepLinkActivity.class : AppLinkActivity.class;
                Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                Robolectric.buildActivity(linkActivity.asSubclass(android.app.Activity.class), link).setup();
                // The link activity starts the next screen; the intent it started is reused, so
                // any extras it set are kept.
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (System.getProperty("start.notificationId") != null) {
                // parseInt throws on a value that is not a number, ending the run before
                // MainActivity starts.
                intent.putExtra("notificationId", Integer.parseInt(System.getProperty("start.notificationId")));
            }
            if (System.getProperty("start.extraUrl") != null) {
                intent.putExtra("url", System.getProperty("start.extraUrl"));
            }
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
            MainActivity activity = controller.get();
            ShadowActivity.PermissionsRequest answered = null;
            // Each round advances the looper's clock by 100 ms and sleeps 10 ms of real time, so
            // 300 rounds give the app at most 30 s of looper time and about 3 s of sleep plus the
            // work itself.
            for (int i = 0; i < 300 && !Boolean.TRUE.equals(activity.getViewModel().loadingLiveData.getValue()); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
                // The user answers a permission request with Allow.
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                // Comparing by identity answers each request once, although the last request stays
                // visible on later rounds.
                if (request != null && request != answered) {
                    answered = request;
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                    // A new int array holds only zeros, and 0 is PERMISSION_GRANTED, so every
                    // requested permission reads as allowed.
                    int[] granted = new int[request.requestedPermissions.length];
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                }
            }
            // The cast to ActivityMainBinding reaches the web view and reports the page the app
            // ended on.
            System.out.println("Loaded: " + shadowOf(((app.binding.ActivityMainBinding) activity.getBinding()).webView).getLastLoadedUrl());

            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes the
            // drawing produce real pixels.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            String path = System.getProperty("start.screenshot", "target/screen.png");
            try (FileOutputStream out = new FileOutputStream(path)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + path);
        } finally {
            // Stops the server and clears its API URL property even when the start fails.
            RobolectricKt.shutDown(server);
        }
    }
}

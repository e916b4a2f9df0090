/*
 * Forwards an incoming link to MainActivity by copying only the intent's data URI into a new
 * intent, then finishes itself.
 */
package com.ixvolia.android.view.deeplink;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvolia.android.view.main.MainActivity;

/****
 *
 * 앱 링크로 들어온 요청을 MainActivity 로 전달하는 액티비티
 */
public final class AppLinkActivity extends AppCompatActivity {
    public final String tag = "AppLinkActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(this.tag, "handleAppLink() called. AppLinkActivity");

        Intent intent = new Intent(this, MainActivity.class);
        intent.setData(getIntent().getData());
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task has the activities
        // above it cleared and receives the URI through onNewIntent instead of being recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Finishing right away keeps this activity out of the back stack.
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
}

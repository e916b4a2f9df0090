/*
 * Checks an incoming deep link URI against three prefix rules and, for the first that matches,
 * forwards the same data URI to MainActivity and finishes; MainActivity's handleIntent does the
 * actual parsing. A URI in the navigator form is handled like any other app-scheme URI, except
 * that its redirect parameter is logged first. Other URIs are forwarded only when their redirect
 * query parameter starts with http; otherwise nothing is started.
 */
package com.ixvolia.android.view.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvolia.android.view.main.MainActivity;

import kotlin.text.StringsKt;

/****
 *
 * 딥링크를 받아 MainActivity 로 전달하는 액티비티
 */
public final class DeepLinkActivity extends AppCompatActivity {
    public final String tag = "DeepLinkActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Uri deepLinkUri = getIntent().getData();
        Log.d(this.tag, "handleDeepLink() called. deepLinkUri : " + deepLinkUri);

        // String.valueOf turns a null URI into the text null, which matches neither scheme check;
        // the false argument makes each match case-sensitive.
        if (StringsKt.startsWith(String.valueOf(deepLinkUri), "wcusapp://navigator?", false)) {
            Log.d(this.tag, "handleDeepLink() called. redirect : " + (deepLinkUri != null ? deepLinkUri.getQueryParameter("redirect") : null));
            Intent intent = new Intent(this, MainActivity.class);
            intent.setData(getIntent().getData());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            return;
        }

        // deeplink 가 wcusapp 스킴으로 들어오는 경우 MainActivity에서 Scheme 처리
        if (StringsKt.startsWith(String.valueOf(deepLinkUri), "wcusapp", false)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setData(getIntent().getData());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
            return;
        }

        // redirect 파라미터가 http(s) 링크인 경우 핸들링
        final String redirectUrl  = deepLinkUri != null ? deepLinkUri.getQueryParameter("redirect") : null;
        if (redirectUrl != null && (StringsKt.startsWith(redirectUrl, "https", false) || StringsKt.startsWith(redirectUrl, "http", false))) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setData(getIntent().getData());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
}

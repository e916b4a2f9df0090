package com.ixvolia.android.custom.webview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.bridge.ComWebViewJavaScript
import app.webview.bridge.FileChooserChromeClient

/**
 * The app's web view: JavaScript and DOM storage on, the page's bridge as `window.android`, the file
 * chooser and pop-up windows, and a client that holds back a URL that arrives before the first page
 * has finished loading.
 */
class ComWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    /** The activity the page's bridge works for. */
    var comWebViewInterface: Any? = null

    /** True once the first page has finished loading. */
    var loadFinish = false
        private set

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.setSupportMultipleWindows(true)
        settings.javaScriptCanOpenWindowsAutomatically = true
        webViewClient = ComWebViewClient()
        webChromeClient = FileChooserChromeClient(this)
        addJavascriptInterface(ComWebViewJavaScript(this), "android")
    }

    inner class ComWebViewClient : WebViewClient() {
        /** The URL that waits for the first page to finish. */
        var url: String? = null

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            loadFinish = true
            val waiting = this.url
            if (!waiting.isNullOrEmpty()) {
                this.url = null
                Log.d("ComWebView", "onPageFinished() loads the waiting url : $waiting")
                view.loadUrl(waiting)
            }
        }
    }
}

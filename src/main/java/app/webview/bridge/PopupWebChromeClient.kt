package app.webview.bridge

import android.app.Dialog
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.ixvolia.android.custom.webview.ComWebView

/**
 * The chrome client of a pop-up window's web view: the page closing its window closes the dialog.
 */
class PopupWebChromeClient(
    private val opener: ComWebView,
    private val parent: WebView,
    private val dialog: Dialog,
    private val popup: WebView,
) : WebChromeClient() {
    override fun onCloseWindow(window: WebView?) {
        Log.i("ComWebView", "[onCloseWindow] popup closed")
        dialog.dismiss()
    }
}

/*
 * Logs WebView console messages, page-load progress and received page titles to logcat under the
 * tag "WebView", then hands progress and title events on to the default WebChromeClient handling.
 */
package cl.wom.bondabeneficios.home.ui.webview

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView

class LoggingWebChromeClient : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d("WebView", "Console: ${consoleMessage.message()} -- From line ${consoleMessage.lineNumber()} of ${consoleMessage.sourceId()}")
        // Returning true marks the console message as handled by the app, so the WebView does not
        // apply its own default console handling.
        return true
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        Log.d("WebView", "Loading progress: $newProgress%")
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        Log.d("WebView", "Received title: $title")
        super.onReceivedTitle(view, title)
    }
}

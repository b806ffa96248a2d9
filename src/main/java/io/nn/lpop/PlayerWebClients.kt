package io.nn.lpop

import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.CancellableContinuation
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** The chrome client of the off-screen WebView that resolves a source; it shows nothing. */
class PlayerChromeClient : WebChromeClient()

/**
 * Watches the off-screen WebView's requests: the first one for a media playlist or file resolves
 * the source to that address (type 1) with the request's headers; a failed page fails it.
 */
class SourceWebViewClient(
    private val webView: WebView,
    private val continuation: CancellableContinuation<VideoSource>,
    private val source: VideoSource
) : WebViewClient() {
    private val done = AtomicBoolean(false)

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url.toString()
        if (MEDIA.containsMatchIn(url) && done.compareAndSet(false, true)) {
            continuation.resume(source.copy(url = url, headers = request.requestHeaders, type = 1))
            webView.post { webView.destroy() }
        }
        return null
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame && done.compareAndSet(false, true)) {
            continuation.resumeWithException(IOException(error.description.toString()))
        }
    }

    private companion object {
        val MEDIA = Regex("\\.(m3u8|mpd|mp4)(\\?|$)")
    }
}

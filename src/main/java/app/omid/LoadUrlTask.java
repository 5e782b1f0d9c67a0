/*
 * Runnable that loads a URL into a WebView when run, so OmidBridge can post the load to the
 * WebView's own handler thread.
 */
package app.omid;

import android.webkit.WebView;

public class LoadUrlTask implements Runnable {

    public final WebView webView;
    public final String url;

    public LoadUrlTask(OmidBridge omidBridge, WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        this.webView.loadUrl(this.url);
    }
}

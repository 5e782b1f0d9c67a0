/*
 * Sends calls to the page's omidBridge JavaScript object by building a javascript: URL and loading
 * it into a given WebView. callBridge() turns a function name and its arguments into the call text
 * and runs it on the WebView's handler thread. sendMediaEvent() uses it to publish a media event
 * with or without a JSON payload.
 */
package app.omid;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.annotation.VisibleForTesting;

import org.json.JSONObject;

public class OmidBridge {

    public static OmidBridge instance = new OmidBridge();

    @VisibleForTesting
    public void callBridge(WebView webView, String funcName, Object... args) {
        if (webView == null) {
            return;
        }

        StringBuilder jsStringBuilder = new StringBuilder(128);
        // The guard makes the call do nothing on pages that have no window.omidBridge.
        jsStringBuilder.append("javascript: if(window.omidBridge!==undefined){").append("omidBridge.").append(funcName).append("(");
        if (args.length > 0) {
            for (Object arg : args) {
                // A null argument becomes an empty JS string, a string starting with { is passed
                // raw as an object literal, other strings are quoted, and any other value is
                // written through its toString().
                if (arg == null) {
                    jsStringBuilder.append('\"');
                    jsStringBuilder.append('\"');
                }
                else {
                    if (arg instanceof String) {
                        String argAsString = arg.toString();
                        if (argAsString.startsWith("{")) {
                            jsStringBuilder.append(argAsString);
                        }
                        else {
                            jsStringBuilder.append('\"');
                            jsStringBuilder.append(argAsString);
                            jsStringBuilder.append('\"');
                        }
                    }
                    else {
                        jsStringBuilder.append(arg);
                    }
                }
                jsStringBuilder.append(",");
            }
            // Drops the trailing comma; for example, a call to publishMediaEvent with ("start",
            // null) yields omidBridge.publishMediaEvent("start","").
            jsStringBuilder.setLength(jsStringBuilder.length() - 1);
        }
        jsStringBuilder.append(")}");

        String jsString = jsStringBuilder.toString();

        Handler handler = webView.getHandler();
        // When the caller is off the handler's looper, the load is posted there; with no handler,
        // as for a detached view, it loads on the calling thread.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new LoadUrlTask(this, webView, jsString));
        }
        else {
            webView.loadUrl(jsString);
        }
    }

    public void sendMediaEvent(WebView webView, String key, JSONObject jsonObject) {
        if (jsonObject != null) {
            callBridge(webView, "publishMediaEvent", key, jsonObject);
        }
        else {
            callBridge(webView, "publishMediaEvent", key);
        }
    }
}

/*
 * Extends the platform WebView so that clients and teardown pass through it. Two fields carry
 * state: the ClientDelegate, which setWebViewClient prefers over the platform and destroy
 * releases, and a WebSettings reference cached on first use for setDomStorageEnabled. Chrome
 * clients are wrapped in ChromeClientWrapper, which runs the stock WebChromeClient behaviour ahead
 * of the app's handler and filters some pre-M error titles. destroy is meant as the last call,
 * since it disables JavaScript and releases the delegate before the platform destroy.
 */
package com.meta.android.bobtail.ui.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.meta.android.bobtail.util.Logger2;

/**
 * WebView that sends its WebViewClient to its ClientDelegate when it has one, wraps every
 * WebChromeClient, and only reports (does not throw) a missing WebView provider during
 * setOverScrollMode.
 */
@SuppressWarnings("deprecation")
public class ManagedWebView extends WebView {

    public ManagedWebView(Context context) {
        super(context);
    }

    public interface WebViewCallBack {

    }

    /**
     * Optional target for WebViewClient calls; while it is null the platform WebView takes clients
     * directly, and destroy releases it only when it is set.
     */
    private ClientDelegate delegate;

    /**
     * Cache of getSettings(), filled on first use by getWebSettings and null until then.
     */
    private WebSettings webSettings;

    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        // The client goes to the delegate when there is one, and otherwise to WebView itself.
        if (delegate != null) {
            delegate.attachClient(webViewClient);
        } else {
            super.setWebViewClient(webViewClient);
        }
    }

    public void setOnWebViewCallBack(WebViewCallBack callBack) {

    }

    /**
     * A failure is tolerated only when the stack trace text, which includes every cause in the
     * chain, matches one of the provider errors below; str prefers the cause's description so the
     * log names the underlying error.
     */
    @Override
    public void setOverScrollMode(int mode) {
        try {
            super.setOverScrollMode(mode);
        } catch (Throwable e) {
            String str;
            if (e.getCause() == null) {
                str = e.toString();
            } else {
                str = e.getCause().toString();
            }
            String errorDescribe = Log.getStackTraceString(e);
            // A missing or broken WebView provider is only reported, anything else is rethrown
            if (errorDescribe.contains("android.content.pm.PackageManager$NameNotFoundException")
                    || errorDescribe.contains("java.lang.RuntimeException: Cannot load WebView")
                    || errorDescribe.contains("android.webkit.WebViewFactory$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")) {
                e.printStackTrace();
                Logger2.getInstance().error("MetaWebView", str);
            } else {
                // Rethrowing a Throwable compiles without a throws clause because only unchecked
                // throwables can come out of super.setOverScrollMode.
                throw e;
            }
        }
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // A null client is passed through unwrapped so the chrome client can be cleared; any other
        // client is wrapped anew on each call, so passing in a ChromeClientWrapper nests it inside
        // another.
        if (client == null) {
            super.setWebChromeClient(null);
        } else {
            super.setWebChromeClient(new ChromeClientWrapper(client));
        }
    }

    /**
     * Loading is stopped and JavaScript disabled while the settings are still usable, child views
     * are removed and the delegate released, and only then does the platform destroy run, after
     * which the WebView must not be used.
     */
    @Override
    public void destroy() {
        this.stopLoading();
        this.getSettings().setJavaScriptEnabled(false);
        this.removeAllViews();
        if (delegate != null) {
            delegate.release();
        }
        super.destroy();
    }

    /**
     * Returns the same WebSettings on every call after the first, so repeated setters do not call
     * getSettings again.
     */
    private WebSettings getWebSettings() {
        if (webSettings == null) {
            webSettings = getSettings();
        }
        return webSettings;
    }

    public void setDomStorageEnabled(boolean enabled) {
        getWebSettings().setDomStorageEnabled(enabled);
    }


    /**
     * Each callback except onPermissionRequest runs the WebChromeClient default first and then
     * forwards to the wrapped client. Return values always come from the wrapped client, and the default's result is
     * discarded.
     */
    public static class ChromeClientWrapper extends WebChromeClient {

        /**
         * The client supplied by the app; every callback ends by calling it, and its return value
         * is the one WebView sees.
         */
        private final WebChromeClient delegate;

        public ChromeClientWrapper(WebChromeClient webChromeClient) {
            this.delegate = webChromeClient;
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            super.getDefaultVideoPoster();
            return delegate.getDefaultVideoPoster();
        }

        @Override
        public View getVideoLoadingProgressView() {
            super.getVideoLoadingProgressView();
            return delegate.getVideoLoadingProgressView();
        }

        @Override
        public void getVisitedHistory(ValueCallback<String[]> callback) {
            super.getVisitedHistory(callback);
            delegate.getVisitedHistory(callback);
        }

        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            delegate.onCloseWindow(window);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            super.onConsoleMessage(consoleMessage);
            return delegate.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
            delegate.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            delegate.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            delegate.onHideCustomView();
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            super.onJsAlert(view, url, message, result);
            return delegate.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            super.onJsBeforeUnload(view, url, message, result);
            return delegate.onJsBeforeUnload(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            super.onJsConfirm(view, url, message, result);
            return delegate.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            super.onJsPrompt(view, url, message, defaultValue, result);
            return delegate.onJsPrompt(view, url, message, defaultValue, result);
        }

        /**
         * super is skipped here because the WebChromeClient default denies the request, which
         * would settle it before the wrapped client could grant it.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            delegate.onPermissionRequest(request);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            super.onPermissionRequestCanceled(request);
            delegate.onPermissionRequestCanceled(request);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            delegate.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
            delegate.onReceivedIcon(view, icon);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A null title becomes empty so the contains checks below cannot throw and the wrapped
            // client never receives null.
            if (title == null) {
                title = "";
            }
            // The default handler still receives every title, including ones filtered out below.
            super.onReceivedTitle(view, title);
            // Below Android M error pages are passed as titles; they are not forwarded
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Example: on API 22, a title of "404 Not Found" with an empty view URL returns
                // here without reaching the wrapped client, while the same title on API 23, or
                // with a non-empty URL, is forwarded.
                if ((title.contains("404") || title.contains("500") || title.contains("Error"))
                        && TextUtils.isEmpty(view.getUrl())) {
                    return;
                }
            }
            delegate.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
            delegate.onReceivedTouchIconUrl(view, url, precomposed);
        }

        @Override
        public void onRequestFocus(WebView view) {
            super.onRequestFocus(view);
            delegate.onRequestFocus(view);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            delegate.onShowCustomView(view, callback);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

    }

    /**
     * WebViewClient that ManagedWebView routes clients to through attachClient and frees through
     * release during destroy.
     */
    public static class ClientDelegate extends WebViewClient {
        public void attachClient(WebViewClient client) {
            throw null;
        }

        public void release() {
            throw null;
        }
    }
}

/*
 * Wraps WebView with settings for scripted pages and forwards navigation, request, title and
 * page-lifecycle events to one optional CatchJsWebViewListener. Every constructor runs
 * initSettings, which installs a chrome client for titles and a web client that logs each callback
 * and passes it on. The web client keeps a pageLoadOk flag. The flag is reset when a page starts,
 * cleared by a main-frame error and handed to the listener when the page finishes. Each callback
 * reads actionListener when it fires, so the listener can be swapped at any time, and with none
 * set the default WebView behaviour applies.
 */
package com.meta.android.bobtail.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.meta.android.bobtail.util.ContextHolder;
import com.meta.android.bobtail.util.Logger2;
import com.meta.android.bobtail.util.WebViewInitializer;

public class CatchJsWebView extends WebView {

    /**
     * js事件响应
     *
     */
    public interface CatchJsWebViewListener {

        /**
         * 拦截到请求时回调
         */
        void onInterceptUrl(WebView view, Uri urI);

        /**
         * 是否要重写url
         */
        boolean shouldOverrideUrl(WebView view, Uri urI);

        void onTitleReceived(String title);

        void onPageStarted(WebView view, String url);

        /**
         * status is pageLoadOk: false only if a main-frame error arrived since the matching
         * onPageStarted; subresource and SSL errors leave it true.
         */
        void onPageFinished(WebView view, String url, boolean status);
    }

    /**
     * Single receiver of forwarded events; null makes every callback fall back to the WebView
     * defaults.
     */
    private CatchJsWebViewListener actionListener;

    public CatchJsWebView(Context context) {
        super(context);
        initSettings(context);
    }

    public CatchJsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings(context);
    }

    public CatchJsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings(Context context) {
        // Runs on every construction, before any setting is applied, with this view's context.
        ContextHolder.init(context);
        WebViewInitializer.init();
        WebSettings settings = getSettings();
        // The SuppressLint annotation on this method covers the JavaScript-enabled warning raised
        // here.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
        settings.setBlockNetworkImage(false);
        // setSafeBrowsingEnabled only exists from API 26 (O), so older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            settings.setSafeBrowsingEnabled(false);
        }
        this.setVerticalScrollBarEnabled(false);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (actionListener != null) {
                    actionListener.onTitleReceived(title);
                }
                super.onReceivedTitle(view, title);
            }
        });
        setWebViewClient(new WebViewClient() {
            // Starts true, so a finish with no prior start still reports success.
            private boolean pageLoadOk = true;

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                Logger2.getInstance().log("CatchJsWebView", "onLoadResource", view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger2.getInstance().log("CatchJsWebView", "onPageFinished", view, url);
                if (actionListener != null) {
                    actionListener.onPageFinished(view, url, pageLoadOk);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger2.getInstance().log("CatchJsWebView", "onPageStarted", view, url, favicon);
                // Reset per page so an error from the previous page does not mark the new one as
                // failed.
                pageLoadOk = true;
                if (actionListener != null) {
                    actionListener.onPageStarted(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger2.getInstance().log("CatchJsWebView", "onReceivedError", view, request, error);
                // Only main-frame failures count, so a broken image or script keeps the page
                // marked as loaded. This overload is called only from API 23.
                if (request != null && request.isForMainFrame()) {
                    pageLoadOk = false;
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                Logger2.getInstance().log("CatchJsWebView", "onReceivedSslError", view, handler, error);
                // The load is cancelled rather than continued past a certificate error; with a
                // null handler nothing happens.
                if (handler != null)
                    handler.cancel();
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Logger2.getInstance().log("CatchJsWebView", "shouldInterceptRequest", view, request);
                if (actionListener != null) {
                    actionListener.onInterceptUrl(view, request.getUrl());
                }
                // The request is only observed: the default response is null, so the WebView loads
                // the resource itself.
                return super.shouldInterceptRequest(view, request);
            }

            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                Logger2.getInstance().log("CatchJsWebView", "shouldInterceptRequest", view, url);
                if (actionListener != null) {
                    // Uri.parse and listener errors are printed and swallowed so the resource
                    // still loads.
                    try {
                        actionListener.onInterceptUrl(view, Uri.parse(url));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Logger2.getInstance().log("CatchJsWebView", "shouldOverrideUrlLoading", view, request);
                if (actionListener != null) {
                    // With a listener, its answer alone decides: true blocks the WebView from
                    // loading the URL, false lets it load.
                    return actionListener.shouldOverrideUrl(view, request.getUrl());
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger2.getInstance().log("CatchJsWebView", "shouldOverrideUrlLoading", view, url);
                if (actionListener != null) {
                    try {
                        return actionListener.shouldOverrideUrl(view, Uri.parse(url));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                // Also reached when parsing or the listener threw, letting the WebView load the
                // URL.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Case-insensitive, e.g. "HTTPS" is true; null or any other scheme such as "market" returns
     * false, which LandingPageView treats as a link to open outside the page.
     */
    public static boolean isWebScheme(String scheme) {
        return scheme != null
                && ("http".equalsIgnoreCase(scheme)
                || "https".equalsIgnoreCase(scheme)
                || "file".equalsIgnoreCase(scheme)
                || "ftp".equalsIgnoreCase(scheme));
    }

    /**
     * Replaces any earlier listener; null turns forwarding off.
     */
    public void setActionListener(CatchJsWebViewListener actionListener) {
        this.actionListener = actionListener;
    }

}

/*
 * Tracks whether a WebView page load failed and reports the result when the load finishes. The
 * error callbacks set hasError and errorCode, onPageStarted records pageUrl, and onPageFinished
 * passes (no error, errorCode) to pageCallback and clears hasError for the next load. Links that
 * are not http, or that end in .apk, are routed to the deep-link handler or to another app through
 * a VIEW intent instead of loading.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meta.box.party.R;

import app.deeplink.MetaDeepLink;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.util2.ToastUtils;
import app.util2.WebUtils;

public final class PageLoadWebViewClient extends WebViewClient {
    public int errorCode;
    public final Fragment fragment;
    /**
     * Set by any qualifying error between loads and cleared only in onPageFinished, so one failing
     * resource marks the whole load as failed.
     */
    public boolean hasError;
    public final Function2<Boolean, Integer, Unit> pageCallback;
    /** The URL of the page last started, or null before the first; read off the main thread by the JS bridge. */
    public volatile String pageUrl;

    public PageLoadWebViewClient(Fragment fragment, Function2<? super Boolean, ? super Integer, Unit> function2) {
        this.fragment = fragment;
        this.pageCallback = (Function2<Boolean, Integer, Unit>) function2;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Success is the inverse of hasError. Clearing the flag afterwards keeps a failure from
        // carrying into the next page.
        this.pageCallback.invoke(Boolean.valueOf(!this.hasError), Integer.valueOf(this.errorCode));
        this.hasError = false;
        timber.log.Timber.Forest.i("onPageStarted: " + url, new Object[0]);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        this.pageUrl = url;
        timber.log.Timber.Forest.i("onPageStarted: " + url, new Object[0]);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        timber.log.Timber.Forest.d("onReceivedError: " + errorCode + ", description: " + description + ", failingUrl: " + failingUrl, new Object[0]);
        // Network errors (negative codes, e.g. ERROR_HOST_LOOKUP), 409 and codes of 500 and above
        // mark the page as failed; the page's callback picks the ones that show the net error.
        if (errorCode < 0 || errorCode == 409 || errorCode >= 500) {
            this.hasError = true;
            this.errorCode = errorCode;
        }
    }

    @Override
    @RequiresApi(23)
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Routes the newer callback through the integer version so both share one filter. This
        // override runs for every failing request, so a subresource failing with ERROR_HOST_LOOKUP
        // (-2) also fails the page. A null error gives code 0, which the filter ignores.
        onReceivedError(webView, webResourceError != null ? webResourceError.getErrorCode() : 0, String.valueOf(webResourceError != null ? webResourceError.getDescription() : null), String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        timber.log.Timber.Forest.d("onReceivedHttpError: called.", new Object[0]);
        if (webResourceResponse != null) {
            int statusCode = webResourceResponse.getStatusCode();
            // Responses for any resource count here, so a 503 on one script marks the page as
            // failed, while 404 and the other 4xx codes except 409 do not.
            if (statusCode == 409 || statusCode >= 500) {
                this.hasError = true;
                this.errorCode = statusCode;
            }
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        timber.log.Timber.Forest.d("onReceivedSslError: called.", new Object[0]);
        if (sslErrorHandler != null) {
            // Every certificate error cancels the request instead of proceeding.
            sslErrorHandler.cancel();
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Hands the request's URL to the string overload so that both entry points apply the same
        // rules.
        String url = String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        timber.log.Timber.Forest.i("shouldOverrideUrlLoading2: " + url, new Object[0]);
        return shouldOverrideUrlLoading(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, final String str) {
        timber.log.Timber.Forest.i("shouldOverrideUrlLoading: " + str, new Object[0]);
        // Non-http links and APK downloads are handled as deep links or by another app
        if (str != null && (!WebUtils.isHttpUrl(str) || StringsKt.endsWith(str, ".apk", false))) {
            Uri uri = Uri.parse(str);
            Intrinsics.checkNotNullExpressionValue(uri, "parse(url)");
            if (WebUtils.isAppDeepLink(str)) {
                MetaDeepLink deepLinkHandler = MetaDeepLink.INSTANCE;
                FragmentActivity activity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "fragment.requireActivity()");
                final Fragment fragment = this.fragment;
                // The handler calls this with a Uri; it logs the original link and shows the
                // low_app_version_tips toast.
                deepLinkHandler.handle(activity, fragment, uri, new Function1<Uri, Unit>() {
                    @Override
                    public Unit invoke(Uri uri2) {
                        showLowVersionTip(uri2);
                        return Unit.INSTANCE;
                    }

                    public final void showLowVersionTip(Uri uri2) {
                        Intrinsics.checkNotNullParameter(uri2, "it");
                        timber.log.Timber.Forest.d("无法通过DeepLink进行跳转， %s", new Object[]{str});
                        ToastUtils toastUtils = ToastUtils.INSTANCE;
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "fragment.requireContext()");
                        ToastUtils.showShortToast(context, fragment.requireContext().getString(R.string.low_app_version_tips));
                    }
                });
            } else {
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // Checking for a matching activity keeps startActivity from throwing
                // ActivityNotFoundException. When nothing can open the link it is dropped, but
                // true is still returned so the WebView does not load it either.
                if (intent.resolveActivity(this.fragment.requireContext().getPackageManager()) != null) {
                    this.fragment.startActivity(intent);
                }
            }
            return true;
        }
        // http and https links that don't end in .apk load in the WebView as usual.
        return super.shouldOverrideUrlLoading(webView, str);
    }
}

/*
 * URL and user-agent helpers for WebView code. getUserAgent asks WebSettings for the default agent
 * and falls back on the http.agent system property. The other methods classify a URL string as an
 * app deep link, one of the app's own web pages or an http-style address. None of them keep state
 * between calls.
 */
package app.util2;

import android.content.Context;
import android.webkit.WebSettings;

public final class WebUtils {
    public static final WebUtils INSTANCE = null;

    static {
        kotlin.collections.CollectionsKt.listOf(new String[]{"tel", "voicemail", "sms", "mailto", "geo", "google.streetview", "exampleapp"});
    }

    /**
     * If WebSettings.getDefaultUserAgent throws for any reason, the http.agent property is used,
     * and an empty string if that property is unset.
     */
    public static final String getUserAgent(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        Object result;
        String defUa;
        try {
                result = WebSettings.getDefaultUserAgent(context);
        } catch (Throwable th) {
                result = kotlin.ResultKt.createFailure(th);
        }
        if (result instanceof kotlin.Result.Failure) {
                defUa = System.getProperty("http.agent");
                if (defUa == null) {
                        defUa = "";
                }
        } else {
                defUa = (String) result;
        }
        return defUa;
    }

    // True for a non-web scheme URL that points at the app's own deep link host
    public static final boolean isAppDeepLink(String url) {
        boolean startsWith$default;
        if (url == null || kotlin.text.StringsKt.isBlank(url)) {
                startsWith$default = false;
        } else {
                String lowerCase = url.toLowerCase();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                if (!kotlin.text.StringsKt.startsWith(lowerCase, "http://", false) && !kotlin.text.StringsKt.startsWith(url.toLowerCase(), "https://", false) && kotlin.text.StringsKt.contains(url, "://", false)) {
                    startsWith$default = (kotlin.text.StringsKt.indexOf(url, "://", 0, false) != 0);
                } else {
                    startsWith$default = false;
                }
        }
        if (!startsWith$default) {
                return false;
        }
        // Case-sensitive prefix check on the original string.
        return url != null && kotlin.text.StringsKt.startsWith(url, "exampleapp://games.example", false);
    }

    // True for an http or https page of the app's own: on the API's host (BuildConfig.BASE_URL) or
    // on a host under the app's domain (.example), where its H5 pages are. OkHttp reads the host
    // as a browser does.
    public static final boolean isAppWebUrl(String url) {
        // HttpUrl.parse returns null for anything that isn't a well-formed http or https URL,
        // which gives false.
        okhttp3.HttpUrl httpUrl = url == null ? null : okhttp3.HttpUrl.parse(url);
        if (httpUrl == null) {
            return false;
        }
        String host = httpUrl.host();
        // host() returns the host in lowercase, so it is compared directly with the BASE_URL host
        // and the ".example" suffix.
        return host.equals(okhttp3.HttpUrl.get(com.meta.box.BuildConfig.BASE_URL).host()) || host.endsWith(".example");
    }

    public static final boolean isHttpUrl(String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        if (kotlin.text.StringsKt.startsWith(url, "http", true)) {
            return true;
        }
        return kotlin.text.StringsKt.startsWith(url, "https", true);
    }
}

package app.util2;

import android.content.Context;
import android.webkit.WebSettings;

public final class WebUtils {
    public static final WebUtils INSTANCE = null;

    static {
        p.f_2.l(new String[]{"tel", "voicemail", "sms", "mailto", "geo", "google.streetview", "exampleapp"});
    }

    /**
     * Returns the WebView default user agent. Otherwise it falls back to the http.agent system
     * property, then to an empty string.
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
        if (kotlin.Result.a(result) != null) {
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
                // Web URLs are excluded first. A URL starting with "://" is rejected because it
                // has an empty scheme.
                if (!kotlin.text.StringsKt.w0(lowerCase, "http://", false, 2) && !kotlin.text.StringsKt.w0(url.toLowerCase(), "https://", false, 2) && kotlin.text.StringsKt.z0(url, "://", false, 2)) {
                    startsWith$default = (kotlin.text.StringsKt.I0(url, "://", 0, false, 6) != 0);
                } else {
                    startsWith$default = false;
                }
        }
        if (!startsWith$default) {
                return false;
        }
        return url != null && kotlin.text.StringsKt.w0(url, "exampleapp://games.example", false, 2);
    }

    public static final boolean isHttpUrl(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
        if (kotlin.text.StringsKt.startsWith(str, "http", true)) {
            return true;
        }
        return kotlin.text.StringsKt.startsWith(str, "https", true);
    }
}

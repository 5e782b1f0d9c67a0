/*
 * A one-argument function that passes the given string to WebView.setDataDirectorySuffix,
 * rejecting null, and returns Unit.
 */
package app.startup2;

import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WebViewDataDirSuffix extends Lambda implements Function1 {
    public static final WebViewDataDirSuffix INSTANCE = new WebViewDataDirSuffix();

    public WebViewDataDirSuffix() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        // Android requires the suffix to be set before the process first uses WebView; it is
        // available from API 28.
        WebView.setDataDirectorySuffix(str);
        return Unit.INSTANCE;
    }
}

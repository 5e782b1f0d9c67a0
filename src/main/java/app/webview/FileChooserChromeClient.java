/*
 * Connects the WebView's file input to the system content picker. onShowFileChooser stores the
 * page's callback in filePathCallback and launches the picker. The launcher's result hands the
 * chosen Uri back through that callback and then clears it. Below API 23 it also watches page
 * titles and calls onPageError when a title looks like a server error.
 */
package app.webview;

import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import kotlin.text.StringsKt;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FileChooserChromeClient extends WebChromeClient {
    public static final int DEFAULT_FLAG = 0;
    public final ActivityResultLauncher<String> fileChooserLauncher;
    public ValueCallback<Uri[]> filePathCallback;
    public final Function0<Unit> onPageError;

    /**
     * The launcher is registered here rather than when the chooser opens, so this must be built
     * while the fragment can still register for results.
     */
    public FileChooserChromeClient(Fragment fragment, Function0<Unit> function0) {
        this.onPageError = function0;
        ActivityResultLauncher<String> launcher = fragment.registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
            @Override // androidx.activity.result.ActivityResultCallback
            public void onActivityResult(Uri uri) {
                ValueCallback<Uri[]> callback = FileChooserChromeClient.this.filePathCallback;
                if (callback != null) {
                    // A cancelled pick gives a null uri, which is passed on as null rather than as
                    // an empty array, so the WebView sees the request as cancelled.
                    callback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
                }
                FileChooserChromeClient.this.filePathCallback = null;
            }
        });
        Intrinsics.checkNotNullExpressionValue(launcher, "fragment.registerForActi…eL = null\n        }\n    }");
        this.fileChooserLauncher = launcher;
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
    }

    @Override // android.webkit.WebChromeClient
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        if (title == null) {
            return;
        }
        // This check runs only below API 23, where onReceivedHttpError is not delivered. A title
        // containing 500, 503 or 409 anywhere, or "error" in any case, counts: both "Error 404"
        // and "Page 5003" trigger onPageError.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Pattern pattern = Pattern.compile("500|503|409");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
            if (pattern.matcher(title).find() || StringsKt.contains(title, "Error", true)) {
                this.onPageError.invoke();
            }
        }
    }

    @Override // android.webkit.WebChromeClient
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        this.filePathCallback = valueCallback;
        this.fileChooserLauncher.launch("image/*");
        return true;
    }
}

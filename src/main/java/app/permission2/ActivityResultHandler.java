/*
 * Delivers an activity result to one of two targets chosen by kind. Kind 0 hands a permission
 * dialog the result map, and any other kind hands a web file chooser client the picked Uri.
 */
package app.permission2;

import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.activity.result.ActivityResultCallback;

import app.webview.FileChooserChromeClient;

import com.meta.box.ui.permission.PermissionDialogFragment;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public ActivityResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        // target and result are cast according to kind, so the constructor's target must match the
        // kind or the cast throws.
        switch (kind) {
            case 0:
                PermissionDialogFragment.onPermissionsResult((PermissionDialogFragment) target, (Map) result);
                break;
            case 1:
            default:
                FileChooserChromeClient client = (FileChooserChromeClient) target;
                Uri uri = (Uri) result;
                int flag = FileChooserChromeClient.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(client, "this$0");
                timber.log.Timber.i("registerForActivityResult --- " + uri + "");
                // A null Uri delivers null to the pending callback.
                ValueCallback filePathCallback = client.filePathCallback;
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
                }
                // Cleared after use so that a later result cannot reach a callback that was
                // already answered.
                client.filePathCallback = null;
        }
    }
}

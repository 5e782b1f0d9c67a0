/*
 * Lifecycle observer that lets a fragment pick an APK file. On ON_CREATE it registers two
 * activity-result launchers, one for the storage permissions and one for the content picker.
 * selectAPK stores the callback and MIME type and asks for permissions. A full grant opens the
 * picker, and a picked Uri goes to the callback; a denial or a cancelled pick shows a toast
 * instead. The object must observe the fragment's lifecycle before selectAPK is called.
 */
package com.meta.box.ui.developer;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.ui.handlers.ToastExtKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;

public final class OpenFileLauncher implements LifecycleObserver {
    private final Fragment fragment;
    /**
     * MIME type for the next picker launch, set by checkPermission and read after the permission
     * result arrives.
     */
    private String fileType;
    /**
     * Receives the picked file's Uri; it is replaced on each selectAPK call, so only the latest
     * caller is notified.
     */
    private Function1<? super Uri, Unit> callback;
    private ActivityResultLauncher<String[]> permission;
    private ActivityResultLauncher<String> getContent;

    /**
     * Records the MIME type and then launches the permission request; the picker opens later from
     * the permission callback.
     */
    private final void checkPermission(String str) {
        this.fileType = str;
        ActivityResultLauncher<String[]> activityResultLauncher = this.permission;
        if (activityResultLauncher != null) {
            String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
            activityResultLauncher.launch(strArr);
        } else {
            // Reached when onCreate has not run yet and the launcher was never registered; it
            // throws.
            Intrinsics.throwUninitializedPropertyAccessException("permission");
            throw null;
        }
    }

    public OpenFileLauncher(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.fileType = "";
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onCreate() {
        // Registration happens in ON_CREATE because the Activity Result API requires registering
        // before the fragment reaches STARTED.
        ActivityResultLauncher<String[]> registerForActivityResult = this.fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                map -> onPermissionResult(this, map));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "fragment.registerForActi…          }\n            }");
        this.permission = registerForActivityResult;
        ActivityResultLauncher<String> registerForActivityResult2 = this.fragment.registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> onContentResult(this, uri));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult2, "fragment.registerForActi…          }\n            }");
        this.getContent = registerForActivityResult2;
    }

    private static final void onPermissionResult(OpenFileLauncher openFileLauncher, Map map) {
        Intrinsics.checkNotNullParameter(openFileLauncher, "this$0");
        Intrinsics.checkNotNullExpressionValue(map, "map");
        // Denied when any requested permission came back false.
        boolean z = true;
        // An empty result map counts as granted, so the picker still opens; this happens when the
        // request returns no entries.
        if (!(!map.isEmpty())) {
            z = false;
        } else {
            Iterator it = map.entrySet().iterator();
            // Scans the entries: the first false value breaks out with the denied flag still set,
            // and running off the end clears it. For example, {write:true, read:false} is denied,
            // while {write:true, read:true} is granted.
            while (true) {
                if (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (!((Boolean) entry.getValue()).booleanValue()) {
                        break;
                    }
                } else {
                    z = false;
                    break;
                }
            }
        }
        if (z) {
            ToastExtKt.toast(openFileLauncher.fragment, "没有存储权限");
            return;
        }
        ActivityResultLauncher<String> activityResultLauncher = openFileLauncher.getContent;
        if (activityResultLauncher != null) {
            // Opens the system content picker filtered to the MIME type recorded by
            // checkPermission.
            activityResultLauncher.launch(openFileLauncher.fileType);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("getContent");
            throw null;
        }
    }

    private static final void onContentResult(OpenFileLauncher openFileLauncher, Uri uri) {
        Intrinsics.checkNotNullParameter(openFileLauncher, "this$0");
        // A null Uri means the user backed out or nothing was returned; a toast reports the
        // failure.
        if (uri != null) {
            Function1<? super Uri, Unit> function1 = openFileLauncher.callback;
            // A picked Uri with no callback set is dropped silently.
            if (function1 == null) {
                return;
            }
            function1.invoke(uri);
            return;
        }
        ToastExtKt.toast(openFileLauncher.fragment, "文件获取失败");
    }

    /**
     * Entry point: stores the callback, then requests storage permissions and opens the picker for
     * the APK MIME type once they are granted.
     */
    public final void selectAPK(Function1<? super Uri, Unit> call) {
        Intrinsics.checkNotNullParameter(call, "call");
        this.callback = call;
        checkPermission("application/vnd.android.package-archive");
    }
}

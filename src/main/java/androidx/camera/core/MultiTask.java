/*
 * A Runnable with one target whose kind picks among unrelated deferred actions: a VideoCapture
 * helper, finishing a permission request, reporting a statistics map, restarting a buffering
 * animation, or running a function through LoaderUtilsKt.runSafely. Kinds 0 to 3 are explicit, and
 * every other value treats the target as a Function0.
 */
package androidx.camera.core;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Fragment;

import com.meta.android.bobtail.ad.stats.event.report.StatisticsReporter;

import com.meta.box.ui.view.VideoBufferingView;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import app.hotfix2.LoaderUtilsKt;

import overlay.PermissionCallback;

import permission.PermissionChecker2;
import permission.PermissionFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTask implements Runnable {

    public final int kind;

    public final Object target;

    public MultiTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                VideoCapture.g((VideoCapture) obj);
                return;
            case 1:
                Fragment fragment = (PermissionFragment) obj;
                PermissionCallback pendingCallback = PermissionFragment.callback;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.getActivity();
                // If the fragment is no longer attached to an activity, nothing happens. The
                // static callback stays set and the fragment is not removed.
                if (activity != null) {
                    // The reported result is read from the activity's current permission state.
                    boolean granted = PermissionChecker2.hasPermission(activity);
                    String message = Intrinsics.stringPlus("PermissionFragment onActivityResult: ", Boolean.valueOf(granted));
                    Intrinsics.checkNotNullParameter(message, "msg");
                    Intrinsics.checkNotNullParameter(message.toString(), "msg");
                    PermissionCallback permissionCallback = PermissionFragment.callback;
                    if (permissionCallback != null) {
                        permissionCallback.onResult(granted);
                    }
                    // The static callback is cleared after use so that a later request cannot
                    // invoke a stale one.
                    PermissionFragment.callback = null;
                    // commitAllowingStateLoss lets the removal go through even after the activity
                    // has saved its state, where commit() would throw.
                    fragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    return;
                }
                return;
            case 2:
                StatisticsReporter.reportEvents((Map) obj);
                return;
            case 3:
                VideoBufferingView videoBufferingView = (VideoBufferingView) obj;
                int defaultValue = VideoBufferingView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(videoBufferingView, "this$0");
                // The flag is cleared before the restart. If the animator is null, only the flag
                // changes.
                videoBufferingView.cancelled = false;
                ValueAnimator valueAnimator = videoBufferingView.animator;
                if (valueAnimator != null) {
                    valueAnimator.start();
                }
                return;
            default:
                Function0 exec = (Function0) obj;
                ExecutorService executorService = LoaderUtilsKt.executor;
                Intrinsics.checkNotNullParameter(exec, "$exec");
                // The Kotlin null check on the captured function runs before it is handed to
                // runSafely.
                LoaderUtilsKt.runSafely(exec);
                return;
        }
    }
}

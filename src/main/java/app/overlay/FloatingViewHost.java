/*
 * Base for a set of overlay views kept in the views list and placed through a WindowManager.
 * Subclasses supply the count and the views, and may override the per-index size and position
 * hooks. createLayoutParams turns those hooks into window parameters and copies the activity
 * window's cutout mode on Android P and later. updateViews reapplies positions to views already
 * attached, while reattachViews removes every view and adds it again with fresh parameters.
 */
package app.overlay;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;

import kotlin.ResultKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class FloatingViewHost {
    /**
     * The list position of each view is the index that updateViews and reattachViews pass to the
     * size and position hooks.
     */
    public final ArrayList<View> views = new ArrayList<>();

    public abstract View createView(int index);

    public abstract int getCount();

    /**
     * Type marker: updateViews recognizes views it has positioned by this type and edits their x
     * and y in place.
     */
    public static final class OverlayLayoutParams extends WindowManager.LayoutParams {
    }

    public int getViewWidth(int index) {
        return -2;
    }

    public int getViewHeight(int index) {
        return -2;
    }

    public int getViewX(int index) {
        return 0;
    }

    public int getViewY(int index) {
        return 0;
    }

    public OverlayLayoutParams createLayoutParams(int index, Activity activity) {
        OverlayLayoutParams lp = new OverlayLayoutParams();
        lp.width = getViewWidth(index);
        lp.height = getViewHeight(index);
        lp.flags = 201654568;
        lp.type = 99;
        // The cutout mode is copied only where the field exists, Android P and later, so the
        // overlay follows the activity window's handling of a display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams windowAttributes = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = windowAttributes.layoutInDisplayCutoutMode;
        }
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.format = 1;
        lp.x = getViewX(index);
        lp.y = getViewY(index);
        return lp;
    }

    public void onDetach() {
    }

    public final void updateViews(Activity activity, WindowManager wm) {
        Intrinsics.checkNotNullParameter(wm, "windowManager");
        if (!this.views.isEmpty()) {
            int index = 0;
            for (Object item : this.views) {
                int i = index;
                index++;
                // The counter goes negative only after int overflow, and in that case the Kotlin
                // helper throws.
                if (i >= 0) {
                    View view = (View) item;
                    ViewGroup.LayoutParams lpRaw = view.getLayoutParams();
                    if (lpRaw instanceof OverlayLayoutParams) {
                        int newX = getViewX(i);
                        int newY = getViewY(i);
                        // updateViewLayout is called only when the position changed; the size and
                        // other fields stay as first set.
                        if (((OverlayLayoutParams) lpRaw).x != newX || ((OverlayLayoutParams) lpRaw).y != newY) {
                            ((OverlayLayoutParams) lpRaw).x = newX;
                            ((OverlayLayoutParams) lpRaw).y = newY;
                            // Window manager failures are caught and dropped.
                            try {
                                wm.updateViewLayout(view, lpRaw);
                            } catch (Throwable th) {
                                ResultKt.createFailure(th);
                            }
                        }
                    } else {
                        // A view whose params are not OverlayLayoutParams gets a complete new set
                        // from createLayoutParams.
                        try {
                            wm.updateViewLayout(view, createLayoutParams(i, activity));
                        } catch (Throwable th2) {
                            ResultKt.createFailure(th2);
                        }
                    }
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
    }

    public final void reattachViews(Activity activity, WindowManager wm) {
        Intrinsics.checkNotNullParameter(wm, "windowManager");
        if (!this.views.isEmpty()) {
            int index = 0;
            for (Object item : this.views) {
                int i = index;
                index++;
                if (i >= 0) {
                    View view = (View) item;
                    // Window manager failures are caught and dropped.
                    try {
                        // Removing the view first lets addView apply the new parameters. If
                        // removal fails, addView still runs.
                        wm.removeViewImmediate(view);
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                    }
                    OverlayLayoutParams lp = createLayoutParams(i, activity);
                    try {
                        wm.addView(view, lp);
                    } catch (Throwable th2) {
                        ResultKt.createFailure(th2);
                    }
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
    }
}

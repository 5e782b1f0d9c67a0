/*
 * Base for full-screen windows laid over the resumed activity, using RealNameDialogManager's
 * shared state. Each constructor inflates the content at once through the subclass's createView.
 * createView therefore runs before any subclass field initializers and must not rely on them.
 * show() binds the view with onBindView, adds it through the resumed activity's window manager and
 * records the window in pendingDialogs; removeView() undoes both steps. Both throw unless
 * RealNameDialogManager.allWindowViews and resumedActivity are set.
 */
package app.realname;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

import app.session.SessionInfo;
import kotlin.jvm.internal.Intrinsics;

public abstract class FloatingWindow {

    /**
     * Optional source of the package name. When it is null, getPackageName2 falls back to the
     * resumed activity.
     */
    public SessionInfo nameSource;
    public View mView;

    public FloatingWindow() {
        // getContext reads the application from RealNameDialogManager.instance, which must be
        // ready before any window is built.
        LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(getContext())");
        this.mView = createView(from);
        this.nameSource = null;
    }

    public FloatingWindow(SessionInfo sessionInfo) {
        LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(getContext())");
        this.mView = createView(from);
        this.nameSource = sessionInfo;
    }

    /**
     * Called once per instance from the constructor. The result becomes mView; a null result makes
     * show and getView throw.
     */
    public abstract View createView(LayoutInflater layoutInflater);

    /**
     * Hook run on every show() before the view is added; the base only checks that the view is
     * non-null.
     */
    public void onBindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * Empty hook; nothing in this class calls it.
     */
    public void onDismiss() {
    }

    /**
     * These parameters fill the whole window and centre the content. Subclasses can override this
     * to change size or placement.
     */
    public WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = 2;
        layoutParams.format = 1;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        return layoutParams;
    }

    public void show() {

        View view = this.mView;
        if (view != null) {
            onBindView(view);
            RealNameDialogManager realNameManager = RealNameDialogManager.instance;

            View view2 = getView();
            List<View> list = RealNameDialogManager.allWindowViews;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAllWindowViews");
                throw null;
            }
            // When allWindowViews already holds this view, show() stops after onBindView, so a
            // repeated call adds nothing.
            if (!list.contains(view2)) {
                // Tag marks the view as a real-name window
                view2.setTag("realname");
                Activity activity = RealNameDialogManager.resumedActivity;
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("resumedActivity");
                    throw null;
                }
                realNameManager.addViewSafely(activity.getWindowManager(), view2, createLayoutParams());
                RealNameDialogManager.pendingDialogs.add(this);
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
    }

    public final Application getContext() {
        return RealNameDialogManager.instance.getApplication();
    }

    public void removeView() {
        RealNameDialogManager realNameManager = RealNameDialogManager.instance;
        List<View> list = RealNameDialogManager.allWindowViews;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAllWindowViews");
            throw null;
        }
        // Removal happens only for a view listed in allWindowViews. It goes through the window
        // manager of whichever activity is resumed at call time.
        if (list.contains(getView())) {
            Activity activity = RealNameDialogManager.resumedActivity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("resumedActivity");
                throw null;
            }
            realNameManager.removeViewSafely(activity.getWindowManager(), getView());
            RealNameDialogManager.pendingDialogs.remove(this);

        }
    }

    public final String getString2(int resId) {
        String string = getContext().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(resId)");
        return string;
    }

    /** The subclasses' name for getString2. */
    public final String getString(int resId) {
        return getString2(resId);
    }

    /** The subclasses' name for getPackageName2. */
    public final String getPackageName() {
        return getPackageName2();
    }

    /**
     * Example: if nameSource holds a token, that token is returned. If nameSource is null or its
     * token is null, the resumed activity's package name is used instead.
     */
    public final String getPackageName2() {
        String pkg;
        SessionInfo sessionInfo = this.nameSource;
        if (sessionInfo == null || (pkg = sessionInfo.getToken()) == null) {
            pkg = RealNameDialogManager.instance.getResumedActivity().getPackageName();
            Intrinsics.checkNotNullExpressionValue(pkg, "RealNameController.getRe\u2026medActivity().packageName");
        }
        return pkg;
    }

    /**
     * Non-null accessor for mView; it throws an uninitialized-property exception when createView
     * left the field null.
     */
    public final View getView() {
        View view = this.mView;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mView");
        throw null;
    }
}

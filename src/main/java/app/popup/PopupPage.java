/*
 * Popup page lifecycle: subclasses supply layout ids, a display mode and bind hooks, dismiss
 * removes the shown view from the activity's window, and state records shown or dismissed.
 */
package app.popup;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

public abstract class PopupPage extends PageBase {
    // 0 while the view is shown, 1 once it has been dismissed
    public int state;
    public View view;

    /**
     * The mode passed to WindowDisplayer.displayView, which handles -1 through 3.
     */
    public abstract int getDisplayMode();

    public abstract int getLayoutId();

    /**
     * Return 0 to reuse getLayoutId in landscape.
     */
    public abstract int getLandscapeLayoutId();

    public abstract void onBindView(@NonNull View rootView);

    public abstract void onViewReady();

    public void dismiss() {
        if (view != null && getActivity() != null) {
            Activity activity = getActivity();
            View rootView = view;
            String tag = "MOD_PAY";
            timber.log.Timber.Forest.d("%s dismissView%s", tag, activity);
            if (activity != null && rootView != null) {
                try {
                    // Only an attached view is removed, so a second dismiss skips removal;
                    // removeViewImmediate detaches synchronously, and errors are swallowed.
                    if (rootView.isAttachedToWindow()) {
                        WindowManager windowManager = activity.getWindowManager();
                        windowManager.removeViewImmediate(rootView);
                    }
                } catch (Throwable e) {
                }
            }
            // Not reached when the view or activity is gone, so state then keeps its value.
            state = 1;
        }
    }

    public boolean isShowing() {
        return state == 0;
    }
}

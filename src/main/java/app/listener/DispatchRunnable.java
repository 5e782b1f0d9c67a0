package app.listener;


import com.meta.box.ui.editor.tab.UgcAnalyticHelper;



import kotlin.jvm.internal.Intrinsics;

/**
 * Shared runnable: the UGC analytics helper's first exposure check (action 4, the only one the app
 * builds; the other classes post their own lambdas).
 */
public final class DispatchRunnable implements Runnable {
    public final int action;
    public final Object target;

    @Override
    public final void run() {
        UgcAnalyticHelper helper = (UgcAnalyticHelper) target;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        // The flag makes checkRangeMap(false) run at most once per helper.
        if (!helper.isMapInit) {
            helper.isMapInit = true;
            helper.checkRangeMap(false);
        }
    }

    public DispatchRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}

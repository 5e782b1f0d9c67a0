/*
 * Passes the wheel's current item to d.a. d is checked for null only when this runnable is posted,
 * not when it runs.
 */
package pickerview.scroll;

import com.m7.imkfsdk.view.pickerview.lib.WheelView;

public final class WheelSelectionNotifier implements Runnable {
    public final WheelView view;

    public WheelSelectionNotifier(WheelView wheelView) {
        this.view = wheelView;
    }

    @Override
    public final void run() {
        view.d.a(view.getCurrentItem());
    }
}

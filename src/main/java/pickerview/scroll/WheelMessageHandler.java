/*
 * Dispatches codes sent to a WheelView's handler: 1000 invalidates the view, 2000 calls e(2), and
 * 3000 runs a WheelSelectionNotifier 200 ms later when d is non-null. Other codes are ignored.
 * SmoothScrollTask and WheelFlingTask send these codes through view.b.
 */
package pickerview.scroll;

import android.os.Handler;
import android.os.Message;

import com.m7.imkfsdk.view.pickerview.lib.WheelView;

public final class WheelMessageHandler extends Handler {
    public final WheelView view;

    public WheelMessageHandler(WheelView wheelView) {
        this.view = wheelView;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != 1000) {
            if (i != 2000) {
                if (i == 3000) {
                    WheelView view = this.view;
                    if (view.d != null) {
                        view.postDelayed(new WheelSelectionNotifier(view), 200L);
                    }
                }
            } else {
                view.e(2);
            }
        } else {
            view.invalidate();
        }
    }

}

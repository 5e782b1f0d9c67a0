/*
 * Maps message codes to actions on the newWheelView: 1000 redraws it, 2000 calls g(2), and 3000
 * posts a ConfigProvider to run 200 ms later when e is non-null. Other codes are ignored.
 */
package pickerview.scroll;

import android.os.Handler;
import android.os.Message;

import com.m7.imkfsdk.view.pickerview.lib.newWheelView;

import shared.ConfigProvider;

public final class NewWheelMessageHandler extends Handler {
    public final newWheelView view;

    public NewWheelMessageHandler(newWheelView wheelView) {
        this.view = wheelView;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != 1000) {
            if (i != 2000) {
                if (i == 3000) {
                    newWheelView view = this.view;
                    if (view.e != null) {
                        view.postDelayed(new ConfigProvider(view, 1), 200L);
                    }
                }
            } else {
                view.g(2);
            }
        } else {
            view.invalidate();
        }
    }

}

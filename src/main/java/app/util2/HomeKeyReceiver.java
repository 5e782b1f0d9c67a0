/*
 * Notes whether the user left through the home or recent-apps key by handling the
 * close-system-dialogs broadcast and latching an atomic flag. Only the receiver sets the flag, and
 * only to true; setting it back to false is left to callers of setHomeKeyPressed. intentFilter
 * matches the one action that closeDialogReceiver handles.
 */
package app.util2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import java.util.concurrent.atomic.AtomicBoolean;

public class HomeKeyReceiver {
    public static final int DEFAULT_FLAGS = 0;
    public Context context;
    public IntentFilter intentFilter;
    /**
     * AtomicBoolean lets the broadcast callback and other threads read and write the flag without
     * extra locking.
     */
    public AtomicBoolean homeKeyPressed = new AtomicBoolean(false);
    public AtomicBoolean receiverRegistered = new AtomicBoolean(false);

    public HomeKeyReceiver(Context context) {
        this.context = context;
        intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    // 查询状态
    public boolean isHomeKeyPressed() {
        timber.log.Timber.Forest.d("isHomeKeyPressed %s", homeKeyPressed);
        return homeKeyPressed.get();
    }

    // 设置状态
    public void setHomeKeyPressed(boolean state) {
        homeKeyPressed.set(state);
        timber.log.Timber.Forest.d("setHomeKeyPressed %s", homeKeyPressed);
    }

    // 广播接收者
    public BroadcastReceiver closeDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The null check comes first, so an intent without an action is ignored.
            if (action != null && action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                int flags = DEFAULT_FLAGS;
                timber.log.Timber.Forest.d("t", "home key press down");
                String reason = intent.getStringExtra("reason");
                timber.log.Timber.Forest.d("home key press down %s", reason);
                // Only the reasons "homekey" and "recentapps" set the flag; any other reason, or a
                // missing reason extra, leaves it unchanged.
                if (reason != null && (reason.equals("homekey") || reason.equals("recentapps"))) {
                    // 收到 Home 键按下的广播，设置标志变量为 true
                    setHomeKeyPressed(true);
                    timber.log.Timber.Forest.d("home key press down %s, %s", HomeKeyReceiver.class, isHomeKeyPressed());
                }
            }
        }
    };
}

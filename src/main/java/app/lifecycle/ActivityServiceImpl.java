package app.lifecycle;

import android.content.Intent;

/**
 * Both calls block on blockWaitInit. startActivity unboxes the result as a Number, so a null would
 * throw.
 */
public final class ActivityServiceImpl implements ActivityService {
    @Override
    public void sendBroadcast(Intent intent) {
        VirtualCore.INSTANCE.blockWaitInit(new SendBroadcastTask(intent));
    }

    @Override
    public int startActivity(Intent intent, int userId) {
        return ((Number) VirtualCore.INSTANCE.blockWaitInit(new StartActivityTask(intent, userId))).intValue();
    }
}

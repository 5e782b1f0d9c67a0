// Stand-in for the host container's activity manager (core.client.MActivityManager): an
// activity of an installed game "starts" by marking the game as running in the MetaCore
// stand-in; broadcasts go to the host app.
package core.client;

import android.content.Context;
import android.content.Intent;

public final class MActivityManager {
    private static final MActivityManager INSTANCE = new MActivityManager();
    /* The result codes of ActivityManager.startActivity. */
    private static final int START_SUCCESS = 0;
    private static final int START_CLASS_NOT_FOUND = -92;

    public static MActivityManager get() {
        return INSTANCE;
    }

    public int startActivity(Intent intent, int userId) {
        String packageName = intent.getPackage() != null ? intent.getPackage()
                : intent.getComponent() != null ? intent.getComponent().getPackageName() : null;
        if (packageName == null || !MetaCore.get().resumeOrLaunchApp(packageName)) return START_CLASS_NOT_FOUND;
        return START_SUCCESS;
    }

    public void sendBroadcast(Intent intent) {
        Context context = MetaCore.get().getContext();
        if (context != null) context.sendBroadcast(intent);
    }
}

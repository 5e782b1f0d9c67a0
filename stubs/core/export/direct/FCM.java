// Stand-in for the host container's push component of the game processes
// (core.export.direct.FCM): there is no push service here, so set-up is only logged.
package core.export.direct;

import android.content.Context;
import android.util.Log;

public final class FCM {
    private FCM() {
    }

    public static void supplement(Context context) {
        Log.i("FCM", "supplement: no push service (stand-in)");
    }

    public static void initialize(Context context) {
        Log.i("FCM", "initialize: no push service (stand-in)");
    }
}

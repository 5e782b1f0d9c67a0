// Stand-in for the host container's in-game video/ad proxy (core.export.direct.Kkbb), which lives
// in the game processes and can't run here: each set-up step is only logged.
package core.export.direct;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import org.json.JSONObject;

public final class Kkbb {
    private static final String TAG = "Kkbb";

    private Kkbb() {
    }

    public static void SetKkbbProxyRecv(Application application) {
        Log.i(TAG, "proxy receiver set (stand-in)");
    }

    public static void SetKkbbProxyDefaultHandler() {
        Log.i(TAG, "default handler set (stand-in)");
    }

    public static void InitVideo(Activity activity) {
        Log.i(TAG, "video init for " + activity.getClass().getName() + " (stand-in)");
    }

    public static void New(Application application, JSONObject config) {
        Log.i(TAG, "created (stand-in)");
    }

    public static void Init(Application application) {
        Log.i(TAG, "init (stand-in)");
    }

    public static void Load() {
        Log.i(TAG, "load (stand-in)");
    }
}

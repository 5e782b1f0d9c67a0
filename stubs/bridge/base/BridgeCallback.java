// Stand-in for the virtual game container's component callback (bridge.base.BridgeCallback): what
// the container calls, in a game's process, on the delegates the host added to MetaCore, as the
// game's application and activities go through their lives. Timings and events come as codes:
// application 1 before its onCreate, 2 after; activity 3 create, 4 start, 5 stop, 6 resume,
// 7 pause, 8 destroy, 9 save instance state.
package bridge.base;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;

public interface BridgeCallback {
    void onApplicationCreate(Application application, int timing);

    void onActivity(Activity activity, int event);

    void onActivityBundle(Activity activity, int event, Bundle bundle);

    void parseIntent();

    void onIntent(String action, ComponentName name, Bundle extras);
}

// Part of the virtual game container stand-in (see MetaCore): the plain Application standing for a
// launched game's, in this process, under the game's package name.
package core.client;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

final class GameApplication extends Application {
    GameApplication(Context host, String packageName) {
        attachBaseContext(new ContextWrapper(host) {
            @Override
            public String getPackageName() {
                return packageName;
            }
        });
    }
}

// Part of the virtual game container stand-in (see MetaCore): the plain Application standing for a
// launched game's, in this process, under the game's package name. The receivers the game registers
// hear their broadcasts in the game's context, as in its own process, and go when it ends.
package core.client;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

final class GameApplication extends Application {
    private final List<BroadcastReceiver> receivers = new ArrayList<>();

    GameApplication(Context host, String packageName) {
        attachBaseContext(new ContextWrapper(host) {
            @Override
            public String getPackageName() {
                return packageName;
            }

            @Override
            public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
                BroadcastReceiver inGame = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        receiver.onReceive(GameApplication.this, intent);
                    }
                };
                receivers.add(inGame);
                return super.registerReceiver(inGame, filter, flags);
            }
        });
    }

    /** The game's process ends: its receivers hear no more. */
    @Override
    public void onTerminate() {
        for (BroadcastReceiver receiver : receivers) getBaseContext().unregisterReceiver(receiver);
        receivers.clear();
        super.onTerminate();
    }
}

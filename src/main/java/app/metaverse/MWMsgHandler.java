/*
 * Handles one JSON message string from the engine by checking it against three actions in turn:
 * reboot start game, new start game and refresh view. Each check parses the string anew, and when
 * its action field matches, the data object is turned into a bean with Gson. Both start actions
 * are logged and passed as launcher tasks to the game time lifecycle. A refresh sets a flag in the
 * test config store. A message carries one action, so at most one branch runs per call.
 */
package app.metaverse;

import android.app.Application;
import android.text.TextUtils;

import app.kv.DataStores;
import app.kv.TestConfigStore;
import app.util2.GsonHolder;

import com.meta.box.function.metaverse.bean.IMWMsg;
import com.meta.box.function.metaverse.bean.MWMsg;
import com.meta.box.function.metaverse.bean.NewStartGame;
import com.meta.box.function.metaverse.bean.RebootStartGame;
import com.meta.box.function.metaverse.bean.RoleReceiveRefresh;
import com.meta.box.function.virtualcore.lifecycle.GameTimeLifecycle;

import kotlin.Unit;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MWMsgHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    /**
     * Receives both start-game tasks through dealMWPlayGameTime.
     */
    public final GameTimeLifecycle lifecycle;
    public final Application application;

    public MWMsgHandler(GameTimeLifecycle lifecycle, Application application) {
        super(1);
        this.lifecycle = lifecycle;
        this.application = application;
    }

    @Override
    public Unit invoke(Object input) {
        // The input must be a String; any other type throws ClassCastException before any parsing.
        String json = (String) input;

        Intrinsics.checkNotNullParameter(json, "it");

        MWMsg msg = MWMsg.INSTANCE;

        Object rebootParsed;
        try {
            JSONObject object = new JSONObject(json);
            // optString defaults to empty, so a message without an action field matches nothing.
            if (TextUtils.equals(object.optString("action", ""), "ue.action.reboot.start.game")) {
                // A matching action with no data object makes optJSONObject return null; the
                // resulting exception is caught and gives null.
                String data = object.optJSONObject("data").toString();
                rebootParsed = (IMWMsg) GsonHolder.gson.fromJson(data, RebootStartGame.class);
            } else {
                rebootParsed = null;
            }
        } catch (Throwable e) {
            // a message that fails to parse is treated as absent
            rebootParsed = null;
        }
        RebootStartGame rebootMsg = (RebootStartGame) (IMWMsg) rebootParsed;

        if (rebootMsg != null) {

            GameTimeLifecycle gameTimeLifecycle = lifecycle;
            Application app = application;

            Object[] logArgs = {"RebootStartGame Received! " + rebootMsg.getGameId()};

            Timber.Forest.d("MWIPCFuncProviderImpl:%s", logArgs);

            RebootGameLauncher launcherTask = new RebootGameLauncher(app, rebootMsg);
            // The reboot task is wrapped in a GameTaskLauncher, while the new-start task below
            // uses a ScopeLauncher; both reach the lifecycle the same way.
            GameTaskLauncher taskWrapper = new GameTaskLauncher(launcherTask);
            gameTimeLifecycle.dealMWPlayGameTime(taskWrapper);
        }

        MWMsg msgNewStart = MWMsg.INSTANCE;
        Object newStartParsed;
        try {
            JSONObject object = new JSONObject(json);
            // Same parse as above for the new-start action; invalid JSON or a Gson failure also
            // yields null.
            if (TextUtils.equals(object.optString("action", ""), "ue.action.new.start.game")) {
                String data = object.optJSONObject("data").toString();
                newStartParsed = (IMWMsg) GsonHolder.gson.fromJson(data, NewStartGame.class);
            } else {
                newStartParsed = null;
            }
        } catch (Throwable e) {
            newStartParsed = null;
        }
        NewStartGame newStartMsg = (NewStartGame) (IMWMsg) newStartParsed;

        if (newStartMsg != null) {

            GameTimeLifecycle gameTimeLifecycle = lifecycle;
            Application app = application;

            Object[] logArgs = {"NewStartGame Received! " + newStartMsg.getGameId()};

            Timber.Forest.d("MWIPCFuncProviderImpl:%s", logArgs);

            GameIpcLauncher ipcLauncher = new GameIpcLauncher(app, newStartMsg);
            ScopeLauncher launcherTask = new ScopeLauncher(ipcLauncher);
            gameTimeLifecycle.dealMWPlayGameTime(launcherTask);
        }

        MWMsg msgRefresh = MWMsg.INSTANCE;
        Object refreshParsed;
        try {
            JSONObject object = new JSONObject(json);
            // A refresh message's data is parsed only to check that it converts; none of its
            // fields are read.
            if (TextUtils.equals(object.optString("action", ""), "bridge.action.refreshview")) {
                String data = object.optJSONObject("data").toString();
                refreshParsed = (IMWMsg) GsonHolder.gson.fromJson(data, RoleReceiveRefresh.class);
            } else {
                refreshParsed = null;
            }
        } catch (Throwable e) {
            refreshParsed = null;
        }
        RoleReceiveRefresh refreshMsg = (RoleReceiveRefresh) (IMWMsg) refreshParsed;

        if (refreshMsg != null) {
            MetaVerseLauncher launcher = MetaVerseLauncher.INSTANCE;
            TestConfigStore moduleStore = ((DataStores) MetaVerseLauncher.gameRepositoryLazy.getValue())
                    .getTestConfigStore();
            // Writes true through refreshViewDelegate; this handler never sets it back to false.
            moduleStore.refreshViewDelegate.setValue(moduleStore, TestConfigStore.properties[0], Boolean.TRUE);
        }

        // Parse failures never escape this method.
        return Unit.INSTANCE;
    }
}

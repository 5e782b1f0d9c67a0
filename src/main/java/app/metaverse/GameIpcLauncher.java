/*
 * Brings the main activity to the front, then forwards the pending start-game request's fields to
 * the remote IPC function provider. Every throwable from the provider lookup, cast or remote call
 * is caught and only logged. The activity launch therefore stands even when the remote call fails,
 * and invoke returns Unit.
 */
package app.metaverse;

import android.app.Application;
import android.content.Intent;

import com.meta.box.function.metaverse.bean.NewStartGame;
import com.meta.box.ui.main.MainActivity;

import app.ipc.IpcFuncProvider;
import ipc.client.IpcClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class GameIpcLauncher extends Lambda implements Function0 {
    public final Application application;
    public final NewStartGame game;

    public GameIpcLauncher(Application application, NewStartGame game) {
        super(0);
        this.application = application;
        this.game = game;
    }

    @Override
    public final Object invoke() {
        Application app;
        Intent intent;
        app = this.application;
        intent = new Intent(this.application, MainActivity.class);
        // NEW_TASK is needed because startActivity is called on an Application context, which has
        // no activity task to join.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
        NewStartGame startGame;
        startGame = this.game;
        Throwable throwable = null;
        try {
            Object[] args = new Object[]{"IPC Remote : Call"};
            Timber.Forest tree = Timber.Forest;
            tree.d("MWIPCFuncProviderImpl:%s", args);
            // The provider is looked up by name on each invoke. A failed lookup or cast ends in
            // the same catch block as a failed remote call.
            IpcFuncProvider provider = (IpcFuncProvider) IpcClient.INSTANCE.getFunctionProvider("mw_ipc_func_provider");
            provider.onInviteStatus(startGame.getCurrentGameId(), startGame.getGameId(), startGame.getRoomIdFromCp(), startGame.getInviteOpenId(), startGame.getGameType(), startGame.getGameParams(), startGame.getGamePkg());
            tree.d("MWIPCFuncProviderImpl:%s", "IPC Remote : Call End");
        } catch (Throwable e) {
            throwable = e;
        }
        // Errors are logged at debug level only, so callers cannot tell from the return value
        // whether the invite status reached the remote side.
        if (throwable != null) {
            String message = "IPC Remote Error: " + throwable;
            Timber.Forest.d("MWIPCFuncProviderImpl:%s", new Object[]{message});
        }
        return Unit.INSTANCE;
    }
}

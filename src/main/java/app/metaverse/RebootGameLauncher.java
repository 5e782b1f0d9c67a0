/*
 * Restarts into a game: it opens the main activity in a new task, then asks another process over
 * IPC to join the room described by the stored RebootStartGame. IPC errors are logged and
 * swallowed, so invoke returns normally after a failed join.
 */
package app.metaverse;

import android.app.Application;
import android.content.Intent;

import app.ipc.IpcFuncProvider;

import com.meta.box.function.metaverse.bean.RebootStartGame;
import com.meta.box.ui.main.MainActivity;

import ipc.client.IpcClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RebootGameLauncher extends Lambda<Unit> implements Function0<Unit> {
    public final Application application;
    public final RebootStartGame game;

    public RebootGameLauncher(Application application, RebootStartGame rebootStartGame) {
        super(0);
        this.application = application;
        this.game = rebootStartGame;
    }

    @Override
    public Unit invoke() {
        Application application = this.application;
        Intent intent = new Intent(this.application, MainActivity.class);
        // The new-task flag is needed because the activity is started from an Application context
        // rather than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This start is outside the try block, so a failure here propagates and the IPC call is
        // not made.
        application.startActivity(intent);
        RebootStartGame game = this.game;
        Object createFailure;
        try {
            Object[] os = new Object[]{"IPC Remote : Call"};
            timber.log.Timber.Tree logger = timber.log.Timber.Forest;
            logger.d("MWIPCFuncProviderImpl:%s", os);
            // The cast expects the provider registered under this key to implement
            // IpcFuncProvider; a lookup or cast failure is caught below like any join error.
            IpcFuncProvider callIpcFunc = (IpcFuncProvider) IpcClient.INSTANCE.getFunctionProvider("mw_ipc_func_provider");
            callIpcFunc.joinRoom(game.getGameId(), game.getRoomIdFromCp(), game.getInviteOpenId(), game.getGameType(), game.getGamePkg());
            Object[] os2 = new Object[]{"IPC Remote : Call End"};
            logger.d("MWIPCFuncProviderImpl:%s", os2);
            createFailure = Unit.INSTANCE;
        } catch (Throwable throwable) {
            createFailure = kotlin.ResultKt.createFailure(throwable);
        }
        Throwable exceptionOrNull = createFailure instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) createFailure).exception : null;
        if (exceptionOrNull != null) {
            Object[] os3 = new Object[]{"IPC Remote Error: " + exceptionOrNull};
            timber.log.Timber.Forest.d("MWIPCFuncProviderImpl:%s", os3);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles calls that arrive over IPC from a running game. onInviteStatus forwards a status string
 * to EditorGameManager.onStatusResult, but only when the reported game ID matches
 * EditorGameManager.gameId. joinRoom starts a coroutine that restarts the game into the given room
 * for events 1 and 2.
 */
package app.ipc;

import android.text.TextUtils;

import app.editor.EditorGameManager;
import app.editor.RebootStartGame2Kt;

import ipc.proxy.FunctionProvider;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONObject;

public final class IpcFuncProviderImpl implements IpcFuncProvider, FunctionProvider {

    @Override
    public void onInviteStatus(String currentGameId, String gameId, String roomIdFromCp,
                               String inviteOpenId, int event, String gameParams, String gamePkg) {
        // Logs the current process ID together with all the arguments.
        timber.log.Timber.Forest.d("MWIPCFuncProviderImpl:%s", new Object[]{android.os.Process.myPid() + " " + gameId + " " + roomIdFromCp + " " + inviteOpenId + " " + event + " " + gameParams + " " + gamePkg});
        // TextUtils.equals treats two nulls as equal, so a null gameId matches a null current game
        // ID.
        if (TextUtils.equals(gameId, EditorGameManager.gameId)) {
            // Falls back to "1" when the status cannot be read
            String status;
            try {
                // The game sends its status in gameParams, e.g. {"status":"2"}.
                status = new JSONObject(gameParams).optString("status");
            } catch (Throwable e) {
                status = "1";
            }
            // The callback is read once into a local, so the null check and the call see the same
            // value.
            Function1 function1 = EditorGameManager.onStatusResult;
            if (function1 != null) {
                function1.invoke(status);
            }
        }
    }

    @Override
    public void joinRoom(String gameId, String roomIdFromCp, String inviteOpenId, int event, String gamePkg) {
        timber.log.Timber.Forest.d("MWIPCFuncProviderImpl:%s", new Object[]{android.os.Process.myPid() + " " + gameId + " " + roomIdFromCp + " " + inviteOpenId + " " + event});
        // Other event values are logged and dropped. The restart runs on the
        // app scope, so this IPC call returns at once.
        if (event == 1 || event == 2) {
            // Launches on the app scope with the default start, passing the coroutine's
            // continuation into rebootStartGame with the game ID, package, room and inviter.
            BuildersKt.launch(coroutine.CoroutineScopes.INSTANCE.appScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RebootStartGame2Kt.rebootStartGame(gameId, gamePkg, roomIdFromCp, inviteOpenId, continuation));
        }
    }
}

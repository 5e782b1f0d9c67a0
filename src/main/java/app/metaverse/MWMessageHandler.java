/*
 * Handles one JSON message string from the engine by testing it against five action names in turn.
 * A match is parsed from its data object with Gson and routed to EditorGameManager. A
 * new-start-game message restarts a game from the host when it targets the current editor game. A
 * transform message dispatches a status, a loading message posts true, a user-load message reports
 * login start or completion, and a load message posts the load-complete bean. Each check parses
 * the whole string again, and a parse failure skips only that check.
 */
package app.metaverse;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.crash.CrashReporter;
import app.editor.EditorGameManager;
import app.editor.StartGameFromHostKt;
import app.util2.GsonHolder;
import com.meta.box.function.metaverse.bean.GameTSLoadComplete;
import com.meta.box.function.metaverse.bean.GameTSLoading;
import com.meta.box.function.metaverse.bean.GameTransform;
import com.meta.box.function.metaverse.bean.IMWMsg;
import com.meta.box.function.metaverse.bean.MWMsg;
import com.meta.box.function.metaverse.bean.NewStartGame;
import com.meta.box.function.metaverse.bean.TSUserDataLoad;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class MWMessageHandler extends Lambda implements Function1 {
    public final Application application;

    public MWMessageHandler(Application application) {
        super(1);
        this.application = application;
    }

    @Override
    public Object invoke(Object obj) {
        // The message must be non-null. It is logged in full before any parsing.
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        timber.log.Timber.Forest.d("MetaVerseHostLifecycle:: %s", new Object[]{"RebootStartGame Received! " + it});
        MWMsg mWMsg = MWMsg.INSTANCE;

        Object createFailure;

        // Errors are caught here and the result becomes null, so the message does nothing instead
        // of crashing. This covers text that is not JSON and a matching action with no data
        // object, where toString on null throws.
        try {
            JSONObject jSONObject = new JSONObject(it);
            // optString falls back to empty, so a message without an action field matches none of
            // the five checks.
            if (TextUtils.equals(jSONObject.optString("action", ""), "ue.action.new.start.game")) {
                String jSONObject2 = jSONObject.optJSONObject("data").toString();
                createFailure = GsonHolder.gson.fromJson(jSONObject2, NewStartGame.class);
            } else {
                createFailure = null;
            }
        } catch (Throwable th) {
            createFailure = CrashReporter.createFailure(th);
        }
        if (createFailure instanceof Result.Failure) {
            createFailure = null;
        }

        IMWMsg iMWMsg = (IMWMsg) createFailure;
        // Anything other than a NewStartGame, including null, skips the restart branch.
        NewStartGame newStartGame2 = iMWMsg instanceof NewStartGame ? (NewStartGame) iMWMsg : null;

        if (newStartGame2 != null) {
            Application application2 = this.application;
            EditorGameManager lifecycleMgr = EditorGameManager.INSTANCE;
            String currentGameId = newStartGame2.getCurrentGameId();
            String gameId = newStartGame2.getGameId();
            String roomIdFromCp = newStartGame2.getRoomIdFromCp();
            String inviteOpenId = newStartGame2.getInviteOpenId();

            int gameType = newStartGame2.getGameType();
            int i = gameType;
            String gamePkg = newStartGame2.getGamePkg();

            // These checks sit outside the try. If the parsed bean has a null field, the exception
            // leaves invoke and the later four checks do not run.
            Intrinsics.checkNotNullParameter(application2, "application");
            Intrinsics.checkNotNullParameter(currentGameId, "currentGameId");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(roomIdFromCp, "roomIdFromCp");
            Intrinsics.checkNotNullParameter(inviteOpenId, "inviteOpenId");
            Intrinsics.checkNotNullParameter(gamePkg, "gamePkg");


            // The restart happens only when currentGameId equals EditorGameManager.gameId. Any
            // other start message is logged and dropped.
            if (TextUtils.equals(currentGameId, EditorGameManager.gameId)) {
                // launch returns at once and the restart runs later in the app scope, so it
                // outlives this call and its errors do not surface here.
                BuildersKt.launch(coroutine.CoroutineScopes.INSTANCE.appScope(),
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> StartGameFromHostKt.newStartGameFromHostProcess(i, gameId, gamePkg, application2, roomIdFromCp, inviteOpenId, continuation));
            }
        }

        // The five checks compare the same action field with different names, so one message
        // matches at most one of them.
        MWMsg mWMsg2 = MWMsg.INSTANCE;
        Object imWMsg2Self4 = null;
        try {
            JSONObject jSONObject3 = new JSONObject(it);
            if (TextUtils.equals(jSONObject3.optString("action", ""), "ue.action.game.transform")) {
                String jSONObject4 = jSONObject3.optJSONObject("data").toString();
                imWMsg2Self4 = GsonHolder.gson.fromJson(jSONObject4, GameTransform.class);
            }
        } catch (Throwable th3) {
            imWMsg2Self4 = CrashReporter.createFailure(th3);
        }


        if (imWMsg2Self4 instanceof Result.Failure) {
            imWMsg2Self4 = null;
        }
        // Only a GameTransform or null can reach this cast, because the only value set in the try
        // is a GameTransform.
        GameTransform gameTransform = (GameTransform) ((IMWMsg) imWMsg2Self4);
        if (gameTransform != null) {
            Application application3 = this.application;
            EditorGameManager lifecycleMgr2 = EditorGameManager.INSTANCE;
            lifecycleMgr2.dispatchStatus(application3, gameTransform.getGameId(), gameTransform.getStatus());
        }
        MWMsg mWMsg5 = MWMsg.INSTANCE;
        Object imWMsg2Self2 = null;
        try {
            JSONObject jSONObject6 = new JSONObject(it);
            if (TextUtils.equals(jSONObject6.optString("action", ""), "ue.action.mw.loading")) {
                String jSONObject7 = jSONObject6.optJSONObject("data").toString();
                imWMsg2Self2 = GsonHolder.gson.fromJson(jSONObject7, GameTSLoading.class);
            }
        } catch (Throwable th5) {
            imWMsg2Self2 = CrashReporter.createFailure(th5);
        }

        if (imWMsg2Self2 instanceof Result.Failure) {
            imWMsg2Self2 = null;
        }
        GameTSLoading gameTSLoading = (GameTSLoading) ((IMWMsg) imWMsg2Self2);
        // Only the presence of a loading message matters. Its fields are not read, and the status
        // LiveData simply receives true.
        if (gameTSLoading != null) {
            EditorGameManager lifecycleMgr3 = EditorGameManager.INSTANCE;
            lifecycleMgr3.getStatusLiveData().postValue(Boolean.TRUE);
        }
        MWMsg mWMsg6 = MWMsg.INSTANCE;
        Object imWMsg2Self = null;
        try {
            JSONObject jSONObject9 = new JSONObject(it);
            if (TextUtils.equals(jSONObject9.optString("action", ""), "ue.action.game.user.load")) {
                String jSONObject10 = jSONObject9.optJSONObject("data").toString();
                imWMsg2Self = GsonHolder.gson.fromJson(jSONObject10, TSUserDataLoad.class);
            }
        } catch (Throwable th7) {
            imWMsg2Self = CrashReporter.createFailure(th7);
        }

        if (imWMsg2Self instanceof Result.Failure) {
            imWMsg2Self = null;
        }
        TSUserDataLoad tSUserDataLoad = (TSUserDataLoad) ((IMWMsg) imWMsg2Self);
        if (tSUserDataLoad != null) {
            EditorGameManager lifecycleMgr4 = EditorGameManager.INSTANCE;
            Function1 function1 = null;
            // Start reports true and completion reports false. If both flags are set, true is
            // delivered and then false. Nothing happens while no onLoginResult callback is
            // registered.
            if (tSUserDataLoad.isStart() && (function1 = EditorGameManager.onLoginResult) != null) {
                function1.invoke(Boolean.TRUE);
            }
            if (tSUserDataLoad.isComplete() && (function1 = EditorGameManager.onLoginResult) != null) {
                function1.invoke(Boolean.FALSE);
            }
        }
        MWMsg mWMsg7 = MWMsg.INSTANCE;
        Object imWMsg2Self1 = null;
        try {
            JSONObject jSONObject12 = new JSONObject(it);
            if (TextUtils.equals(jSONObject12.optString("action", ""), "ue.action.game.load")) {
                String jSONObject13 = jSONObject12.optJSONObject("data").toString();
                imWMsg2Self1 = GsonHolder.gson.fromJson(jSONObject13, GameTSLoadComplete.class);
            }
        } catch (Throwable th9) {
            imWMsg2Self1 = CrashReporter.createFailure(th9);
        }
        if (imWMsg2Self1 instanceof Result.Failure) {
            imWMsg2Self1 = null;
        }
        GameTSLoadComplete gameTSLoadComplete = (GameTSLoadComplete) ((IMWMsg) imWMsg2Self1);
        if (gameTSLoadComplete != null) {
            EditorGameManager lifecycleMgr5 = EditorGameManager.INSTANCE;
            // The whole bean is posted so observers can read its fields. Delivery happens later on
            // the main thread.
            EditorGameManager.loadStateLiveData().postValue(gameTSLoadComplete);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body that starts a local game through the MVCore provider, records a launch event and
 * saves crash info for the game package, then returns true. Any throwable in those steps is caught
 * and turned into false, so callers always get a Boolean rather than an exception. invoke and
 * create each copy the four launch values into a fresh instance and store the scope. The body has
 * no suspension points and runs to completion in one pass.
 */
package app.metaverse;

import app.analytics2.AnalyticsTracker;
import app.bridge.MVCore;
import app.crash.CrashReporter;
import app.crash2.CrashInfoStore;
import com.meta.box.function.analytics.resid.ResIdBean;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.meta.box.function.metaverse.MetaVerseLaunchGameInteractor$launchLocalGame$2", f = "MetaVerseLaunchGameInteractor.kt", l = {}, m = "invokeSuspend")
public final class LaunchLocalGameAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create or invoke before invokeSuspend runs.
    public Object scope;
    public final String gameId;
    public final String gameType;
    public final String gamePkg;
    public final ResIdBean resIdBean;

    public LaunchLocalGameAction(String gameId2, String gameType2, String gamePkg2, ResIdBean resIdBean2, Continuation<? super LaunchLocalGameAction> completion) {
        super(2, (Continuation) completion);
        this.gameId = gameId2;
        this.gameType = gameType2;
        this.gamePkg = gamePkg2;
        this.resIdBean = resIdBean2;

    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Each call runs on a new instance, so this object stays a reusable template and its scope
        // is never overwritten.
        LaunchLocalGameAction launchLocalGameAction = new LaunchLocalGameAction(this.gameId, this.gameType, this.gamePkg, this.resIdBean, continuation);
        launchLocalGameAction.scope = coroutineScope;
        return launchLocalGameAction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // Rethrows if the coroutine was entered with a failed result. The steps below run only for
        // a normal start.
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;


        String gameId = this.gameId;
        String gameType = this.gameType;
        String gamePkg = this.gamePkg;
        ResIdBean resIdBean = this.resIdBean;

        Object result;

        try {
            // If the start throws, tracking and crash info are skipped and the result is false.
            MVCore.instance.getProvider().startLocalGame(gameId, gameType, "");
            AnalyticsTracker.LaunchTracker.trackLaunch(gamePkg, false, resIdBean, MapsKt.emptyMap());
            CrashInfoStore crashInfoStore = CrashInfoStore.INSTANCE;
            // Numeric form of the game id, or null when it is not a number
            Object parsedGameId;
            try {
                // A non-numeric id such as "abc" throws NumberFormatException. That is captured as
                // a failure, and crash info is still saved, with a null id.
                long parseLong = Long.parseLong(gameId);
                parsedGameId = Long.valueOf(parseLong);
            } catch (Throwable th) {
                parsedGameId = CrashReporter.createFailure(th);
            }
            // For example, gameId "123" saves 123L, while gameId "abc" saves null; in both cases
            // the package is recorded.
            CrashInfoStore.saveCrashInfo(gamePkg, (Long) (parsedGameId instanceof Result.Failure ? null : parsedGameId), true);
            result = Boolean.TRUE;
        } catch (Throwable th) {
            result = CrashReporter.createFailure(th);
        }
        // Any captured failure becomes false; otherwise result is already Boolean.TRUE.
        return result instanceof Result.Failure ? Boolean.FALSE : result;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LaunchLocalGameAction launchLocalGameAction = new LaunchLocalGameAction(this.gameId, this.gameType, this.gamePkg, this.resIdBean, (Continuation) continuation);
        launchLocalGameAction.scope = obj;
        return (Continuation<Unit>) (Continuation) launchLocalGameAction;
    }
}

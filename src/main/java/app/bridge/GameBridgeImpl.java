/*
 * Implements GameBridge by wrapping each engine call in a small action object. Each action is
 * handed to MVCore.instance through runWhenInitialized, runWhenDexLoaded or runOnDexLoaded. Calls
 * that produce a result cast the returned Object to String or View and throw if it is null. The
 * class also keeps a list of message listeners and fans each engine message out to all of them
 * through the single handler that setUeCallHandler installs.
 */
package app.bridge;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;

public final class GameBridgeImpl implements GameBridge {
    @Override
    public String callUe(String json) {
        // A null json throws before anything is handed to MVCore.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "json");
        MVCore mVCore = MVCore.instance;
        // The reply comes back from runWhenInitialized as Object and is cast to String. A null
        // reply throws at the check below instead of being returned.
        Object runWhenInitialized = mVCore.runWhenInitialized(new CallUeAction(json));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(runWhenInitialized, "json: String): String {\n…().callUE(json)\n        }");
        return (String) runWhenInitialized;
    }

    @Override
    public void attachUeView(FragmentActivity activity, View view) {
        // Only view is checked. The activity goes to AttachUeViewAction as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        MVCore.instance.runWhenInitialized(new AttachUeViewAction(activity, view));
    }

    @Override
    public String currentGameId() {
        // This getter, like the name and package getters, uses runWhenDexLoaded rather than
        // runWhenInitialized. A null result throws, and anything else is cast to String.
        Object runWhenDexLoaded = MVCore.instance.runWhenDexLoaded(CurrentGameIdGetter.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(runWhenDexLoaded, "MVCore.blockWaitDexLoade…ridge().currentGameId() }");
        return (String) runWhenDexLoaded;
    }

    @Override
    public String currentGameName() {
        Object runWhenDexLoaded = MVCore.instance.runWhenDexLoaded(CurrentGameNameGetter.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(runWhenDexLoaded, "MVCore.blockWaitDexLoade…dge().currentGameName() }");
        return (String) runWhenDexLoaded;
    }

    @Override
    public String currentGamePkg() {
        Object runWhenDexLoaded = MVCore.instance.runWhenDexLoaded(CurrentGamePkgGetter.INSTANCE);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(runWhenDexLoaded, "MVCore.blockWaitDexLoade…idge().currentGamePkg() }");
        return (String) runWhenDexLoaded;
    }

    @Override
    public void initBridge(kotlin.jvm.functions.Function1<? super Callbacks2, kotlin.Unit> init) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(init, "init");
        // Registration goes through runOnDexLoaded and nothing is returned, so the caller gets no
        // signal of when its init block has run.
        MVCore.instance.runOnDexLoaded(new InitBridgeAction(init));
    }

    @Override
    public String invokeBridge(String json) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "json");
        MVCore mVCore = MVCore.instance;
        // Same shape as callUe, but InvokeBridgeAction routes the json to
        // MetaVerseCore.bridge().invoke.
        Object runWhenInitialized = mVCore.runWhenInitialized(new InvokeBridgeAction(json));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(runWhenInitialized, "json: String): String {\n…().invoke(json)\n        }");
        return (String) runWhenInitialized;
    }

    @Override
    public View initializeUeView(Context context, String type, Map<String, ? extends Object> params) {
        MVCore mVCore = MVCore.instance;
        // None of the three arguments is null-checked here; they reach InitializeUeViewAction as
        // given. The result must be non-null and is cast to View.
        Object runWhenInitialized = mVCore.runWhenInitialized(new InitializeUeViewAction(context, type, params));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(runWhenInitialized, "context: Context, type: …, type, params)\n        }");
        return (View) runWhenInitialized;
    }

    @Override
    public void setUeCallHandler(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> call) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        // The engine receives this callback only after UeCallAction wraps it in UeCallbackWrapper.
        MVCore.instance.runWhenInitialized(new UeCallAction(call));
    }

    /**
     * CopyOnWriteArrayList gives each iteration a snapshot. The fan-out loop can run while another
     * thread adds a listener, but a listener added mid-dispatch misses that message.
     */
    private final java.util.List<kotlin.jvm.functions.Function1<? super String, kotlin.Unit>> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * The first listener installs the UE call handler that hands each message to all listeners
     * (a later setUeCallHandler takes the engine's one handler slot over).
     */
    @Override
    public synchronized void addListener(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        // Duplicates are kept, so adding the same listener twice makes it run twice per message.
        listeners.add(listener);
        // The handler is installed only on the first add. Later adds just join the list, which the
        // installed lambda reads on every message. The synchronized modifier keeps two concurrent
        // first adds from both skipping the size-1 case.
        if (listeners.size() == 1) {
            setUeCallHandler(json -> {
                // Listeners run in the order they were added. An exception from one listener stops
                // the rest for that message.
                for (kotlin.jvm.functions.Function1<? super String, kotlin.Unit> each : listeners) {
                    each.invoke(json);
                }
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    @Override
    public void startGame(String gameId, String extra) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameId, "gameId");
        // extra is not null-checked and is passed on as given.
        MVCore.instance.runWhenInitialized(new StartGameAction(gameId, extra));
    }

    @Override
    public void startGameWithView(FragmentActivity activity, String gameId, String extra) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameId, "gameId");
        // Only activity and gameId are checked; extra goes through unchecked.
        MVCore.instance.runWhenInitialized(new StartGameUseViewAction(activity, gameId, extra));
    }

    @Override
    public void setRoomInfo(String gameId, String json) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameId, "gameId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(json, "json");
        // Unlike the other calls, this one passes a lambda that captures gameId and json instead
        // of a named action class.
        MVCore.instance.runWhenInitialized(() -> {
            com.meta.verse.lib.MetaVerseCore.bridge().setRoomInfo(gameId, json);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void startLocalGame(String gameId, String path, String extra) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameId, "gameId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        // Only gameId and path are checked; extra goes through unchecked.
        MVCore.instance.runWhenInitialized(new StartLocalGameAction(gameId, path, extra));
    }
}

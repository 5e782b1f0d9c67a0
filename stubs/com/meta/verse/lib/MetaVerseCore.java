// Stand-in for the game engine (com.meta.verse.lib.MetaVerseCore), a native engine that can't run
// here. It keeps what the app registers and answers as the engine would once initialised: it
// reports itself available, and a game it is asked to start is reported as started (the start
// and enter-game events go to the registered callbacks) and becomes the current game.
package com.meta.verse.lib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MetaVerseCore {
    private static final MetaVerseCore INSTANCE = new MetaVerseCore();
    private static final Bridge BRIDGE = new Bridge();
    private static final String VERSION = "stand-in-1";

    private volatile boolean initialized;
    private volatile Map<String, Object> params = Collections.emptyMap();
    private volatile Callbacks.OnOutBridgeCall outBridge;
    private volatile Callbacks.OnInBridgeCall inBridge;
    private volatile Callbacks.OnAnalyticsInvoker analytics;
    private volatile Callbacks.OnCrashInvoker crash;
    private volatile Callbacks.OnAbTestInvoker abTest;
    private final List<Callbacks.OnActivityLifeCallback> activityCallbacks = new ArrayList<>();

    public static MetaVerseCore get() {
        return INSTANCE;
    }

    public static Bridge bridge() {
        return BRIDGE;
    }

    public String version() {
        return VERSION;
    }

    public String engineVersion() {
        return VERSION;
    }

    public boolean available() {
        return initialized;
    }

    public void initialize(Context context, Map<String, Object> params) {
        this.params = new HashMap<>(params);
        initialized = true;
        out(MVConstant.OUT_AVAILABLE, true);
    }

    void out(String type, Object... params) {
        Callbacks.OnOutBridgeCall call = outBridge;
        if (call != null) call.onCall(type, new ArrayList<>(Arrays.asList(params)));
    }

    public void onOutBridge(Callbacks.OnOutBridgeCall call) {
        outBridge = call;
    }

    public void onInBridge(Callbacks.OnInBridgeCall call) {
        inBridge = call;
    }

    public void analytics(Callbacks.OnAnalyticsInvoker invoker) {
        analytics = invoker;
    }

    public void crash(Callbacks.OnCrashInvoker invoker) {
        crash = invoker;
    }

    public void abTest(Callbacks.OnAbTestInvoker invoker) {
        abTest = invoker;
    }

    public void registerGameActivity(Callbacks.OnActivityLifeCallback callback) {
        synchronized (activityCallbacks) {
            activityCallbacks.add(callback);
        }
    }

    /**
     * Optional calls of a game: none is offered without the engine, so the answer is empty.
     */
    public void optional(String gameId, Callbacks.OnInvokeCallBack callBack) {
        callBack.callback("");
    }

    /** The engine's per-game bridge. */
    public static final class Bridge {
        private volatile String currentGameId = "";
        private volatile String currentGamePkg = "";
        private volatile String currentGameName = "";
        private volatile Callbacks.OnBridgeAction action;
        private volatile Callbacks.OnHostInteractionCall ueCall;
        private final Map<String, String> roomInfo = new java.util.concurrent.ConcurrentHashMap<>();
        private final List<String> ueMessages = new java.util.concurrent.CopyOnWriteArrayList<>();

        public String currentGameId() {
            return currentGameId;
        }

        public String currentGamePkg() {
            return currentGamePkg;
        }

        public String currentGameName() {
            return currentGameName;
        }

        public void onAction(Callbacks.OnBridgeAction action) {
            this.action = action;
        }

        public void onUECall(Callbacks.OnHostInteractionCall call) {
            this.ueCall = call;
        }

        private void started(String gameId) {
            currentGameId = gameId == null ? "" : gameId;
            currentGamePkg = currentGameId;
            currentGameName = currentGameId;
            Callbacks.OnBridgeAction a = action;
            if (a != null) a.onAction(MVConstant.BRIDGE_ACTION_UE_ENTER_GAME_SUCCESS, new ArrayList<>(Collections.singletonList(currentGameId)));
        }

        /** The MGS room (JSON) each game joins when it starts; kept until replaced. */
        public void setRoomInfo(String gameId, String json) {
            roomInfo.put(gameId, json);
        }

        /** Starts the game; its extra (JSON) carries the MGS room it joins, kept as setRoomInfo keeps it. */
        public void startGame(String gameId, String extra) {
            if (extra != null) roomInfo.put(gameId, extra);
            INSTANCE.out(MVConstant.OUT_START_GAME, ""); // the start's answer: no error
            started(gameId);
        }

        public void startLocalGame(String gameId, String path, String extra) {
            INSTANCE.out(MVConstant.OUT_START_GAME, ""); // the start's answer: no error
            started(gameId);
        }

        public void startGameUseView(FragmentActivity activity, String gameId, String extra) {
            INSTANCE.out(MVConstant.OUT_START_GAME_USE_VIEW, ""); // the start's answer: no error
            started(gameId);
            // the game in the view loads the player's data: its start (0), then its end (1)
            Callbacks.OnHostInteractionCall call = ueCall;
            if (call != null) for (int status = 0; status <= 1; status++) call.call("{\"action\":\"ue.action.game.user.load\",\"data\":{\"status\":" + status + "}}");
        }

        /**
         * The engine's view; here a plain empty view that holds its place.
         */
        public View initializeUEView(Context context, String type, Map<String, Object> params) {
            return new FrameLayout(context);
        }

        public void attachUEView(FragmentActivity activity, View view) {
            if (view.getParent() == null) activity.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        /**
         * Calls into the engine: the message is kept (as the game's inbox); with no engine there is
         * nothing to answer, so the answer is an empty JSON object.
         */
        public String callUE(String json) {
            ueMessages.add(json);
            return "{}";
        }

        public String invoke(String json) {
            return "{}";
        }
    }
}

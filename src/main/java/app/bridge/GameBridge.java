package app.bridge;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;

/**
 * Host-facing game bridge. Value-returning calls hand back the result of a deferred action.
 * GameBridgeImpl shows which readiness gate each call uses.
 */
public interface GameBridge {
    String callUe(String str);

    void attachUeView(FragmentActivity fragmentActivity, View view);

    String currentGameId();

    void startLocalGame(String gameId, String path, String extra);

    void initBridge(kotlin.jvm.functions.Function1<? super Callbacks2, kotlin.Unit> init);

    String invokeBridge(String json);

    String currentGameName();

    View initializeUeView(Context context, String type, Map<String, ? extends Object> params);

    String currentGamePkg();

    void setUeCallHandler(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback);

    /** Adds a listener of the game's messages (JSON with an "action"); each message reaches every listener. */
    void addListener(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> listener);

    void startGameWithView(FragmentActivity activity, String gameId, String extra);

    void startGame(String gameId, String extra);

    /** Hands the engine the MGS room (a JSON object) to join when the game starts. */
    void setRoomInfo(String gameId, String json);

    /** The package of the game running in the engine. */
    default String getPackageName() {
        return currentGamePkg();
    }

    /** The id of the game running in the engine. */
    default String getGameId() {
        return currentGameId();
    }

    /** The name of the game running in the engine. */
    default String getAppName() {
        return currentGameName();
    }

    /** The version of the engine the game runs on. */
    default String getVersion() {
        return MVCore.instance.version();
    }
}

/*
 * Process-wide holder for editor game state: the current game id, the status listeners, and lazily
 * created LiveData for the running, status and load states. dispatchStatus forwards status strings
 * for the current game to every listener and opens the full-screen editor on status "2".
 * reportStatus sends the current game id and a status as JSON to the engine, but only when the
 * engine delegate is available. All state is static, so every caller shares it.
 */
package app.editor;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.bridge.MVCore;
import app.kv.DataStores;
import kotlin.LazyKt;
import org.koin.java.KoinJavaComponent;

import com.meta.box.function.metaverse.bean.GameTransform;
import com.meta.box.ui.editor.tab.FullScreenEditorActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashSet;
import java.util.Set;

public final class EditorGameManager {
    /**
     * Only statuses for this id are dispatched; it starts empty.
     */
    public static String gameId = "";
    public static Function1<? super Boolean, Unit> onLoginResult;
    public static Function1<? super String, Unit> onStatusResult;
    public static final EditorGameManager INSTANCE = new EditorGameManager();
    /**
     * Resolved from Koin on first use, not when the class loads.
     */
    public static final Lazy store$delegate = LazyKt.lazy(() -> KoinJavaComponent.get(DataStores.class));
    /**
     * Insertion-ordered, so listeners are notified in the order they were added; the same listener
     * added twice is kept once.
     */
    public static final Set<StatusListener> listeners = new LinkedHashSet<>();
    /**
     * Each LiveData is created on first access and then shared by every caller.
     */
    public static final Lazy runningLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<>());
    public static final Lazy statusLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<>());
    public static final Lazy launchLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData<>());
    /**
     * The role game shown on the editor tab.
     */
    public static String roleGameId = "";

    public final void dispatchStatus(Application app, String gameId, String status) {
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(status, "status");
        // A status for any other game id is ignored.
        if (TextUtils.equals(EditorGameManager.gameId, gameId)) {
            for (StatusListener listener : listeners) {
                listener.onStatusChanged(status);
            }
            // Status "1" opens nothing; only "2" opens the full-screen editor, and only after
            // every listener has been notified.
            if (!Intrinsics.areEqual(status, "1") && Intrinsics.areEqual(status, "2")) {
                Intent intent = new Intent(app, FullScreenEditorActivity.class);
                // The flag is needed because the start comes from the Application context rather
                // than from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
            }
        }
    }

    /** The app's stores (the MGS config of a game started from the host goes there). */
    public final DataStores getDataStores() {
        return (DataStores) store$delegate.getValue();
    }

    public final MutableLiveData<Boolean> getRunningLiveData() {
        return (MutableLiveData) runningLiveData$delegate.getValue();
    }

    /** The engine's load state for the editor tab. */
    public static MutableLiveData<Object> loadStateLiveData() {
        return (MutableLiveData) launchLiveData$delegate.getValue();
    }

    public final MutableLiveData<Boolean> getStatusLiveData() {
        return (MutableLiveData) statusLiveData$delegate.getValue();
    }

    public final void reportStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        MVCore mVCore = MVCore.INSTANCE;
        // When the engine delegate is unavailable, the status is dropped.
        if (mVCore.getDelegate().available()) {
            GameTransform gameTransform = new GameTransform();
            // Uses the shared gameId field, so the report goes out for whichever game was last
            // set.
            gameTransform.setGameId(gameId);
            gameTransform.setStatus(status);
            String json = gameTransform.toJson();
            mVCore.getProvider().callUe(json);
        }
    }
}

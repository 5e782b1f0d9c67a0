/*
 * Base for one step in a singly linked chain of startup scenes run by a SceneDispatcher, which the
 * scene reaches through helper. A scene does its work in onEnter and calls dispatchEnd when done.
 * That call moves the dispatcher to next and enters it. At the tail or at an EndScene, it instead
 * notifies every scene through onDispatchEnd and fires the completion callback.
 */
package app.mainscene;

import android.os.Bundle;
import android.view.ViewStub;

import androidx.annotation.MainThread;

import app.kv.DataStores;

import com.meta.box.ui.main.MainActivity;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public abstract class MainScene {

    public boolean dispatched;
    public SceneDispatcher helper;

    public MainScene next;
    public final String sceneName;

    @MainThread
    public abstract void onEnter(Bundle bundle);

    public void onDispatchEnd() {
    }

    public MainScene(String sceneName, ViewStub viewStub) {
        this.sceneName = sceneName;
    }

    public final String getSceneTag() {
        return (String) getHelper().sceneTag.getValue();
    }

    public final SceneDispatcher getHelper() {
        SceneDispatcher sceneDispatcher = this.helper;
        if (sceneDispatcher != null) {
            return sceneDispatcher;
        }
        Intrinsics.throwUninitializedPropertyAccessException("helper");
        throw null;
    }

    public final DataStores getDataStores() {
        return (DataStores) getHelper().dataStores.getValue();
    }

    public final MainActivity getActivity() {
        return getHelper().getActivity();
    }

    @MainThread
    public void dispatchEnd() {
        // dispatched is set before any other check, so a repeat call from this scene does nothing,
        // even if the first call was ignored.
        if (!this.dispatched) {
            this.dispatched = true;
            SceneDispatcher helper = getHelper();
            // Only the dispatcher's current scene can advance the chain, and nothing runs once the
            // chain has ended.
            if (helper.ended || !Intrinsics.areEqual(helper.currentScene, this)) {
                return;
            }
            Timber.Forest.d("dispatchEnd end:" + this.sceneName, new Object[0]);
            MainScene nextScene = this.next;
            if (!(this instanceof SceneDispatcher.EndScene) && nextScene != null) {
                helper.currentScene = nextScene;
                Timber.Forest.d("dispatchEnd next run " + helper.currentScene.sceneName, new Object[0]);
                helper.onSceneStarted.invoke(helper.currentScene);
                // The next scene's onEnter runs inside this call, so scenes that finish at once
                // nest on the stack.
                helper.currentScene.onEnter(helper.arguments);
                return;
            }
            MainScene itor = helper.startScene;
            while (itor != null) {
                itor.onDispatchEnd();
                itor = itor.next;
            }
            Timber.Forest.d("dispatchEnd all end " + helper.activity.getLifecycle().getCurrentState(), new Object[0]);
            helper.onAllEnded.invoke();
            // Swapping in a no-op keeps the completion callback from running a second time.
            helper.onAllEnded = NoOpAction.INSTANCE;
            helper.ended = true;
        }
    }
}

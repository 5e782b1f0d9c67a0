/*
 * Builds the chain of MainScene steps for the main activity and holds the state those steps share:
 * the current scene, the arguments, the callbacks and the ended flag. The constructor makes a
 * StartScene both the head and currentScene. appendScene links each new scene after currentScene
 * and moves currentScene to it. sceneTag and dataStores are computed lazily on first access.
 */
package app.mainscene;

import android.os.Bundle;

import com.meta.box.ui.main.MainActivity;

import app.util2.ChannelUtil2;
import app.util2.PackageUtils;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SceneDispatcher {
    public final MainActivity activity;
    public final Bundle arguments;
    public MainScene currentScene;
    public boolean ended;
    public Function0<Unit> onAllEnded;

    public Function0<Unit> onBegin;
    public Function1<? super MainScene, Unit> onSceneStarted;
    public final Lazy sceneTag;
    public final MainScene startScene;
    public boolean started;
    public boolean stopped;
    /** The cold-start splash ad scene ends at once when this is set. */
    public boolean skipSplash;
    public final Lazy dataStores;

    public SceneDispatcher(MainActivity activity2, Bundle arguments2) {
        this.activity = activity2;
        this.arguments = arguments2;
        this.onAllEnded = NoOpAction3.INSTANCE;
        this.onBegin = NoOpAction2.INSTANCE;
        this.onSceneStarted = NoOpConsumer.INSTANCE;
        MainScene startScene2 = new StartScene();
        startScene2.helper = this;
        this.startScene = startScene2;
        this.currentScene = startScene2;
        final class SceneTagInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return ChannelUtil2.INSTANCE.getChannelName(SceneDispatcher.this.getActivity());
            }

            public SceneTagInitializer() {
                super(0);
            }
        }
        // sceneTag resolves the activity's channel name through ChannelUtil2 the first time
        // MainScene.getSceneTag reads it.
        this.sceneTag = PackageUtils.createLazy(new SceneTagInitializer());
        this.dataStores = PackageUtils.createLazy(DataStoresFactory.INSTANCE);
    }

    public final MainActivity getActivity() {
        return this.activity;
    }

    public final class StartScene extends MainScene {
        public StartScene() {
            super("StartScene", null);
        }

        /**
         * StartScene has no work of its own and passes control straight on.
         */
        @Override
        public void onEnter(Bundle arguments) {
            dispatchEnd();
        }
    }

    /**
     * dispatchEnd treats this type as the end of the chain, so scenes linked after it are never
     * entered.
     */
    public static final class EndScene extends MainScene {
        public EndScene() {
            super("EndScene", null);
        }

        @Override
        public void onEnter(Bundle arguments) {
            dispatchEnd();
        }
    }

    public final SceneDispatcher appendScene(MainScene scene) {
        // Once started is true, appendScene changes nothing but still returns this, so chained
        // calls keep working.
        if (!this.started) {
            scene.helper = this;
            this.currentScene.next = scene;
            this.currentScene = scene;
        }
        return this;
    }
}

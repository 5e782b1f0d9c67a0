/*
 * A floating view callback that always reports itself as attached and uses the game package name
 * as its title. On attach, it hands the exit click to MWBizTemp with two new objects: a game time
 * handler built from the stored lifecycle and a runnable bound to the given context.
 */
package app.metaverse;

import android.content.Context;

import com.meta.box.function.metaverse.biztemp.MWBizTemp;
import com.meta.box.function.virtualcore.lifecycle.GameTimeLifecycle;

import app.bridge.MVCore;
import app.overlay.FloatingViewCallback;

import kotlin.jvm.internal.Intrinsics;

public final class FloatClickExitHandler implements FloatingViewCallback {
    /**
     * The lifecycle passed to every exit call this handler makes.
     */
    public final GameTimeLifecycle lifecycle;

    public FloatClickExitHandler(GameTimeLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public boolean isAttached() {
        return true;
    }

    @Override
    public String getTitle(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return MVCore.instance.getProvider().getPackageName();
    }

    @Override
    public void attach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        MetaVerseLauncher launcher = MetaVerseLauncher.INSTANCE;
        GameTimeLifecycle gameTime = lifecycle;

        MWBizTemp.INSTANCE.onFloatClickExitCall(
                new GameTimeDealer(gameTime),
                new LauncherRunnable(context)
        );
    }
}

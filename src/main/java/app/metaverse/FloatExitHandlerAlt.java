/*
 * Behaves like the other float exit handler: it reports attached, titles the view with the
 * provider's package name and, on attach, forwards the exit click to MWBizTemp. The click is
 * wrapped with the held game time lifecycle and the attach context.
 */
package app.metaverse;

import android.content.Context;

import com.meta.box.function.metaverse.biztemp.MWBizTemp;
import com.meta.box.function.virtualcore.lifecycle.GameTimeLifecycle;

import app.bridge.MVCore;
import app.overlay.FloatingViewCallback;

import kotlin.jvm.internal.Intrinsics;

public final class FloatExitHandlerAlt implements FloatingViewCallback {

    /**
     * Supplied at construction and reused for each attach call.
     */
    public final GameTimeLifecycle lifecycle;

    public FloatExitHandlerAlt(GameTimeLifecycle lifecycle) {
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
        // Each attach builds fresh wrapper objects, so repeated clicks never share a runnable.
        MWBizTemp.INSTANCE.onFloatClickExitCall(
                new GameTimeDealer(gameTime),
                new LauncherRunnable(context)
        );
    }
}

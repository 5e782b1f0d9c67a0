/*
 * Lazy initializer returning the boxed result of PandoraToggle.isOpenGameCircle, evaluated when
 * the owning Lazy is first read.
 */
package app.analytics2;

import com.meta.box.function.pandora.PandoraToggle;

import kotlin.jvm.internal.Lambda;

public final class GameCircleToggleLazy extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final GameCircleToggleLazy INSTANCE = new GameCircleToggleLazy();

    public GameCircleToggleLazy() {
        super(0);
    }

    @Override
    public Object invoke() {
        return PandoraToggle.INSTANCE.isOpenGameCircle();
    }

}

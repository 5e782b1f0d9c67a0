/*
 * Reports the game-circle toggle as a boxed Boolean. MineFragment holds it in a lazy, so the first
 * value read is kept for the life of that fragment instance.
 */
package com.meta.box.ui.mine;

import com.meta.box.function.pandora.PandoraToggle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GameCircleOpenProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static final GameCircleOpenProvider INSTANCE = new GameCircleOpenProvider();

    public GameCircleOpenProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return Boolean.valueOf(PandoraToggle.INSTANCE.isOpenGameCircle());
    }
}

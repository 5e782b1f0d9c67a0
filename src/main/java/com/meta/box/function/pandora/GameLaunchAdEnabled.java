/*
 * Supplies a shared no-argument function that returns true only when the toggle's game launch ad
 * type is above zero.
 */
package com.meta.box.function.pandora;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GameLaunchAdEnabled extends Lambda implements Function0 {
    public static final GameLaunchAdEnabled INSTANCE = new GameLaunchAdEnabled();

    public GameLaunchAdEnabled() {
        super(0);
    }

    @Override
    public Object invoke() {
        return PandoraToggle.INSTANCE.getGameLaunchAdType() > 0;
    }
}

/*
 * Stateless factory: its shared INSTANCE returns a new GameAssistantMenuLandscapeAdapter on each
 * invoke. The landscape fragment wraps it in LazyKt.lazy, so each fragment builds its adapter
 * once.
 */
package com.meta.box.ui.gameassistant.main;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class LandscapeMenuAdapterFactory extends Lambda implements Function0 {
    public static final LandscapeMenuAdapterFactory INSTANCE = new LandscapeMenuAdapterFactory();

    LandscapeMenuAdapterFactory() {
        super(0);
    }

    @Override
    public final GameAssistantMenuLandscapeAdapter invoke() {
        return new GameAssistantMenuLandscapeAdapter();
    }
}

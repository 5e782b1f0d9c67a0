/*
 * Stateless factory: its shared INSTANCE returns a new GameAssistantMenuPortraitAdapter on each
 * invoke. The portrait fragment wraps it in LazyKt.lazy, so each fragment builds its adapter once.
 */
package com.meta.box.ui.gameassistant.main;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class PortraitMenuAdapterFactory extends Lambda implements Function0 {
    public static final PortraitMenuAdapterFactory INSTANCE = new PortraitMenuAdapterFactory();

    PortraitMenuAdapterFactory() {
        super(0);
    }

    @Override
    public final GameAssistantMenuPortraitAdapter invoke() {
        return new GameAssistantMenuPortraitAdapter();
    }
}

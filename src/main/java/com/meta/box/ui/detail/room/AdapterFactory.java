/*
 * Shared stateless factory for GameRoomDialog's adapter lazy. Each invoke creates a fresh
 * GameRoomListAdapter, so each dialog owns its own adapter.
 */
package com.meta.box.ui.detail.room;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda<GameRoomListAdapter> implements Function0<GameRoomListAdapter> {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override // jvmfunctions.Function0
    public GameRoomListAdapter invoke() {
        return new GameRoomListAdapter();
    }
}

package com.meta.box.data.kv;

import com.tencent.mmkv.MMKV;

import app.kv.KeyedStore;

import org.jetbrains.annotations.NotNull;

/**
 * Flags for the home page's super-game (recommended game) dialog: whether the channel's game was
 * already shown, whether the last played game should be offered, and the game id a deep link
 * asked for (-1 when none).
 */
public final class SuperGameKV implements KeyedStore {
    @NotNull
    public final MMKV mmkv;

    public SuperGameKV(@NotNull MMKV mmkv) {
        this.mmkv = mmkv;
    }

    public final boolean isChannelGameShown() {
        return this.mmkv.getBoolean("key_super_game_channel_game_shown", false);
    }

    public final void setChannelGameShown(boolean shown) {
        this.mmkv.putBoolean("key_super_game_channel_game_shown", shown);
    }

    public final boolean isNeedHistoryGame() {
        return this.mmkv.getBoolean("key_super_game_need_history_game", false);
    }

    public final void setNeedHistoryGame(boolean need) {
        this.mmkv.putBoolean("key_super_game_need_history_game", need);
    }

    public final long deepLinkGameId() {
        return this.mmkv.getLong("key_super_game_deep_link_game_id", -1L);
    }

    public final void setDeepLinkGameId(long gameId) {
        this.mmkv.putLong("key_super_game_deep_link_game_id", gameId);
    }

    @Override // app.kv.KeyedStore
    @NotNull
    public MMKV getMmkv() {
        return this.mmkv;
    }

    @Override // app.kv.KeyedStore
    public String key(@NotNull String key) {
        return KeyedStore.DefaultImpls.key(this, key);
    }

    @Override // app.kv.KeyedStore
    @NotNull
    public String getStoreName() {
        return "meta";
    }
}

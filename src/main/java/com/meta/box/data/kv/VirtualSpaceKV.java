package com.meta.box.data.kv;

import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import app.kv.KeyedStore;

import timber.log.Timber;

import org.jetbrains.annotations.NotNull;

import app.util2.GsonHolder;

/**
 * Reads a map from a String key to a Long value, stored as JSON under "KEY_VS_IGNORE_GAMES" in
 * MMKV. The result is never null.
 */
public final class VirtualSpaceKV implements KeyedStore {
    @NotNull
    public final MMKV mmkv;

    public VirtualSpaceKV(@NotNull MMKV mmkv) {
        this.mmkv = mmkv;
    }

    @NotNull
    public final HashMap<String, Long> getIgnoreUpdateGames() {
        GsonHolder holder = GsonHolder.INSTANCE;
        Object result = null;
        // A missing key gives null, which Gson decodes to null, and that becomes an empty map
        // below.
        String string = this.mmkv.getString("KEY_VS_IGNORE_GAMES", null);
        try {
            result = GsonHolder.gson.fromJson(string, new TypeToken<HashMap<String, Long>>() {}.getType());
        } catch (Exception e) {
            // The decode error is only logged. result stays null, so the caller gets an empty map.
            Timber.Forest.e(e);
        }
        HashMap<String, Long> hashMap = (HashMap) result;
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        return hashMap;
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

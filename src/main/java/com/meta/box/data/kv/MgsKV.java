/*
 * Stores MGS game config per package name as one JSON HashMap under "key_mgs_game_config" in MMKV.
 * It also exposes a string property, shareIdProcessTime, that a KeyDelegate backs with the key
 * "key_share_id_process_time" and a default of "". saveMgsGameConfig reads the map through
 * getMgsGameConfigMap, replaces one entry and writes the whole map back.
 */
package com.meta.box.data.kv;

import com.meta.box.data.model.mgs.MgsGameConfigData;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

import app.kv.KeyDelegate;
import app.kv.KeyedStore;
import app.kv.StringProperty;

import timber.log.Timber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.util2.GsonHolder;

public final class MgsKV implements KeyedStore {

    /**
     * The KProperty reference for shareIdProcessTime, at index 0, is the metadata that Kotlin
     * delegate access expects.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{new PropertyReference1Impl(MgsKV.class, "shareIdProcessTime", "getShareIdProcessTime()Ljava/lang/String;", 0)};

    @NotNull
    public final KeyDelegate shareIdProcessTime$delegate;

    @NotNull
    public final MMKV mmkv;

    public MgsKV(@NotNull MMKV mmkv) {
        this.mmkv = mmkv;
        // getMmkv() must run after mmkv is assigned. Building the delegate earlier would hand
        // StringProperty a null store.
        this.shareIdProcessTime$delegate = new KeyDelegate<>("key_share_id_process_time", new StringProperty(getMmkv(), ""));
    }

    public final HashMap<String, MgsGameConfigData> getMgsGameConfigMap() {
        GsonHolder holder = GsonHolder.INSTANCE;
        String string = this.mmkv.getString("key_mgs_game_config", "");
        // The null check is kept even though a default of "" is passed to getString.
        if (string == null) {
            string = "";
        }
        Object result;
        try {
            // The result can be null when decoding fails or yields nothing. Callers must handle
            // null, as saveMgsGameConfig does.
            result = GsonHolder.gson.fromJson(string, new TypeToken<HashMap<String, MgsGameConfigData>>() {}.getType());
        } catch (Exception e) {
            Timber.Forest.e(e);
            result = null;
        }
        return (HashMap) result;
    }

    public final void saveMgsGameConfig(@Nullable MgsGameConfigData mgsGameConfigData, @NotNull String packageName) {
        // An empty package name is ignored. A null config is still stored under a non-empty
        // package name.
        if (packageName.length() == 0) {
            return;
        }
        HashMap<String, MgsGameConfigData> mgsGameConfigMap = getMgsGameConfigMap();
        if (mgsGameConfigMap == null) {
            mgsGameConfigMap = new HashMap<>();
        }
        // An existing entry for the same package is replaced.
        mgsGameConfigMap.put(packageName, mgsGameConfigData);
        MMKV mmkv = this.mmkv;
        GsonHolder holder = GsonHolder.INSTANCE;
        mmkv.putString("key_mgs_game_config", GsonHolder.gson.toJson(mgsGameConfigMap));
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

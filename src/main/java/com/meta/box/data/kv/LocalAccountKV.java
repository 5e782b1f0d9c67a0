/*
 * Keeps local accounts as one JSON map from uuid to MetaLocalAccount, stored under
 * "key_local_account_list" in MMKV. getUserMap decodes that string into an ordered map and falls
 * back to an empty map when nothing is stored or decoding fails. delUser and
 * updatePayedDialogShowTime$default each decode the whole map, change one entry, and write the
 * whole map back as a new JSON string. queryUser only reads.
 */
package com.meta.box.data.kv;

import com.google.gson.Gson;
import com.meta.box.data.model.MetaLocalAccount;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import kotlin.ResultKt;

import java.util.LinkedHashMap;
import java.util.Map;

import app.kv.KeyedStore;

import timber.log.Timber;

import org.jetbrains.annotations.NotNull;

import app.util2.GsonHolder;

public final class LocalAccountKV implements KeyedStore {
    @NotNull
    public final Gson gson;

    @NotNull
    public final MMKV mmkv;

    public LocalAccountKV(@NotNull MMKV mmkv) {
        this.mmkv = mmkv;
        GsonHolder holder = GsonHolder.INSTANCE;
        // The Gson instance is the shared one from GsonHolder, so encoding and decoding follow
        // whatever settings that holder uses.
        this.gson = GsonHolder.gson;
    }

    public final void delUser(String uuid) {
        // The log runs before the empty check, so null or empty ids are logged too.
        Timber.Forest.tag("Local-AccountKV").d("delUser uuid:" + uuid);
        boolean isEmpty = true;
        // A null or empty uuid makes the call do nothing.
        if (uuid != null && uuid.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            return;
        }
        try {
            Gson gson = this.gson;
            // The map is freshly decoded, so removing from it changes nothing stored until the
            // putString below.
            Map<String, MetaLocalAccount> userMap = getUserMap();
            // Removing a uuid that is not present still rewrites the stored string with the same
            // content.
            userMap.remove(uuid);
            String json = gson.toJson(userMap);
            this.mmkv.putString("key_local_account_list", json);
        } catch (Throwable throwable) {
            // createFailure only builds a failure value, which is discarded here. A failed encode
            // or write leaves the method quietly.
            ResultKt.createFailure(throwable);
        }
    }

    public final Map<String, MetaLocalAccount> getUserMap() {
        try {
            // A missing key yields a null string, which Gson decodes to null, handled on the next
            // line.
            Map<String, MetaLocalAccount> map = (Map) this.gson.fromJson(this.mmkv.getString("key_local_account_list", null), new TypeToken<LinkedHashMap<String, MetaLocalAccount>>() {}.getType());
            return map == null ? new LinkedHashMap<>() : map;
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
            // Malformed JSON or a decode error gives an empty map instead of an exception.
            return new LinkedHashMap();
        }
    }

    public final MetaLocalAccount queryUser(String uuid) {
        // A null or empty uuid returns null without reading storage. Otherwise the whole map is
        // decoded on every call, and an unknown uuid also returns null.
        MetaLocalAccount account;
        boolean isEmpty = true;
        if (uuid != null && uuid.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            account = null;
        } else {
            account = getUserMap().get(uuid);
        }
        Timber.Forest.tag("Local-AccountKV").d("queryUser uuid:" + uuid + " " + account);
        return account;
    }

    // Bit 2 of mask resets dialogMineTime and bit 4 resets dialogHomeTime to 0; only times above 0 are stored.
    public static void updatePayedDialogShowTime$default(LocalAccountKV localAccountKV, String uuid, long dialogMineTime, long dialogHomeTime, int mask) {
        if ((mask & 2) != 0) {
            dialogMineTime = 0;
        }
        if ((mask & 4) != 0) {
            dialogHomeTime = 0;
        }
        Timber.Forest.tag("Local-AccountKV").d("updatePayedDialogShowTime uuid:" + uuid + " dialogMineTime:" + dialogMineTime + " dialogHomeTime:" + dialogHomeTime);
        boolean isEmpty = true;
        if (uuid != null && uuid.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            return;
        }
        // Unknown uuid means the account is null, and nothing is written.
        MetaLocalAccount metaLocalAccount = localAccountKV.getUserMap().get(uuid);
        if (metaLocalAccount != null) {
            // A time of 0 or below leaves that field unchanged. For example, dialogMineTime 0 with
            // dialogHomeTime 500 updates only the home time.
            if (dialogMineTime > 0) {
                metaLocalAccount.setDialogMineTime(dialogMineTime);
            }
            if (dialogHomeTime > 0) {
                metaLocalAccount.setDialogHomeTime(dialogHomeTime);
            }
            try {
                Gson gson = localAccountKV.gson;
                // The map is decoded a second time, and the changed account is put into it. Every
                // other entry therefore comes from the stored string as it is at this point.
                Map<String, MetaLocalAccount> userMap = localAccountKV.getUserMap();
                userMap.put(uuid, metaLocalAccount);
                String json = gson.toJson(userMap);
                localAccountKV.mmkv.putString("key_local_account_list", json);
            } catch (Throwable throwable) {
                ResultKt.createFailure(throwable);
            }
        }
    }

    @Override // app.kv.KeyedStore
    @NotNull
    public MMKV getMmkv() {
        return this.mmkv;
    }

    @Override // app.kv.KeyedStore
    public String key(@NotNull String key) {
        // Key building is delegated to the default implementation in KeyedStore.
        return KeyedStore.DefaultImpls.key(this, key);
    }

    @Override // app.kv.KeyedStore
    @NotNull
    public String getStoreName() {
        // All three KV classes here report the same store name, "meta".
        return "meta";
    }
}

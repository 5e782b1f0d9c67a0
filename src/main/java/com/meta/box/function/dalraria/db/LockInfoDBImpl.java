/*
 * Stores lock-area info entities as one JSON array string under "dalraria_info_table" in the
 * launch store's MMKV. insertInfoList reads the stored list, replaces entries whose key appears in
 * the new list, appends the new entries and writes the whole table back. getInfoList parses the
 * stored string, and getInfo searches that parsed list by key.
 */
package com.meta.box.function.dalraria.db;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meta.box.data.model.lockarea.LockInfoEntity;
import com.tencent.mmkv.MMKV;

import app.util2.GsonHolder;
import app.util2.PackageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.crash.CrashReporter;

import kotlin.Lazy;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import app.kv.DataStores;
import app.kv.LaunchStore;

public final class LockInfoDBImpl {

    public static final LockInfoDBImpl INSTANCE = null;

    /**
     * Resolved through LockInfoDbProvider on first use rather than when the class loads.
     */
    public static final Lazy dataStores = kotlin.LazyKt.lazy(LockInfoDbProvider.INSTANCE);

    public static final Gson gson;

    static {
        gson = GsonHolder.gson;
    }

    public static final void insertInfoList(List<LockInfoEntity> list) {
        boolean isEmpty;
        // A null or empty list leaves the stored table untouched.
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (!isEmpty) {
            // Null when nothing is stored or parsing failed, so the written table then holds only
            // the new entries.
            List<LockInfoEntity> oldList = getInfoList();
            ArrayList newList = new ArrayList();
            if (oldList != null) {
                for (LockInfoEntity lockInfoEntity : oldList) {
                    // Old entries whose key is in the new list are replaced by the new ones
                    boolean replaced = false;
                    if (list != null) {
                        Iterator<LockInfoEntity> it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (Intrinsics.areEqual(it.next().getKey(), lockInfoEntity.getKey())) {
                                replaced = true;
                                break;
                            }
                        }
                    }
                    if (!replaced) {
                        newList.add(lockInfoEntity);
                    }
                }
            }
            // Survivors keep their old order and the new entries go last. For example, old [A1,
            // B1] plus new [B2, C2] gives [A1, B2, C2]. Duplicate keys inside the new list are all
            // kept.
            newList.addAll(list);
            String json = gson.toJson(newList);
            StringBuilder sb = new StringBuilder("insertInfoList list:");
            sb.append(list.size());
            sb.append(" oldList:");
            sb.append(oldList != null ? Integer.valueOf(oldList.size()) : null);
            sb.append(" newList:");
            sb.append(newList.size());
            sb.append(" newJson:");
            sb.append(json);
            String mess = sb.toString();
            Intrinsics.checkNotNullParameter(mess, "mess");
            String message = "DALRARIA-LockInfoDBImpl " + mess;
            Timber.Forest.d(message, new Object[0]);
            LaunchStore launchStore = ((DataStores) dataStores.getValue()).getLaunchStore();
            Intrinsics.checkNotNullExpressionValue(json, "json");
            Objects.requireNonNull(launchStore);
            // Replaces the whole stored table in a single write.
            launchStore.mmkv.putString("dalraria_info_table", json);
        }
    }

    public static final List<LockInfoEntity> getInfoList() {
        MMKV mmkv = ((DataStores) dataStores.getValue()).getLaunchStore().mmkv;
        String json = "";
        // A missing key reads as an empty string, which Gson parses to null.
        String str = mmkv.getString("dalraria_info_table", "");
        if (str != null) {
            json = str;
        }
        Object result = null;
        try {
            // Parse errors are sent to CrashReporter and yield null instead of throwing.
            result = gson.fromJson(json, new TypeToken<List<? extends LockInfoEntity>>() {}.getType());
        } catch (Throwable th2) {
            CrashReporter.report(th2);
        }
        return (List<LockInfoEntity>) result;
    }

    public static final LockInfoEntity getInfoByKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Parses the whole stored table on every call.
        List<LockInfoEntity> infoList = getInfoList();
        if (infoList != null) {
            // Returns the first entry whose key matches, and null when there is no table or no
            // match.
            for (LockInfoEntity lockInfoEntity : infoList) {
                if (Intrinsics.areEqual(lockInfoEntity.getKey(), key)) {
                    return lockInfoEntity;
                }
            }
        }
        return null;
    }
}

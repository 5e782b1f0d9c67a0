/*
 * Stores lock-area event entities as one JSON array string under "dalraria_event_table" in the
 * launch store's MMKV. insertEventList reads the whole stored list, merges in the new entries by
 * key and writes the full result back. getEventList parses the stored string. Each insert
 * therefore rewrites the entire table.
 */
package com.meta.box.function.dalraria.db;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meta.box.data.model.lockarea.LockEventEntity;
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

public final class LockEventDBImpl {

    public static final LockEventDBImpl INSTANCE = null;

    /**
     * DataStores is resolved through LockEventDbProvider on first use, so dependency injection
     * only has to be ready before the first read or write, not when the class loads.
     */
    public static final Lazy dataStores = kotlin.LazyKt.lazy(LockEventDbProvider.INSTANCE);

    public static final Gson gson;

    static {
        gson = GsonHolder.gson;
    }

    public static final void insertEventList(List<LockEventEntity> list) {
        boolean isEmpty;
        // A null or empty list leaves the stored table untouched.
        if (list == null || list.isEmpty()) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (!isEmpty) {
            // Null when nothing is stored or parsing failed. In that case the result holds only
            // the new entries.
            List<LockEventEntity> oldList = getEventList();
            ArrayList newList = new ArrayList();
            if (oldList != null) {
                for (LockEventEntity lockEventEntity : oldList) {
                    // Old entries whose key is in the new list are replaced by the new ones
                    boolean replaced = false;
                    if (list != null) {
                        Iterator<LockEventEntity> it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else if (Intrinsics.areEqual(it.next().getKey(), lockEventEntity.getKey())) {
                                replaced = true;
                                break;
                            }
                        }
                    }
                    if (!replaced) {
                        newList.add(lockEventEntity);
                    }
                }
            }
            // Survivors keep their old order and the new entries are appended. For example, old
            // [A1, B1] plus new [B2, C2] gives [A1, B2, C2]. Duplicate keys within the new list
            // are all kept.
            newList.addAll(list);
            String json = gson.toJson(newList);
            StringBuilder sb = new StringBuilder("insertEventList list:");
            sb.append(list.size());
            sb.append(" oldList:");
            sb.append(oldList != null ? Integer.valueOf(oldList.size()) : null);
            sb.append(" newList:");
            sb.append(newList.size());
            sb.append(" json:");
            // The debug log carries the complete serialized table.
            sb.append(json);
            String mess = sb.toString();
            Intrinsics.checkNotNullParameter(mess, "mess");
            String message = "DALRARIA-LockEventDBImpl " + mess;
            Timber.Forest.d(message, new Object[0]);
            LaunchStore launchStore = ((DataStores) dataStores.getValue()).getLaunchStore();
            Intrinsics.checkNotNullExpressionValue(json, "json");
            Objects.requireNonNull(launchStore);
            // Overwrites the whole stored value with the merged table.
            launchStore.mmkv.putString("dalraria_event_table", json);
        }
    }

    public static final List<LockEventEntity> getEventList() {
        MMKV mmkv = ((DataStores) dataStores.getValue()).getLaunchStore().mmkv;
        String json = "";
        // A missing key reads as an empty string, which Gson parses to null.
        String str = mmkv.getString("dalraria_event_table", "");
        if (str != null) {
            json = str;
        }
        Object result = null;
        try {
            // The anonymous TypeToken keeps the generic list type for Gson. Any parse error is
            // sent to CrashReporter and the method returns null.
            result = gson.fromJson(json, new TypeToken<List<? extends LockEventEntity>>() {}.getType());
        } catch (Throwable th2) {
            CrashReporter.report(th2);
        }
        return (List<LockEventEntity>) result;
    }
}

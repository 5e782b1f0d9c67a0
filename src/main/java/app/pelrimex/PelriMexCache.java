/*
 * Builds in-memory lookups from the JSON object that ConfigRepository caches: a key-to-entity map
 * and four vid sets. The sets hold all vids, vids flagged as new-member day, vids with has_join 1,
 * and vids meeting both conditions. loadConfig runs from the constructor and may run again. It
 * fills fresh sets, lets filterJoinedVids add stored joined vids and write all four sets to the
 * repository, and only then swaps the fields. parseValue is a standalone helper that converts a
 * string to the type of a default.
 */
package app.pelrimex;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meta.analytics.internal.config.ConfigRepository;
import com.meta.analytics.internal.entity.PelriMexEntity;

import app.analytics.Pandora;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PelriMexCache {
    /**
     * loadConfig adds or replaces entries here but never removes them, so a key dropped from the
     * config keeps its old entity.
     */
    public final Map<String, PelriMexEntity> pelriMexMap;
    /**
     * loadConfig replaces the four set fields wholesale, so they are not final.
     */
    public Set<String> allGroupVids;
    public Set<String> allTodayVids;
    public final Map<String, PelriMexEntity> cachedPelriMexMap;
    public final ConfigRepository configRepository;
    public Set<String> featureGroupVids;
    public Set<String> featureTodayVids;

    public PelriMexCache(ConfigRepository configRepository) {
        this.configRepository = configRepository;
        Map<String, PelriMexEntity> synchronizedMap = Collections.synchronizedMap(new HashMap());
        Intrinsics.checkNotNullExpressionValue(synchronizedMap, "Collections.synchronized\u2026tring, PelriMexEntity>())");
        this.pelriMexMap = synchronizedMap;
        Map<String, PelriMexEntity> synchronizedMap2 = Collections.synchronizedMap(new HashMap());
        Intrinsics.checkNotNullExpressionValue(synchronizedMap2, "Collections.synchronized\u2026tring, PelriMexEntity>())");
        this.cachedPelriMexMap = synchronizedMap2;
        this.featureGroupVids = Collections.synchronizedSet(new HashSet());
        this.featureTodayVids = Collections.synchronizedSet(new HashSet());
        this.allGroupVids = Collections.synchronizedSet(new HashSet());
        this.allTodayVids = Collections.synchronizedSet(new HashSet());
        // Every field is assigned above this call, so loadConfig works on non-null collections.
        // The repository's cached JSON must already be readable at construction.
        loadConfig();
    }

    // Converts the string to the type of the default value; empty or unsupported input yields the default.
    public final <T> T parseValue(String value, T t) {
        try {
            if (value == null || value.length() == 0) {
                return t;
            }
            // The branch follows the runtime type of the default, so a null default fails every
            // check and takes the unsupported path. Example: parseValue("42", 0) returns Integer
            // 42.
            if (t instanceof String) {
                return (T) value;
            }
            if (t instanceof Integer) {
                return (T) Integer.valueOf(Integer.parseInt(value));
            }
            if (t instanceof Long) {
                return (T) Long.valueOf(Long.parseLong(value));
            }
            // parseBoolean never throws. Any text other than "true" in any case gives false, so
            // "1" becomes false.
            if (t instanceof Boolean) {
                return (T) Boolean.valueOf(Boolean.parseBoolean(value));
            }
            if (t instanceof Float) {
                return (T) Float.valueOf(Float.parseFloat(value));
            }
            if (t instanceof Double) {
                return (T) Double.valueOf(Double.parseDouble(value));
            }
            if (t instanceof Short) {
                return (T) Short.valueOf(Short.parseShort(value));
            }
            if (t instanceof Byte) {
                return (T) Byte.valueOf(Byte.parseByte(value));
            }
            Pandora pandora = Pandora.INSTANCE;
            // In debug builds an unsupported type throws. The exception is caught below, printed,
            // and rethrown because debug is still set.
            if (Pandora.debug) {
                throw new IllegalStateException("\u4e0d\u652f\u6301\u8be5\u7c7b\u578b value:" + value + ", defValue:" + t);
            }
            return t;
        } catch (Exception e) {
            e.printStackTrace();
            Pandora pandora2 = Pandora.INSTANCE;
            if (Pandora.debug) {
                throw e;
            }
            // Outside debug every parse failure returns the default. For example,
            // parseValue("12.5", 0) gives 0, because parseInt rejects the decimal point.
            return t;
        }
    }

    /**
     * Synchronized, so two reloads cannot interleave their writes to the map or their field swaps.
     */
    public final synchronized void loadConfig() {
        // Builds into new sets so that, until the swap at the end, the fields keep pointing at the
        // previous sets.
        Set tempAllInGroupVidSet = Collections.synchronizedSet(new HashSet());
        Set tempFeatureInGroupVidSet = Collections.synchronizedSet(new HashSet());
        Set tempAllTodayIntoGroupVidSet = Collections.synchronizedSet(new HashSet());
        Set tempFeatureTodayIntoGroupVidSet = Collections.synchronizedSet(new HashSet());
        JsonObject cachePelriMex = this.configRepository.getCachePelriMex();
        Gson gson = new Gson();
        Iterable<String> keys = cachePelriMex.keySet();
        Intrinsics.checkNotNullExpressionValue(keys, "cachePelriMex.keySet()");
        for (String key : keys) {
            if (cachePelriMex.has(key)) {
                JsonElement element = cachePelriMex.get(key);
                Intrinsics.checkNotNullExpressionValue(element, "cachePelriMex[key]");
                // A JSON null value stores no entity and adds to no set.
                if (!element.isJsonNull()) {
                    // Re-serializes the element and parses it as PelriMexEntity. If the element
                    // does not match, the exception leaves loadConfig: entries already put stay in
                    // the map, but the set fields are not swapped.
                    PelriMexEntity pelriMexEntity = gson.fromJson(cachePelriMex.get(key).toString(), PelriMexEntity.class);
                    Map<String, PelriMexEntity> pelriMexMap = this.pelriMexMap;
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    Intrinsics.checkNotNullExpressionValue(pelriMexEntity, "pelriMexEntity");
                    pelriMexMap.put(key, pelriMexEntity);
                    CharSequence vid = pelriMexEntity.getVid();
                    // An entity with an empty vid is still stored in the map but joins no set.
                    if (!(vid.length() == 0)) {
                        tempAllInGroupVidSet.add(vid);
                        // Example: vid "v1" with new-member day true and has_join 0 goes into the
                        // all and today sets only. With has_join 1 it goes into all four sets.
                        if (pelriMexEntity.is_new_member_day()) {
                            tempAllTodayIntoGroupVidSet.add(vid);
                        }
                        if (pelriMexEntity.getHas_join() == 1) {
                            tempFeatureInGroupVidSet.add(vid);
                        }
                        if (pelriMexEntity.getHas_join() == 1 && pelriMexEntity.is_new_member_day()) {
                            tempFeatureTodayIntoGroupVidSet.add(vid);
                        }
                    }
                }
            }
        }
        Pandora pandora = Pandora.INSTANCE;
        if (Pandora.debug) {
            Log.d("Pandora-log", "pelriMexMap=" + this.pelriMexMap);
        }
        Intrinsics.checkNotNullExpressionValue(tempAllInGroupVidSet, "tempAllInGroupVidSet");
        Intrinsics.checkNotNullExpressionValue(tempFeatureInGroupVidSet, "tempFeatureInGroupVidSet");
        Intrinsics.checkNotNullExpressionValue(tempAllTodayIntoGroupVidSet, "tempAllTodayIntoGroupVidSet");
        Intrinsics.checkNotNullExpressionValue(tempFeatureTodayIntoGroupVidSet, "tempFeatureTodayIntoGroupVidSet");
        // With an empty vid, filterJoinedVids adds only stored joined vids. It also writes the
        // sets to the repository before the fields below are swapped.
        filterJoinedVids(tempAllInGroupVidSet, tempFeatureInGroupVidSet, tempAllTodayIntoGroupVidSet, tempFeatureTodayIntoGroupVidSet, "");
        this.allGroupVids = tempAllInGroupVidSet;
        this.allTodayVids = tempAllTodayIntoGroupVidSet;
        this.featureGroupVids = tempFeatureInGroupVidSet;
        this.featureTodayVids = tempFeatureTodayIntoGroupVidSet;
    }

    // Stored joined vids that are still in a group count as feature vids; the result is saved back to the repository.
    public final synchronized void filterJoinedVids(Set<String> tempAllInGroupVidSet, Set<String> tempFeatureInGroupVidSet, Set<String> tempAllTodayIntoGroupVidSet, Set<String> tempFeatureTodayIntoGroupVidSet, String vid) {
        // Locks the same monitor as loadConfig. Java locks are reentrant, so the call from
        // loadConfig does not block. A missing key counts as an empty set.
        Iterable joinedVids = this.configRepository.mmkv.getStringSet("key_feature_join_ab", null);
        if (joinedVids == null) {
            joinedVids = EmptySet.INSTANCE;
        }
        // A non-empty vid joins the feature set without any check that it is in the all set. It
        // joins the feature-today set only if it is already in the today set.
        if (vid.length() > 0) {
            tempFeatureInGroupVidSet.add(vid);
            if (tempAllTodayIntoGroupVidSet.contains(vid)) {
                tempFeatureTodayIntoGroupVidSet.add(vid);
            }
        }
        // Stored joined vids count only if they are in the all set. For example, stored {a, b}
        // with an all set of {a} adds only a.
        for (String joinedVid : (Iterable<String>) joinedVids) {
            if (tempAllInGroupVidSet.contains(joinedVid)) {
                tempFeatureInGroupVidSet.add(joinedVid);
                if (tempAllTodayIntoGroupVidSet.contains(joinedVid)) {
                    tempFeatureTodayIntoGroupVidSet.add(joinedVid);
                }
            }
        }
        // Runs after the additions, so the repository receives the feature sets including the
        // stored joined vids.
        this.configRepository.updateVidSets(tempAllInGroupVidSet, tempAllTodayIntoGroupVidSet, tempFeatureInGroupVidSet, tempFeatureTodayIntoGroupVidSet);
    }
}

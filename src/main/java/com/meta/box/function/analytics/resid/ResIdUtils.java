/*
 * Turns a ResIdBean into a flat HashMap of analytics parameters whose key names depend on
 * extraPrefix: false builds a "show" map and true a "download" map. A null bean yields an empty
 * map. The bean's extra map and its extraJson entries are merged in after the fixed keys, so they
 * can override them. The class keeps no state; INSTANCE is its shared instance.
 */
package com.meta.box.function.analytics.resid;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;


import app.util2.GsonHolder;

public final class ResIdUtils {

    public static final ResIdUtils INSTANCE = new ResIdUtils();

    public final HashMap<String, Object> getAnalyticsMap(ResIdBean resIdBean, boolean extraPrefix) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // "resType" is written only for show maps.
        if (!extraPrefix && resIdBean != null) {
            hashMap.put("resType", resIdBean.getGameType());
        }
        String downloadPrefix = "download_";
        // With extraPrefix=false, param1 becomes "show_param1" and gameId stays "gameId"; with
        // true, these become "download_param1" and "download_gameId".
        String prefix = extraPrefix ? downloadPrefix : "show_";
        if (!extraPrefix) {
            downloadPrefix = "";
        }
        if (resIdBean != null) {
            String gameType = resIdBean.getGameType();
            // "METAVERSE" is reported as "ts"; the "game_type" key itself never takes a prefix.
            if (Objects.equals(gameType, "METAVERSE")) {
                gameType = "ts";
            }
            hashMap.put("game_type", gameType);
        }
        if (resIdBean != null) {
            hashMap.put(prefix + "categoryID", Integer.valueOf(resIdBean.categoryId));
            hashMap.put(prefix + "param1", Long.valueOf(resIdBean.param1));
            hashMap.put(prefix + "param2", Long.valueOf(resIdBean.param2));
            String paramExtraKey = prefix + "paramExtra";
            String paramExtra = resIdBean.paramExtra;
            if (paramExtra == null) {
                paramExtra = "";
            }
            hashMap.put(paramExtraKey, paramExtra);
            hashMap.put(prefix + "source", Integer.valueOf(resIdBean.source));
            String gameIdKey = downloadPrefix + "gameId";
            String gameId = resIdBean.gameId;
            if (gameId == null) {
                gameId = "";
            }
            hashMap.put(gameIdKey, gameId);
            String reqIdKey = downloadPrefix + "reqId";
            String reqId = resIdBean.reqId;
            if (reqId == null) {
                reqId = "";
            }
            hashMap.put(reqIdKey, reqId);
            hashMap.put(downloadPrefix + "isSpec", Integer.valueOf(resIdBean.isSpec));
            hashMap.put(downloadPrefix + "type", Integer.valueOf(resIdBean.getType()));
            String typeId = resIdBean.typeId;
            if (typeId == null) {
                typeId = "";
            }
            hashMap.put(downloadPrefix + "typeID", typeId);
            hashMap.put(downloadPrefix + "iconId", Integer.valueOf(resIdBean.iconId));
            // Unlike the neighbouring fields, this value is not null-checked, so it is null only
            // if the field was set to null directly.
            hashMap.put(downloadPrefix + "rerank_method", resIdBean.rerankMethod);

            Map<String, ? extends Object> map = resIdBean.extra;
            if (map != null) {
                hashMap.putAll(map);
            }

            Object parsed;
            try {
                // Gson returns null for a null JSON string; malformed JSON throws, and that error
                // is logged and treated the same as null.
                parsed = GsonHolder.gson.fromJson(resIdBean.extraJson,
                        new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() {}.getType());
            } catch (Exception e) {
                timber.log.Timber.Forest.e(e);
                parsed = null;
            }
            HashMap extraMap = (HashMap) parsed;
            // Example: extraJson {"from_type":"search"} in a download map adds
            // "download_from_type"="search". "from_type"="default" is added only when there are no
            // entries, so non-empty JSON without from_type adds none.
            if (extraMap != null && !extraMap.isEmpty()) {
                for (Map.Entry entry : (Set<Map.Entry>) extraMap.entrySet()) {
                    hashMap.put(downloadPrefix + ((String) entry.getKey()), entry.getValue());
                }
            } else {
                hashMap.put(downloadPrefix + "from_type", "default");
            }
        }
        return hashMap;
    }
}

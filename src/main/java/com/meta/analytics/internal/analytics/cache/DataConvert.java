package com.meta.analytics.internal.analytics.cache;

import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import util.json.JsonUtils;

/**
 * Room converter of an event's params: stored as JSON text, read back as a map (null stays null).
 */
public final class DataConvert {
    @TypeConverter
    public String mapToString(HashMap<String, Object> params) {
        return params == null ? null : JsonUtils.getGson().toJson(params);
    }

    @TypeConverter
    public HashMap<String, Object> stringToMap(String json) {
        return json == null ? null : JsonUtils.getGson().fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
    }
}

package util.json;

import com.google.gson.Gson;

import app.util2.PackageUtils;

import kotlin.Lazy;

public final class JsonUtils {

    /**
     * Null yields an empty string instead of Gson's "null" text.
     */
    public static final String toJson3(Object any) {
        if (any == null) {
            return "";
        }

        return getGson().toJson(any);
    }

    /**
     * A single shared Gson, built by GsonSupplier when first read.
     */
    public static final Lazy gsonLazy = PackageUtils.createLazy(GsonSupplier.INSTANCE);

    public static final Gson getGson() {
        return (Gson) gsonLazy.getValue();
    }


    /** Reads a JSON object from text; text that is not one throws JSONException. */
    public static final org.json.JSONObject parseObject(String json) throws org.json.JSONException {
        return new org.json.JSONObject(json);
    }
}

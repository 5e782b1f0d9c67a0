/*
 * Singleton lookup that checks a JSON message's action against an expected one before it reads the
 * message's data object.
 */
package com.meta.box.function.metaverse.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import app.util2.GsonHolder;

import org.json.JSONObject;

public final class MWMsg {
    public static final MWMsg INSTANCE = new MWMsg();

    private MWMsg() {
    }

    public final <T extends IMWMsg> T get(String json, String action) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing action field reads as an empty string, so it never equals a non-empty
            // expected action.
            if (TextUtils.equals(jsonObject.optString("action", ""), action)) {
                String data = jsonObject.optJSONObject("data").toString();
                Gson gson = GsonHolder.GSON;
                // T is only resolved in inlined Kotlin call sites; this body cannot parse into it
                throw new NullPointerException();
            }
            return null;
        } catch (Throwable e) {
            // Malformed JSON, or a matching message with no data object, returns null rather than
            // throwing.
            return null;
        }
    }
}

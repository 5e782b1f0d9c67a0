/*
 * Turns a Gson JSON object of the form {"action": ..., "data": {...}} into a QrResult. The "data"
 * object is parsed into a PreviewGameToken or an SsoLoginRequest depending on the action string.
 * Any parse failure is reported as one IllegalStateException.
 */
package com.meta.box.data.model;

import app.util2.GsonHolder;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class QrResultDeserializer implements JsonDeserializer<QrResult> {
    @Override
    public QrResult deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        Intrinsics.checkNotNullParameter(jsonElement, "json");
        Intrinsics.checkNotNullParameter(type, "typeOfT");
        Intrinsics.checkNotNullParameter(jsonDeserializationContext, "context");
        try {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            // If "action" is missing or "data" is not an object, these calls throw, and the catch
            // below turns that into the parse error.
            String asString = asJsonObject.get("action").getAsString();
            JsonObject asJsonObject2 = asJsonObject.get("data").getAsJsonObject();
            QrParams qrParams = null;
            // Any action other than the two handled ones still returns a QrResult, with the action
            // string and null params. Callers must check the action or the null params.
            if (Intrinsics.areEqual(asString, "previewerGame")) {
                GsonHolder holder = GsonHolder.INSTANCE;
                qrParams = GsonHolder.GSON.fromJson(asJsonObject2, PreviewGameToken.class);
            } else if (Intrinsics.areEqual(asString, "qrLogin")) {
                GsonHolder holder = GsonHolder.INSTANCE;
                qrParams = GsonHolder.GSON.fromJson(asJsonObject2, SsoLoginRequest.class);
            }
            return new QrResult(asString, qrParams);
        } catch (Exception unused) {
            throw new IllegalStateException("Failed to parse QR code".toString());
        }
    }
}

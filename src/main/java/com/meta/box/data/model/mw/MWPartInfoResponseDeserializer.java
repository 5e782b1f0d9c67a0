/*
 * Gson deserializer that builds a PartInfoResponse. It reads code and message, and only when code
 * is 200 does it walk partInfoList. For each part, the partData string is parsed into an object,
 * and its RealData string is parsed into an array whose entries become PartDataElement values. Any
 * other code yields a null list while keeping the code and message. The singleton holds no state,
 * so the one INSTANCE can serve every call.
 */
package com.meta.box.data.model.mw;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MWPartInfoResponseDeserializer implements JsonDeserializer<PartInfoResponse> {
    /**
     * The private constructor keeps this the only instance.
     */
    public static final MWPartInfoResponseDeserializer INSTANCE = new MWPartInfoResponseDeserializer();

    private MWPartInfoResponseDeserializer() {
    }

    @Override
    public PartInfoResponse deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        ArrayList partInfoList;
        Intrinsics.checkNotNullParameter(jsonElement, "json");
        Intrinsics.checkNotNullParameter(type, "typeOfT");
        Intrinsics.checkNotNullParameter(jsonDeserializationContext, "context");
        // Throws if the root element is not a JSON object.
        JsonObject responseJson = jsonElement.getAsJsonObject();
        // code and message are read before the status check, so both must be present even in
        // failed responses. A missing member makes get return null, and the getAs call then
        // throws.
        int code = responseJson.get("code").getAsInt();
        String message = responseJson.get("message").getAsString();
        // Only exactly 200 parses parts; for example, code 500 returns (500, message, null)
        // without reading partInfoList.
        if (code == 200) {
            Iterable<JsonElement> partArray = responseJson.get("partInfoList").getAsJsonArray();
            Intrinsics.checkNotNullExpressionValue(partArray, "data");
            // The size is used only as initial capacity, taken from the array's size or falling
            // back to 10.
            ArrayList parts = new ArrayList(CollectionsKt.collectionSizeOrDefault(partArray, 10));
            for (JsonElement partElement : partArray) {
                JsonObject partJson = partElement.getAsJsonObject();
                // partData is itself a JSON string, and its RealData field is another one
                JsonObject partDataJson = JsonParser.parseString(partJson.get("partData").getAsString()).getAsJsonObject();
                // partId and partName come from the outer part object, while the two reads below
                // come from the parsed partData object.
                String partId = partJson.get("partId").getAsString();
                Intrinsics.checkNotNullExpressionValue(partId, "jo.get(\"partId\").asString");
                String partName = partJson.get("partName").getAsString();
                Intrinsics.checkNotNullExpressionValue(partName, "jo.get(\"partName\").asString");
                String characterType = partDataJson.get("CharacterType").getAsString();
                Intrinsics.checkNotNullExpressionValue(characterType, "realDataJo.get(\"CharacterType\").asString");
                String version = partDataJson.get("Version").getAsString();
                Intrinsics.checkNotNullExpressionValue(version, "realDataJo.get(\"Version\").asString");
                // The parsed RealData must be a JSON array, or getAsJsonArray throws
                // IllegalStateException.
                Iterable realDataArray = JsonParser.parseString(partDataJson.get("RealData").getAsString()).getAsJsonArray();
                Intrinsics.checkNotNullExpressionValue(realDataArray, "parseString(realDataJo.g…a\").asString).asJsonArray");
                ArrayList realDataObjects = new ArrayList(CollectionsKt.collectionSizeOrDefault(realDataArray, 10));
                Iterator it = realDataArray.iterator();
                while (it.hasNext()) {
                    // Every entry must be a JSON object. This pass only converts the entries, and
                    // the loop below reads their fields.
                    realDataObjects.add(((JsonElement) it.next()).getAsJsonObject());
                }
                ArrayList dataElements = new ArrayList(CollectionsKt.collectionSizeOrDefault(realDataObjects, 10));
                Iterator objectIterator = realDataObjects.iterator();
                while (objectIterator.hasNext()) {
                    JsonObject jsonObject = (JsonObject) objectIterator.next();
                    // Each entry needs APIName, Value and SaveFileType as strings; for example,
                    // {"APIName":"a","Value":"b","SaveFileType":"c"} becomes PartDataElement("a",
                    // "b", "c").
                    String apiName = jsonObject.get("APIName").getAsString();
                    Intrinsics.checkNotNullExpressionValue(apiName, "it.get(\"APIName\").asString");
                    String value = jsonObject.get("Value").getAsString();
                    Intrinsics.checkNotNullExpressionValue(value, "it.get(\"Value\").asString");
                    String saveFileType = jsonObject.get("SaveFileType").getAsString();
                    Intrinsics.checkNotNullExpressionValue(saveFileType, "it.get(\"SaveFileType\").asString");
                    dataElements.add(new PartDataElement(apiName, value, saveFileType));
                }
                // Parts keep the order of partInfoList, and an empty RealData array gives a
                // PartData with an empty element list.
                parts.add(new PartInfo(partId, partName, new PartData(characterType, version, dataElements)));
            }
            partInfoList = parts;
        } else {
            partInfoList = null;
        }
        // A JSON null message would already have thrown at getAsString, so once control reaches
        // here this check passes.
        Intrinsics.checkNotNullExpressionValue(message, "message");
        return new PartInfoResponse(code, message, partInfoList);
    }
}

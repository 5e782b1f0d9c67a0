/*
 * Message that tells the engine which resources to fetch; it carries a CDN base URI and a list of
 * resource descriptors. addJsonData turns each Resource into a JSON object with a fixed set of
 * fields, with its dependency list as a nested array. toJson wraps that data in the action,
 * messageId, channel and data envelope.
 */
package com.meta.box.function.metaverse.bean;

import com.meta.box.data.model.mw.Resource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DownloadResourcesMessage extends IMWMsg {
    public static final String ACTION = "bridge.action.game.resources";
    public static final Companion Companion = new Companion(null);
    private final String cdnUri;
    private final List<Resource> resources;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public DownloadResourcesMessage(String cdnUri, List<Resource> resources) {
        this.cdnUri = cdnUri;
        this.resources = resources;
    }

    @Override // com.meta.box.function.metaverse.bean.IMWMsg
    public void addJsonData(Map<String, Object> map) throws JSONException {
        // cdnUri is put in first, and the ordered map in toJson keeps it first in the data object.
        map.put("cdnUri", this.cdnUri);
        List<Resource> list = this.resources;
        // Presized to the list length. A null resource list fails at this point.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Resource resource : list) {
            // One object per resource, in list order; the ten fields below are the only ones sent.
            JSONObject resourceObject = new JSONObject();
            resourceObject.put("guid", resource.getGuid());
            resourceObject.put("contentDefId", resource.getContentDefId());
            resourceObject.put("timestamp", resource.getTimestamp());
            resourceObject.put("sha1", resource.getSha1());
            resourceObject.put("fileSize", resource.getFileSize());
            resourceObject.put("ossKeyPrefix", resource.getOssKeyPrefix());
            resourceObject.put("ossKey", resource.getOssKey());
            resourceObject.put("platform", resource.getPlatform());
            resourceObject.put("type", resource.getType());
            // Dependencies are copied into a nested JSON array rather than being sent as a single
            // string.
            resourceObject.put("dependencies", new JSONArray(resource.getDependencies()));
            arrayList.add(resourceObject);
        }
        // The whole list becomes one JSON array under the resources key; an empty list gives an
        // empty array.
        map.put("resources", new JSONArray(arrayList));
    }

    // Same as the base message, but sent with an empty channel.
    @Override // com.meta.box.function.metaverse.bean.IMWMsg
    public String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", action());
            // messageId is always 0, as in the base envelope.
            jsonObject.put("messageId", 0);
            jsonObject.put("channel", "");
            JSONObject dataObject = new JSONObject();
            Map<String, Object> linkedHashMap = new LinkedHashMap<>();
            // Data is collected into an ordered map first and then copied, so keys keep the order
            // in which addJsonData added them.
            addJsonData(linkedHashMap);
            for (Map.Entry<String, Object> entry : linkedHashMap.entrySet()) {
                dataObject.put(entry.getKey(), entry.getValue());
            }
            jsonObject.put("data", dataObject);
            return jsonObject.toString();
        } catch (Throwable e) {
            // A JSONException or any other failure is rethrown as is, without wrapping.
            throw rethrow(e);
        }
    }

    @Override // com.meta.box.function.metaverse.bean.IMWMsg
    public String action() {
        return ACTION;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

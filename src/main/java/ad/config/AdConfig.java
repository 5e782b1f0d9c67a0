/*
 * Holds the ad configuration (placements, a global parameter block and a timestamp) and converts
 * it to and from org.json objects. toJson walks the placements, calling each AdPlacement.toJson,
 * and writes an empty array or object where a field is null. fromJson builds fresh AdPlacement and
 * GlobalParameter objects from the input and replaces the current fields with them. parseJson is
 * the JsonParsable entry point and only delegates to fromJson; toString prints the JSON form.
 */
package ad.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.JsonParsable;

public final class AdConfig implements JsonParsable {
    public GlobalParameter globalParameter;
    public List<AdPlacement> adPlacements;

    /**
     * Round-trips under the key "lastTimestamp"; optLong makes a missing key read as 0.
     */
    public long lastTimestamp;

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("lastTimestamp", this.lastTimestamp);
            List<AdPlacement> list = this.adPlacements;
            JSONArray array = new JSONArray();
            // A null list and an empty list both produce an empty array, so "adPlacementList" is
            // always present in the output.
            if (list != null && list.size() > 0) {
                for (AdPlacement adPlacement : list) {
                    array.put(adPlacement.toJson());
                }
            }

            json.put("adPlacementList", array);
            GlobalParameter globalParameter = this.globalParameter;
            // A null globalParameter is written as an empty object, so the key always appears.
            json.put("globalParameter", globalParameter == null ? new JSONObject() : globalParameter.toJson());
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public AdConfig fromJson(JSONObject json) {
        // A null json leaves every field as it was and still returns this.
        if (json != null) {
            this.lastTimestamp = json.optLong("lastTimestamp");
            JSONArray adPlacementListJson = json.optJSONArray("adPlacementList");
            // A new list replaces adPlacements on every non-null parse, even when the array is
            // missing, so earlier entries are dropped rather than merged and the field is never
            // left null.
            List<AdPlacement> adPlacements = new ArrayList<>();
            if (adPlacementListJson != null && adPlacementListJson.length() > 0) {
                for (int i = 0; i < adPlacementListJson.length(); i++) {
                    JSONObject adPlacementJson = adPlacementListJson.optJSONObject(i);
                    AdPlacement adPlacement = new AdPlacement();
                    adPlacement.fromJson(adPlacementJson);

                    adPlacements.add(adPlacement);
                }
            }

            this.adPlacements = adPlacements;
            // A GlobalParameter is always created; optJSONObject returns null when the key is
            // missing or does not hold an object.
            GlobalParameter globalParameter = new GlobalParameter();
            JSONObject globalParameterJson = json.optJSONObject("globalParameter");
            globalParameter.fromJson(globalParameterJson);
            this.globalParameter = globalParameter;
        }

        return this;
    }

    @Override
    public Object parseJson(JSONObject json) {
        return fromJson(json);
    }

    @Override
    public String toString() {
        try {
            String json = this.toJson().toString();
            // Falls back to a fixed label if the JSON text is empty or building it throws.
            return json.isEmpty() ? "AdConfig{}" : json;
        } catch (Exception e) {
            e.printStackTrace();
            return "AdConfig{}";
        }
    }
}

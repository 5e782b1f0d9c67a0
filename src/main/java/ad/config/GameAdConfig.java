/*
 * Holds an app's ad settings (an app key, a timestamp and a list of placements) and converts them
 * to and from org.json objects. parseJson and fromJson fill the same instance in place and return
 * it, so a parser can create an empty object and populate it. toJson nests each placement's own
 * JSON under "adPlacements", and toString prints that JSON.
 */
package ad.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.JsonParsable;

public final class GameAdConfig implements JsonParsable {
    public String appKey;
    /**
     * Starts as an empty list and is replaced, never appended to, each time fromJson gets a
     * non-null object.
     */
    public List<AdPlacement> adPlacements;
    public long lastTimestamp;

    public GameAdConfig() {
        adPlacements = new ArrayList<>();
    }

    @Override
    public Object parseJson(JSONObject json) {
        fromJson(json);

        return this;
    }

    @Override
    public String toString() {
        GameAdConfig adCfg = this;
        String info = "";
        try {
            info = adCfg.toJson().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // info stays empty only when toJson threw, so the fixed label is returned instead of an
        // empty string.
        if (info.isEmpty()) return "GameAdCfg{}";
        else return info;
    }

    public JSONObject toJson() {
        GameAdConfig adConfig = this;
        try {
            JSONObject json = new JSONObject();

            JSONArray placemArr = new JSONArray();
            // A null or empty list still writes an empty array, so "adPlacements" is always
            // present in the output.
            if (adConfig.adPlacements != null && !adConfig.adPlacements.isEmpty()) {
                for (AdPlacement placement : adConfig.adPlacements) {
                    JSONObject placemJson = placement.toJson();
                    placemArr.put(placemJson);
                }
            }
            json.put("adPlacements", placemArr);

            json.put("lastTimestamp", adConfig.lastTimestamp);
            // org.json drops the key when the value is null, so a null appKey is left out of the
            // output.
            json.put("appKey", adConfig.appKey);

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    public GameAdConfig fromJson(JSONObject json) {
        GameAdConfig adConfig = this;

        // With null input nothing changes, and the existing values are kept.
        if (json != null) {

            // Missing keys fall back to org.json defaults: 0 for the timestamp and an empty string
            // for the key.
            adConfig.lastTimestamp = json.optLong("lastTimestamp");
            adConfig.appKey = json.optString("appKey");

            adConfig.adPlacements = new ArrayList<>();
            JSONArray placemArr = json.optJSONArray("adPlacements");
            if (placemArr != null && placemArr.length() > 0) {
                for (int i = 0; i < placemArr.length(); i++) {
                    // optJSONObject returns null for an entry that is not an object, and that null
                    // is still passed to the new placement.
                    JSONObject placemJson = placemArr.optJSONObject(i);
                    AdPlacement placement = new AdPlacement();
                    placement.fromJson(placemJson);
                    adConfig.adPlacements.add(placement);
                }
            }
        }

        return adConfig;
    }
}

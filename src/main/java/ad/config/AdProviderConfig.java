/*
 * Holds per-provider settings (an app key, an expiry, a frequency cap and window, and a
 * personalization state) and maps them to and from JSON under matching keys. personalizedState is
 * 1 both before any parse and when the key is missing.
 */
package ad.config;

import org.json.JSONObject;

import parser.JsonParsable;

public final class AdProviderConfig implements JsonParsable {
    public String provider;
    public String appUniqueKey;
    public int expireTime;
    public int frequencyCap;
    public int frequencyTime;
    public int personalizedState = 1;

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("provider", this.provider);
            json.put("appUniqueKey", this.appUniqueKey);
            json.put("expireTime", this.expireTime);
            json.put("frequencyCap", this.frequencyCap);
            json.put("frequencyTime", this.frequencyTime);
            json.put("personalizedState", this.personalizedState);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Requires a non-null json; missing string keys read as "" and missing ints read as 0.
     */
    public AdProviderConfig fromJson(JSONObject json) {
        this.provider = json.optString("provider");
        this.appUniqueKey = json.optString("appUniqueKey");
        this.expireTime = json.optInt("expireTime");
        this.frequencyCap = json.optInt("frequencyCap");
        this.frequencyTime = json.optInt("frequencyTime");
        this.personalizedState = json.optInt("personalizedState", 1);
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
            return json.isEmpty() ? "AdPlacement{}" : json;
        } catch (Exception e) {
            e.printStackTrace();
            return "AdPlacement{}";
        }
    }
}

/*
 * Holds ad request parameters: a nested preemption config, a personalization toggle and a request
 * type. They are serialized under matching keys. fromJson always builds a fresh PreemptionConfig
 * from the "preemptionConfig" object, which may be null when that key is absent.
 */
package ad.config;

import org.json.JSONException;
import org.json.JSONObject;

import parser.JsonParsable;

public final class AdParamConfig implements JsonParsable {
    public PreemptionConfig preemptionConfig;
    public int personalizedStateToggle;
    public int adRequestType;

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            PreemptionConfig preemptionConfig = this.preemptionConfig;
            // A null preemptionConfig is written as an empty object.
            json.put("preemptionConfig", preemptionConfig == null ? new JSONObject() : preemptionConfig.toJson());
            json.put("personalizedStateToggle", this.personalizedStateToggle);
            json.put("adRequestType", this.adRequestType);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public AdParamConfig fromJson(JSONObject json) {
        if (json != null) {
            PreemptionConfig preempConfig = new PreemptionConfig();
            JSONObject preempConfigJson = json.optJSONObject("preemptionConfig");
            preempConfig.fromJson(preempConfigJson);
            this.preemptionConfig = preempConfig;
            // A missing toggle defaults to 1 and a missing request type defaults to 2, unlike the
            // Java field defaults of 0 that apply before any parse.
            this.personalizedStateToggle = json.optInt("personalizedStateToggle", 1);
            this.adRequestType = json.optInt("adRequestType", 2);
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
            return json.isEmpty() ? "AdParamConfig{}" : json;
        } catch (Exception e) {
            e.printStackTrace();
            return "AdParamConfig{}";
        }
    }
}

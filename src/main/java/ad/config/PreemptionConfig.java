/*
 * Holds three integer preemption settings and converts them to and from org.json objects. fromJson
 * fills this instance in place, toJson mirrors the same three keys, and toString prints that JSON.
 */
package ad.config;

import org.json.JSONException;
import org.json.JSONObject;

import parser.JsonParsable;

public final class PreemptionConfig implements JsonParsable {
    public int preemptionRound;
    public int preemptionGap;
    public int preemptionOffset;

    @Override
    public Object parseJson(JSONObject json) {
        fromJson(json);
        return this;
    }

    public PreemptionConfig fromJson(JSONObject json) {
        // With null input the current values stay as they are. For a non-null object, optInt sets
        // any missing or non-numeric key to 0.
        if (json != null) {
            preemptionRound = json.optInt("preemptionRound");
            preemptionGap = json.optInt("preemptionGap");
            preemptionOffset = json.optInt("preemptionOffset");
        }
        return this;
    }

    @Override
    public String toString() {
        PreemptionConfig adCfg = this;
        String info = "";
        try {
            info = adCfg.toJson().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // info stays empty only if toJson threw, so the label is the fallback.
        if (info.isEmpty()) return "PreemptionConfig{}";
        else return info;
    }

    public JSONObject toJson() {
        PreemptionConfig adCfg = this;
        try {
            JSONObject json = new JSONObject();
            json.put("preemptionRound", adCfg.preemptionRound);
            json.put("preemptionGap", adCfg.preemptionGap);
            json.put("preemptionOffset", adCfg.preemptionOffset);

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }
}

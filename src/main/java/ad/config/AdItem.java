/*
 * Represents one ad source entry inside a placement list, with toJson and fromJson writing and
 * reading the same nine keys. Missing keys read as an empty string or 0 through the opt*
 * accessors; a null json leaves the object unchanged.
 */
package ad.config;

import org.json.JSONException;
import org.json.JSONObject;

import parser.JsonParsable;

public final class AdItem implements JsonParsable {
    public String unitId; //广告位id
    public int type;
    public String provider; //广告提供商
    public int price;
    public int biddingType;
    public long requestLimitTime; //请求限制时间
    public String extra;
    public int adInterval; //广告间隔时间
    public int floorPrice;//底价

    /**
     * Writes every field, including nulls for unitId, provider or extra if they were never set.
     */
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("unitId", unitId);
            json.put("type", type);
            json.put("provider", provider);
            json.put("price", this.price);
            json.put("extra", this.extra);
            json.put("biddingType", this.biddingType);
            json.put("requestLimitTime", this.requestLimitTime);
            json.put("adInterval", this.adInterval);
            json.put("floorPrice", this.floorPrice);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public AdItem fromJson(JSONObject json) {
        if (json != null) {
            // optString returns an empty string, not null, for a missing key, so a parsed item
            // never has a null unitId.
            this.unitId = json.optString("unitId");
            this.type = json.optInt("type");
            this.provider = json.optString("provider");
            this.price = json.optInt("price");
            this.extra = json.optString("extra");
            this.biddingType = json.optInt("biddingType");
            this.requestLimitTime = json.optLong("requestLimitTime");
            this.adInterval = json.optInt("adInterval");
            // The explicit 0 default is the same value optInt uses anyway.
            this.floorPrice = json.optInt("floorPrice",0);
        }

        return this;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public Object parseJson(JSONObject json) {
        return fromJson(json);
    }

    @Override
    public String toString() {
        try {
            String json = this.toJson().toString();
            return json.isEmpty() ? "AdItem{}" : json;
        } catch (Exception e) {
            e.printStackTrace();
            return "AdItem{}";
        }
    }
}

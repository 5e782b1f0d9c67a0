/*
 * Holds the loading settings for one ad placement: three AdItem lists (serial, parallel and
 * bidding) plus counts, intervals and timeouts, with a second "rt"-prefixed set of parallel and
 * bidding values. fromJson fills every field, using a default for each missing key, and builds the
 * lists through parseAdItemList. toJson writes them back through toJsonArray. A placement read
 * from an object that has only "pos":3, for example, gets pos 3, empty lists, parallelCount 1,
 * biddingTimeOut 2000 and roundLoadTimeout 30000.
 */
package ad.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.JsonParsable;

public final class AdPlacement implements JsonParsable {
    public int adLibType;
    public int pos;
    public String preload;
    public int cachePool;
    public List<AdItem> serialList;  //串行广告列表
    public List<AdItem> parallelList;  //并行广告列表
    public List<AdItem> biddingList;  //竞价广告列表
    public int maxExtraRound; //最大额外轮询次数
    public int roundGapInMillisecond; //轮询间隔
    public int adInterval;
    public int videoType;
    public int biddingTimeOut;   //bidding, 默认2s
    public int loadResultTarget;
    public int parallelCount;  //并行数量，默认1
    /**
     * Starts at 0, and fromJson also uses 0 when the key is missing.
     */
    public int requestModel = 0;

    public int onceParallelTimeout; //并行超时时间, 默认1s
    /**
     * Set to 30000 by fromJson when the key is missing.
     */
    public int roundLoadTimeout;
    public int rtParallelRequestModel;
    public int rtParallelCount;  //并行数量，默认1
    public int rtBiddingTimeout;   //bidding, 默认2s
    public int rtOnceParallelTimeout;

    /**
     * A null or empty list becomes an empty array; each item is serialized with AdItem.toJson, in
     * list order.
     */
    public final JSONArray toJsonArray(List<AdItem> ads) {
        JSONArray array = new JSONArray();
        if (ads != null && ads.size() > 0) {
            for (AdItem ad : ads) {
                array.put(ad.toJson());
            }
        }

        return array;
    }

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("adLibType", this.adLibType);
            json.put("pos", this.pos);
            json.put("preload", this.preload);
            json.put("cachePool", this.cachePool);
            json.put("serialList", toJsonArray(this.serialList));
            json.put("parallelList", toJsonArray(this.parallelList));
            json.put("biddingList", toJsonArray(this.biddingList));
            json.put("parallelCount", this.parallelCount);
            json.put("maxExtraRound", this.maxExtraRound);
            json.put("roundGapInMillisecond", this.roundGapInMillisecond);
            json.put("adInterval", this.adInterval);
            json.put("videoType", this.videoType);
            json.put("biddingTimeOut", this.biddingTimeOut);
            json.put("loadResultTarget", this.loadResultTarget);
            json.put("requestModel", this.requestModel);
            json.put("onceParallelTimeout", this.onceParallelTimeout);
            json.put("roundLoadTimeout", this.roundLoadTimeout);
            json.put("rtParallelRequestModel", this.rtParallelRequestModel);
            json.put("rtParallelCount", this.rtParallelCount);
            // Writes roundLoadTimeout a second time, under the key "rtWaterfallTimeout".
            json.put("rtWaterfallTimeout", this.roundLoadTimeout);
            json.put("rtOnceParallelTimeout", this.rtOnceParallelTimeout);
            json.put("rtBiddingTimeout", this.rtBiddingTimeout);
            json.put("rtRequestCount", 0);
            json.put("rtRequestInterval", 0);
            return json;
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Requires a non-null json because every field is read from it directly, with no null guard as
     * in AdConfig.fromJson. Each call overwrites all fields and replaces the three lists.
     */
    public AdPlacement fromJson(JSONObject json) {
        this.adLibType = json.optInt("adLibType");
        this.pos = json.optInt("pos");
        // Missing preload defaults to "initiative"; missing cachePool, maxExtraRound and
        // parallelCount default to 1.
        this.preload = json.optString("preload", "initiative");
        this.cachePool = json.optInt("cachePool", 1);
        this.serialList = parseAdItemList(json.optJSONArray("serialList"));
        this.parallelList = parseAdItemList(json.optJSONArray("parallelList"));
        this.biddingList = parseAdItemList(json.optJSONArray("biddingList"));
        this.maxExtraRound = json.optInt("maxExtraRound", 1);
        // Default timings: 3000 for the round gap, 60 for the ad interval, 2000 for bidding and
        // 1000 for one parallel round.
        this.roundGapInMillisecond = json.optInt("roundGapInMillisecond", 3000);
        this.adInterval = json.optInt("adInterval", 60);
        this.videoType = json.optInt("videoType");
        this.loadResultTarget = json.optInt("loadResultTarget");
        this.parallelCount = json.optInt("parallelCount",1);
        this.biddingTimeOut = json.optInt("biddingTimeOut", 2000);
        this.requestModel = json.optInt("requestModel",0);
        this.onceParallelTimeout = json.optInt("onceParallelTimeout", 1000);
        this.roundLoadTimeout = json.optInt("roundLoadTimeout", 30000);
        // The rt values use the same defaults as their plain counterparts: 1, 2000, 0 and 1000.
        this.rtParallelCount = json.optInt("rtParallelCount",1);
        this.rtBiddingTimeout = json.optInt("rtBiddingTimeout", 2000);
        this.rtParallelRequestModel = json.optInt("rtParallelRequestModel",0);
        this.rtOnceParallelTimeout = json.optInt("rtOnceParallelTimeout", 1000);
        json.optInt("rtWaterfallTimeout", 30000);
        return this;
    }

    /**
     * Always returns a new list, empty for a null or empty array, with one AdItem per array index.
     * A non-object entry yields null from optJSONObject, and AdItem.fromJson then leaves that item
     * with its default fields rather than skipping it.
     */
    public final List<AdItem> parseAdItemList(JSONArray ads) {
        List<AdItem> adItemList = new ArrayList<>();
        if (ads != null && ads.length() > 0) {
            for (int index = 0; index < ads.length(); ++index) {
                AdItem adItem = new AdItem();
                JSONObject adJson = ads.optJSONObject(index);
                adItem.fromJson(adJson);

                adItemList.add(adItem);
            }
        }

        return adItemList;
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

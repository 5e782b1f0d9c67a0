/*
 * Holds global ad parameters, which are one ad config object plus a list of provider configs, and
 * converts them to and from org.json objects. fromJson builds fresh child objects and delegates to
 * each child's own fromJson, and toJson delegates to each child's toJson. parseJson fills this
 * instance and returns it. Until fromJson runs, both fields are null, and toJson writes empty JSON
 * for each.
 */
package ad.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.JsonParsable;

public final class GlobalParameter implements JsonParsable {
    public AdParamConfig adConfig;
    public List<AdProviderConfig> adProviderList;

    public GlobalParameter() {
    }

    @Override
    public Object parseJson(JSONObject json) {
        fromJson(json);
        return this;
    }

    @Override
    public String toString() {
        GlobalParameter adParam = this;
        String info = "";
        try {
            info = adParam.toJson().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info.isEmpty()) return "GlobalParameter{}";
        else return info;
    }

    public JSONObject toJson() {
        GlobalParameter adParam = this;
        try {
            JSONObject json = new JSONObject();

            // A null adConfig is written as an empty object, so the key is always present.
            json.put("adConfig", adParam.adConfig == null ? new JSONObject() : adParam.adConfig.toJson());

            List<AdProviderConfig> providers = adParam.adProviderList;
            JSONArray providerArr = new JSONArray();
            // A null or empty provider list becomes an empty array.
            if (providers != null && providers.size() > 0) {
                for (AdProviderConfig provider : providers) {
                    JSONObject adpObj = provider.toJson();
                    providerArr.put(adpObj);
                }
            }
            json.put("adProviderList", providerArr);

            return json;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    public GlobalParameter fromJson(JSONObject json) {
        GlobalParameter adParam = this;
        if (json != null) {

            // A new AdParamConfig is always created, even when "adConfig" is missing, so after
            // parsing this field is non-null. optJSONObject hands it null in that case.
            AdParamConfig adConfig = new AdParamConfig();
            adConfig.fromJson(json.optJSONObject("adConfig"));
            adParam.adConfig = adConfig;

            JSONArray provideArr = json.optJSONArray("adProviderList");
            // CopyOnWriteArrayList lets a loop over the list keep a snapshot, so adding to the
            // list during that loop does not throw ConcurrentModificationException.
            List<AdProviderConfig> providers = new CopyOnWriteArrayList<>();
            if (provideArr != null && provideArr.length() > 0) {
                for (int i = 0; i < provideArr.length(); i++) {
                    AdProviderConfig providerConf = new AdProviderConfig();
                    providerConf.fromJson(provideArr.optJSONObject(i));
                    providers.add(providerConf);
                }
            }
            // The whole list is swapped in only after it is built, so no reader sees a half-filled
            // list through this field.
            adParam.adProviderList = providers;
        }
        return adParam;
    }
}

/*
 * Parses an ad's extra JSON block into one flat map: each monitor-URL key becomes a List<String>
 * (or null), and three video-end keys become strings. fromJson fills and returns this same
 * instance, except that null input yields a fresh empty bean instead. The map's keys are exactly
 * the JSON key names, so readers look values up with the same strings used here. toJsonObject
 * gives nothing back, so the map only travels from JSON inward.
 */
package com.meta.android.bobtail.manager.bean.dsp;

import androidx.annotation.Keep;

import com.meta.android.bobtail.manager.bean.base.JsonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@Keep
public final class DspExtraBean implements JsonBean, Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances compatible with this class as long as
     * the value is left unchanged.
     */
    private static final long serialVersionUID = -8165907500664290646L;

    /**
     * Starts empty; fromJson swaps in a whole new map rather than adding to this one. List keys
     * map to List<String> or null, and the video-end keys map to String.
     */
    private Map<String, Object> extra = new HashMap<>();

    /**
     * Returns null, not an empty list, for both a missing array and a zero-length one, so readers
     * cannot tell those two cases apart. Elements are read with optString, so a number element
     * such as 5 is stored as the text "5".
     */
    private List<String> parseStringArray(JSONArray jsonArray) {

        if (jsonArray == null || jsonArray.length() <= 0) {
            return null;
        }

        List<String> list = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(jsonArray.optString(i));
        }
        return list;
    }

    /**
     * Every key is put even when absent from the JSON, so after parsing the map always holds all
     * of them, with null values for missing lists. A null argument returns a new bean and leaves
     * this one as it was.
     */
    public DspExtraBean fromJson(JSONObject jsonObject) {

        if (jsonObject == null) {
            return new DspExtraBean();
        }

        Map<String, Object> map = new HashMap<>();

        map.put("showMonitorUrlList", parseStringArray(jsonObject.optJSONArray("showMonitorUrlList")));
        map.put("clickMonitorUrlList", parseStringArray(jsonObject.optJSONArray("clickMonitorUrlList")));
        map.put("deeplinkMonitorUrlList", parseStringArray(jsonObject.optJSONArray("deeplinkMonitorUrlList")));
        map.put("deeplinkSuccessMonitorUrlList", parseStringArray(jsonObject.optJSONArray("deeplinkSuccessMonitorUrlList")));
        map.put("deeplinkFailMonitorUrlList", parseStringArray(jsonObject.optJSONArray("deeplinkFailMonitorUrlList")));
        map.put("adDownloadStartMonitorUrlList", parseStringArray(jsonObject.optJSONArray("adDownloadStartMonitorUrlList")));
        map.put("adDownloadEndMonitorUrlList", parseStringArray(jsonObject.optJSONArray("adDownloadEndMonitorUrlList")));
        map.put("appInstallStartMonitorUrlList", parseStringArray(jsonObject.optJSONArray("appInstallStartMonitorUrlList")));
        map.put("appInstallEndMonitorUrlList", parseStringArray(jsonObject.optJSONArray("appInstallEndMonitorUrlList")));
        map.put("appOpenMonitorUrlList", parseStringArray(jsonObject.optJSONArray("appOpenMonitorUrlList")));
        map.put("videoPlayStartMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoPlayStartMonitorUrlList")));
        map.put("videoPlay25PercentMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoPlay25PercentMonitorUrlList")));
        map.put("videoPlay50PercentMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoPlay50PercentMonitorUrlList")));
        map.put("videoPlay75PercentMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoPlay75PercentMonitorUrlList")));
        map.put("videoPlayEndMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoPlayEndMonitorUrlList")));
        map.put("adJumpMonitorUrlList", parseStringArray(jsonObject.optJSONArray("adJumpMonitorUrlList")));
        map.put("adCloseMonitorUrlList", parseStringArray(jsonObject.optJSONArray("adCloseMonitorUrlList")));

        // Unlike the list keys, a missing string key gives the empty string from optString, never
        // null.
        map.put("videoEndIconUrl", jsonObject.optString("videoEndIconUrl"));
        map.put("videoEndDesc", jsonObject.optString("videoEndDesc"));
        map.put("videoEndButtonUrl", jsonObject.optString("videoEndButtonUrl"));

        map.put("videoPausePlayMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoPausePlayMonitorUrlList")));
        map.put("videoResumePlayMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoResumePlayMonitorUrlList")));
        map.put("videoMutePlayMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoMutePlayMonitorUrlList")));
        map.put("videoExitMutePlayMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoExitMutePlayMonitorUrlList")));
        map.put("videoPlayErrorMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoPlayErrorMonitorUrlList")));
        map.put("videoFullscreenPlayMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoFullscreenPlayMonitorUrlList")));
        map.put("videoExitFullscreenPlayMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoExitFullscreenPlayMonitorUrlList")));
        map.put("startCardClickMonitorUrlList", parseStringArray(jsonObject.optJSONArray("startCardClickMonitorUrlList")));
        map.put("upscrollMonitorUrlList", parseStringArray(jsonObject.optJSONArray("upscrollMonitorUrlList")));
        map.put("downscrollMonitorUrlList", parseStringArray(jsonObject.optJSONArray("downscrollMonitorUrlList")));

        map.put("videoReplayMonitorUrlList", parseStringArray(jsonObject.optJSONArray("videoReplayMonitorUrlList")));


        // Replaces the field with the new map; any reference taken earlier from getExtra still
        // points at the old map.
        setExtra(map);

        return this;
    }

    /**
     * Entry point used through JsonBean; the result is this bean, or a new empty one for null
     * input.
     */
    public Object fromJsonObject(JSONObject jsonObject) {
        return fromJson(jsonObject);
    }

    /**
     * Always returns null, so this bean gives no JSON form.
     */
    public JSONObject toJsonObject() {
        return null;
    }

    /**
     * Hands out the live map, so changes made by a caller show up in this bean.
     */
    public Map<String, Object> getExtra() {
        return extra;
    }

    /**
     * Stores the reference as given, including null.
     */
    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }
}

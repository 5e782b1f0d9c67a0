package com.meta.android.bobtail.manager.bean.ad;

import com.meta.android.bobtail.manager.bean.base.BaseAdBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A splash ad as the ad server sends it (one element of the answer's array).
 */
public class AdBean2 extends BaseAdBean {

    /**
     * 1: the download URL is a click-tracking link that answers with the real link and click id.
     */
    private int isVisitDownloadType;

    public int getIsVisitDownloadType() {
        return isVisitDownloadType;
    }

    /**
     * Reads the ad's fields; an ad without id or picture/media URL (or no ad at all) is unfilled.
     */
    public AdBean2 fromJson(JSONObject json) throws JSONException {
        if (json == null) {
            throw new JSONException("unfilled");
        }
        setId(json.getString("id"));
        setRequestId(json.optString("requestId"));
        setUnitId(json.optString("unitId"));
        setType(json.optInt("type"));
        setMediaType(json.optInt("mediaType"));
        setTitle(json.optString("title"));
        setIntro(json.optString("intro"));
        setIcon(json.optString("icon"));
        setMediaUrl(json.getString("mediaUrl"));
        setWebUrl(json.optString("webUrl"));
        setDownloadUrl(json.optString("downloadUrl"));
        setDownloadPkg(json.optString("downloadPkg"));
        setClickid(json.optString("clickid"));
        setEffectiveTime(json.optLong("effectiveTime", getEffectiveTime()));
        isVisitDownloadType = json.optInt("isVisitDownloadType");
        setServerValues(json);
        return this;
    }
}

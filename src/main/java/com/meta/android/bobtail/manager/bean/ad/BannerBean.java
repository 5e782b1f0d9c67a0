package com.meta.android.bobtail.manager.bean.ad;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A banner ad as the ad server sends it: the fields of a splash ad, its media URL the banner's
 * picture.
 */
public class BannerBean extends AdBean2 {

    @Override
    public BannerBean fromJson(JSONObject json) throws JSONException {
        super.fromJson(json);
        return this;
    }
}

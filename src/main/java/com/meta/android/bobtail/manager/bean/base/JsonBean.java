package com.meta.android.bobtail.manager.bean.base;

import org.json.JSONObject;

/**
 * A bean the SDK reads from and writes to the ad server's JSON.
 */
public interface JsonBean {

    Object fromJsonObject(JSONObject jsonObject);

    JSONObject toJsonObject();
}

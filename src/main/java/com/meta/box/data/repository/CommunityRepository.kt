package com.meta.box.data.repository

import api2.MetaApi
import app.data.local.SimpleDiskLruCache
import com.google.gson.reflect.TypeToken

class CommunityRepository(
    val api: MetaApi,
    val diskCache: SimpleDiskLruCache
) {
    suspend fun loadCityJson(url: String?): ArrayList<*>? {
        // A null url returns null without a request or a cache read.
        if (url == null) return null
        val result = api.getCityList(url)
        return if (result.b()) {
            val data = result.b
            // Uses the same fixed key as the fallback read; each success overwrites the stored
            // copy.
            diskCache.put("cache_key_city_json_", data)
            data
        } else {
            // request failed: fall back to the cached copy
            diskCache.get("cache_key_city_json_", object : TypeToken<ArrayList<*>>() {}.type)
        }
    }
}

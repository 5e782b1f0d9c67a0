/*
 * Gets the city list in two steps: getCityJson fetches a config whose value is the list's URL,
 * then loadCityJson downloads the list from that URL. Each step writes its last good response to
 * disk under its own key and reads it back when fresh data is missing or the request fails.
 */
package com.meta.box.data.repository

import api2.MetaApi
import app.data.local.SimpleDiskLruCache
import app.data2.DataSource2
import com.google.gson.reflect.TypeToken
import com.meta.box.data.model.community.CityJsonBean
import com.meta.box.data.model.ttai.TTaiConfig
import kotlinx.coroutines.flow.flow

class CommunityRepository(
    val api: MetaApi,
    val diskCache: SimpleDiskLruCache
) {

    // Loads the city json config remotely; falls back to the cached config when the remote one has no value
    fun getCityJson() = flow {
        val res = DataSource2.getDataResult {
            api.getTTaiConfig(10002)
        }

        // Missing data and a null value both take this branch, so a config without a URL never
        // overwrites the cached one.
        if (res.data?.value == null) {
            val cacheData = diskCache.get<TTaiConfig?>("cache_key_city_json_url_", object : TypeToken<TTaiConfig>() {}.type) as TTaiConfig?
            val cityJson = loadCityJson(cacheData?.value)
            emit(cityJson)
        } else {
            diskCache.put("cache_key_city_json_url_", res.data)
            val cityJson = loadCityJson(res.data!!.value)
            emit(cityJson)
        }
    }

    suspend fun loadCityJson(url: String?): ArrayList<CityJsonBean>? {
        // This happens, for example, when neither the remote config nor the cache supplied a URL,
        // and then no request is made.
        if (url == null) return null
        val result = api.getCityList(url)
        return if (result.isSuccessful) {
            val data = result.body()
            diskCache.put("cache_key_city_json_", data)
            data
        } else {
            // request failed: fall back to the cached copy
            diskCache.get<ArrayList<CityJsonBean>?>("cache_key_city_json_", CityJsonByUrlType().type)
        }
    }
}

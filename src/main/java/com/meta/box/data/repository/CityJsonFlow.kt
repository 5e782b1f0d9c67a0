package com.meta.box.data.repository

import com.google.gson.reflect.TypeToken
import com.meta.box.data.model.ttai.TTaiConfig
import datasource.DataSource
import kotlinx.coroutines.flow.flow
import network.ApiService
import storage.DiskCache

class CommunityRepository(
    private val api: ApiService,
    private val cache: DiskCache
) {

    // Loads the city json config remotely; falls back to the cached config when the remote one has no value
    fun getCityJson() = flow {
        val res = DataSource.getDataResult {
            api.getTTaiConfig(10002)
        }

        // Falls back to the cache when the result or its value is null.
        if (res.data?.value == null) {
            val cacheData = cache.get("cache_key_city_json_url_", object : TypeToken<TTaiConfig>() {}.type) as TTaiConfig?
            val cityJson = loadCityJson(cacheData?.value)
            emit(cityJson)
        } else {
            // Only a result with a value is cached, so empty responses never overwrite the stored
            // config.
            cache.put("cache_key_city_json_url_", res.data)
            val cityJson = loadCityJson(res.data.value)
            emit(cityJson)
        }
    }
}

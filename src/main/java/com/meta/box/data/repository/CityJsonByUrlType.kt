/*
 * Subclassing TypeToken keeps the full ArrayList<CityJsonBean> type for Gson parsing of city
 * arrays.
 */
package com.meta.box.data.repository

import com.google.gson.reflect.TypeToken
import com.meta.box.data.model.community.CityJsonBean

class CityJsonByUrlType : TypeToken<ArrayList<CityJsonBean>>()

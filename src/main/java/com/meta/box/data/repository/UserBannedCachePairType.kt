/*
 * Gson type token that lets the disk cache deserialize the stored pair of expiry time and ban
 * result.
 */
package com.meta.box.data.repository

import com.google.gson.reflect.TypeToken
import com.meta.box.data.base.DataResult

class UserBannedCachePairType : TypeToken<Pair<Long, DataResult<String>>>()

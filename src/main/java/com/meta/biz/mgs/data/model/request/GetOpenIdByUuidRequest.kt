package com.meta.biz.mgs.data.model.request

/** Looks up, for one game (appId), the openIds of the users with these uuids. */
data class GetOpenIdByUuidRequest(
    val uuids: List<String>,
    val appId: String,
)

/*
 * Groups optional relay fields that all default to null, so callers pass only the ones that apply.
 * Only scheme is var and can change after construction.
 */
package com.meta.box.data.model

data class DataRelayInfo(
    val locationId: Int? = null,
    val relationship: Int? = null,
    val relationshipParams: String? = null,
    val superRecommendId: Long? = null,
    val gameId: Long? = null,
    val pkgName: String? = null,
    val parentUUID: String? = null,
    var scheme: String? = null,
    val actionlocaltion: String? = null,
    val gamedata: String? = null,
    val location: String? = null,
    val shareId: String? = null,
    val uniqueId: String? = null
)

/*
 * Wraps a nullable list of TorriTorEvent items plus a load flag.
 */
package com.meta.box.data.model.mgs

data class TorriTorListEvent(
    var list: List<TorriTorEvent>?,
    var isFirstLoad: Boolean = true  // 是否第一次加载
)

/*
 * Carries one optional endQuitTime, which is null when not given.
 */
package com.meta.box.data.model.community

data class ForbidStatusBean(
    var endQuitTime: Long? = null
)

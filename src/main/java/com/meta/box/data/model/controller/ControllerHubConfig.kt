package com.meta.box.data.model.controller

/**
 * One rule of a controller switch: isHit is 1 when it applies to this user, params carries its
 * settings.
 */
data class ControllerHubConfig<T>(
    val isHit: Int = 0,
    val params: T? = null,
)

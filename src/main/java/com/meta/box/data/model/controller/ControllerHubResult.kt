package com.meta.box.data.model.controller

/**
 * The rules the service returns for one switch key; the first one decides.
 */
data class ControllerHubResult<T>(
    val results: List<ControllerHubConfig<T>>? = null,
)

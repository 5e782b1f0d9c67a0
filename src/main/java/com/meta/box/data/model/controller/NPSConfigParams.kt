package com.meta.box.data.model.controller

/**
 * Settings of the NPS survey switch: the survey page and the multiple-choice configuration.
 */
data class NPSConfigParams(
    val url: String? = null,
    val multiple_config: String? = null,
)

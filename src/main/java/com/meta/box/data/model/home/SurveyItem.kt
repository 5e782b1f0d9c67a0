package com.meta.box.data.model.home

/**
 * A survey shown at the top of the home feed; tapping it opens url in the web page.
 */
data class SurveyItem(
    val id: String? = null,
    val title: String? = null,
    val url: String? = null,
)

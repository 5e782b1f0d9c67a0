package com.meta.box.data.model.home

/**
 * A survey offered on the home page: its title, shown in the header's marquee, and the web page
 * that holds it.
 */
data class SurveyItem(
    val title: String?,
    val url: String?
)

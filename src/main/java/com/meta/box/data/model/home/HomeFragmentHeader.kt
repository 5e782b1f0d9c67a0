package com.meta.box.data.model.home

/**
 * A header row above the home feed. [type] is its view type: 1 asks for the location
 * permission, 2 rolls the current surveys.
 */
sealed class HomeFragmentHeader(val type: Int) {

    object PermissionHeader : HomeFragmentHeader(1)

    data class SurveyHeader(val list: List<SurveyItem>) : HomeFragmentHeader(2)
}

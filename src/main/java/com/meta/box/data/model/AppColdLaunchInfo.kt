/*
 * Bundles cold-launch timings and status codes into one record, and turns them, together with
 * three boot costs supplied by the caller, into string-keyed pairs.
 */
package com.meta.box.data.model

/**
 * All fourteen values are required, so each caller must supply every one.
 */
data class AppColdLaunchInfo(
    val invalidStatus: Int,

    val coldTotalTime: Long,

    val coldTotalTimeWithoutAd: Long,

    val calculateColdTotalTime: Long,

    val appAttachTime: Long,
    val appCreateTime: Long,

    val appInitTotalTime: Long,

    val mainActTotalTime: Long,

    val splashFragTotalTime: Long,

    val mainFragTotalTime: Long,

    val splashAdTime: Long,

    val splashAdStatus: Int,


    val appCreate2MainActCreateTime: Long,

    val selectedItemId: Int,
) {
    /**
     * Returns the caller's three boot costs first, then each property under a snake_case key;
     * selectedItemId maps to selected_tab_item_id and appCreate2MainActCreateTime maps to
     * app_create_to_main_act_create.
     */
    fun toTrackPairs(
        bootCostTime: Long,
        splashBootCostTime: Long,
        mainBootCostTime: Long,
    ) = arrayOf<Pair<String, Any>>(
        "bootCostTime" to bootCostTime,
        "splashBootCostTime" to splashBootCostTime,
        "mainBootCostTime" to mainBootCostTime,

        "invalid_status" to invalidStatus,

        "cold_total_time" to coldTotalTime,
        "calculate_cold_total_time" to calculateColdTotalTime,
        "cold_total_time_without_ad" to coldTotalTimeWithoutAd,

        "app_attach_time" to appAttachTime,
        "app_create_time" to appCreateTime,
        "app_init_total_time" to appInitTotalTime,
        "main_act_total_time" to mainActTotalTime,
        "splash_frag_total_time" to splashFragTotalTime,
        "main_frag_total_time" to mainFragTotalTime,
        "splash_ad_time" to splashAdTime,
        "splash_ad_status" to splashAdStatus,

        "app_create_to_main_act_create" to appCreate2MainActCreateTime,

        "selected_tab_item_id" to selectedItemId,
    )
}

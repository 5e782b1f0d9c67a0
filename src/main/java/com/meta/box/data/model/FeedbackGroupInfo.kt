package com.meta.box.data.model

/**
 * @功能： 主动反馈，反馈群
 */
data class FeedbackGroupInfo(
    val promptInfo: String?,
    val groupNumber: String?,
)

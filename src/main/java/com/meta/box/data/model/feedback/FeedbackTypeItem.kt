package com.meta.box.data.model.feedback

/**
 * isChecked is mutable and part of equals and hashCode, so toggling it changes equality.
 */
data class FeedbackTypeItem(
    val title: String,
    var isChecked: Boolean = false,
    val showFeedbackDetail: Boolean = true,
    val toCustomerServiceWhenCommitted: Boolean = false,
    val isDescCanEmpty: Boolean = true
)

/*
 * Holds one feedback category: its title, a mutable checked state, and fixed flags that choose
 * which form parts apply.
 */
package com.meta.box.data.model.feedback

data class FeedbackTypeItem(
    val title: String,
    var isChecked: Boolean = false,
    val showFeedbackDetail: Boolean = true,
    val toCustomerServiceWhenCommitted: Boolean = false,
    val isDescCanEmpty: Boolean = true,
    val showGameSelect: Boolean = true, // 是否让用户选择出问题的游戏
    val hint: Boolean = false, // 是否显示该类型的提示
    val showAttachment: Boolean = true // 是否可以添加图片/视频附件
)

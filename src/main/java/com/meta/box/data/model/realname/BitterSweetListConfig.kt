package com.meta.box.data.model.realname

/**
 * @param sweet 爽点
 * @param bitter 苦点
 */
data class BitterSweetListConfig(
    val bitter: Boolean,
    val sweet: Boolean,
)

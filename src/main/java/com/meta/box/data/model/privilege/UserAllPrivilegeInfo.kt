/*
 * Holds a privilege record with a regular and a super start/end time pair, plus level and status
 * codes.
 */
package com.meta.box.data.model.privilege

data class UserAllPrivilegeInfo(
    val startTime: Long,
    val endTime: Long,
    val level: Int,//等级
    val status: Int,//状态
    val superStartTime: Long,
    val superEndTime: Long
)

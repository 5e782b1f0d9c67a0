/*
 * Carries a guest login result; every field is nullable and defaults to null.
 */
package com.meta.box.data.model

data class VisitorInfoApiResult(
    // 游客登录的Token
    val token: String? = null,
    // 游客的UUID
    val uuid: String? = null,
    // 我的个人信息
    val myInfo: MetaUserInfo? = null
)

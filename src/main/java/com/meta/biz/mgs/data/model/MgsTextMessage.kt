/*
 * Carries an IM message together with its chatroom id and package name.
 */
package com.meta.biz.mgs.data.model

data class MgsTextMessage(
    var chatroomId: String? = null,
    var packageName: String? = null,
    var imMsg: ImMsg? = null
)

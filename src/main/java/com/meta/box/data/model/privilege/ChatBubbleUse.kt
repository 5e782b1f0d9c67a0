/*
 * Holds a chat bubble's nine-patch image address and text color, both nullable and reassignable.
 */
package com.meta.box.data.model.privilege

data class ChatBubbleUse(
    var nineBit:String?,//*.9.PNG地址
    var textColor:String?//文字颜色
)

package com.meta.box.data.model.share

/**
 * What is shared to WeChat: where to (chat, moments, favourites), as what (text, image, web page),
 * and the text, title, image, link and game package that go with it.
 */
data class WeChatShareBean(
    val scene: WechatScene,
    val type: WechatShareType,
    var desc: String? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val targetUrl: String? = null,
    val gamePackage: String? = null,
) {
    enum class WechatScene { FRIEND, MOMENTS, FAVORITE }

    /** value starts the share's transaction id. */
    enum class WechatShareType(val value: String) {
        TEXT("text"), IMAGE("img"), WEB("webpage")
    }
}

package com.meta.box.data.model.share

/** What is shared to QQ: to a friend or to QZone, with its title, text, link, image and game package. */
data class QQShareBean(
    val scene: QQScene,
    val title: String? = null,
    val desc: String? = null,
    val url: String? = null,
    val imgUrl: String? = null,
    val gamePackage: String? = null,
) {
    enum class QQScene { FRIEND, ZONE }
}

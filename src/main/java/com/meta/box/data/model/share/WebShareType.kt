package com.meta.box.data.model.share

/** Where a web page asks to share to, by the type it sends in WebShareParam.shareType. */
enum class WebShareType(val type: String) {
    Wechat("wechat"), Moments("moments"), QQ("qq"), Qzone("qzone")
}

package com.meta.box.data.model

/**
 * How an account signs in. [value] is the name the login page's arguments and the analytics events
 * use ("phone", "account", "qq", "wechat").
 */
enum class LoginType(val value: String) {
    Phone("phone"),
    Account("account"),
    QQ("qq"),
    Wechat("wechat")
}

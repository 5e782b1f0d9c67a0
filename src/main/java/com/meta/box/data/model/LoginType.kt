package com.meta.box.data.model

/**
 * How a user signs in; value is the number sent as login_type in analytics events.
 */
enum class LoginType(val value: Int) {
    Account(1),
    Phone(2),
    QQ(3),
    Wechat(4),
}

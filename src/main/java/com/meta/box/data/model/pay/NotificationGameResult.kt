package com.meta.box.data.model.pay

/** A pay result sent to a game as JSON: result code, message and the order data. */
data class NotificationGameResult(
    var code: Int? = null,
    var message: String? = null,
    var jsonData: JsonDataBean? = null,
)

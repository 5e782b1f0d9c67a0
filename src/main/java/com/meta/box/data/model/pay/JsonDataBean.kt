package com.meta.box.data.model.pay

/** The order part of a pay result sent to a game: whether it was paid and the game's own order id. */
data class JsonDataBean(
    var result: Boolean = false,
    var cpOrderId: String? = null,
)

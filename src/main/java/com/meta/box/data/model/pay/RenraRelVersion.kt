package com.meta.box.data.model.pay

/**
 * Which pay flow an order goes through: the two joint-operation versions, the app's own member
 * purchase, or an in-game (internal) purchase. PayController picks the client by it.
 */
enum class RenraRelVersion {
    VERSION_V1,
    VERSION_V2,
    VERSION_OWN,
    VERSION_INTERNAL_PURCHASE
}

package com.meta.box.data.model.kefu

/** Where a customer-service chat was opened from. */
enum class CustomerServiceSource {
    Normal,
    Feedback,
    Other
}

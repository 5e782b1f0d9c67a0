package com.meta.box.data.model

import kotlinx.parcelize.Parcelize

/**
 * A "qrLogin" QR code: another device asks this account to confirm its sign-in. [url] is the
 * confirmation address, [icon] and [tips] describe the requesting side on the confirm page.
 */
@Parcelize
data class SsoLoginRequest(
    val url: String,
    val icon: String? = null,
    val tips: String? = null
) : QrParams()

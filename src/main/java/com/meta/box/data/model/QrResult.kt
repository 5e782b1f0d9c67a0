/*
 * Carries a nullable action name, compared against the companion constants, and optional
 * parameters.
 */
package com.meta.box.data.model

data class QrResult(
    val action: String?,
    val data: QrParams?
) {
    companion object {
        const val ACTION_SSO_LOGIN = "qrLogin"
        const val ACTION_PREVIEW_GAME = "previewerGame"
    }
}

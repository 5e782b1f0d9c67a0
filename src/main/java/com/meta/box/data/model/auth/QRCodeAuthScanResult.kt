/*
 * Made Parcelable by @Parcelize so it can go in a Bundle; url is required, while icon and tips may
 * be null.
 */
package com.meta.box.data.model.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QRCodeAuthScanResult(val icon: String?, val tips: String?, val url: String) : Parcelable

/*
 * Carries a web screen's navigation arguments and converts them to and from a Bundle under fixed
 * string keys. toBundle writes every field, and fromBundle reads them back, filling defaults for
 * optional keys and throwing IllegalArgumentException when url is absent or null, or when the
 * statusBarColor key is absent.
 */
package com.meta.box.ui.web

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebActivityArgs(
    val title: String? = null,
    val url: String,
    val showTitle: Boolean = true,
    val gamePackageName: String? = null,
    val statusBarColor: String?
) : NavArgs {
    /**
     * Every key is written even when its value is null, so a round trip through fromBundle always
     * finds the statusBarColor key and does not throw for it.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        result.putBoolean("showTitle", this.showTitle)
        result.putString("gamePackageName", this.gamePackageName)
        result.putString("statusBarColor", this.statusBarColor)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebActivityArgs {
            var title: String?
            bundle.setClassLoader(WebActivityArgs::class.java.classLoader)
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            } else {
                title = null
            }
            // A missing url key throws, and so does a present key holding null.
            if (bundle.containsKey("url")) {
                val url: String? = bundle.getString("url")
                if (url != null) {
                    val showTitle: Boolean
                    // An absent showTitle key yields true, the same as the constructor default.
                    if (bundle.containsKey("showTitle")) {
                        showTitle = bundle.getBoolean("showTitle")
                    } else {
                        showTitle = true
                    }
                    // statusBarColor has no default: its key must exist, though the value stored
                    // under it may be null, while title and gamePackageName become null when their
                    // keys are missing.
                    return WebActivityArgs(
                        title = title,
                        url = url,
                        showTitle = showTitle,
                        gamePackageName = if (bundle.containsKey("gamePackageName")) bundle.getString(
                            "gamePackageName"
                        ) else null,
                        statusBarColor = if (bundle.containsKey("statusBarColor")) bundle.getString(
                            "statusBarColor"
                        ) else throw IllegalArgumentException("Required argument \"statusBarColor\" is missing and does not have an android:defaultValue")
                    )
                } else {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

/*
 * Carries the arguments for a web screen as a Navigation NavArgs data class and converts them to
 * and from an Android Bundle. toBundle writes each property under a key equal to its name, and
 * fromBundle reads those same keys back. When an optional key is absent, fromBundle fills in a
 * default; when url or statusBarColor is absent, it throws IllegalArgumentException. Both methods
 * depend on the same string keys, so renaming a key in one needs the same change in the other.
 */
package com.meta.box.ui.web

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * statusBarColor is the only nullable property without a default, so every caller must pass it
 * explicitly, even when the value is null.
 */
data class WebFragmentArgs(
    val title: String? = null,
    val url: String,
    val showTitle: Boolean = true,
    val gamePackageName: String? = null,
    val statusBarColor: String?,
    val isCommunity: Boolean = false,
    val isMetaAppShare: Boolean = false,
    val showStatusBar: Boolean = true,
    val from: String? = "inner"
) : NavArgs {
    /**
     * Every property is written, nulls included, so on a round trip fromBundle finds each key
     * present and keeps a stored null instead of substituting a default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        result.putBoolean("showTitle", this.showTitle)
        result.putString("gamePackageName", this.gamePackageName)
        result.putString("statusBarColor", this.statusBarColor)
        result.putBoolean("isCommunity", this.isCommunity)
        result.putBoolean("isMetaAppShare", this.isMetaAppShare)
        result.putBoolean("showStatusBar", this.showStatusBar)
        result.putString("from", this.from)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs {
            // Sets the class loader the bundle uses for unparcelling before any key is read.
            bundle.setClassLoader(WebFragmentArgs::class.java.classLoader)
            var showStatusBar: Boolean
            var isMetaAppShare: Boolean
            var isCommunity: Boolean
            var showTitle: Boolean
            val title = if (bundle.containsKey("title")) {
                bundle.getString("title")
            } else {
                null
            }
            // A missing url key and a url key holding null fail with different messages, and both
            // end construction.
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            } else {
                val url = bundle.getString("url")
                    ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                // Defaults for absent keys match the constructor defaults: showTitle true,
                // isCommunity false, isMetaAppShare false, showStatusBar true.
                if (bundle.containsKey("showTitle")) {
                    showTitle = bundle.getBoolean("showTitle")
                } else {
                    showTitle = true
                }
                val gamePackageName = if (bundle.containsKey("gamePackageName")) {
                    bundle.getString("gamePackageName")
                } else {
                    null
                }
                // The key must exist, but unlike url its value may be null, and that null is
                // passed through unchanged.
                if (!bundle.containsKey("statusBarColor")) {
                    throw IllegalArgumentException("Required argument \"statusBarColor\" is missing and does not have an android:defaultValue")
                } else {
                    val statusBarColor = bundle.getString("statusBarColor")
                    if (bundle.containsKey("isCommunity")) {
                        isCommunity = bundle.getBoolean("isCommunity")
                    } else {
                        isCommunity = false
                    }
                    if (bundle.containsKey("isMetaAppShare")) {
                        isMetaAppShare = bundle.getBoolean("isMetaAppShare")
                    } else {
                        isMetaAppShare = false
                    }
                    if (bundle.containsKey("showStatusBar")) {
                        showStatusBar = bundle.getBoolean("showStatusBar")
                    } else {
                        showStatusBar = true
                    }
                    return WebFragmentArgs(
                        title = title,
                        url = url,
                        showTitle = showTitle,
                        gamePackageName = gamePackageName,
                        statusBarColor = statusBarColor,
                        isCommunity = isCommunity,
                        isMetaAppShare = isMetaAppShare,
                        showStatusBar = showStatusBar,
                        from = if (bundle.containsKey("from")) {
                            // "inner" is used only when the key is absent, so a bundle holding
                            // from = null yields null, not "inner".
                            bundle.getString("from")
                        } else {
                            "inner"
                        }
                    )
                }
            }
        }
    }
}

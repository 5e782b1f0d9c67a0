/*
 * Holds the arguments for a player screen and converts them to and from a Bundle using fixed
 * string keys. toBundle and fromBundle must use the same keys. Any key missing from the bundle
 * falls back to the same default as the matching constructor parameter.
 */
package com.meta.box.ui.screenrecord

import android.os.Bundle
import androidx.navigation.NavArgs

data class SimplePlayerFragmentArgs(
    val url: String = "",
    val gamePackage: String? = "",
    val autoPlay: Boolean = true,
    val startWindow: Int = 0,
    val startPosition: Long = 0L,
    val showTitleBar: Boolean = false,
    val title: String? = "",
    val isLocalFile: Boolean = false
) : NavArgs {
    /**
     * Writes every field, including a null gamePackage or title. The key is then present, so
     * fromBundle reads back null rather than the default "".
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("game_package", this.gamePackage)
        result.putBoolean("auto_play", this.autoPlay)
        result.putInt("start_window", this.startWindow)
        result.putLong("start_position", this.startPosition)
        result.putBoolean("show_title_bar", this.showTitleBar)
        result.putString("title", this.title)
        result.putBoolean("is_local_file", this.isLocalFile)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SimplePlayerFragmentArgs {
            var _url: String = ""
            // Sets the class loader before any value is read, so the bundle unparcels with this
            // class's loader.
            bundle.setClassLoader(SimplePlayerFragmentArgs::class.java.classLoader)
            // A missing "url" key leaves the empty default. A key present with a null value
            // throws, because url is non-null, whereas gamePackage and title accept null.
            if (bundle.containsKey("url")) {
                val url: String? = bundle.getString("url")
                if (url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                } else {
                    _url = url
                }
            }
            // Every other field uses its constructor default when its key is absent. For example,
            // a bundle holding only "url" yields autoPlay true, startWindow 0 and startPosition
            // 0L.
            return SimplePlayerFragmentArgs(url = _url,
                    gamePackage = if (bundle.containsKey("game_package")) bundle.getString("game_package") else "",
                    autoPlay = if (bundle.containsKey("auto_play")) bundle.getBoolean("auto_play") else true,
                    startWindow = if (bundle.containsKey("start_window")) bundle.getInt("start_window") else 0,
                    startPosition = if (bundle.containsKey("start_position")) bundle.getLong("start_position") else 0L,
                    showTitleBar = if (bundle.containsKey("show_title_bar")) bundle.getBoolean("show_title_bar") else false,
                    title = if (bundle.containsKey("title")) bundle.getString("title") else "",
                    isLocalFile = if (bundle.containsKey("is_local_file")) bundle.getBoolean("is_local_file") else false
            )
        }
    }
}

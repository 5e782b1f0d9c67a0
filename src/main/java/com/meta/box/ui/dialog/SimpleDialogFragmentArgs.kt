/*
 * Carries the settings for a simple two-button dialog as navigation arguments and converts them to
 * and from an Android Bundle. toBundle writes all sixteen properties under keys equal to their
 * property names, and fromBundle reads the same keys back, so a round trip gives an equal
 * instance. Any key missing from the bundle falls back to the default the constructor declares, so
 * a partly filled bundle still works. The keys in both methods must be spelled the same, or values
 * quietly revert to their defaults.
 */
package com.meta.box.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * fromBundle passes all sixteen values by position, so reordering two parameters of the same type,
 * such as the Boolean flags, would swap them with no compile error.
 */
data class SimpleDialogFragmentArgs(
    val title: String? = null,
    val content: String? = null,
    val leftBtnText: String? = null,
    val rightBtnText: String? = null,
    val showTitle: Boolean = true,
    val showContent: Boolean = true,
    val showLeftBtn: Boolean = true,
    val showRightBtn: Boolean = true,
    val leftLightBackground: Boolean = false,
    val rightLightBackground: Boolean = true,
    val leftTextColor: Int = 0,
    val rightTextColor: Int = 0,
    val stateImgRes: Int = 0,
    val isClickOutsideDismiss: Boolean = true,
    val isBackPressedDismiss: Boolean = true,
    val titleSize: Float = 15.0f
) : NavArgs {

    /**
     * Every key is written, null strings included, so a bundle built here has all sixteen keys and
     * fromBundle never falls back to a default for it.
     */
    fun toBundle() = Bundle().apply {
        putString("title", title)
        putString("content", content)
        putString("leftBtnText", leftBtnText)
        putString("rightBtnText", rightBtnText)
        putBoolean("showTitle", showTitle)
        putBoolean("showContent", showContent)
        putBoolean("showLeftBtn", showLeftBtn)
        putBoolean("showRightBtn", showRightBtn)
        putBoolean("leftLightBackground", leftLightBackground)
        putBoolean("rightLightBackground", rightLightBackground)
        putInt("leftTextColor", leftTextColor)
        putInt("rightTextColor", rightTextColor)
        putInt("stateImgRes", stateImgRes)
        putBoolean("isClickOutsideDismiss", isClickOutsideDismiss)
        putBoolean("isBackPressedDismiss", isBackPressedDismiss)
        putFloat("titleSize", titleSize)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SimpleDialogFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.setClassLoader(SimpleDialogFragmentArgs::class.java.classLoader)
            // A key stored with a null value and a missing key both give null here; for example,
            // toBundle with a null title stores the key, and getString returns null.
            val title = if (bundle.containsKey("title")) bundle.getString("title") else null
            val content = if (bundle.containsKey("content")) bundle.getString("content") else null
            val leftBtnText = if (bundle.containsKey("leftBtnText")) bundle.getString("leftBtnText") else null
            val rightBtnText = if (bundle.containsKey("rightBtnText")) bundle.getString("rightBtnText") else null
            // getBoolean returns false for a missing key, so this check is what gives showTitle
            // its true default; an empty bundle gives showTitle true but leftLightBackground
            // false.
            val showTitle = if (bundle.containsKey("showTitle")) bundle.getBoolean("showTitle") else true
            val showContent = if (bundle.containsKey("showContent")) bundle.getBoolean("showContent") else true
            val showLeftBtn = if (bundle.containsKey("showLeftBtn")) bundle.getBoolean("showLeftBtn") else true
            val showRightBtn = if (bundle.containsKey("showRightBtn")) bundle.getBoolean("showRightBtn") else true
            val leftLightBackground = if (bundle.containsKey("leftLightBackground")) bundle.getBoolean("leftLightBackground") else false
            val rightLightBackground = if (bundle.containsKey("rightLightBackground")) bundle.getBoolean("rightLightBackground") else true
            val leftTextColor = if (bundle.containsKey("leftTextColor")) bundle.getInt("leftTextColor") else 0
            val rightTextColor = if (bundle.containsKey("rightTextColor")) bundle.getInt("rightTextColor") else 0
            val stateImgRes = if (bundle.containsKey("stateImgRes")) bundle.getInt("stateImgRes") else 0
            val isClickOutsideDismiss = if (bundle.containsKey("isClickOutsideDismiss")) bundle.getBoolean("isClickOutsideDismiss") else true
            val isBackPressedDismiss = if (bundle.containsKey("isBackPressedDismiss")) bundle.getBoolean("isBackPressedDismiss") else true
            // getFloat returns 0f for a missing key, so this check keeps the constructor's 15.0f
            // default.
            val titleSize = if (bundle.containsKey("titleSize")) bundle.getFloat("titleSize") else 15.0f
            return SimpleDialogFragmentArgs(title, content, leftBtnText, rightBtnText, showTitle, showContent, showLeftBtn, showRightBtn, leftLightBackground, rightLightBackground, leftTextColor, rightTextColor, stateImgRes, isClickOutsideDismiss, isBackPressedDismiss, titleSize)
        }
    }
}

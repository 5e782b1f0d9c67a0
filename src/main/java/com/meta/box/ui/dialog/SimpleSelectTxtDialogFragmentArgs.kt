/*
 * Holds the options of the select-text dialog as navigation arguments and converts them to and
 * from a Bundle. toBundle writes each property under a key equal to its name, and fromBundle reads
 * the same keys back. When an optional key is absent, fromBundle uses the constructor default
 * instead. When selectItems or selectTxt is missing or null, it throws IllegalArgumentException.
 * The key strings in both methods must stay identical: a key renamed in only one place makes reads
 * silently fall back to the default.
 */
package com.meta.box.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Only selectItems and selectTxt lack defaults. That is why fromBundle treats them as required and
 * every other key as optional.
 */
data class SimpleSelectTxtDialogFragmentArgs(
    val title:String?= null,
    val leftBtnText: String? = null ,
    val rightBtnText: String? = null,
    val showTitle:Boolean = true,
    val showLeftBtn:Boolean = true,
    val showRightBtn:Boolean = true,
    val leftLightBackground:Boolean = false,
    val rightLightBackground:Boolean = true,
    val leftTextColor:Int = 0,
    val rightTextColor:Int = 0,
    val isClickOutsideDismiss:Boolean = true,
    val isBackPressedDismiss:Boolean = true,
    val titleSize:Float = 15f,
    val selectItems: Array<String>,
    val selectTxt:String) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null title or button text is still written, so the key exists with a null value.
        // fromBundle then finds the key and reads null, which gives the same result as an absent
        // key.
        result.putString("title", this.title)
        result.putString("leftBtnText", this.leftBtnText)
        result.putString("rightBtnText", this.rightBtnText)
        result.putBoolean("showTitle", this.showTitle)
        result.putBoolean("showLeftBtn", this.showLeftBtn)
        result.putBoolean("showRightBtn", this.showRightBtn)
        result.putBoolean("leftLightBackground", this.leftLightBackground)
        result.putBoolean("rightLightBackground", this.rightLightBackground)
        result.putInt("leftTextColor", this.leftTextColor)
        result.putInt("rightTextColor", this.rightTextColor)
        result.putBoolean("isClickOutsideDismiss", this.isClickOutsideDismiss)
        result.putBoolean("isBackPressedDismiss", this.isBackPressedDismiss)
        result.putFloat("titleSize", this.titleSize)

        // Written as a String array; fromBundle reads it back with getStringArray under the same
        // key.
        result.putStringArray("selectItems", this.selectItems)
        result.putString("selectTxt", this.selectTxt)

        return result
    }
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SimpleSelectTxtDialogFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read,
            // because Bundle uses that loader when it unparcels its contents.
            bundle.classLoader = SimpleSelectTxtDialogFragmentArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = null
            }

            val __leftBtnText : String?
            if (bundle.containsKey("leftBtnText")) {
                __leftBtnText = bundle.getString("leftBtnText")
            } else {
                __leftBtnText = null
            }

            val __rightBtnText : String?
            if (bundle.containsKey("rightBtnText")) {
                __rightBtnText = bundle.getString("rightBtnText")
            } else {
                __rightBtnText = null
            }

            // Each optional boolean mirrors its constructor default. For example, a bundle without
            // showTitle gives true, and one holding showTitle=false gives false.
            val __showTitle : Boolean
            if (bundle.containsKey("showTitle")) {
                __showTitle = bundle.getBoolean("showTitle")
            } else {
                __showTitle = true
            }

            val __showLeftBtn : Boolean
            if (bundle.containsKey("showLeftBtn")) {
                __showLeftBtn = bundle.getBoolean("showLeftBtn")
            } else {
                __showLeftBtn = true
            }

            val __showRightBtn : Boolean
            if (bundle.containsKey("showRightBtn")) {
                __showRightBtn = bundle.getBoolean("showRightBtn")
            } else {
                __showRightBtn = true
            }

            val __leftLightBackground : Boolean
            if (bundle.containsKey("leftLightBackground")) {
                __leftLightBackground = bundle.getBoolean("leftLightBackground")
            } else {
                __leftLightBackground = false
            }

            val __rightLightBackground : Boolean
            if (bundle.containsKey("rightLightBackground")) {
                __rightLightBackground = bundle.getBoolean("rightLightBackground")
            } else {
                __rightLightBackground = true
            }

            val __leftTextColor : Int
            // getInt would already return 0 for a missing key. The containsKey check keeps this
            // read in the same pattern as the others and ties the fallback to the constructor
            // default.
            if (bundle.containsKey("leftTextColor")) {
                __leftTextColor = bundle.getInt("leftTextColor")
            } else {
                __leftTextColor = 0
            }

            val __rightTextColor : Int
            if (bundle.containsKey("rightTextColor")) {
                __rightTextColor = bundle.getInt("rightTextColor")
            } else {
                __rightTextColor = 0
            }

            val __isClickOutsideDismiss : Boolean
            if (bundle.containsKey("isClickOutsideDismiss")) {
                __isClickOutsideDismiss = bundle.getBoolean("isClickOutsideDismiss")
            } else {
                __isClickOutsideDismiss = true
            }

            val __isBackPressedDismiss : Boolean
            if (bundle.containsKey("isBackPressedDismiss")) {
                __isBackPressedDismiss = bundle.getBoolean("isBackPressedDismiss")
            } else {
                __isBackPressedDismiss = true
            }

            val __titleSize : Float
            if (bundle.containsKey("titleSize")) {
                __titleSize = bundle.getFloat("titleSize")
            } else {
                // Matches the constructor default of 15f, so a round trip through toBundle and
                // fromBundle keeps the size unchanged.
                __titleSize = 15f
            }

            // The local is nullable so the value can be checked. A key that is present but null
            // triggers the first exception; an absent key triggers the second.
            val __selectItems : Array<String>?
            if (bundle.containsKey("selectItems")) {
                __selectItems = bundle.getStringArray("selectItems")
                if (__selectItems == null) {
                    throw IllegalArgumentException("Argument \"selectItems\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectItems\" is missing and does not have an android:defaultValue")
            }

            // Same two checks as selectItems. An empty string passes, because only null is
            // rejected.
            val __selectTxt : String?
            if (bundle.containsKey("selectTxt")) {
                __selectTxt = bundle.getString("selectTxt")
                if (__selectTxt == null) {
                    throw IllegalArgumentException("Argument \"selectTxt\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectTxt\" is missing and does not have an android:defaultValue")
            }

            // Named arguments bind each local to its property by name, so reordering the
            // constructor parameters does not change the result.
            return SimpleSelectTxtDialogFragmentArgs(title = __title, leftBtnText = __leftBtnText, rightBtnText = __rightBtnText, showTitle = __showTitle, showLeftBtn = __showLeftBtn, showRightBtn = __showRightBtn, leftLightBackground = __leftLightBackground, rightLightBackground = __rightLightBackground, leftTextColor = __leftTextColor, rightTextColor = __rightTextColor, isClickOutsideDismiss = __isClickOutsideDismiss, isBackPressedDismiss = __isBackPressedDismiss, titleSize = __titleSize, selectItems = __selectItems, selectTxt = __selectTxt)
        }
    }
}

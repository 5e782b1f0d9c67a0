/*
 * Base dialog fragment that takes its content from a subclass view binding and sizes, dims,
 * positions and sets dismissal rules for the dialog window from overridable hooks. onCreate
 * applies the style, onCreateView creates the ViewBindingLifecycleOwner and returns the binding
 * root, and onViewCreated configures the window, then calls init() and, once per attachment,
 * loadFirstData(). onDestroyView tears the owner down, after which viewBindingLifecycleOwner()
 * throws until the next onCreateView. Showing is skipped once the manager's state is saved, and
 * dismissal always allows state loss.
 */
package com.meta.box.ui.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.meta.box.party.R
import com.meta.box.util.property.ViewBindingHost
import com.meta.box.util.property.ViewBindingLifecycleOwner
import android.view.Gravity

abstract class BaseDialogFragment : AppCompatDialogFragment(), ViewBindingHost {
    /**
     * Guards loadFirstData so a view recreated while still attached reruns init() but not the data
     * load; cleared in onDetach.
     */
    private var isLoadFirstData = false
    private var viewBindingLifecycleOwner: ViewBindingLifecycleOwner? = null

    private fun getWidth(context: Context): Int {
        val marginHorizontal = marginHorizontal(context)
        val widthRatio = widthRatio()
        var windowWidth = windowWidth(context)
        // Example: ratio 0.8 on a 1080 px display gives 864, and a margin of 16 then leaves 832;
        // with no ratio and the default MATCH_PARENT, the same margin gives 1080 - 32 = 1048. Negative
        // widths other than MATCH_PARENT ignore the margin.
        if (widthRatio > 0.0f) {
            windowWidth = (context.resources.displayMetrics.widthPixels * widthRatio).toInt()
        }
        // The horizontal margin applies to a positive width or to MATCH_PARENT
        return if (marginHorizontal <= 0 || (windowWidth <= 0 && windowWidth != ViewGroup.LayoutParams.MATCH_PARENT)) windowWidth else if (windowWidth == ViewGroup.LayoutParams.MATCH_PARENT) context.resources.displayMetrics.widthPixels - (marginHorizontal * 2) else windowWidth - (marginHorizontal * 2)
    }

    // Consumes the first back key press when onBackPressed() handled it or back may not dismiss the dialog
    private fun handleBackKey(backPressedDismiss: Boolean, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Only the back key with repeat count 0 is considered; repeats and other keys return false
        // and keep the dialog's default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.repeatCount != 0 || (!onBackPressed() && backPressedDismiss)) {
            return false
        }
        return true
    }

    private fun setGravity(dialog: Dialog) {
        val window = dialog.window ?: return
        val gravity = gravity()
        // Any other gravity() value is ignored and the window keeps its current gravity.
        if (gravity == Gravity.CENTER || gravity == Gravity.TOP || gravity == Gravity.BOTTOM) {
            val attributes = window.attributes
            attributes.gravity = gravity
            window.attributes = attributes
        }
    }

    override fun dismiss() {
        // Routed through dismissAllowingStateLoss so dismissing after the state is saved does not
        // throw.
        dismissAllowingStateLoss()
    }

    open fun dimAmount(): Float {
        return 0.7f
    }

    abstract val binding: ViewBinding

    @StyleRes
    open fun getStyle(): Int {
        return R.style.DialogStyle
    }

    open fun gravity(): Int {
        return Gravity.BOTTOM
    }

    private fun hideNavigationBar(dialog: Dialog) {
        val window = dialog.window ?: return
        if (!isHideNavigation()) {
            return
        }
        window.decorView.systemUiVisibility = 2566
    }

    abstract fun init()

    open fun isBackPressedDismiss(): Boolean {
        return true
    }

    open fun isClickOutsideDismiss(): Boolean {
        return true
    }

    open fun isFullScreen(): Boolean {
        return false
    }

    open fun isHideNavigation(): Boolean {
        return false
    }

    open fun isTransparent(): Boolean {
        return false
    }

    abstract fun loadFirstData()

    open fun marginHorizontal(context: Context): Int {
        return 0
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme comes from getStyle(), which subclasses may override.
        setStyle(1, getStyle())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Set before binding is read so viewBindingLifecycleOwner() answers from here on, including
        // while binding inflates.
        viewBindingLifecycleOwner = ViewBindingLifecycleOwner()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBindingLifecycleOwner?.onDestroyView()
        viewBindingLifecycleOwner = null
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the next attachment loads first data again.
        isLoadFirstData = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val context = view.context
                // Width goes through getWidth() so ratio and margin apply; height is taken
                // straight from windowHeight().
                window.setLayout(getWidth(context), windowHeight())
                val attributes: WindowManager.LayoutParams = window.attributes
                // Transparent dialogs get no dim whatever dimAmount() returns.
                attributes.dimAmount = if (isTransparent()) 0.0f else dimAmount()
                // The cutout mode is set only on API 28 and above, where that field exists.
                if (isFullScreen() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
                window.attributes = attributes
            }
            hideNavigationBar(dialog)
            // Runs after setAttributes above and reads the attributes again, so the size and dim
            // just set are kept.
            setGravity(dialog)
            val isClickOutsideDismiss = isClickOutsideDismiss()
            val isBackPressedDismiss = isBackPressedDismiss()
            // Only switches cancelable on; when back may not dismiss, the setting is left as is
            // and the key listener consumes back instead.
            if (isBackPressedDismiss) {
                dialog.setCancelable(true)
            }
            dialog.setCanceledOnTouchOutside(isClickOutsideDismiss)
            // The listener captures the flag read once here, so a later change in
            // isBackPressedDismiss() has no effect on this dialog.
            dialog.setOnKeyListener { _: DialogInterface, keyCode: Int, keyEvent: KeyEvent ->
                handleBackKey(isBackPressedDismiss, keyCode, keyEvent)
            }
        }
        // init() runs on every view creation, after the window is configured and before the first
        // data load.
        init()
        if (!isLoadFirstData) {
            isLoadFirstData = true
            loadFirstData()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing after the fragment manager has saved its state would fail the transaction, so
        // the call is dropped and nothing is shown.
        if (!manager.isStateSaved) {
            super.show(manager, tag)
        }
    }

    override fun viewBindingLayoutInflater(): LayoutInflater {
        return layoutInflater
    }

    override fun viewBindingLifecycleOwner(): ViewBindingLifecycleOwner {
        // Thrown outside the span from onCreateView to onDestroyView.
        return viewBindingLifecycleOwner ?: throw IllegalStateException("view not create or destroy")
    }

    open fun windowHeight(): Int {
        // The sizing code passes this height through unchanged; only the width gets ratio and
        // margin handling.
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun windowWidth(context: Context): Int {
        // MATCH_PARENT fills the width unless widthRatio() or marginHorizontal() adjusts it in getWidth().
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    open fun widthRatio(): Float {
        // A ratio of 0 or less keeps windowWidth(); any positive ratio scales the display width
        // instead.
        return 0.0f
    }
}

/*
 * A dialog with an optional title, content text, status image and left and right buttons,
 * configured and launched through the nested Builder. Builder gathers texts, visibility flags,
 * colors and dismiss rules, packs them into a SimpleDialogFragmentArgs bundle, and either
 * navigates to dialog_simple or adds the fragment directly to an activity's manager. init reads
 * that bundle to fill the views. A button click records LEFT or RIGHT in result before dismissing,
 * and onDismiss posts result under REQUEST_KEY. The Builder's listener for that key runs the
 * matching click callback and then onResult.
 */
package com.meta.box.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.meta.box.databinding.DialogFragmentSimpleBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDialogFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.ui.handlers.clickNo1Debounce
import app.ui.handlers.visible

/**
 * 这是一个简单弹窗，一般应用于弹窗中仅含主内容，标题和左右按钮文案的需求
 */
class SimpleDialogFragment : BaseDialogFragment() {

    override val binding: DialogFragmentSimpleBinding by LifecycleViewBindingProperty {
        DialogFragmentSimpleBinding.inflate(viewBindingLayoutInflater())
    }

    /**
     * Stays DISMISS unless a button closed the dialog, so a back press or an outside tap reports
     * DISMISS.
     */
    private var result = DISMISS

    /**
     * Used only for the two dismiss flags; init parses the arguments bundle on its own.
     */
    private val args: SimpleDialogFragmentArgs by navArgs()

    override fun gravity() = Gravity.CENTER

    /**
     * Uses the real display size including system bars. In landscape the dialog takes half the
     * width, e.g. 2400x1080 gives 1200; in portrait, or when the display or its metrics are
     * unavailable, the base width is used.
     */
    override fun windowWidth(context: Context): Int {
        val str = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display? = str.getDefaultDisplay()
        var outSize: DisplayMetrics? = null
        if (display != null) {
            try {
                val metrics = DisplayMetrics()
                display.getRealMetrics(metrics)
                outSize = metrics
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val realSize = if (outSize != null) intArrayOf(outSize.widthPixels, outSize.heightPixels) else null
        if (realSize != null) {
            if (realSize[0] > realSize[1]) {
                return (realSize[0] * 0.5).toInt()
            }
        }
        return super.windowWidth(context)
    }

    override fun isClickOutsideDismiss(): Boolean = args.isClickOutsideDismiss

    override fun isBackPressedDismiss(): Boolean = args.isBackPressedDismiss

    @ColorInt
    private fun getTextColor(context: Context, color: Int, isLight: Boolean): Int {
        // A positive value is passed to getColor as a color resource id. Zero or a negative value
        // picks a theme color by background; Color.WHITE, the Builder's default, is -1 as an Int
        // and so takes this branch.
        @ColorRes val resId = if (color > 0) {
            color
        } else {
            if (isLight) {
                R.color.color_F8781B
            } else {
                R.color.color_080D2D
            }
        }
        return ContextCompat.getColor(context, resId)
    }

    override fun init() {
        // Without arguments nothing is bound and the layout keeps its XML defaults.
        val args = arguments?.let { SimpleDialogFragmentArgs.fromBundle(it) } ?: return
        binding.title.isVisible = args.showTitle
        binding.title.text = args.title ?: ""
        binding.title.textSize = args.titleSize
        binding.content.isVisible = args.showContent
        binding.content.text = args.content ?: ""
        binding.btnLeft.isVisible = args.showLeftBtn
        // A null label falls back to the built-in text, here and for the right button.
        binding.btnLeft.text = args.leftBtnText ?: "取消"
        this.context?.let {
            val leftColor = getTextColor(it, args.leftTextColor, args.leftLightBackground)
            binding.btnLeft.setTextColor(leftColor)

            val rightColor = getTextColor(it, args.rightTextColor, args.rightLightBackground)
            binding.btnRight.setTextColor(rightColor)
        }
        binding.btnRight.isVisible = args.showRightBtn
        binding.btnRight.text = args.rightBtnText ?: "确定"

        binding.btnLeft.clickNo1Debounce {
            // Must be set before dismissing, because onDismiss reads it.
            result = LEFT
            dismissAllowingStateLoss()
        }
        binding.btnRight.clickNo1Debounce {
            result = RIGHT
            dismissAllowingStateLoss()
        }

        // Only a positive resource id is loaded; otherwise the image view is hidden.
        if (args.stateImgRes > 0) {
            binding.ivState.setImageResource(args.stateImgRes)
        }
        binding.ivState.visible(args.stateImgRes > 0)
    }

    override fun loadFirstData() {
    }

    /**
     * Runs for every way the dialog closes, so a registered listener always receives exactly one
     * of LEFT, RIGHT or DISMISS.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val bundle = bundleOf(RESULT_KEY to result)
        setFragmentResult(REQUEST_KEY, bundle)
    }

    /**
     * Converts 48 dp to pixels, rounding to nearest; at density 3, 144.5 truncates to 144.
     */
    override fun marginHorizontal(context: Context) = (context.resources.displayMetrics.density * 48.0f + 0.5f).toInt()

    companion object {
        // REQUEST_KEY is the key the dialog posts under and the Builder listens on; RESULT_KEY
        // holds LEFT, RIGHT or DISMISS inside the posted bundle.
        const val REQUEST_KEY = "SimpleDialogFragment_Request_Key_Result"
        const val RESULT_KEY = "SimpleDialogFragment_Result_Key"
        const val LEFT = 0
        const val RIGHT = 1
        const val DISMISS = 2
    }

    /**
     * Holds the settings and callbacks until navigate2 or show. The fragment is needed only by
     * navigate2; the callbacks are captured by the listener those methods register, so setters
     * called after launching still take effect.
     */
    class Builder(val fragment: Fragment?) {

        var title: String? = null
        var content: String? = null
        var leftBtnText: String? = null
        var rightBtnText: String? = null

        private var onResult: ((result: Int) -> Unit)? = null
        private var onLeftClick: (() -> Unit)? = null
        private var onRightClick: (() -> Unit)? = null

        private var titleSize = 15f
        private var showTitle = true
        private var showContent = true
        private var showLeftBtn = true
        private var showRightBtn = true
        private var leftLightBackground = false     //设置左侧文字按钮的主题 默认false为非浅色底
        private var rightLightBackground = true     //设置右侧文字按钮的主题 默认true为浅色底
        private var leftTextColor = 0
        private var rightTextColor = 0
        /**
         * Exposed as a plain public field so Java callers can assign it directly.
         */
        @JvmField
        var stateImgRes = 0
        private var backPressedDismiss = true
        private var clickOutsideDismiss = true

        fun setTitle(title: String? = null, showTitle: Boolean = true): Builder {
            this.title = title
            this.showTitle = showTitle
            return this
        }

        /**
         * @param content 文本内容
         * @param showContent 是否展示文本
         */
        fun setContent(content: String? = null, showContent: Boolean = true): Builder {
            this.content = content
            this.showContent = showContent
            return this
        }

        /**
         * @param leftBtnText 左侧按钮文案
         * @param showLeftBtn 是否展示左侧按钮
         * @param isLightBackground 文字按钮的主题 默认false为非浅色底
         * @param textColor 文字按钮文字颜色
         */
        fun setLeftBtn(
            leftBtnText: String? = null,
            showLeftBtn: Boolean = true,
            isLightBackground: Boolean = false,
            @ColorInt textColor: Int = Color.WHITE
        ): Builder {
            this.leftBtnText = leftBtnText
            this.showLeftBtn = showLeftBtn
            this.leftLightBackground = isLightBackground
            this.leftTextColor = textColor
            return this
        }

        /**
         * @param rightBtnText 右侧按钮文案
         * @param showRightBtn 是否展示右侧按钮
         * @param isLightBackground 文字按钮的主题 默认true为浅色底
         * @param textColor 文字按钮文字颜色
         */
        fun setRightBtn(
            rightBtnText: String? = null,
            showRightBtn: Boolean = true,
            isLightBackground: Boolean = true,
            @ColorInt textColor: Int = Color.WHITE
        ): Builder {
            this.rightBtnText = rightBtnText
            this.showRightBtn = showRightBtn
            this.rightLightBackground = isLightBackground
            this.rightTextColor = textColor
            return this
        }

        fun setBackPressedDismiss(dismiss: Boolean): Builder {
            this.backPressedDismiss = dismiss
            return this
        }

        fun setClickOutsideDismiss(dismiss: Boolean): Builder {
            this.clickOutsideDismiss = dismiss
            return this
        }

        fun navigate2(options: NavOptions? = null) {
            // A null fragment throws, while a finishing activity or a detached fragment quietly
            // skips showing.
            val fragment = this.fragment ?: throw IllegalStateException("fragment is null")
            val activity = fragment.activity
            if (activity == null || activity.isFinishing || fragment.isDetached) {
                return
            }
            val bundle = buildArgs()
            fragment.findNavController().navigate(R.id.dialog_simple, bundle, options)
            // The dialog lands in the manager of the nav host that findNavController found (above a
            // tab's own parent): its result is posted there. Registering a listener for the same
            // key on the same manager replaces any earlier one, so only the latest Builder's
            // callbacks run. The listener is tied to the fragment's lifecycle.
            val host = generateSequence(fragment) { it.parentFragment }
                .firstNotNullOf { it as? NavHostFragment ?: it.parentFragmentManager.primaryNavigationFragment as? NavHostFragment }
            host.childFragmentManager.setFragmentResultListener(REQUEST_KEY, fragment) { _, result ->
                val where = result.getInt(RESULT_KEY, DISMISS)
                // LEFT and RIGHT first run their own click callback; onResult then runs for every
                // value, including DISMISS.
                when (where) {
                    LEFT -> onLeftClick?.invoke()
                    RIGHT -> onRightClick?.invoke()
                }
                onResult?.invoke(where)
            }
        }

        fun show(activity: FragmentActivity, tag: String) {
            if (activity.isFinishing) {
                return
            }
            val arguments = buildArgs()
            val dialog = SimpleDialogFragment()
            dialog.arguments = arguments
            val manager = activity.supportFragmentManager
            // Any dialog already under this tag is removed in the same transaction, so only one
            // dialog with the tag stays attached.
            val oldDialog = manager.findFragmentByTag(tag)
            val transaction = manager.beginTransaction()
            oldDialog?.let {
                transaction.remove(it)
            }
            transaction.add(dialog, tag).commit()
            // The dialog lives in this same manager, so its posted result arrives here. A later
            // registration for REQUEST_KEY replaces this one, and the listener is bound to the
            // activity's lifecycle.
            activity.supportFragmentManager.setFragmentResultListener(REQUEST_KEY, activity) { _, result ->
                val where = result.getInt(RESULT_KEY, DISMISS)
                when (where) {
                    LEFT -> onLeftClick?.invoke()
                    RIGHT -> onRightClick?.invoke()
                }
                onResult?.invoke(where)
            }
        }

        /**
         * Converts the Builder state into the navigation-args bundle read by init and navArgs;
         * titleSize stays 15f because no Builder method changes it.
         */
        private fun buildArgs(): Bundle {
            return SimpleDialogFragmentArgs(
                title = title,
                content = content,
                leftBtnText = leftBtnText,
                rightBtnText = rightBtnText,
                showTitle = showTitle,
                showContent = showContent,
                showLeftBtn = showLeftBtn,
                showRightBtn = showRightBtn,
                leftLightBackground = leftLightBackground,   //设置左侧文字按钮的主题 默认false为非浅色底
                rightLightBackground = rightLightBackground,   //设置右侧文字按钮的主题 默认true为浅色底
                leftTextColor = leftTextColor,   //设置左侧文字按钮的主题色，如果为0则XML中颜色自动取值color_F8781B or color_080D2D
                rightTextColor = rightTextColor,   //设置右侧文字按钮的主题色，如果为0则XML中颜色自动取值color_F8781B or color_080D2D
                stateImgRes = stateImgRes,
                isBackPressedDismiss = backPressedDismiss,
                isClickOutsideDismiss = clickOutsideDismiss,
                titleSize = titleSize,
            ).toBundle()
        }

        /**
         * Runs for every outcome, after any click callback.
         */
        fun setOnResult(callback: (result: Int) -> Unit): Builder {
            this.onResult = callback
            return this
        }

        /**
         * Runs only when the left button closed the dialog.
         */
        fun setOnLeftClick(callback: () -> Unit): Builder {
            this.onLeftClick = callback
            return this
        }

        /**
         * Runs only when the right button closed the dialog.
         */
        fun setOnRightClick(callback: () -> Unit): Builder {
            this.onRightClick = callback
            return this
        }
    }

}

/*
 * Overlays a content area with one of several states: loading, an empty message with an optional
 * image, a retry prompt, a network-error block, or hidden. Each constructor sets the default
 * empty-text size and color, then inflateLayout lets XML attributes override them and applies
 * them. Every show method makes the binding root visible, then animates its own views in and the
 * others out, so the last call wins. Only the view's visibility survives state saving, through
 * SavedState.
 */
package com.meta.box.ui.view

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.meta.box.party.R
import com.meta.box.databinding.ViewLoadingBinding
import app.ui.handlers.hideAnimatedDefault
import app.ui.handlers.setOnClickListenerDefault
import app.ui.handlers.visibleAnimatedDefault

class LoadingView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        // Sixteen scaled pixels converted to pixels plus 0.5; at a scaledDensity of 3 this gives
        // 48.5 px, the fallback when XML sets no size.
        emptyTextSize = (context.resources.displayMetrics.scaledDensity * 16f + 0.5f)
        emptyTextColor = ContextCompat.getColor(context, com.meta.box.party.R.color.color_333333)
        inflateLayout(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        emptyTextSize = (context.resources.displayMetrics.scaledDensity * 16f + 0.5f)
        emptyTextColor = ContextCompat.getColor(context, com.meta.box.party.R.color.color_333333)
        inflateLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        emptyTextSize = (context.resources.displayMetrics.scaledDensity * 16f + 0.5f)
        emptyTextColor = ContextCompat.getColor(context, com.meta.box.party.R.color.color_333333)
        inflateLayout(context, attrs)
    }

    /**
     * Assigned by inflateLayout during construction; the show methods and click setters depend on
     * it.
     */
    lateinit var bind: ViewLoadingBinding

    /** 空文字体大小 */
    private var emptyTextSize: Float = 0f

    /** 空文字体颜色 */
    private var emptyTextColor: Int = 0

    private fun inflateLayout(context: Context, attrs: AttributeSet?) {
        bind = ViewLoadingBinding.inflate(LayoutInflater.from(context), this)
        attrs?.let {
            // The defaults are assigned before this call, so any attribute missing from XML keeps
            // the 16sp size and the color_333333 color.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.LoadingView)
            // 下标对应 R.styleable.LoadingView 中的属性: 1 为字体大小, 0 为字体颜色
            emptyTextSize = typedArray.getDimension(1, emptyTextSize)
            emptyTextColor = typedArray.getColor(0, emptyTextColor)
            typedArray.recycle()
        }
        initView()
    }

    private fun initView() {
        // The size is already in pixels, from getDimension or the constructor, hence the pixel
        // unit rather than sp.
        bind.tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_PX, emptyTextSize)
        bind.tvEmpty.setTextColor(emptyTextColor)
    }

    /**
     * The retry button switches back to loading before calling retry, so a callback that at once
     * shows empty or error still ends on that state. Returns this for chaining.
     */
    fun setOnClickRetry(retry: () -> Unit): LoadingView {
        bind.tvRetry.setOnClickListenerDefault {
            // 点击重试后, 转转为"加载中..."
            showLoading()
            // 点击重试时, 执行点击回调
            retry()
        }
        return this
    }

    /**
     * 恢复状态时捕获父类抛出的异常
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        // Exceptions from the parent's restore are swallowed; visibility is still taken from the
        // SavedState built by onSaveInstanceState.
        runCatching {
            super.onRestoreInstanceState(state)
        }
        this.visibility = (state as SavedState).visibility
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState)
        ss.visibility = this.visibility
        return ss
    }

    /**
     * Unlike setOnClickRetry, this does not switch to loading; the callback must call showLoading
     * itself if it wants that state.
     */
    fun setNetErrorClickRetry(retry: () -> Unit): LoadingView {
        bind.tvNetErrorRetry.setOnClickListenerDefault {
            // 点击重试时, 执行点击回调
            retry()
        }
        return this
    }

    /**
     * 自定义属性保存对象
     */
    class SavedState : View.BaseSavedState {
        @JvmField
        var visibility = 0

        constructor(superState: Parcelable?) : super(superState)

        @RequiresApi(Build.VERSION_CODES.N)
        constructor(input: Parcel?, loader: ClassLoader?) : super(input, loader) {
            // The int is read right after the parent state, matching the order writeToParcel
            // writes it.
            this.visibility = input?.readInt() ?: 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(this.visibility)
        }

        constructor(parcel: Parcel?) : super(parcel) {
            this.visibility = parcel?.readInt() ?: 0
        }

        companion object CREATOR : Parcelable.ClassLoaderCreator<SavedState> {
            override fun createFromParcel(source: Parcel?, loader: ClassLoader?): SavedState {
                // The class-loader constructor needs API level N, so older devices use the
                // parcel-only one.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    SavedState(source, loader)
                } else {
                    SavedState(source)
                }
            }

            override fun createFromParcel(source: Parcel?): SavedState {
                return SavedState(source)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * 显示空内容提示
     * @param msg 空内容文案
     * @param resId 文案上方的图片
     */
    fun showEmpty(msg: String, @DrawableRes resId: Int = 0) {
        // Every show method starts this way, because after hide() the root is gone and the child
        // changes would not be seen.
        if (!bind.root.isVisible) {
            bind.root.isVisible = true
        }
        // 隐藏: 重试、加载
        hideAnimatedDefault(bind.tvLoading)
        hideAnimatedDefault(bind.pbLoading)
        hideAnimatedDefault(bind.tvRetry)
        // 显示: 空文
        visibleAnimatedDefault(bind.tvEmpty)
        //添加图片
        bind.tvEmpty.setCompoundDrawablesWithIntrinsicBounds(0,resId,0,0)
        //隐藏网络错误
        hideAnimatedDefault(bind.llNetError)

        bind.tvEmpty.text = msg
    }

    fun showError() {
        if (!bind.root.isVisible) {
            bind.root.isVisible = true
        }
        // 隐藏: 加载
        hideAnimatedDefault(bind.tvLoading)
        hideAnimatedDefault(bind.pbLoading)
        // 显示: 重试
        visibleAnimatedDefault(bind.tvRetry)
        // 隐藏: 空文
        hideAnimatedDefault(bind.tvEmpty)
        hideAnimatedDefault(bind.llNetError)
    }

    fun showLoading(loading: Boolean = true) {
        if (!bind.root.isVisible) {
            bind.root.isVisible = true
        }
        // 隐藏: 重试、空文
        hideAnimatedDefault(bind.tvRetry)
        hideAnimatedDefault(bind.tvEmpty)
        // 显示: 加载
        visibleAnimatedDefault(bind.tvLoading, loading)
        visibleAnimatedDefault(bind.pbLoading)
        hideAnimatedDefault(bind.llNetError)
    }

    fun showNetError(){
        if (!bind.root.isVisible) {
            bind.root.isVisible = true
        }
        visibleAnimatedDefault(bind.llNetError)
        hideAnimatedDefault(bind.tvLoading)
        hideAnimatedDefault(bind.pbLoading)
        hideAnimatedDefault(bind.tvRetry)
        hideAnimatedDefault(bind.tvEmpty)
    }

    /**
     * Makes the whole overlay gone without touching the children, so the next show call sets their
     * states again.
     */
    fun hide() {
        if (!bind.root.isGone) {
            bind.root.isGone = true
        }
    }

}

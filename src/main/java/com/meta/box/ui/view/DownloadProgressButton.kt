/*
 * A text view that paints its own rounded background and centred label, and fills the background
 * from left to right while the state is paused, waiting or downloading. Callers set the state with
 * setState and the progress with smoothToProgress or resetProgress. smoothToProgress clamps the
 * request, keeps the goal in mToProgress, and either jumps to it or runs a ValueAnimator whose
 * shared update listener writes progress and the percent label. onMeasure builds the bounds,
 * gradient and rocket path that onDraw uses. drawBackground stores the fill fraction in
 * mProgressPercent, which drawTextAbove reads to split the label colour. Writes to progress and
 * mState are handed to the LifecycleCallback holders behind the observe methods, and SavedState
 * carries both values through instance-state save and restore.
 */
package com.meta.box.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.ClassLoaderCreator
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.ui.handlers.dpToPxInt
import com.meta.box.party.R
import com.meta.box.util.extension.LifecycleCallback
import java.text.DecimalFormat
import android.view.View

/**
 * Every constructor ends in initAttrs, so each instance reads its attributes, builds its paints
 * and creates the placeholder animator before it is first drawn or asked about an animation.
 */
class DownloadProgressButton : AppCompatTextView {

    companion object {
        /**
         * drawBackground and drawTextAbove draw NORMAL, DOWNLOAD_ERROR and CDN_ERROR the same way,
         * and share one progress-fill branch for PAUSE, WAITING and DOWNLOADING.
         */
        const val STATE_NORMAL = 0
        const val STATE_DOWNLOADING = 1
        const val STATE_PAUSE = 2
        const val STATE_FINISH = 3
        const val STATE_LOCK = 4
        const val STATE_WAITING = 5 //等待中

        const val STATE_DOWNLOAD_ERROR = 6
        const val STATE_CDN_ERROR = 7

        /**
         * Progress is kept on a 0..100 scale. smoothToProgress clamps into it, and drawBackground
         * divides by MAX_PROGRESS to get a 0..1 fraction: 42 gives 0.42.
         */
        const val MAX_PROGRESS = 100f
        const val MIN_PROGRESS = 0f
    }

    var borderWidth = 0f
        private set
    var isShowBorder = false
        private set
    var progress = 0f
        /**
         * The init call and every animation frame also pass through here, so the progress
         * callbacks see each intermediate animated value, not only the final one.
         */
        private set(value) {
            field = value
            progressListener.runOnMainThread {
                it.invoke(value)
            }
        }

    @ColorInt
    var mBackgroundColor = 0

    @ColorInt
    var mBackgroundSecondColor = 0

    /**
     * While the state is STATE_DOWNLOADING, each progress change replaces this text with the
     * formatted percentage.
     */
    var mCurrentText: CharSequence? = null

    private lateinit var mProgressAnimation: ValueAnimator
    private lateinit var mProgressAnimationListener: ValueAnimator.AnimatorUpdateListener

    private var buttonRadius = 0f

    /**
     * Set only inside drawBackground's progress branch and read by drawTextAbove in the same
     * onDraw. In other states it keeps its last value.
     */
    private var mProgressPercent = 0f
    /**
     * The value the progress is heading for. smoothToProgress raises it on any increase, but
     * lowers it only when the request drops by more than 3.
     */
    private var mToProgress = 0f
    private var mTextColor = 0
    private val mBackgroundBounds = RectF()

    /**
     * Label colour over the filled part. The non-progress states use it for the whole label.
     */
    private var textCoverColor = 0

    @DrawableRes
    private var mIconRes = 0
    private var mProgressTextGradient: LinearGradient? = null
    private var mTextSize = 0

    private lateinit var mBackgroundPaint: Paint
    private lateinit var linearGradient: LinearGradient
    private var bitmap: Bitmap? = null
    private lateinit var mTextPaint: Paint
    private lateinit var mIconPaint: Paint
    private var mIconPaddingEnd = 0f
    private var mTextBottomBorder = 0f
    private var mTextRightBorder = 0f
    /**
     * 0 makes init pick a whole-number percent format. Any other value picks one decimal place.
     */
    private var progressDotSize = 1


    private lateinit var textFormat: DecimalFormat

    private var mState = STATE_NORMAL
        /**
         * setState and init are the only writers. Each write is handed to the state callbacks,
         * even when the value is unchanged.
         */
        private set(value) {
            field = value
            progressStateListener.runOnMainThread {
                it.invoke(value)
            }
        }

    private var progressListener = LifecycleCallback<(progress: Float) -> Unit>()

    private var progressStateListener = LifecycleCallback<(progressState: Int) -> Unit>()

    constructor(context: Context) : super(context) {
        initAttrs(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(context, attrs)
    }

    private fun drawBackground(canvas: Canvas) {
        // The optional border is stroked first, in the same bounds and radius as the fill that
        // follows, so both shapes share one outline.
        if (isShowBorder) {
            mBackgroundPaint.style = Paint.Style.STROKE
            mBackgroundPaint.color = mBackgroundColor
            mBackgroundPaint.strokeWidth = borderWidth

            canvas.drawRoundRect(
                mBackgroundBounds,
                buttonRadius,
                buttonRadius,
                mBackgroundPaint
            )
        }
        mBackgroundPaint.style = Paint.Style.FILL
        when (mState) {
            STATE_DOWNLOAD_ERROR, STATE_NORMAL, STATE_CDN_ERROR -> {
                mBackgroundPaint.color = mBackgroundColor
                canvas.drawRoundRect(
                    mBackgroundBounds,
                    buttonRadius,
                    buttonRadius,
                    mBackgroundPaint
                )
            }
            // The whole rounded shape is drawn in the second colour first. Then the main colour is
            // drawn with SRC_ATOP, which paints only where pixels already exist, so the square
            // fill edge keeps the rounded corners.
            STATE_PAUSE,
            STATE_WAITING,
            STATE_DOWNLOADING -> {
                mProgressPercent = progress / MAX_PROGRESS

                mBackgroundPaint.color = mBackgroundSecondColor
                canvas.save()
                canvas.drawRoundRect(
                    mBackgroundBounds,
                    buttonRadius,
                    buttonRadius,
                    mBackgroundPaint
                )
                val xfermode = PorterDuffXfermode(
                    PorterDuff.Mode.SRC_ATOP
                )
                mBackgroundPaint.color = mBackgroundColor
                mBackgroundPaint.xfermode = xfermode

                val endMx = mBackgroundBounds.right
                // The fill edge is measured from x = 0 using the right bound. For example, right
                // 300 and progress 40 give 120.
                val startMx = (endMx * mProgressPercent)

                // The rocket shape spans from -(0.55 * width + 2) to 0 and is shifted right by
                // startMx, so its tip sits on the fill edge. A plain rectangle covers the rest
                // once the fill passes pathW. With width 300, pathW is 165. At startMx 200 the
                // shape covers 33..200 and the rectangle runs from the left edge to 35.
                if (isEnableRocketStyle) {
                    val pathW = mBackgroundBounds.width() * 0.55f
                    rocketLGMatrix.setTranslate(startMx, 0f)
                    linearGradient.setLocalMatrix(rocketLGMatrix)

                    rocketPaint.shader = linearGradient // 绘制前给画笔填上渐变色
                    rocketPaint.xfermode = xfermode
                    // The path is copied from the untouched origin path each frame, so the
                    // translations do not add up from one draw to the next.
                    rocketPath.set(rocketOriginPath) //arc renew
                    rocketPath.transform(rocketLGMatrix)
                    canvas.drawPath(rocketPath, rocketPaint)

                    if (startMx >= pathW) {
                        canvas.drawRect(
                            mBackgroundBounds.left,
                            mBackgroundBounds.top,
                            startMx - pathW,
                            mBackgroundBounds.bottom,
                            mBackgroundPaint
                        )
                    }
                } else {
                    canvas.drawRect(
                        mBackgroundBounds.left,
                        mBackgroundBounds.top,
                        startMx,
                        mBackgroundBounds.bottom,
                        mBackgroundPaint
                    )
                }
                // The xfermode is cleared so the next frame's border stroke and fills draw
                // normally.
                canvas.restore()
                mBackgroundPaint.xfermode = null

            }
            STATE_FINISH -> {
                mBackgroundPaint.color = mBackgroundColor
                canvas.drawRoundRect(
                    mBackgroundBounds,
                    buttonRadius,
                    buttonRadius,
                    mBackgroundPaint
                )
            }
            STATE_LOCK -> {
                // The locked state always uses a fixed grey fill, whatever the configured colours
                // are.
                mBackgroundPaint.strokeWidth = 0f
                mBackgroundPaint.color = Color.parseColor("#cccccc")
                canvas.drawRoundRect(
                    mBackgroundBounds,
                    buttonRadius,
                    buttonRadius,
                    mBackgroundPaint
                )
            }
        }
    }

    private fun drawTextAbove(canvas: Canvas) {
        // Centres the text vertically. With height 40, ascent -14 and descent 4, the baseline is
        // 20 - 2 + 7 = 25.
        val baseline = (
                (canvas.height / 2).toFloat() - mTextPaint.descent() / 2 -
                        mTextPaint.ascent() / 2)

        var textStartX = 0f
        var iconLeft = 0f
        val localBitmap = bitmap
        // An icon is laid out only when a resource id is set and its bitmap is decoded. iconLeft
        // centres the icon vertically and is passed to drawBitmap as its top coordinate.
        if (mIconRes != -1 && localBitmap != null) {
            textStartX = localBitmap.width.toFloat()
            iconLeft = ((canvas.height - localBitmap.height) / 2).toFloat()
        }
        // A null label is turned into an empty string, so measuring and drawing always get a
        // string.
        if (mCurrentText == null) {
            mCurrentText = ""
        }
        val textLength = mTextPaint.measureText(mCurrentText.toString())
        // Centres the group of icon, padding and text. With width 200, icon 20, padding 8 and text
        // 60: the icon starts at 56, the text starts at 84 and ends at 144, leaving 56 on each
        // side. Without an icon, both terms reduce to centring the text plus the padding.
        val textLeftLen =
            (measuredWidth.toFloat() - textStartX - mIconPaddingEnd - textLength) / 2
        val textRightLen =
            mIconPaddingEnd + textStartX + (measuredWidth.toFloat() - textStartX - mIconPaddingEnd - textLength) / 2

        mTextBottomBorder = baseline
        mTextRightBorder = (measuredWidth + textLength) / 2
        when (mState) {
            STATE_DOWNLOAD_ERROR, STATE_NORMAL, STATE_CDN_ERROR -> {
                mTextPaint.shader = null
                mTextPaint.color = textCoverColor
                val paint = Paint()
                paint.color = Color.RED
                paint.strokeWidth = 3f

                bitmap?.let {
                    canvas.drawBitmap(it, textLeftLen, iconLeft, paint)
                }

                canvas.drawText(
                    mCurrentText.toString(),
                    textRightLen,
                    baseline,
                    mTextPaint
                )
            }
            STATE_PAUSE,
            STATE_WAITING,
            STATE_DOWNLOADING -> {

                // The fill edge is taken from measuredWidth here, not from the background bounds.
                // Before the text, the label uses mTextColor. Past the text, it uses
                // textCoverColor. Across the text, it is split. progressPercent is the share of
                // the text width that is covered. With width 200, text 60 and fraction 0.5: startX
                // is 100, the text starts at 70, and the share is 0.5.
                val startX = measuredWidth * mProgressPercent
                val textLeftBorder = (measuredWidth / 2).toFloat() - textLength / 2
                val textRightBorder = measuredWidth / 2 + textLength / 2
                val progressPercent = (startX - (measuredWidth / 2 - textLength / 2)) / textLength

                when {
                    startX <= textLeftBorder -> {
                        mTextPaint.shader = null
                        mTextPaint.color = mTextColor
                    }
                    startX in textLeftBorder..textRightBorder -> {
                        val left = (measuredWidth - textLength) / 2
                        val right = (measuredWidth + textLength) / 2

                        // The two colour stops sit 0.001 apart, so the colour changes almost
                        // sharply at the fill edge. CLAMP carries the end colours past the text
                        // box.
                        mProgressTextGradient = LinearGradient(
                            left,
                            0F,
                            right,
                            0F,
                            intArrayOf(textCoverColor, mTextColor),
                            floatArrayOf(
                                progressPercent,
                                progressPercent + 0.001f
                            ),
                            Shader.TileMode.CLAMP
                        )

                        mTextPaint.color = mTextColor
                        mTextPaint.shader = mProgressTextGradient
                    }
                    else -> {
                        mTextPaint.shader = null
                        mTextPaint.color = textCoverColor
                    }
                }
                canvas.drawText(
                    mCurrentText.toString(),
                    (measuredWidth - textLength) / 2,
                    baseline,
                    mTextPaint
                )
            }
            STATE_FINISH -> {
                mTextPaint.shader = null
                mTextPaint.color = textCoverColor
                canvas.drawText(
                    mCurrentText.toString(),
                    (measuredWidth - textLength) / 2,
                    baseline,
                    mTextPaint
                )
            }
            // A locked label is always white, whatever colours were configured.
            STATE_LOCK -> {
                mTextPaint.shader = null
                mTextPaint.color = Color.WHITE
                canvas.drawText(
                    mCurrentText.toString(),
                    (measuredWidth - textLength) / 2,
                    baseline,
                    mTextPaint
                )
            }
        }
    }

    private fun init() {

        // The format has no grouping and always shows at least one integer digit. 42.34 formats as
        // "42.3" with one decimal, or as "42" with none.
        textFormat = if (progressDotSize == 0) DecimalFormat("##0") else DecimalFormat("##0.0")

        // Runs after every property initializer, so progressListener already exists when this
        // write notifies it.
        progress = 0f
        mBackgroundPaint = Paint()
        mBackgroundPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        mTextPaint = Paint().apply {
            isAntiAlias = true
            typeface = this@DownloadProgressButton.typeface
            // The size attribute is scaled by display density and rounded to whole pixels. For
            // example, 15 at density 2.0 gives 30.5, which becomes 30.
            textSize = (mTextSize * context.resources.displayMetrics.density + 0.5f).toInt().toFloat()
        }
        // A software layer; the SRC_ATOP compositing in drawBackground is done on
        // this layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mTextPaint)

        mIconPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        rocketPaint = Paint().apply {
            color = Color.BLUE
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        // The state is reset here and notified, just like the progress above.
        mState = STATE_NORMAL
        invalidate()
        if (mIconRes != -1) {
            bitmap = BitmapFactory.decodeResource(resources, mIconRes)
        }
    }

    /**
     * Read only in drawBackground. Once set by enableRocketStyle, it is never cleared.
     */
    private var isEnableRocketStyle = false
    private lateinit var rocketPaint: Paint
    /**
     * One matrix is shared by the gradient and the rocket path, and drawBackground translates it
     * to the current fill edge each frame.
     */
    private val rocketLGMatrix: Matrix by lazy {
        Matrix()
    }

    private val endColor by lazy { ContextCompat.getColor(context, com.meta.box.party.R.color.color_FFC36C) }
    private val rocketPath: Path by lazy {
        Path()
    }

    /**
     * Built in onMeasure, and used only as the source that rocketPath is copied from before each
     * draw.
     */
    private val rocketOriginPath: Path by lazy {
        Path()
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // Attributes are read by their index in the styleable array. The typed array is recycled
        // in finally even if a read throws.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.DownloadProgressButton)
        try {
            mBackgroundColor = typedArray.getColor(0, Color.parseColor("#3385FF"))
            mBackgroundSecondColor = typedArray.getColor(1, Color.parseColor("#E8E8E8"))
            buttonRadius = typedArray.getDimension(5, 0f)
            // If no text colour is given, it defaults to the background colour.
            mTextColor = typedArray.getColor(7, mBackgroundColor)
            textCoverColor = typedArray.getColor(8, Color.WHITE)
            borderWidth =
                typedArray.getDimension(
                    2,
                    dpToPxInt(2)
                        .toFloat()
                )
            mTextSize = typedArray.getInt(11, 15)
            isShowBorder = typedArray.getBoolean(6, true)
            mIconRes = typedArray.getResourceId(9, -1)
            mCurrentText = typedArray.getString(3)
            mIconPaddingEnd = typedArray.getDimension(10, dpToPxInt(4).toFloat())
            // If the attribute is absent, the current default of 1 is kept, which means one
            // decimal place.
            progressDotSize = typedArray.getInt(4, progressDotSize)
        } finally {
            typedArray.recycle()
        }
        // init needs the attribute values read above. setupAnimations must also run here so that
        // later isRunning checks never touch an uninitialised lateinit animator.
        init()
        setupAnimations()
    }

    private fun setupAnimations() {
        // A placeholder 0..1 animator that is never started here. It only gives isRunning and
        // currentPlayTime something to answer until smoothToProgress replaces it.
        mProgressAnimation = ValueAnimator.ofFloat(0f, 1f).setDuration(500)
        // One update listener is shared by every animator that smoothToProgress creates. Each
        // frame writes the animated value into progress and, while downloading, into the percent
        // label.
        mProgressAnimationListener = ValueAnimator.AnimatorUpdateListener { animation ->
            progress = (animation.animatedValue as Float)
            if (mState == STATE_DOWNLOADING) {
                mCurrentText = "${textFormat.format(progress)}%"
            }
            invalidate()
        }
    }


    fun enableRocketStyle() {
        isEnableRocketStyle = true
    }

    fun setCurrentText(currentText: CharSequence?) {
        // Runs only when the text changes. It drops the decoded icon but leaves mIconRes set, so
        // the icon stays hidden until a new bitmap is decoded.
        if (mCurrentText != currentText) {
            mCurrentText = currentText
            bitmap = null
            invalidate()
        }
    }

    fun setCurrentTextAndIcon(currentText: CharSequence?, @DrawableRes iconResource: Int = -1) {
        // A call with the same text and a different icon is ignored, because the icon is updated
        // only together with a text change.
        if (mCurrentText != currentText) {
            mCurrentText = currentText
            mIconRes = iconResource
            bitmap = if (mIconRes != -1) {
                BitmapFactory.decodeResource(resources, mIconRes)
            } else {
                null
            }
            invalidate()
        }
    }

    fun getState(): Int {
        return mState
    }

    fun setState(state: Int) {
        // Pausing cancels a running animation and snaps progress to the target. Listeners are
        // removed first, so the cancel's end callback does not start smoothToProgress again.
        if (mState != state) {
            mState = state
            if (mState == STATE_PAUSE) {
                if (mProgressAnimation.isRunning) {
                    mProgressAnimation.removeAllListeners()
                    mProgressAnimation.cancel()
                    progress = mToProgress
                }
            }
            invalidate()
        }
    }

    fun observeProgressListener(
        lifecycleOwner: LifecycleOwner,
        listener: (progress: Float) -> Unit
    ) {
        // Registration is passed to LifecycleCallback.observe together with the owner.
        progressListener.observe(lifecycleOwner, listener)
    }

    fun observeProgressState(
        lifecycleOwner: LifecycleOwner,
        listener: (progressState: Int) -> Unit
    ) {
        progressStateListener.observe(lifecycleOwner, listener)
    }

    override fun onDraw(canvas: Canvas) {
        // The background is painted after super.onDraw and the label last, so the custom label
        // sits above the fill.
        super.onDraw(canvas)
        drawBackground(canvas)
        drawTextAbove(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The border width counts as zero when the border is hidden, so the fill reaches the view
        // edges.
        val borderWidth = if (isShowBorder) borderWidth else 0.0f
        // Bounds, gradient and rocket path are rebuilt only when the left, right or bottom edge changes.
        // linearGradient is first assigned here, so measuring must come before any rocket draw.
        if (mBackgroundBounds.left != borderWidth || mBackgroundBounds.right != measuredWidth - borderWidth ||
            mBackgroundBounds.bottom != measuredHeight - borderWidth) {
            mBackgroundBounds.left = borderWidth
            mBackgroundBounds.top = borderWidth
            mBackgroundBounds.right = measuredWidth - borderWidth
            mBackgroundBounds.bottom = measuredHeight - borderWidth


            // The gradient's local x range runs from -(0.55 * width + 2) to 0, matching the rocket
            // path. It goes from the background colour to endColor, reaching it at 81.8% of the
            // range. The matrix then moves it to the fill edge.
            linearGradient = LinearGradient(
                mBackgroundBounds.width() * -0.55f - 2,
                0f,
                0f,
                0f,
                intArrayOf(
                    mBackgroundColor,
                    endColor,
                    endColor
                ),
                floatArrayOf(
                    0.0f,
                    0.818f,
                    1.0f
                ),
                Shader.TileMode.CLAMP
            )
            // Only the right-hand corners get the button radius, so the rocket's leading edge is
            // rounded and its tail is square.
            rocketOriginPath.reset()
            //左上，右上，右下，左下
            rocketOriginPath.addRoundRect(
                mBackgroundBounds.width() * -0.55f - 2,
                mBackgroundBounds.top,
                0f,
                mBackgroundBounds.bottom,
                floatArrayOf(
                    0f,
                    0f,
                    buttonRadius,
                    buttonRadius,
                    buttonRadius,
                    buttonRadius,
                    0f,
                    0f

                ),
                Path.Direction.CW
            )
            // Applies the current translation, so the rebuilt gradient lines up with the path at
            // the last fill position.
            linearGradient.setLocalMatrix(rocketLGMatrix)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val saveState =
            SavedState(super.onSaveInstanceState())
        saveState.progress = progress
        saveState.state = getState()
        return saveState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The cast assumes the state came from onSaveInstanceState above.
        val savedState =
            state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        // Progress is assigned directly, which notifies listeners. setState then only acts if the
        // restored state differs.
        progress = savedState.progress
        setState(savedState.state)
    }

    fun resetProgress(toProgress: Float = MIN_PROGRESS) {
        // The animator is cancelled without its end listener, so it cannot chain back to the old
        // target.
        if (mProgressAnimation.isRunning) {
            mProgressAnimation.removeAllListeners()
            mProgressAnimation.cancel()
        }
        // Setting both the target and the shown value gives later smoothToProgress calls a new
        // baseline, and allows moves down of 3 or less, which smoothToProgress ignores.
        mToProgress = toProgress
        progress = toProgress
        if (mState == STATE_DOWNLOADING) {
            mCurrentText = "${textFormat.format(progress)}%"
        }
        invalidate()
    }

    fun setBgColor(bgColor: Int) {
        // Takes effect on the next draw. The rocket gradient keeps the previous colour until
        // onMeasure rebuilds it after a bounds change.
        mBackgroundColor = bgColor
    }

    override fun setTextColor(color: Int) {
        // This colour is used for the part of the label not yet covered by the fill in the
        // progress states.
        mTextColor = color
    }

    /**
     * Set the progress to a specific value
     */
    fun smoothToProgress(progress: Float, isShowText: Boolean = true) {
        // STATE_WAITING 的时候也更新进度
        val originProgress = when {
            // The request is clamped to 0..100, so 120 becomes 100 and -5 becomes 0.
            progress < MIN_PROGRESS -> MIN_PROGRESS
            progress > MAX_PROGRESS -> MAX_PROGRESS
            else -> progress
        }
        //当减少0～3，不处理，当减少超过3或增加时,刷新ui
        val x = originProgress - mToProgress
        when {
            x > 0f -> {
                mToProgress = originProgress
            }
            x < -3f -> {
                mToProgress = originProgress
            }
        }
        // The gap between the new target and the shown progress decides the action. Below -3 it
        // jumps down. From -3 to 0 it does nothing. Above 0 it animates, or jumps if isShowText is
        // false.
        val y = mToProgress - this.progress
        when {
            y < -3f -> {
                if (mProgressAnimation.isRunning) {
                    mProgressAnimation.removeAllListeners()
                    mProgressAnimation.cancel()
                }
                this.progress = mToProgress
                if (mState == STATE_DOWNLOADING) {
                    mCurrentText = "${textFormat.format(this.progress)}%"
                }
                invalidate()
            }
            y > 0f -> {
                if (isShowText) {
                    // A running animation is replaced only when the gap is over 5 and it is past
                    // half its duration. Otherwise it finishes, and its end callback continues
                    // toward the newer target.
                    if (mProgressAnimation.isRunning && y > 5f) {
                        val currentPlayTime: Long = mProgressAnimation.currentPlayTime
                        if (currentPlayTime > mProgressAnimation.duration / 2) {
                            mProgressAnimation.removeAllListeners()
                            mProgressAnimation.cancel()
                        }
                    }
                    if (!mProgressAnimation.isRunning) {
                        // Each new animator runs linearly from the shown value to the target, with
                        // a duration chosen by getDuration from the gap.
                        mProgressAnimation =
                            ValueAnimator.ofFloat(this.progress, mToProgress)
                                .setDuration(getDuration(y.toFloat())).apply {
                                    interpolator = LinearInterpolator()
                                    addUpdateListener(mProgressAnimationListener)
                                    addListener(
                                        object : Animator.AnimatorListener {
                                            override fun onAnimationStart(animation: Animator) {}
                                            override fun onAnimationEnd(animation: Animator) {
                                                // If the target moved while animating, the next step
                                                // starts from where this one ended.
                                                if (mToProgress != this@DownloadProgressButton.progress) {
                                                    smoothToProgress(mToProgress, isShowText)
                                                }
                                            }

                                            override fun onAnimationCancel(animation: Animator) {}
                                            override fun onAnimationRepeat(animation: Animator) {}
                                        }
                                    )
                                    start()
                                }
                    }
                } else {
                    // Without animation, any running animator is stopped and the value jumps
                    // straight to the target.
                    if (mProgressAnimation.isRunning) {
                        mProgressAnimation.removeAllListeners()
                        mProgressAnimation.cancel()
                    }
                    this.progress = mToProgress
                    if (mState == STATE_DOWNLOADING) {
                        mCurrentText = "${textFormat.format(this.progress)}%"
                    }
                    invalidate()
                }
            }
        }
    }

    /**
     * Maps the gap to a duration: 0.3 gives 20 ms, 3 gives 120 ms, and any gap above 5 gives 80
     * ms.
     */
    private fun getDuration(difference: Float): Long {
        return when {
            difference <= 0.1f -> {
                10
            }
            difference <= 0.5f -> {
                20
            }
            difference <= 1f -> {
                80
            }
            difference <= 5f -> {
                120
            }
            else -> {
                80
            }
        }
    }

    /**
     * Holds the progress and state across instance-state save and restore.
     */
    internal class SavedState : BaseSavedState {
        var progress = 0f
        var state = 0

        constructor(source: Parcel?) : super(source) {
            // The values are read in the same order writeToParcel wrote them, state first and then
            // progress. A null parcel yields zeros.
            state = source?.readInt() ?: 0
            progress = source?.readFloat() ?: 0f
        }

        @RequiresApi(Build.VERSION_CODES.N)
        constructor(source: Parcel?, loader: ClassLoader?) : super(
            source,
            loader
        ) {
            state = source?.readInt() ?: 0
            progress = source?.readFloat() ?: 0f
        }

        constructor(parcelable: Parcelable?) : super(parcelable)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(state)
            dest.writeFloat(progress)
        }

        class SavedStateCreator : ClassLoaderCreator<SavedState> {
            override fun createFromParcel(source: Parcel, loader: ClassLoader?): SavedState {
                // The loader-aware constructor is used only on API N and above, where that
                // constructor exists.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    SavedState(source, loader)
                } else {
                    SavedState(source)
                }
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): SavedState {
                return SavedState(source)
            }

        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android looks for a
             * Parcelable's creator.
             */
            @JvmField
            val CREATOR = SavedStateCreator()
        }


    }
}

/*
 * An ImageSpan for RichEditText that draws its image centred on the text line and can swap a
 * placeholder for an image fetched from a URL. The URL constructors keep the placeholder and its
 * size and mark the picture as not yet shown. The first getDrawable call then starts a Glide load.
 * The loaded bitmap is rendered on the IO dispatcher, either as an image or video tile or as a
 * game card. It is written into ImageSpan's drawable field and this span's weak cache by
 * reflection, and the editor's text is reset on the main thread so the new picture is measured and
 * drawn.
 */
package com.meta.box.ui.view.richeditor.span

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.meta.box.party.R
import com.meta.box.ui.view.RoundImageView
import com.meta.box.ui.view.richeditor.RichEditText
import com.meta.box.ui.view.richeditor.utils.BitmapUtil
import com.meta.box.ui.view.richeditor.utils.ViewUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.lang.reflect.Field

class CenterImageSpan : ImageSpan {
    var mEditText: RichEditText? = null
    /**
     * False only for the URL constructors, meaning a network load has not been started yet;
     * getDrawable sets it to true so the load starts once.
     */
    private var picShowed = true
    private var mDrawableInvokeCache: Field? = null
    private var mInvokeDrawableRefCache: Field? = null
    private var url: String? = null
    private var type = "img"
    /**
     * The placeholder's intrinsic size, used as the Glide override size, the size of the rendered
     * view and the bounds of the final drawable.
     */
    private var width = 0
    private var height = 0
    private var defaults: Drawable? = null
    private var mDrawableRef: WeakReference<Drawable>? = null
    internal var gameName: String? = null
    internal var size: String? = null
    internal var downloadCount: String? = null

    constructor(drawable: Drawable) : super(drawable) {
        picShowed = true
    }

    //获取网络游戏资源图片
    constructor(url: String, gameName: String,  size: String, downloadCount: String,
                tv: RichEditText, defaults: Drawable, type: String) : super(defaults) {
        // type selects the rendering: "img" and "video" give an image tile, and any other value
        // gives a game card built from gameName, size and downloadCount.
        this.url = url
        mEditText = tv
        height = defaults.intrinsicHeight
        width = defaults.intrinsicWidth
        this.defaults = defaults
        this.gameName = gameName
        this.size = size
        this.downloadCount = downloadCount
        picShowed = false
        this.type = type
    }

    constructor(url: String,  tv: RichEditText, defaults: Drawable, type: String) : super(defaults) {
        this.url = url
        mEditText = tv
        height = defaults.intrinsicHeight
        width = defaults.intrinsicWidth
        this.defaults = defaults
        this.type = type
        picShowed = false
    }

    constructor(context: Context, bitmap: Bitmap) : super(context, bitmap) {
        picShowed = true
    }

    constructor(context: Context, bit: Int) : super(context, bit, ALIGN_BASELINE) {
        picShowed = true
    }

    constructor(context: Context, uri: Uri) : super(context, uri) {
        picShowed = true
    }

    /**
     * Holds the drawable weakly and falls back to getDrawable() once the reference is cleared, so
     * the first draw can also start the URL load.
     */
    private val cachedDrawable: Drawable
        get() {
            var dr: Drawable? = null
            if (mDrawableRef != null) {
                dr = mDrawableRef!!.get()
            }
            if (dr == null) {
                dr = drawable
                mDrawableRef = WeakReference(dr)
            }
            return dr
        }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int,
                      x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val b = cachedDrawable
        canvas.save()
        val fm = paint.fontMetricsInt
        // Centres the drawable on the font's middle: with baseline y=50, ascent -40, descent 10
        // and a drawable 20 high, the middle is 50+10-25=35 and transY is 35-10=25, so the image
        // spans 25 to 45.
        val transY = (y + fm.descent - ((fm.descent - fm.ascent) / 2)
                - ((b.bounds.bottom - b.bounds.top) / 2))
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }

    override fun getSize(paint: Paint, text: CharSequence, start: Int,
                         end: Int, fm: Paint.FontMetricsInt?): Int {
        val d = drawable
        val rect = d.bounds
        // Widens the line metrics so the drawable sits centred on the text middle: ascent -40 and
        // descent 10 give centerY -15, and a drawable 60 high sets ascent/top to -45 and
        // descent/bottom to 15.
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.descent - fmPaint.ascent
            val drHeight = rect.bottom - rect.top
            val centerY = fmPaint.ascent + fontHeight / 2
            fm.ascent = centerY - drHeight / 2
            fm.top = fm.ascent
            fm.bottom = centerY + drHeight / 2
            fm.descent = fm.bottom
        }
        // The advance width is the right edge of the bounds, which assumes the bounds start at
        // x=0, as they do for the loaded drawable.
        return rect.right
    }

    override fun getDrawable(): Drawable {
        if (!picShowed) {
            // Without an editor or context no load starts, yet picShowed is still set below, so
            // the placeholder stays for good.
            if (mEditText != null && mEditText!!.context != null) {
                val requestManager = Glide.with(mEditText!!
                    .context)
                val builder = requestManager.asBitmap()
                    .load(url)
                    .placeholder(defaults).override(width,height)
                // The callback only hands the bitmap on; onLoadCleared does nothing because the
                // span keeps its own copy once it is swapped in.
                builder.into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        timber.log.Timber.Forest.d("发帖图片压缩 %s ", Thread.currentThread())
                        compressBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
            picShowed = true
        }
        // Until the swap in compressBitmap finishes, this returns the placeholder passed to the
        // constructor.
        return super.getDrawable()
    }

    private fun compressBitmap(resource: Bitmap) {
        // Compression, inflating and rendering the view run off the main thread; only the setText
        // refresh at the end goes back to Main.
        GlobalScope.launch(Dispatchers.IO) {
            val res = mEditText?.context?.resources
            var bitmap = if (type == "img" || type == "video") {
                var bt = BitmapUtil.compressImage(resource)
                getBitmap(bt,width ,height , type)
            } else {
                var bt = BitmapUtil.compressImage(resource)
                getGameCardBitMap(bt, gameName, size, downloadCount, width, height)
            }
            val bfd = BitmapDrawable(res, bitmap).apply {
                setBounds(0, 0, width, height)
            }
            // Swap the drawable held by ImageSpan and the cached reference for the loaded one
            try {
                // If the reflective lookup failed, both fields are still null, the safe calls do
                // nothing and the placeholder stays.
                initInvoke()
                mDrawableInvokeCache?.set(this@CenterImageSpan, bfd)
                mInvokeDrawableRefCache?.set(this@CenterImageSpan, WeakReference<Drawable>(bfd))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            withContext(Dispatchers.Main) {
                // Setting the same text again makes the editor lay out and draw its spans once
                // more, which picks up the swapped drawable.
                mEditText?.setText(mEditText?.text)
            }
        }
    }

    /**
     * 获取视频资源图片
     */
    private fun getBitmap(bitmap: Bitmap, width: Int, height: Int,type:String): Bitmap {
        val view = LayoutInflater.from(mEditText!!.context)
                .inflate(R.layout.item_editor_image, null)
        val image = view.findViewById<RoundImageView>(R.id.image)!!
        val playIcon = view.findViewById<ImageView>(R.id.ivVideoIcon)!!
        // Converts 12 dp to pixels with rounding, e.g. 12 × 2.0 + 0.5 gives 24 at density 2.
        image.cornerRadius =
            (12F * mEditText!!.context.resources.displayMetrics.density + 0.5f).toInt()
        image.setImageBitmap(bitmap)
        // The ratio cancels out: width 300 and height 200 give 0.667, and round(300 × 0.667) is
        // 200, the passed height.
        val ratio = (height.toFloat() / width.toFloat())
        val intHeight = Math.round(width * ratio)
        image.layoutParams.apply {
            this.width = width
            this.height = intHeight
        }
        // Only the "video" type shows the play icon over the image.
        if (type == "video"){
            playIcon.visibility = View.VISIBLE
        } else {
            playIcon.visibility = View.GONE
        }
        ViewUtil.layoutView(view, width, intHeight)
        return BitmapUtil.getBitmap(view)
    }

    /**
     * 获取游戏资源图片
     */
    private fun getGameCardBitMap(bitmap: Bitmap?, gameName: String?,  size: String?,
                                  downloadCount: String?, width: Int, height: Int): Bitmap {
        // The layout follows which texts are empty: both empty gives the empty card, only size
        // empty gives the card without a size, and anything else gives the full card. A null value
        // is not counted as empty here.
        val layoutId = if (size?.isEmpty() == true && downloadCount?.isEmpty() == true) {
            R.layout.item_editor_game_empty
        } else if (size?.isEmpty() == true) {
                R.layout.item_editor_game_without_file_size
            } else {
                R.layout.item_editor_game
            }
        val view = LayoutInflater.from(mEditText!!.context)
            .inflate(layoutId, null, false)
        // The text is set only when it is non-empty, so a null or empty value leaves the layout's
        // own text in place.
        if (!size.isNullOrEmpty()) {
            val tvAppSize = view.findViewById<TextView>(R.id.publish_tv_appSize)!!
            tvAppSize.text = size
        }
        if (!downloadCount.isNullOrEmpty()) {
            val tvAppDownloadCount = view.findViewById<TextView>(R.id.publish_tv_appDownloadCount)!!
            tvAppDownloadCount.text = downloadCount
        }
        val img = view.findViewById<RoundImageView>(R.id.publish_img_game)!!
        img.cornerRadius = 8
        img.setImageBitmap(bitmap)
        val tvAppName = view.findViewById<TextView>(R.id.publish_tv_appName)!!
        tvAppName.text = gameName
        // The card is measured at the placeholder size and rendered into a bitmap through
        // BitmapUtil.
        ViewUtil.layoutView(view, width, height)
        return BitmapUtil.getBitmap(view)
    }

    // Caches reflective access to ImageSpan.mDrawable and this span's mDrawableRef
    private fun initInvoke() {
        try {
            // Returns early once both fields are cached, so the reflective lookup happens at most
            // once per span when it succeeds.
            if (mDrawableInvokeCache != null && mInvokeDrawableRefCache != null) return
            mDrawableInvokeCache = ImageSpan::class.java.getDeclaredField("mDrawable")
            mInvokeDrawableRefCache = CenterImageSpan::class.java.getDeclaredField("mDrawableRef")
            mDrawableInvokeCache!!.isAccessible = true
            mInvokeDrawableRefCache!!.isAccessible = true
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }
}

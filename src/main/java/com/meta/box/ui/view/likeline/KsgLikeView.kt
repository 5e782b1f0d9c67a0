package com.meta.box.ui.view.likeline

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import animation3.ParticleLayer

/**
 * The layer over a homepage that like icons float up through while the like button is held: it
 * keeps the icons to pick from ([likeDrawables]), the curve maker sized to this view
 * ([particleLayer], ten cached curves) and the place each new icon starts from
 * ([childLayoutParams]: bottom centre).
 */
class KsgLikeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    var likeDrawables: MutableList<Int> = ArrayList()

    val particleLayer = ParticleLayer(10, 3000)

    val childLayoutParams: LayoutParams
        get() = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_BOTTOM)
            addRule(CENTER_HORIZONTAL)
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        particleLayer.width = w
        particleLayer.height = h
    }
}

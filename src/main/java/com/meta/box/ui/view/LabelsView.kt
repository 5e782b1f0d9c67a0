package com.meta.box.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

/**
 * Lays out one clickable text label for each item, left to right, wrapping onto a new line
 * when a row is full. A click reports the item and its index.
 */
class LabelsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlowLayout(context, attrs) {

    interface OnLabelClickListener {
        fun onLabelClick(data: Any?, position: Int)
    }

    interface LabelTextProvider {
        fun getLabelText(position: Int, data: Any?): CharSequence?
    }

    init {
        spacing = dp(8)
    }
    private var listener: OnLabelClickListener? = null

    fun setOnLabelClickListener(listener: OnLabelClickListener?) {
        this.listener = listener
    }

    fun setLabels(labels: List<String>?) {
        setLabels(labels, object : LabelTextProvider {
            override fun getLabelText(position: Int, data: Any?): CharSequence? = data as String?
        })
    }

    fun <T> setLabels(labels: List<T>?, provider: LabelTextProvider) {
        removeAllViews()
        labels?.forEachIndexed { position, data ->
            val label = TextView(context)
            label.text = provider.getLabelText(position, data)
            label.gravity = Gravity.CENTER
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            label.setTextColor(Color.DKGRAY)
            label.setPadding(dp(12), dp(5), dp(12), dp(5))
            label.background = GradientDrawable().apply {
                cornerRadius = dp(14).toFloat()
                setColor(Color.parseColor("#F2F2F2"))
            }
            label.setOnClickListener { listener?.onLabelClick(data, position) }
            addView(label)
        }
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()
}

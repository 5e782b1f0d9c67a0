/*
 * A settings row built from ViewSettingLineBinding, showing a title, an extra title line, a
 * description, a bottom note, an arrow, a divider and a switch. Every constructor inflates the
 * layout and, when XML attributes are present, applies title, description, colours and arrow and
 * divider visibility from them. Most setters return the view so calls can be chained. Each text
 * setter hides its TextView when given empty text.
 */
package com.meta.box.ui.view

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Switch
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.meta.box.party.R
import com.meta.box.databinding.ViewSettingLineBinding
import app.ui.handlers.hide
import app.ui.handlers.visibleOrGone

class SettingLineView : ConstraintLayout {
    /**
     * Assigned in inflateLayout, which every constructor calls, so it is ready once construction
     * finishes.
     */
    lateinit var binding: ViewSettingLineBinding

    constructor(context: Context) : super(context) {
        inflateLayout(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        inflateLayout(attrs)
    }

    private fun inflateLayout(attrs: AttributeSet?) {
        binding = ViewSettingLineBinding.inflate(LayoutInflater.from(context), this)
        binding.root.setBackgroundResource(R.color.white)
        // The code-only constructor passes null. Its row then keeps the layout's own colours and
        // visibility.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, com.meta.box.party.R.styleable.SettingLineView)

            array.getString(com.meta.box.party.R.styleable.SettingLineView_sl_title_text)?.let {
                setTitle(it)
            }

            array.getString(com.meta.box.party.R.styleable.SettingLineView_sl_desc_text)?.let {
                setDesc(it)
            }

            // The colours are read as resolved colour ints, so they go to the setters that take an
            // int colour, not a resource id.
            setDescTextColorResource(
                array.getColor(
                    com.meta.box.party.R.styleable.SettingLineView_sl_desc_text_color,
                    ContextCompat.getColor(context, com.meta.box.party.R.color.color_080D2D_30)
                )
            )
            setTitleTextColorResource(
                array.getColor(
                    com.meta.box.party.R.styleable.SettingLineView_sl_title_text_color,
                    ContextCompat.getColor(context, com.meta.box.party.R.color.color_080D2D)
                )
            )

            // Both the arrow and the divider default to visible when the attribute is absent.
            setArrowVisibility(array.getBoolean(com.meta.box.party.R.styleable.SettingLineView_sl_arrow_visibility, true))
            setDividerVisibility(array.getBoolean(com.meta.box.party.R.styleable.SettingLineView_sl_divider_visibility, true))
            // Recycled only after every attribute above has been read.
            array.recycle()
        }
    }

    /**
     * 设置标题文本
     */
    fun setTitle(title: String): SettingLineView {
        binding.tvTitle.run {
            visibleOrGone(title.isNotEmpty())
            text = title
        }

        return this
    }

    fun setTitleDesc(titleDesc: CharSequence) {
        binding.tvTitleDesc.run {
            visibleOrGone(titleDesc.isNotEmpty())
            text = titleDesc
            // Lets clickable spans inside the title description respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setBottomDesc(bottomDesc: String): SettingLineView {
        binding.tvBottomDesc.run {
            visibleOrGone(bottomDesc.isNotEmpty())
            text = bottomDesc
        }
        return this
    }

    /**
     * 设置标题字体颜色
     */
    fun setTitleTextColorResource(@ColorInt textColor: Int): SettingLineView {
        binding.tvTitle.setTextColor(textColor)
        return this
    }

    /**
     * 设置描述文本
     */
    fun setDesc(desc: CharSequence): SettingLineView {
        binding.tvDesc.run {
            visibleOrGone(desc.isNotEmpty())
            text = desc
        }
        return this
    }

    /**
     * This variant takes a colour resource id and resolves it. setDescTextColorResource takes an
     * already resolved colour int.
     */
    fun setDescTextColor(textColor: Int): SettingLineView {
        binding.tvDesc.setTextColor(resources.getColor(textColor))
        return this
    }

    fun setDescTextColorResource(@ColorInt textColor: Int): SettingLineView {
        binding.tvDesc.setTextColor(textColor)
        return this
    }

    /**
     * Set the arrow visibility.
     *
     * @param visible visibility, true is to display the arrow, otherwise is to hide the arrow
     */
    fun setArrowVisibility(visible: Boolean = true) {
        // INVISIBLE keeps the arrow's space in the layout, whereas the divider uses visibleOrGone.
        binding.ivArrow.visibility = if (visible) VISIBLE else INVISIBLE
    }

    /**
     * @param visible visibility, true is to display the divider line, otherwise is to hide the divider line
     */
    fun setDividerVisibility(visible: Boolean) {
        binding.vLine.visibleOrGone(visible)
    }

    fun setSwitch(isOn: Boolean): SettingLineView {
        binding.run {
            // Hides the arrow and shows the switch in its place, then sets the switch's checked
            // state.
            ivArrow.hide()
            settingSwitch.visibleOrGone()
            settingSwitch.isChecked = isOn
        }

        return this
    }

    /**
     * Exposes the description view so callers can style it or attach listeners directly.
     */
    fun getDescView(): TextView {
        return binding.tvDesc
    }

    fun getDesc(): String {
        return binding.tvDesc.text.toString()
    }

    /**
     * Callers attach their own change listener to this switch.
     */
    fun getSwitch(): Switch {
        return binding.settingSwitch
    }
}

/** The row's description text, read and written as a property. */
var SettingLineView.desc: String
    get() = getDesc()
    set(value) {
        // Writing the property goes through setDesc, so an empty string also hides the
        // description.
        setDesc(value)
    }

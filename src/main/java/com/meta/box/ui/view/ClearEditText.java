/*
 * Turns an edit text into one with a clear button: a right-hand compound drawable that shows only
 * while the field has focus and holds text, and that empties the field when a touch is released
 * over it. init picks the icon, hides it and registers the view as its own focus and text
 * listener. onFocusChange and onTextChanged share the hasFocus flag and toggle the icon through
 * setClearIconVisible. onTouchEvent treats a non-null right drawable slot as the icon being
 * visible.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.meta.box.party.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * 控件是否有焦点
     */
    private boolean hasFocus;
    /**
     * 删除按钮的引用
     */
    private Drawable mClearDrawable;


    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.delete_input);
        }
        if (mClearDrawable != null) {
            // setCompoundDrawables draws with the bounds already on the drawable, so without this
            // the icon would have no size.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            Editable text = getText();
            // Example: gaining focus with "abc" shows the icon, while empty or null text keeps it
            // hidden.
            setClearIconVisible((text != null ? text.length() : 0) > 0);
        } else {
            setClearIconVisible(false);
        }

    }


    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text changed while unfocused, such as by setText from code, leaves the icon hidden.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    private void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Slots 0, 1 and 3 are passed back unchanged so the left, top and bottom drawables
        // survive.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    /**
     * 当手指抬起的位置在clearIcon的区域，我们将此视为进行清除操作
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            Rect rect = getCompoundDrawables()[2].getBounds();
            // 判断触摸点是否在清除图标的水平范围内
            boolean isInnerWidth = x > (getWidth() - getTotalPaddingRight() - 20) && x < getWidth();

            if (isInnerWidth) {
                // Clearing fires onTextChanged with an empty string, which hides the icon while
                // focused, and the event still goes on to super.
                this.setText("");
            }
        }
        return super.onTouchEvent(event);
    }
}

/*
 * Text view that paints a rounded-rectangle background behind its text, with the fill colour and
 * corner radius read from styled attributes. onLayout keeps the rectangle the size of the view,
 * onDraw paints it before the text, and setOption restyles the tag at run time from a TagOption.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meta.box.party.R;

public final class TagTextView extends AppCompatTextView {

    private final Paint paint;
    private float radius;
    private RectF round = new RectF();
    private int paintColor;

    public TagTextView(Context context) {
        this(context, null, 0);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagTextView);

        try {
            // Defaults are colour 0, which is fully transparent, and radius 0, which gives square
            // corners.
            paintColor = ta.getColor(0, 0);
            radius = ta.getDimension(1, 0.0F);
        } finally {
            ta.recycle();
        }

        paint.setColor(paintColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawn before super.onDraw so the text appears on top of the background.
        canvas.drawRoundRect(round, radius, radius, paint);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        round.set(0, 0, getWidth(), getHeight());
    }

    public final void setOption(TagOption option) {
        setVisibility(option.visibility);
        paint.setColor(option.backgroundColor);
        // Replaces any existing filters; TextView also applies filters in setText, so text longer
        // than maxLength is cut, and a maxLength of 0 leaves the tag empty.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(option.maxLength)});
        setTextColor(option.textColor);
        setText(option.text);

        // Needed because the background colour is held in paint, and the view does not redraw on
        // its own when paint changes.
        postInvalidate();
    }

    /**
     * Holder for the values setOption applies; all fields are public and text starts as an empty
     * string.
     */
    public static final class TagOption {
        /**
         * 可见性
         */
        public int visibility;

        /**
         * 背景颜色
         */
        public int backgroundColor;

        /**
         * 文字颜色
         */
        public int textColor;

        /**
         * 文字最大长度
         */
        public int maxLength;

        /**
         * 文本内容
         */
        public String text = "";

        public final void setText(String text) {
            this.text = text;
        }
    }
}

// Stand-in for zhpan's ViewPager indicator (io.github.zhpanvip:viewpagerindicator, not served here):
// a row of dots, one for each page of the ViewPager2 it is set up with, the current page's dot in the
// checked colour. Slide modes and styles other than plain dots are not drawn.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0x7FFFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private float sliderWidth = 12f;
    private float sliderHeight = 12f;
    private int slideMode;
    private int indicatorStyle;
    private int pageSize;
    private int currentPosition;
    private ViewPager2 pager;
    private final ViewPager2.OnPageChangeCallback callback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
            invalidate();
        }
    };

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setSliderWidth(float width) {
        sliderWidth = width;
        requestLayout();
    }

    public void setSliderHeight(float height) {
        sliderHeight = height;
        requestLayout();
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    /** Follows the pager's page count and current page; the dots hide when there is one page or none. */
    public void setupWithViewPager(ViewPager2 viewPager2) {
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        pageSize = adapter == null ? 0 : adapter.getItemCount();
        currentPosition = viewPager2.getCurrentItem();
        setVisibility(pageSize > 1 ? VISIBLE : GONE);
        if (pager != null) pager.unregisterOnPageChangeCallback(callback);
        pager = viewPager2;
        viewPager2.registerOnPageChangeCallback(callback);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (pageSize * sliderWidth * 2 - (pageSize > 0 ? sliderWidth : 0));
        setMeasuredDimension(Math.max(width, 0), (int) sliderHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(sliderWidth, sliderHeight) / 2f;
        for (int i = 0; i < pageSize; i++) {
            paint.setColor(i == currentPosition ? checkedColor : normalColor);
            canvas.drawCircle(i * sliderWidth * 2 + sliderWidth / 2f, sliderHeight / 2f, radius, paint);
        }
    }
}

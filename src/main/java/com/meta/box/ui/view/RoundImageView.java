/*
 * Shows an ImageView's content clipped to a rounded rectangle whose four corner radii come from
 * styled attributes or from setCornerRadius. onLayout sizes contentBounds to the whole view and
 * rebuilds clipPath from cornerRadii. onDraw clips the canvas to that path before the image is
 * drawn, so the path must be rebuilt whenever the radii or the size change.
 */
package com.meta.box.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.meta.box.party.R;

/**
 * 带圆角的imageview
 */
@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {

    /**
     * 统一设置圆角
     */
    public int cornerRadius = 30;
    /** 圆角(左上，右上，右下，左下) */
    public final float[] cornerRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
    /** 左上角圆角  */
    public float topLeftRadius;
    /** 右上角圆角  */
    public float topRightRadius;
    /** 右下角圆角  */
    public float bottomRightRadius;
    /**
     * 圆角剪切path
     */
    public Path clipPath = new Path();

    public RectF contentBounds;

    public RoundImageView(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // Each attribute is read as a float and truncated to a whole value, so 12.7 becomes 12; a
        // corner without its own attribute falls back to cornerRadius, which defaults to 30.
        cornerRadius = (int) ta.getFloat(0, 30);
        topLeftRadius = (int) ta.getFloat(3, cornerRadius);
        topRightRadius = (int) ta.getFloat(5, cornerRadius);
        bottomRightRadius = (int) ta.getFloat(4, cornerRadius);
        float bottomLeftRadius = (int) ta.getFloat(2, cornerRadius);

        // Path.addRoundRect takes an x and a y radius for each corner in the order top-left,
        // top-right, bottom-right, bottom-left, so each corner fills two equal slots to give
        // circular arcs.
        cornerRadii[0] = topLeftRadius;
        cornerRadii[1] = topLeftRadius;
        cornerRadii[2] = topRightRadius;
        cornerRadii[3] = topRightRadius;
        cornerRadii[4] = bottomRightRadius;
        cornerRadii[5] = bottomRightRadius;
        cornerRadii[6] = bottomLeftRadius;
        cornerRadii[7] = bottomLeftRadius;
        ta.recycle();
    }

    public final void updateClipPath() {
        // Before the first layout contentBounds is null and nothing is built; onLayout builds the
        // path later, so radii set before then still apply.
        if (clipPath != null && contentBounds != null && cornerRadii != null) {
            // 剪切
            clipPath.reset();
            clipPath.addRoundRect(contentBounds, cornerRadii, Path.Direction.CW);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clipping before super.onDraw limits the image to the rounded shape.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        if (contentBounds == null) {
            // The bounds cover the full view size, padding included.
            contentBounds = new RectF(0, 0, width, height);
        } else {
            contentBounds.set(0, 0, width, height);
        }
        updateClipPath();
    }

    public void setCornerRadius(int radius) {
        this.cornerRadius = radius;

        // Only cornerRadius and cornerRadii change here; cornerRadii is the array the path is
        // built from.
        this.cornerRadii[0] = radius;
        this.cornerRadii[1] = radius;
        this.cornerRadii[2] = radius;
        this.cornerRadii[3] = radius;
        this.cornerRadii[4] = radius;
        this.cornerRadii[5] = radius;
        this.cornerRadii[6] = radius;
        this.cornerRadii[7] = radius;

        updateClipPath();
        invalidate();
    }
}

/*
 * Draws a row of starCount stars and fills them up to a rating that may end in part of a star. The
 * constructor reads sizes and two drawables from the MyRatingBar styleable: the one at index 2 is
 * drawn in every star slot, and the one at index 3 is rasterized into a starSize square bitmap
 * that backs a BitmapShader on paint. onDraw paints the base row and then fills rectangles through
 * that shader, setRating rounds the value and invalidates, and onMeasure sizes the view to fit the
 * row exactly.
 */
package com.meta.box.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.meta.box.party.R;

import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * 此类在 com.meta.box.ui.view 包下，代表支持部分图形评分的RatingBar
 */
public final class MyRatingBar extends View {

    public Paint paint;
    public int starCount;
    public int starSpacing;
    public Bitmap starBitmap;
    public int starSize;
    public float rating;
    public Drawable starDrawable;

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.starCount = 5;
        this.paint = new Paint();
        this.setClickable(true);
        Intrinsics.checkNotNull(context);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyRatingBar);
        Intrinsics.checkNotNullExpressionValue(ta, "context!!.obtainStyledAt\u2026 R.styleable.MyRatingBar)");
        // Indices are positions in the MyRatingBar styleable; the defaults are no spacing, 20
        // pixels per star and five stars.
        this.starSpacing = (int) ta.getDimension(1, 0.0f);
        this.starSize = (int) ta.getDimension(4, 20.0f);
        this.starCount = ta.getInteger(0, 5);
        this.starDrawable = ta.getDrawable(2);
        Drawable starDrawable2 = ta.getDrawable(3);
        Bitmap bitmap = null;
        if (starDrawable2 != null) {
            // starSize must be positive here, since Bitmap.createBitmap rejects a zero width or
            // height.
            bitmap = Bitmap.createBitmap(this.starSize, this.starSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            starDrawable2.setBounds(0, 0, this.starSize, this.starSize);
            starDrawable2.draw(canvas);
        }
        this.starBitmap = bitmap;
        ta.recycle();
        this.paint.setAntiAlias(true);
        Bitmap bitmap2 = this.starBitmap;
        if (bitmap2 != null) {
            // Without the index 3 drawable no shader is set, so the fill rectangles below use the
            // paint's plain color.
            this.paint.setShader(new BitmapShader(bitmap2, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
    }

    public final float getRating() {
        return this.rating;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        for (int i = 0; i < this.starCount; i++) {
            Drawable drawable = this.starDrawable;
            if (drawable != null) {
                drawable.setBounds((this.starSpacing + this.starSize) * i, 0, ((this.starSpacing + this.starSize) * i) + this.starSize, this.starSize);
            }
            Drawable drawable2 = this.starDrawable;
            if (drawable2 != null) {
                drawable2.draw(canvas);
            }
        }
        // Ratings up to 1 fall through to a single rectangle whose width is rating times starSize;
        // 0.6 with starSize 20 fills 12 pixels.
        if (this.rating > 1.0f) {
            canvas.drawRect(0.0f, 0.0f, (float) this.starSize, (float) this.starSize, this.paint);
            // Whole ratings: 3.0 draws the first star at the origin, then the loop runs i2 = 1, 2,
            // shifting by starSpacing plus starSize before each, for three stars in all.
            if (this.rating - ((float) ((int) this.rating)) == 0.0f) {
                for (int i2 = 1; i2 < this.rating; i2++) {
                    // Shader coordinates follow the canvas translation, so each shifted rectangle
                    // shows the star bitmap from its own top-left corner.
                    canvas.translate((float) (this.starSpacing + this.starSize), 0.0f);
                    canvas.drawRect(0.0f, 0.0f, (float) this.starSize, (float) this.starSize, this.paint);
                }
                return;
            }
            // Fractional ratings: 3.5 runs i3 = 1, 2 for three full stars, then a partial fourth
            // whose width is starSize times the fraction scaled by 10, passed through MathKt.roundToInt and
            // divided by 10.
            for (int i3 = 1; i3 < this.rating - ((float) 1); i3++) {
                canvas.translate((float) (this.starSpacing + this.starSize), 0.0f);
                canvas.drawRect(0.0f, 0.0f, (float) this.starSize, (float) this.starSize, this.paint);
            }
            canvas.translate((float) (this.starSpacing + this.starSize), 0.0f);
            canvas.drawRect(0.0f, 0.0f, ((float) this.starSize) * ((((float) MathKt.roundToInt((this.rating - ((float) ((int) this.rating))) * 10.0f)) * 1.0f) / 10.0f), (float) this.starSize, this.paint);
            return;
        }
        canvas.drawRect(0.0f, 0.0f, this.rating * ((float) this.starSize), (float) this.starSize, this.paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: five stars of 20 with spacing 4 measure 4*4 + 20*5 = 116 by 20, whatever specs
        // the parent passed.
        setMeasuredDimension((this.starSpacing * (this.starCount - 1)) + (this.starSize * this.starCount), this.starSize);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return super.onTouchEvent(event);
    }

    public final void setRating(float f) {
        // Stored at one-decimal scale through MathKt.roundToInt, then redrawn.
        this.rating = (1.0f * ((float) MathKt.roundToInt(10.0f * f))) / 10.0f;
        invalidate();
    }
}

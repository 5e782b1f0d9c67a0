/*
 * Draws a scanner-style viewfinder: a stroked frame around the padded content area, an L-shaped
 * bar at each of its four corners, and an optional scan-line drawable that slides up and down
 * between the top and bottom corner bars. Sizes and colours come from the view's styled attributes
 * in the constructor. onSizeChanged derives contentRect and moves the scan line back into range.
 * onDraw advances the line by scrollStep pixels per frame and requests the next frame itself, so
 * the animation keeps running while a scan line is set.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.meta.box.party.R;

public final class QRCoverView extends View {
    public final Paint framePaint = new Paint();
    public final Paint cornerPaint = new Paint();
    /**
     * Pixels the scan line moves per frame; onDraw flips it between 2 and -2 at the ends of the
     * track.
     */
    public int scrollStep = 2;
    public final Rect contentRect = new Rect();
    /**
     * Vertical translation of the scan line in view pixels; it stays near the range from
     * contentRect.top + cornerLength to contentRect.bottom - cornerLength - scanLineHeight.
     */
    public int scrollOffset;

    public int cornerLength;
    public int strokeWidth;
    public Drawable scanLine;
    public int scanLineHeight;

    public QRCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read only when attrs is non-null; otherwise every size stays 0, scanLine
        // stays null and no scan line is drawn.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.QRCoverView);
            try {
                cornerLength = ta.getDimensionPixelOffset(1, dpToPx(20));
                strokeWidth = ta.getDimensionPixelOffset(2, dpToPx(1.5F));
                framePaint.setColor(ta.getColor(5, Color.WHITE));
                cornerPaint.setColor(ta.getColor(0, ContextCompat.getColor(context, R.color.colorPrimaryDark)));
                scanLine = ta.getDrawable(3);
                scanLineHeight = ta.getDimensionPixelOffset(4, dpToPx(3));
            } finally {
                ta.recycle();
            }

            framePaint.setStyle(Paint.Style.STROKE);
            // The stroke is centred on the rectangle edge, so doubling it puts strokeWidth pixels
            // inside contentRect, the same width as the corner bars.
            framePaint.setStrokeWidth(strokeWidth << 1);
        }
    }

    public final int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel; for example
        // 1.5dp at density 3 is 4.5, which becomes 5.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5F);
    }

    public final boolean isAtBottom(Rect paramRect) {
        // Example: with top 0, bottom 400, cornerLength 60 and scanLineHeight 9, this is true once
        // scrollOffset reaches 331.
        return this.scrollOffset + this.scanLineHeight >= paramRect.bottom - this.cornerLength;
    }

    public final boolean isAtTop(Rect paramRect) {
        return this.scrollOffset <= paramRect.top + this.cornerLength;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawRect(this.contentRect, this.framePaint);
        Rect localRect = this.contentRect;
        // Each corner is two bars that do not overlap: a vertical one strokeWidth wide and
        // cornerLength tall, and a horizontal one beside it, so the shared square is painted once.
        canvas.drawRect(localRect.left, localRect.top, localRect.left + this.strokeWidth, localRect.top + this.cornerLength, this.cornerPaint);
        canvas.drawRect(localRect.left + this.strokeWidth, localRect.top, localRect.left + this.cornerLength, localRect.top + this.strokeWidth, this.cornerPaint);
        canvas.drawRect(localRect.right - this.cornerLength, localRect.top, localRect.right, localRect.top + this.strokeWidth, this.cornerPaint);
        canvas.drawRect(localRect.right - this.strokeWidth, localRect.top + this.strokeWidth, localRect.right, localRect.top + this.cornerLength, this.cornerPaint);
        canvas.drawRect(localRect.right - this.strokeWidth, localRect.bottom - this.cornerLength, localRect.right, localRect.bottom, this.cornerPaint);
        canvas.drawRect(localRect.right - this.cornerLength, localRect.bottom - this.strokeWidth, localRect.right - this.strokeWidth, localRect.bottom, this.cornerPaint);
        canvas.drawRect(localRect.left, localRect.bottom - this.cornerLength, localRect.left + this.strokeWidth, localRect.bottom, this.cornerPaint);
        canvas.drawRect(localRect.left + this.strokeWidth, localRect.bottom - this.strokeWidth, localRect.left + this.cornerLength, localRect.bottom, this.cornerPaint);

        final Rect bounds = this.contentRect;
        final Drawable drawable = this.scanLine;
        if (drawable != null) {
            // Bounce the scan line between the top and bottom corners
            if (isAtBottom(bounds)) {
                scrollStep = -2;
            } else if (isAtTop(bounds)) {
                scrollStep = 2;
            }
            // The direction is checked before stepping, so the line can pass a limit by one step:
            // with the numbers above it moves from 330 to 332, then the next frame sees 341 >= 340
            // and heads back.
            scrollOffset += scrollStep;

            canvas.save();
            // The drawable's bounds start at y 0 (see onSizeChanged), so translating by
            // scrollOffset puts its top edge at scrollOffset.
            canvas.translate(0, scrollOffset);
            drawable.draw(canvas);
            canvas.restore();

            // Requesting another frame from onDraw keeps the line moving; without it the line
            // would move only when something else invalidates the view.
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.contentRect.set(this.getPaddingLeft(), this.getPaddingTop(), w - this.getPaddingRight(), h - this.getPaddingBottom());
        // Pulls a stale offset back inside the track after a resize; when the track is too short
        // for both checks to pass, the top check runs last and wins. On the first size change
        // scrollOffset is 0, which usually puts the line at top + cornerLength.
        if (isAtBottom(this.contentRect)) {
            scrollOffset = contentRect.bottom - cornerLength - scanLineHeight;
        }
        if (isAtTop(this.contentRect)) {
            scrollOffset = contentRect.top + cornerLength;
        }

        if (scanLine != null) {
            // The line is inset by strokeWidth on each side so it sits inside the frame's inner
            // edge, and is scanLineHeight tall at y 0; onDraw supplies the vertical position.
            scanLine.setBounds(contentRect.left + strokeWidth, 0, contentRect.right - strokeWidth, scanLineHeight);
        }
    }
}

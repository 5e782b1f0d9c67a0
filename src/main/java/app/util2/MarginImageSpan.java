/*
 * Reserves blank horizontal space before and after an image span's drawable and draws the drawable
 * centred on the text line. getSize widens the span by both margins so layout leaves the gaps.
 * draw shifts the drawable right by the start margin only, so the end margin stays empty space
 * after it.
 */
package app.util2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An [ImageSpan] subclass that supports margins.
 */
public final class MarginImageSpan extends ImageSpan {
    /**
     * Pixels of space before the drawable; getSize counts it, and draw applies it as the x offset.
     */
    public final int startMargin;
    public final int endMargin;

    /**
     * Bit value 2 of defaultsMask governs startMargin and 4 governs endMargin; a mask of 6 zeroes
     * both.
     */
    public MarginImageSpan(Drawable drawable, int startMargin, int endMargin, int defaultsMask) {
        super(drawable);
        // Set bits of the mask leave the matching margin at its default of 0
        this.startMargin = (defaultsMask & 2) != 0 ? 0 : startMargin;
        this.endMargin = (defaultsMask & 4) != 0 ? 0 : endMargin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable drawable = this.getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        float transX = (float)startMargin + x;  // starting of the drawable

        // Centering the drawable
        int transY = y + y + fm.descent + fm.ascent;
        // Because ascent is negative, (2y + descent + ascent) / 2 is the vertical middle of the
        // font's line around baseline y. With y 100, ascent -40 and descent 10 this is 85, and
        // subtracting half of a drawable whose bounds end at 30 gives a top of 70.
        transY /= 2;
        transY = transY - drawable.getBounds().bottom / 2;
        // save and restore undo the translation, so text and spans drawn afterwards are not
        // shifted.
        canvas.save();
        canvas.translate(transX, (float)transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paint, "paint");
        // Both margins are added to the image's own width, so the line reserves room for the gaps
        // on either side.
        return startMargin + super.getSize(paint, text, start, end, fm) + endMargin;
    }
}

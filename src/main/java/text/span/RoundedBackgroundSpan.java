/*
 * Replaces the spanned text with a rounded, colored box that has the text drawn inside it. getSize
 * measures the text plus cornerRadius of padding on each side and stores that width in textWidth.
 * draw then uses textWidth for the box, so layout must measure a span before drawing it.
 */
package text.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import app.ui.handlers.ViewExtKt;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedBackgroundSpan extends ReplacementSpan {
    public final int backgroundColor;
    public final float cornerRadius;
    public int textWidth;

    public RoundedBackgroundSpan(int backgroundColor, float cornerRadius) {
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
    }

    @Override // android.text.style.ReplacementSpan
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The original paint color is saved here and restored before the text is drawn, so the
        // text keeps the caller's color.
        int color = paint.getColor();
        paint.setColor(this.backgroundColor);
        paint.setAntiAlias(true);
        // The background extends ViewExtKt.dpToPxInt(1) beyond the ascent and the descent.
        RectF rectF = new RectF(x, (y + paint.ascent()) - ViewExtKt.dpToPxInt(1), this.textWidth + x, y + paint.descent() + ViewExtKt.dpToPxInt(1));
        float radius = this.cornerRadius;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setColor(color);
        // Offsetting by cornerRadius centers the text within the width getSize reported.
        canvas.drawText(charSequence, start, end, x + this.cornerRadius, y, paint);
    }

    @Override // android.text.style.ReplacementSpan
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        // Example: text measuring 50.5 px with a radius of 8 gives (int) 66.5 = 66, and the
        // fractional part is dropped.
        int measureText = (int) (paint.measureText(charSequence, start, end) + (2 * this.cornerRadius));
        this.textWidth = measureText;
        return measureText;
    }
}

/*
 * Adjusts a line's font metrics so that lines carrying this span get a height based on a minimum
 * of 3 density units. Glyphs are placed by how far capital letters actually rise rather than by
 * the font's full top. A ratio of capital-letter height to font ascent is measured once per
 * instance, cached in ratio and reused.
 */
package text.span;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.style.LineHeightSpan;

import kotlin.jvm.internal.Intrinsics;

public final class LineHeightPadSpan implements LineHeightSpan.WithDensity {
    public float ratio;

    // The argument is not used.
    public LineHeightPadSpan(int i) {
    }

    @Override // android.text.style.LineHeightSpan
    public void chooseHeight(CharSequence charSequence, int start, int end, int spanStartV, int lineHeight, Paint.FontMetricsInt fontMetricsInt) {
        chooseHeight(charSequence, start, end, spanStartV, lineHeight, fontMetricsInt, null);
    }

    @Override // android.text.style.LineHeightSpan.WithDensity
    public void chooseHeight(CharSequence charSequence, int start, int end, int spanStartV, int lineHeight, Paint.FontMetricsInt fontMetricsInt, TextPaint textPaint) {
        // Without a TextPaint, density counts as 1, so the minimum is 3 pixels; with density 2 it
        // is 6.
        float minHeight = 3 * (textPaint == null ? 1.0f : textPaint.density);
        Intrinsics.checkNotNull(fontMetricsInt);
        if (fontMetricsInt.bottom - fontMetricsInt.top >= minHeight) {
            if (this.ratio == 0.0f) {
                Paint paint = new Paint();
                paint.setTextSize(100.0f);
                Rect rect = new Rect();
                paint.getTextBounds("ABCDEFG", 0, 7, rect);
                // Both values are negative at text size 100, so the ratio is positive; a value of
                // 0 marks it as not yet measured.
                this.ratio = rect.top / paint.ascent();
            }
            // Example: top -40 and a ratio of 0.7 give ceil 28, the pixels capitals need above the
            // baseline. The branches below compare this with minHeight to choose the new metrics.
            float ceil = (float) Math.ceil((-fontMetricsInt.top) * this.ratio);
            int descent = fontMetricsInt.descent;
            if (minHeight - descent >= ceil) {
                fontMetricsInt.top = (int) (fontMetricsInt.bottom - minHeight);
                fontMetricsInt.ascent = (int) (descent - minHeight);
                return;
            } else if (minHeight >= ceil) {
                int ascent = fontMetricsInt.ascent;
                fontMetricsInt.top = ascent;
                fontMetricsInt.ascent = (int) (-ceil);
                fontMetricsInt.bottom = descent;
                fontMetricsInt.descent = (int) (ascent + minHeight);
                return;
            } else {
                fontMetricsInt.top = fontMetricsInt.ascent;
                fontMetricsInt.ascent = (int) (-minHeight);
                fontMetricsInt.bottom = descent;
                fontMetricsInt.descent = 0;
                return;
            }
        }
        // Lines shorter than the minimum are stretched upward to minHeight and get 2 density units
        // (2 pixels without a paint) of extra space below.
        int bottom = fontMetricsInt.bottom;
        fontMetricsInt.top = (int) (bottom - minHeight);
        fontMetricsInt.ascent = (int) (fontMetricsInt.descent - minHeight);
        if (textPaint != null) {
            fontMetricsInt.bottom = (int) (bottom + (2 * textPaint.density));
        } else {
            fontMetricsInt.bottom = bottom + 2;
        }
    }
}

/*
 * Holds the paints, path and alpha-scaled shadow colors used to draw a shadow. setShadowColor()
 * derives three shades of one color and applies the strongest to the stroke paint. The static
 * color arrays are allocated at class load with zeroed entries, beside fixed gradient stop
 * positions.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.ColorUtils;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowRenderer {
    public static final int[] shadowColors;
    public static final float[] shadowPositions;
    public static final int[] endColors;
    public static final float[] endPositions;

    public int shadowStartAlpha;
    public int shadowMidAlpha;
    public int shadowEndAlpha;

    public final Path path;
    public Paint fillPaint;
    @NonNull
    public final Paint edgePaint;
    @NonNull
    public final Paint cornerPaint;
    @NonNull
    public final Paint strokePaint;

    static {
        shadowPositions = new float[] { 0.0F, 0.5F, 1.0F };
        shadowColors = new int[3];
        endPositions = new float[] { 0.0F, 0.0F, 0.5F, 1.0F };
        endColors = new int[4];
    }

    public ShadowRenderer() {
        this.strokePaint = new Paint();
        this.path = new Path();
        this.fillPaint = new Paint();
        // Runs after strokePaint exists, because setShadowColor() writes its color; the default
        // shadow is black.
        this.setShadowColor(Color.BLACK);
        // Color 0 leaves the fill fully transparent.
        this.fillPaint.setColor(0);
        this.cornerPaint = new Paint(Paint.DITHER_FLAG);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        // Copies cornerPaint's dither flag and fill style.
        this.edgePaint = new Paint(this.cornerPaint);
    }

    public void setShadowColor(int shadowColor) {
        // These fields hold whole ARGB colors, not alphas: black gives 0x44000000 (alpha 68), then
        // 0x14000000 (alpha 20), then a fully transparent 0x00000000.
        this.shadowStartAlpha = ColorUtils.setAlphaComponent(shadowColor, 68);

        this.shadowMidAlpha = ColorUtils.setAlphaComponent(shadowColor, 20);

        this.shadowEndAlpha = ColorUtils.setAlphaComponent(shadowColor, 0);

        this.strokePaint.setColor(this.shadowStartAlpha);
    }
}

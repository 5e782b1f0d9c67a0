package elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import color.ColorResolver;

import com.google.android.material.R;

import theme.ThemeAttributes;

/**
 * Computes the overlay to apply on top of a surface color in order to reflect its elevation.
 */
public class ElevationOverlayProvider {

  @ColorInt public final int overlayColor;
  @ColorInt public final int surfaceColor;
  public final float displayDensity;
  public final boolean overlayEnabled;

  /**
   * Constructor getting the configuration out of the current theme of the provided {@link Context}.
   */
  public ElevationOverlayProvider(@NonNull Context context) {
    this.overlayEnabled =
            ThemeAttributes.getBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor =
            ColorResolver.getColor(context, R.attr.elevationOverlayColor, 0);
    this.surfaceColor = ColorResolver.getColor(context, R.attr.colorSurface, 0);
    this.displayDensity = context.getResources().getDisplayMetrics().density;
  }

  /**
   * Composes the overlay color and the surface color using the provided elevation, to obtain the
   * color to apply in place of {@code surfaceColor} for a view placed at this elevation.
   */
  @ColorInt
  public int compositeOverlay(@ColorInt int surfaceColor, float elevation) {
    if (overlayEnabled && isThemeSurfaceOverlay(surfaceColor)) {
      return compositeOverlayIfNeeded(surfaceColor, elevation);
    } else {
      return surfaceColor;
    }
  }

  private boolean isThemeSurfaceOverlay(@ColorInt int color) {
    // Forcing the alpha to 255 makes translucent variants of the theme surface match too; the
    // theme surfaceColor itself is compared unchanged.
    return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
  }

  private int compositeOverlayIfNeeded(@ColorInt int surfaceColor, float elevation) {
    float overlayAlphaFraction = calculateOverlayAlphaFraction(elevation);
    // The caller's alpha is saved so that layering works on an opaque surface and the result keeps
    // the original transparency.
    int surfaceAlpha = Color.alpha(surfaceColor);
    surfaceColor = ColorUtils.setAlphaComponent(surfaceColor, 255);
    int overlayAlpha = ColorResolver.layer(surfaceColor, overlayColor, overlayAlphaFraction);

    return ColorUtils.setAlphaComponent(overlayAlpha, surfaceAlpha);
  }

  private float calculateOverlayAlphaFraction(float elevation) {
    // Zero or negative elevation or density gives no overlay; dividing by density converts pixels
    // to dp.
    return (elevation <= 0 || displayDensity <= 0)
        ? 0
        : overlayAlphaFromElevation(elevation / displayDensity);
  }

  private float overlayAlphaFromElevation(float elevationDp) {
    // For example, 1dp gives (4.5 * 0.693 + 2) / 100 ≈ 0.051, and 24dp gives (4.5 * 3.219 + 2) /
    // 100 ≈ 0.165; the result is capped at 1.
    return Math.min((4.5f * (float) Math.log1p(elevationDp) + 2) / 100f, 1f);
  }
}

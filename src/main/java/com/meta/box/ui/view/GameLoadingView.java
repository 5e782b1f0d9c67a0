package com.meta.box.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meta.box.party.R;

/**
 * Lies over a game's icon while the game downloads: the part of the icon not yet loaded stays
 * dimmed, swept clockwise away as progress (0..100) grows.
 */
public class GameLoadingView extends View {
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress = 0;
    private final Path cornerPath = new Path();
    private float cornerRadius = 0f;

    public GameLoadingView(Context context) {
        this(context, null);
    }

    public GameLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(ContextCompat.getColor(context, R.color.games_loading_mask));
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Sets how much of the game has loaded, in percent; values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        int clamped = Math.max(0, Math.min(100, progress));
        if (clamped == this.progress) return;
        this.progress = clamped;
        invalidate();
    }

    /** Rounds the mask's corners by radius px, to match a rounded icon beneath it. */
    public void setRadius(float radius) {
        if (radius == cornerRadius) return;
        cornerRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The square around the view's centre is big enough that the sweep covers its corners.
        float radius = (float) Math.hypot(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        if (cornerRadius > 0f) {
            cornerPath.reset();
            cornerPath.addRoundRect(0f, 0f, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(cornerPath);
        }
        float loaded = 360f * progress / 100f;
        canvas.drawArc(bounds, -90f + loaded, 360f - loaded, true, maskPaint);
        canvas.restore();
    }
}

/*
 * Draws a 1dp-high horizontal line that spreads outward from the centre and fades as a 0-to-1
 * ValueAnimator advances. The animator is built in setupAnimator, and its update listener is given
 * this view. onDraw reads the progress field to size the line and set its alpha. An end listener
 * restarts the animator, so the effect loops until the animator is cancelled.
 */
package com.meta.box.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;


import app.ui.handlers.ViewExtKt;

import com.meta.box.party.R;

import widgets.VideoBufferingAnimatorListener;

public final class VideoBufferingView extends View {

    public static final int DEFAULT_VALUE = 0;
    public boolean cancelled;
    public int lineColor;
    public Paint paint;
    public ValueAnimator animator;
    public float progress;

    public VideoBufferingView(Context context, AttributeSet attrs) {
        super(context, attrs, DEFAULT_VALUE);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoBufferingView);
        try {
            lineColor = typedArray.getColor(0, Color.WHITE);
        } finally {
            typedArray.recycle();
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(lineColor);
        // The stroke width matches the 1dp height that onMeasure fixes.
        paint.setStrokeWidth((float) ViewExtKt.dpToPxInt(1));
        paint.setAntiAlias(true);
        setupAnimator();
        if (this.animator == null) {
            setupAnimator();
        }
        ValueAnimator valueAnimator2 = this.animator;
        if (valueAnimator2 != null && valueAnimator2.isRunning()) {
            ValueAnimator valueAnimator3 = this.animator;
            if (valueAnimator3 != null) {
                valueAnimator3.cancel();
            }
        }
        // Starting the animator is posted, so it runs on the UI thread after construction
        // finishes.
        post(() -> animator.start());
    }

    public final void setupAnimator() {
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        this.animator = ofFloat;
        if (ofFloat != null) {
            ofFloat.addUpdateListener(new VideoBufferingAnimatorListener(this));
            // Restarts the animation when it ends, until it has been cancelled once
            ofFloat.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animator) {
                    // The flag is set once and never cleared. On cancel, Android calls
                    // onAnimationCancel before onAnimationEnd, so the end handler sees the flag
                    // and does not restart.
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (!cancelled) {
                        // Each finished 0-to-1 pass starts the same animator again, which produces
                        // the loop.
                        ofFloat.start();
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }
            });
        }
    }

    public final int getLineColor() {
        return lineColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Alpha drops from 255 at progress 0 to 155 at progress 1, so the line fades only partly.
        paint.setAlpha(255 - ((int) (progress * 100.0f)));
        float halfX = (float) (getWidth() / 2);
        // For example, with a width of 200px and 5dp equal to 10px: halfX is 100. At progress 0
        // the line runs from 90 to 110. At progress 1 it runs from -10 to 210, past both edges.
        float startX = ((1.0f - progress) * halfX) - ((float) ViewExtKt.dpToPxInt(5));
        float endX = ((1.0f + progress) * halfX) + ((float) ViewExtKt.dpToPxInt(5));
        canvas.drawLine(startX, 0.0f, endX, 0.0f, paint);
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // The width is the spec size whatever its mode, and the height is always 1dp.
        setMeasuredDimension(MeasureSpec.getSize(i), ViewExtKt.dpToPxInt(1));
    }
}

/*
 * Progress bar drawn as a track ring with a progress arc and a pause mark while loading, or as a
 * single icon in every other status. The constructor reads colors, stroke widths and radius from
 * styled attributes with dp fallbacks, sets 1 dp padding and prepares one shared stroke paint.
 * onDraw works in a frame shifted by the start and top padding. onMeasure sizes any non-exact
 * dimension to fit the circle. setStatus redraws only when the status actually changes.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.meta.box.party.R;

public class CircleProgressBar extends ProgressBar {
    public int progressColor;
    public float progressStrokeWidth;
    public float radius;
    public float strokeWidth;
    public int trackColor;
    /**
     * Starts as Waiting, so the waiting icon shows until setStatus is called.
     */
    public Status status = Status.Waiting;
    /**
     * One Paint is reused for every shape; onDraw sets style, color and width before each one.
     */
    public Paint paint = new Paint();

    /**
     * Order matters: onDraw picks icons by ordinal, so Pause must stay 1, Error 3 and Finish 4.
     */
    public enum Status {
        Waiting,
        Pause,
        Loading,
        Error,
        Finish
    }

    public CircleProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CircleProgressBar);
        // Attribute indices follow the styleable: 0 radius, 1 track color, 2 track stroke, 3
        // progress color, 4 progress stroke.
        this.trackColor = obtainStyledAttributes.getColor(1, Color.parseColor("#E6E6E6"));
        this.progressColor = obtainStyledAttributes.getColor(3, Color.parseColor("#FF5000"));
        this.strokeWidth = obtainStyledAttributes.getDimension(2, dpToPx(context, 2.5f));
        this.progressStrokeWidth = obtainStyledAttributes.getDimension(4, dpToPx(context, 2.5f));
        this.radius = obtainStyledAttributes.getDimension(0, dpToPx(context, 16.0f));
        obtainStyledAttributes.recycle();
        int dpToPx = (int) dpToPx(context, 1.0f);
        // Runs after the super constructor, so this 1 dp padding replaces any padding set in XML.
        setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float dpToPx(Context context, float dp) {
        // Adding 0.5 makes the later int casts round to nearest. Example: 2.5 dp at density 3
        // gives 8.0 px.
        return (dp * context.getResources().getDisplayMetrics().density) + 0.5f;
    }

    public Status getStatus() {
        return this.status;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(getPaddingStart(), getPaddingTop());
        // Icons are drawn as squares the size of the diameter.
        int i10 = (int) (this.radius * 2.0f);
        Status status = this.status;
        int i11 = R.drawable.ic_orange_waiting;
        Drawable drawable = null;
        if (status == Status.Loading) {
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setColor(this.trackColor);
            this.paint.setStrokeWidth(this.strokeWidth);
            float f10 = this.radius;
            canvas.drawCircle(f10, f10, f10, this.paint);
            this.paint.setColor(this.progressColor);
            this.paint.setStrokeWidth(this.progressStrokeWidth);
            // The sweep is the progress share of 360 degrees. Example: progress 25 of max 100
            // gives 90 degrees.
            float progress = ((getProgress() * 1.0f) / getMax()) * 360.0f;
            float f11 = this.radius;
            // A start angle of -90 puts the arc's start at the top of the ring.
            canvas.drawArc(new RectF(0.0f, 0.0f, f11 * 2.0f, f11 * 2.0f), -90.0f, progress, false, this.paint);
            // Two vertical bars forming a pause icon inside the ring
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(dpToPx(getContext(), 2.0f));
            this.paint.setColor(this.progressColor);
            float f12 = this.radius;
            // The bars sit at x = 4r/5 and x = 2r - 4r/5 and run from y = 3r/4 to y = 5r/4.
            // Example: r 20 gives bars at x 16 and 24, from y 15 to 25.
            canvas.drawLine((4.0f * f12) / 5.0f, (3.0f * f12) / 4.0f, (4.0f * f12) / 5.0f, (2.0f * f12) - ((3.0f * f12) / 4.0f), this.paint);
            float f13 = this.radius;
            canvas.drawLine((2.0f * f13) - ((4.0f * f13) / 5.0f), (3.0f * f13) / 4.0f, (2.0f * f13) - ((4.0f * f13) / 5.0f), (2.0f * f13) - ((3.0f * f13) / 4.0f), this.paint);
        } else {
            // Waiting and Pause share the waiting icon
            int ordinal = this.status.ordinal();
            if (ordinal != 1) {
                // Ordinal 2, Loading, is handled above, so only Error and Finish change the icon
                // here.
                if (ordinal == 3) {
                    i11 = R.drawable.ic_orange_error;
                } else if (ordinal == 4) {
                    i11 = R.drawable.ic_orange_finish;
                }
            }
            Drawable drawable2 = getContext().getResources().getDrawable(i11);
            if (drawable2 != null) {
                drawable2.setBounds(0, 0, i10, i10);
                drawable = drawable2;
            }
            drawable.draw(canvas);
        }
        // Undoes the padding translation saved before drawing.
        canvas.restore();
    }

    @Override
    public synchronized void onMeasure(int i10, int i11) {
        int mode = View.MeasureSpec.getMode(i10);
        int mode2 = View.MeasureSpec.getMode(i11);
        // The wider of the two strokes is added once to each computed size.
        float max = Math.max(this.progressStrokeWidth, this.strokeWidth);
        // Any non-exact spec is replaced by diameter, padding
        // and stroke. Example: r 48, padding 3+3, stroke 8 gives 110.
        if (mode2 != View.MeasureSpec.EXACTLY) {
            i11 = View.MeasureSpec.makeMeasureSpec((int) ((this.radius * 2.0f) + getPaddingTop() + getPaddingBottom() + max), View.MeasureSpec.EXACTLY);
        }
        if (mode != View.MeasureSpec.EXACTLY) {
            i10 = View.MeasureSpec.makeMeasureSpec((int) ((this.radius * 2.0f) + getPaddingLeft() + getPaddingRight() + max), View.MeasureSpec.EXACTLY);
        }
        // With the computed specs now exact, ProgressBar's own measuring keeps those sizes.
        super.onMeasure(i10, i11);
    }

    public void setStatus(Status status) {
        // An unchanged status skips the invalidate and the redraw.
        if (this.status != status) {
            this.status = status;
            invalidate();
        }
    }
}

/*
 * Seek bar that logs drawable-state and touch callbacks through Timber and keeps touch gestures
 * for itself. dispatchTouchEvent asks the parent not to intercept each event it receives.
 * canScrollHorizontally reports true in both directions, so containers that check for horizontally
 * scrollable children leave the drag to the bar instead of scrolling themselves.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;

import timber.log.Timber;

public final class SeekFirstSeekBar extends AppCompatSeekBar {
    public SeekFirstSeekBar(@NonNull Context context) {
        this(context, null);
    }

    public SeekFirstSeekBar(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekFirstSeekBar(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return true;
    }

    @Override
    public void drawableStateChanged() {
        Timber.Forest.d("SeekFirstSeekBar drawableStateChanged", new Object[0]);
        super.drawableStateChanged();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        Timber.Forest.d("SeekFirstSeekBar jumpDrawablesToCurrentState", new Object[0]);
        super.jumpDrawablesToCurrentState();
    }

    @Override
    public void refreshDrawableState() {
        Timber.Forest.d("SeekFirstSeekBar refreshDrawableState", new Object[0]);
        super.refreshDrawableState();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Timber.Forest.d("SeekFirstSeekBar onTouchEvent", new Object[0]);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Timber.Forest.d("SeekFirstSeekBar dispatchTouchEvent", new Object[0]);
        // Runs for every dispatched event, before the bar handles it, so the parent cannot take
        // over the gesture partway through a drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }
}

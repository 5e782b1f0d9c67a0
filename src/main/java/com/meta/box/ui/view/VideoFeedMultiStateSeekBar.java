/*
 * A seek bar that switches its track and thumb drawables between a Normal set and an Active set.
 * It registers itself as the underlying change listener. The start and stop of a touch drag move
 * it to Active and then back to Normal, and every event is forwarded to a listener that callers
 * supply. active(boolean) switches the state without a drag.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.res.ResourcesCompat;

import com.meta.box.party.R;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VideoFeedMultiStateSeekBar extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {
    /**
     * Both enum states are filled in by the constructor, so a lookup finds drawables for either
     * one.
     */
    private final Map<SeekBarState, StateDrawables> states = new LinkedHashMap<>();
    /**
     * No drawables are applied until the first state change, so the layout's own track and thumb
     * show until then.
     */
    private SeekBarState currentState = SeekBarState.Normal;
    private SeekBar.OnSeekBarChangeListener birdgedSeekBarChangeListener;

    public VideoFeedMultiStateSeekBar(Context context) {
        this(context, null, 0);
    }

    public VideoFeedMultiStateSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoFeedMultiStateSeekBar(Context context,
                                      AttributeSet attrs,
                                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This must call super: the override below stores the listener for forwarding. Registering
        // this through it would make each callback forward to itself and recurse.
        super.setOnSeekBarChangeListener(this);
        states.put(SeekBarState.Active, new StateDrawables(
                ResourcesCompat.getDrawable(getResources(), R.drawable.video_seekbar_track_interactive, context.getTheme()),
                ResourcesCompat.getDrawable(getResources(), R.drawable.video_seekbar_thumb_interactive, context.getTheme())
        ));

        states.put(SeekBarState.Normal, new StateDrawables(
                ResourcesCompat.getDrawable(getResources(), R.drawable.video_seekbar_track_mute, context.getTheme()),
                ResourcesCompat.getDrawable(getResources(), R.drawable.video_seekbar_thumb_mute, context.getTheme())
        ));
    }

    private void notifyStateChanged(SeekBarState state) {
        currentState = state;
        StateDrawables drawables = states.get(state);
        // A state with no map entry would clear the track and thumb to null.
        setProgressDrawable(drawables != null ? drawables.trackDrawable : null);
        setThumb(drawables != null ? drawables.thumbDrawable : null);
    }

    public final void active(boolean active) {
        notifyStateChanged(active ? SeekBarState.Active : SeekBarState.Normal);
    }

    public final boolean isActiveState() {
        return this.currentState == SeekBarState.Active;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (birdgedSeekBarChangeListener != null) {
            // The bar itself is forwarded in place of the seekBar argument, which refers to the
            // same view.
            birdgedSeekBarChangeListener.onProgressChanged(this, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The state switches before forwarding, so the caller's listener already sees
        // isActiveState true.
        notifyStateChanged(SeekBarState.Active);
        if (birdgedSeekBarChangeListener != null) {
            birdgedSeekBarChangeListener.onStartTrackingTouch(this);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        notifyStateChanged(SeekBarState.Normal);
        if (birdgedSeekBarChangeListener != null) {
            birdgedSeekBarChangeListener.onStopTrackingTouch(this);
        }
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        // A new listener replaces the previous one instead of being added, and null stops
        // forwarding.
        this.birdgedSeekBarChangeListener = listener;
    }

    public enum SeekBarState {
        Normal, Active
    }

    public static final class StateDrawables {
        public final Drawable trackDrawable, thumbDrawable;

        public StateDrawables(Drawable trackDrawable, Drawable thumbDrawable) {
            this.trackDrawable = trackDrawable;
            this.thumbDrawable = thumbDrawable;
        }
    }
}

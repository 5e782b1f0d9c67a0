/*
 * Click listener carrying two targets and an action. Action 0 rebuilds the track selector's
 * parameters from an l_2 adapter and a k_2 entry: the renderer matching the entry's a gets a
 * selection override and is enabled, every other renderer listed by the adapter is cleared and
 * disabled. It then applies them, calls adapter.d with the entry's d, and dismisses q0. Any other
 * action passes both targets and the view to PictureCustomCameraActivity.i.
 */
package app.listener;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.luck.picture.lib.PictureCustomCameraActivity;

import imagepicker.ImageAdapterCallback;
import media.CommunityRepository;
import tracks.MappingSelector;
import tracks.PlayerTrackSelector;
import app.adconfig.Constants;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class TrackSelectionClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                StyledPlayerControlView.l_2 adapter = (StyledPlayerControlView.l_2) first;
                StyledPlayerControlView.k_2 tracksInfo = (StyledPlayerControlView.k_2) second;
                // With adapter.c or the selector t0 null the click changes nothing and q0 stays
                // open.
                if (adapter.c != null) {
                    PlayerTrackSelector trackSelector = adapter.this$0.t0;
                    if (trackSelector != null) {
                        // Starting from buildUpon of the current parameters keeps settings this
                        // click does not touch.
                        final PlayerTrackSelector.ParametersBuilder parametersBuilder = trackSelector.getParameters().buildUpon();
                        for (int i = 0; i < adapter.a.size(); ++i) {
                            // Each entry of adapter.a is a renderer index, used both for the
                            // overrides map and to index trackGroups.
                            int rendererIndex = adapter.a.get(i);
                            if (rendererIndex == tracksInfo.a) {
                                MappingSelector.MappedInfo selection = adapter.c;
                                Objects.requireNonNull(selection);
                                final CommunityRepository track = selection.trackGroups[rendererIndex];
                                final PlayerTrackSelector.SelectionOverride trackOverride =
                                        new PlayerTrackSelector.SelectionOverride(tracksInfo.b, tracksInfo.c);
                                Map<CommunityRepository, PlayerTrackSelector.SelectionOverride> trackOverrides =
                                        parametersBuilder.selectionOverrides.get(rendererIndex);
                                if (trackOverrides == null) {
                                    // A renderer without overrides gets a new map registered
                                    // before the put below.
                                    trackOverrides = new HashMap<>();
                                    parametersBuilder.selectionOverrides.put(rendererIndex, trackOverrides);
                                }
                                boolean isEqual = false;
                                if (trackOverrides.containsKey(track)) {
                                    final PlayerTrackSelector.SelectionOverride existingOverride = trackOverrides.get(track);
                                    isEqual = Constants.areEqual(existingOverride, trackOverride);
                                }
                                // An equal override already present is left in place; a missing or
                                // different one is put.
                                if (!trackOverrides.containsKey(track) || !isEqual) {
                                    trackOverrides.put(track, trackOverride);
                                }
                                parametersBuilder.setRendererDisabled(rendererIndex, false);
                            } else {
                                // Every other listed renderer loses its overrides and is disabled;
                                // e.g. adapter.a [1, 2, 3] with entry a 2 leaves only renderer 2
                                // enabled.
                                parametersBuilder.clearOverrides(rendererIndex);
                                parametersBuilder.setRendererDisabled(rendererIndex, true);
                            }
                        }
                        PlayerTrackSelector trackSelector2 = adapter.this$0.t0;
                        // t0 is read again here; a null now throws instead of being skipped.
                        Objects.requireNonNull(trackSelector2);
                        trackSelector2.setParameters(parametersBuilder);
                        // Parameters are applied before d is called and q0 dismissed.
                        adapter.d(tracksInfo.d);
                        adapter.this$0.q0.dismiss();
                    }
                }
                break;
            }
            default: {
                PictureCustomCameraActivity.i((PictureCustomCameraActivity) first, (ImageAdapterCallback) second, view);
                break;
            }
        }
    }

    /**
     * Arguments come as first, second, action, so callers must pass the two targets in the order
     * each branch casts them.
     */
    public TrackSelectionClickListener(Object first, Object second, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }
}

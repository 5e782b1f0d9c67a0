/*
 * Passes one change of a shared PlaybackState to a repository listener, with kind choosing which
 * change, and reads the state's fields when invoked rather than when constructed.
 */
package app.callbacks;

import app.adconfig.CallbackSupport;

public final class StateListener implements CallbackSupport.ResultCallback {
    public final PlaybackState state;
    /**
     * 0 selects playback state; every other value selects loading.
     */
    public final int kind;

    public StateListener(PlaybackState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // app.adconfig.CallbackSupport.ResultCallback
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackState state = this.state;
                ((FeedVideoRepository.Listener) obj).onPlaybackStateChanged(state.playbackState);
                return;
            // Any kind other than 0 reports loading and sends the same isLoading value through
            // both loading callbacks.
            default:
                PlaybackState state2 = this.state;
                FeedVideoRepository.Listener listener = (FeedVideoRepository.Listener) obj;
                listener.onLoadingChanged(state2.isLoading);
                listener.onIsLoadingChanged(state2.isLoading);
                return;
        }
    }
}

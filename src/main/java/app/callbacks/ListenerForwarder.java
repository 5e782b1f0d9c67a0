/*
 * Adapts five callback interfaces onto one receiver object: each method casts that receiver to the
 * single type its interface works with and passes the call on. An instance therefore works only
 * through the method matching its receiver's type, and any other method fails at the cast with
 * ClassCastException.
 */
package app.callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adconfig.CallbackSupport;
import app.adconfig.FlagSet;
import app.picker.SelectionListener;
import com.luck.picture.lib.PicturePreviewActivity;
import com.meta.box.ui.im.friendlist.FriendListFragment;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPreChunkFilter;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.interfaces.INetInstaller;

import java.util.List;

public final class ListenerForwarder implements CallbackSupport.ResultCallback, CallbackSupport.EventSink, SelectionListener, IDownloadZipPreChunkFilter, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set once in the constructor; its runtime type decides which one method can be called.
     */
    public final Object receiver;

    public ListenerForwarder(Object obj) {
        this.receiver = obj;
    }

    @Override // com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPreChunkFilter
    public final boolean isPre(String str) {
        // The filter answers with whatever the installer returns for this name.
        return ((INetInstaller) this.receiver).addZipPreChunkFilter(str);
    }

    @Override // app.adconfig.CallbackSupport.EventSink
    public final void accept(Object obj, FlagSet flagSet) {
        // The receiver is the repository, and obj is the listener to notify; each call wraps the
        // raw flag set in a new Events object.
        FeedVideoRepository feedVideoRepository = (FeedVideoRepository) this.receiver;
        ((FeedVideoRepository.Listener) obj).onEvents(feedVideoRepository, new FeedVideoRepository.Events(flagSet));
    }

    @Override // app.picker.SelectionListener
    public final void onItemSelected(List list, int i, boolean z) {
        PicturePreviewActivity.i((PicturePreviewActivity) this.receiver, list, i, z);
    }

    @Override // app.adconfig.CallbackSupport.ResultCallback
    public final void invoke(Object obj) {
        // Whether it is playing is derived from the state when this runs, not when the forwarder
        // was built.
        PlaybackState playbackState = (PlaybackState) this.receiver;
        ((FeedVideoRepository.Listener) obj).onIsPlayingChanged(PlaybackUtil.isPlaying(playbackState));
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        FriendListFragment.onRefreshRequested((FriendListFragment) this.receiver);
    }
}

/*
 * Bundles several unrelated listener interfaces into one object that stores a target and an int.
 * Each handler casts the target to the type it needs and forwards the call. Pre-chunk id sets go
 * to an installer, visited files are appended to a list, and fragment results and refreshes go to
 * static fragment helpers. Only onRefresh reads kind, to pick which fragment is refreshed. The
 * target passed to the constructor must match the type used by whichever method is actually
 * called, or the cast throws ClassCastException.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adconfig.CallbackSupport;
import com.meta.android.bobtail.ad.interaction.BaseAdView;
import com.meta.android.bobtail.ui.activity.BobtailWebActivity;
import com.meta.box.ui.editorschoice.top.RankListFragment;
import com.meta.box.ui.home.HomeFragment;
import com.meta.box.ui.im.ConversationListFragment;
import com.meta.box.ui.parental.GameCategorySearchEmptyFragment;
import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.callback.FileVisitor;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPreChunkComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.v5l.i7r.interfaces.INetInstaller;

import java.io.File;
import java.util.List;
import java.util.Set;

public final class ListenerAdapter implements CallbackSupport.ResultCallback, AutoRefundInteractor.Listener, BobtailWebActivity.ExitCallback, IDownloadZipPreChunkComplete, SwipeRefreshLayout.OnRefreshListener, FragmentResultListener, FileVisitor {
    /**
     * Read only by onRefresh to choose the refresh destination; every other handler ignores it.
     */
    public final int kind;
    public final Object target;

    public ListenerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void handle(Set names) {
        ((INetInstaller) this.target).whenZipPreChunkComplete(names);
    }

    @Override
    public void invoke(Object item) {
        // Here the target is a playback info, and its current playback parameters are pushed to
        // the listener passed in as item.
        PlaybackInfo downloadZipTask = (PlaybackInfo) this.target;
        ((GameRepository.Listener) item).onPlaybackParametersChanged(downloadZipTask.playbackParameters);
    }

    @Override
    public void run() {
        BaseAdView.dismissAd((BaseAdView) this.target);
    }

    @Override
    public void on(File file) {
        ((List) this.target).add(file);
    }

    @Override
    public void onFragmentResult(String key, Bundle result) {
        HomeFragment.onPreDownloadResultBridge((HomeFragment) this.target, key, result);
    }

    @Override
    public void onRefresh() {
        // Kinds 4 and 6 go to the rank list and the conversation list. Every other value,
        // including unknown ones such as 9, falls to the default branch and reaches the
        // search-empty fragment.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            default:
                GameCategorySearchEmptyFragment.onLockHistoryRefresh((GameCategorySearchEmptyFragment) this.target);
                return;
            case 4:
                RankListFragment.onRefresh((RankListFragment) this.target);
                return;
            case 6:
                ConversationListFragment.onErrorRetry((ConversationListFragment) this.target);
                return;
        }
    }
}

/*
 * Forwards a LiveData change to one of three handlers chosen by kind, with owner and argument cast
 * to what that kind expects. Kind 0 passes a Boolean to EditorBuildTabFragment.onLoadingChanged.
 * Kind 1 takes a GameDownloadState and refreshes the start-game button in a video item's title
 * binder through its VideoFragment. Any other kind hands owner, argument and the value to
 * SingleLiveData.notifyObserver.
 */
package binding;

import androidx.lifecycle.Observer;

import app.editor.EditorLiveData;

import com.meta.box.data.model.GameDownloadState;
import com.meta.box.data.model.video.GameInfo;
import com.meta.box.ui.editor.EditorBuildTabFragment;
import com.meta.box.ui.videofeed.VideoFragment;
import com.meta.box.ui.videofeed.VideoItemPresenter;
import com.meta.box.ui.view.DownloadProgressButton;
import com.meta.box.util.SingleLiveData;

public final class VideoDownloadObserver implements Observer {
    // Selects which callback onChanged forwards to.
    public final int kind;
    public final Object owner;
    public final Object argument;

    public VideoDownloadObserver(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                ((EditorBuildTabFragment) owner).onLoadingChanged((Boolean) obj);
                return;
            case 1:
                {
                    VideoItemPresenter presenter = (VideoItemPresenter) owner;
                    VideoItemPresenter.BigTitleBinder holder = (VideoItemPresenter.BigTitleBinder) argument;
                    GameDownloadState state = (GameDownloadState) obj;
                    // Both casts must yield non-null objects; the Kotlin checks throw on null
                    // before any field is read.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$1");
                    // A video item without a game has no matching download, so a null game ends
                    // the update here.
                    GameInfo game = presenter.videoItem.getGame();
                    // Only update the button when the download belongs to the game shown in this item.
                    if (game != null && state.getId() == game.getId()) {
                        VideoFragment fragment = presenter.fragment;
                        DownloadProgressButton dpbStartGame = holder.titleBinding.dpbStartGame;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dpbStartGame, "binding.dpbStartGame");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(state, "it");
                        fragment.updateDownloadButtonByState(dpbStartGame, state);
                    }
                    return;
                }
            default:
                // Here owner is the SingleLiveData and argument the Observer that notifyObserver
                // receives along with the new value.
                SingleLiveData.notifyObserver((SingleLiveData) owner, (Observer) argument, obj);
                return;
        }
    }
}

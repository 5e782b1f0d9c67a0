package app.callbacks;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adconfig.CallbackSupport;
import app.callback.RequestSession;
import app.crash.CrashReporter;
import app.picker.SelectionListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.luck.picture.lib.PictureSelectorActivity;
import com.meta.android.bobtail.ad.controller.AdInteractionController;
import com.meta.android.bobtail.support.AdActionHelper;
import com.meta.android.bobtail.support.RequestSender;
import com.meta.android.bobtail.task.queue.TaskQueue;
import com.meta.box.ui.archived.all.ArchivedMyBuildAllFragment;
import com.meta.box.ui.community.main.GameCircleMainFragment;
import com.meta.box.ui.developer.DevPandoraToggleFragment;
import com.meta.box.ui.editor.EditorBuildTabFragment;
import com.meta.box.ui.editorschoice.EditorsChoiceTabFragment;
import com.meta.box.ui.parental.GameCategoryListFragment;
import com.meta.box.ui.videofeed.VideoFeedFragment;
import decoder.BaseDecoder;
import decoder.OutputBuffer;
import subtitle.AbstractSubtitleDecoder;
import subtitle.SubtitleOutputBuffer;

import java.util.List;
import java.util.Map;

/**
 * target's type depends on the interface method and, for invoke, onConfigureTab and onRefresh, on
 * kind. A wrong pairing throws ClassCastException when the callback fires.
 */
public final class ViewCallback implements CallbackSupport.ResultCallback, OutputBuffer.Owner, SelectionListener, RequestSender.Callback, AdActionHelper.AdLoadListener2, xcrash.e_2, SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {

    public final Object target;
    public final int kind;

    public ViewCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void releaseOutputBuffer(OutputBuffer decoder) {
        BaseDecoder subtitleDecoder = (AbstractSubtitleDecoder) this.target;
        SubtitleOutputBuffer outputBuffer = (SubtitleOutputBuffer) decoder;
        // Clearing the buffer, returning it to the pool and notifying all happen under the
        // decoder's lock. The count and the array therefore change together for any thread holding
        // that lock.
        synchronized (subtitleDecoder.lock) {
            outputBuffer.clear();
            // Post-increment stores the buffer at the current count, then counts it. Returning
            // more buffers than the array holds throws ArrayIndexOutOfBoundsException.
            subtitleDecoder.availableOutputBuffers[subtitleDecoder.availableOutputBufferCount++] = outputBuffer;
            subtitleDecoder.notifyBuffersChanged();
        }
    }

    @Override
    public void b(String logFilename, String from, Throwable throwable) {
        Context context = (Context) this.target;
        // Only the log file name is forwarded; from and throwable are not passed on.
        CrashReporter.reportCrash(context, logFilename, null, true);
    }

    @Override
    public void invoke(Object callHandler) {
        // Kind 0 publishes the player's available commands. Every other kind forwards a request
        // session event, so target must be that event.
        switch (this.kind) {
            case 0 -> {
                PlayerImpl script = (PlayerImpl) this.target;
                ((GameRepository.Listener) callHandler).onAvailableCommandsChanged(script.availableCommands);
            }
            default -> {
                RequestSession.Event event = (RequestSession.Event) this.target;
                ((RequestSession) callHandler).onEvent(event);
            }
        }

    }

    @Override
    public void onResponse(boolean success, String content) {
        AdInteractionController controller = (AdInteractionController) this.target;
        AdInteractionController.handleResponse(controller, success, content);
    }

    @Override
    public void onSelected(List selectedMedia, int n, boolean restore) {
        PictureSelectorActivity activity = (PictureSelectorActivity) this.target;

        PictureSelectorActivity.j(activity, selectedMedia, n, restore);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab session, int position) {
        // Only kinds 8 and 10 have their own branch. Every other kind configures tabs for an
        // EditorsChoiceTabFragment.
        switch (this.kind) {
            case 8 -> {
                GameCircleMainFragment fragment = (GameCircleMainFragment) this.target;
                GameCircleMainFragment.bindTabView(fragment, session, position);
            }
            case 10 -> {
                EditorBuildTabFragment fragment = (EditorBuildTabFragment) this.target;
                EditorBuildTabFragment.forwardCustomTabView(fragment, session, position);
            }
            default -> {
                EditorsChoiceTabFragment fragment = (EditorsChoiceTabFragment) this.target;
                EditorsChoiceTabFragment.configureTab(fragment, session, position);
            }
        }
    }

    @Override
    public boolean run() {
        // target must be a Map.
        return TaskQueue.isValid((Map) this.target);
    }

    @Override
    public void onRefresh() {
        // Kinds 7, 9 and 12 have their own fragments. Every other kind refreshes a
        // VideoFeedFragment.
        switch (this.kind) {
            case 7 -> {
                ArchivedMyBuildAllFragment fragment = (ArchivedMyBuildAllFragment) this.target;
                ArchivedMyBuildAllFragment.onRefreshRequested(fragment);
            }
            case 9 -> {
                DevPandoraToggleFragment fragment = (DevPandoraToggleFragment) this.target;
                DevPandoraToggleFragment.onRefreshRequested(fragment);
            }
            case 12 -> {
                GameCategoryListFragment fragment = (GameCategoryListFragment) this.target;
                GameCategoryListFragment.onRefreshAction(fragment);
            }
            default -> {
                VideoFeedFragment fragment = (VideoFeedFragment) this.target;
                VideoFeedFragment.onRefreshRequested(fragment);
            }
        }
    }
}

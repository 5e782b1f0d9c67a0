package app.realname;

import android.view.View;

import com.meta.box.ui.realname.RealNameFragment;
import com.meta.box.ui.videofeed.VideoFeedFragment;
import com.meta.box.ui.view.EditorLoadingView;

/**
 * One listener class serving three unrelated views, with the target chosen by kind.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public ClickDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 or 1 goes to EditorLoadingView, so a new kind needs its own case.
        switch (kind) {
            case 0:
                RealNameFragment.onViewClicked(view);
                return;
            case 1:
                VideoFeedFragment.onBackgroundClicked(view);
                return;
            default:
                EditorLoadingView.onRootClick(view);
                return;
        }
    }

    /**
     * Shared instances. These three are the only kinds the code creates.
     */
    public static final ClickDispatcher realNameClick = new ClickDispatcher(0);
    public static final ClickDispatcher videoFeedClick = new ClickDispatcher(1);
    public static final ClickDispatcher editorLoadingClick = new ClickDispatcher(2);

    public final int kind;
}

package app.realname;

import android.view.View;


/**
 * One listener class serving three unrelated views, with the target chosen by kind.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public ClickDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Each kind's handler (RealNameFragment's, VideoFeedFragment's viewBg, EditorLoadingView's root) has an empty
        // body, as the screens keep theirs (`setOnClickListener { }`): the click stops at the view.
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            default:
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

package app.listener;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.meta.box.ui.agreement.AgreementFragment;
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerControllerView;
import com.meta.box.ui.developer.BuildConfigFragment;
import com.meta.box.ui.developer.MetaVerseFragment;
import com.meta.box.ui.editor.local.EditorLocalDialog;
import com.meta.box.ui.friend.conversation.ConversationFragment;
import com.meta.box.ui.realname.dialog.ConfirmClearRealNameDialog;

import app.folderpicker.FolderPopupWindow;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener. Any action outside 0 to 7 casts target to ConfirmClearRealNameDialog.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                StyledPlayerControlView.g_2 holder = (StyledPlayerControlView.g_2) target;
                StyledPlayerControlView playerControlView = holder.this$0;
                // Position 0 and position 1 each pass their own field to f. Any other position,
                // including -1 for an unbound holder, only dismisses q0.
                int position = holder.getAdapterPosition();
                if (position == 0) {
                    playerControlView.f(playerControlView.p0);
                } else if (position == 1) {
                    playerControlView.f(playerControlView.v0);
                } else {
                    playerControlView.q0.dismiss();
                }
                break;
            }
            case 1: {
                FolderPopupWindow folderPopupWindow = (FolderPopupWindow) target;
                int noneValue = FolderPopupWindow.NONE;
                folderPopupWindow.dismiss();
                break;
            }
            case 2:
                AgreementFragment.onBackButtonClick((AgreementFragment) target, v);
                break;
            case 3: {
                GameDetailCoverVideoPlayerControllerView controllerView1 = (GameDetailCoverVideoPlayerControllerView) target;
                int defaultState = GameDetailCoverVideoPlayerControllerView.DEFAULT_STATE;
                // A null target fails at this check, before any method is called on it.
                Intrinsics.checkNotNullParameter(controllerView1, "this$0");
                controllerView1.toggleControllerVisibility();
                break;
            }
            case 4: {
                BuildConfigFragment.onRestartClick((BuildConfigFragment) target, v);
                break;
            }
            case 5: {
                MetaVerseFragment.onReplacePlazaIdClick((MetaVerseFragment) target, v);
                break;
            }
            case 6: {
                EditorLocalDialog.onCancelClick((EditorLocalDialog) target, v);
                break;
            }
            case 7: {
                ConversationFragment.onViewClick((ConversationFragment) target, v);
                break;
            }
            default: {
                ConfirmClearRealNameDialog.onConfirmClick((ConfirmClearRealNameDialog) target, v);
                break;
            }
        }
    }

    public FragmentClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}

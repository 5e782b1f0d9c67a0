/*
 * Drives periodic invite-state checks for an MgsExpandFriendTabView: a ten-second countdown calls
 * checkInviteState on each tick and again on finish, then restarts while any friend in the list
 * still has clickedInvited set, and otherwise clears the tab view's timerStarted flag.
 */
package app.mgs.expand;

import android.os.CountDownTimer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.im.MgsFriendInfo;
import com.meta.box.ui.mgs.expand.MgsExpandFriendTabView;

import java.util.ArrayList;
import java.util.Collection;

public final class InviteCountdownTimer extends CountDownTimer {
    public final MgsExpandFriendTabView tabView;

    public InviteCountdownTimer(MgsExpandFriendTabView mgsExpandFriendTabView) {
        // 10000 ms in total with 1000 ms ticks gives about ten onTick calls per cycle before
        // onFinish.
        super(10000L, 1000L);
        this.tabView = mgsExpandFriendTabView;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        tabView.checkInviteState();
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        tabView.checkInviteState();

        final BaseQuickAdapter friendListAdapter = tabView.friendListAdapter;
        if (friendListAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("friendListAdapter");
            throw null;
        }

        // Restart the countdown while any friend still has a pending invite
        Collection<Object> invitedFriends = new ArrayList<>();
        for (Object friend : friendListAdapter.getData()) {
            if (((MgsFriendInfo) friend).getClickedInvited()) {
                invitedFriends.add(friend);
            }
        }
        if (invitedFriends.isEmpty()) {
            // Clearing timerStarted lets the tab view start a new timer later; with no pending
            // invite the countdown stops here.
            tabView.timerStarted = false;
            return;
        }
        start();
    }
}

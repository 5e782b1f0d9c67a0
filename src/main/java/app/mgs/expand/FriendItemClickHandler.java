/*
 * Handles child-view clicks in the friend list of an MgsExpandFriendTabView: it looks up the
 * clicked MgsFriendInfo in the view's friendListAdapter by position and, when the invite button
 * was the clicked view, asks the tab view to invite that friend.
 */
package app.mgs.expand;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.im.MgsFriendInfo;
import com.meta.box.ui.mgs.expand.MgsExpandFriendTabView;

public final class FriendItemClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final MgsExpandFriendTabView tabView;

    public FriendItemClickHandler(MgsExpandFriendTabView mgsExpandFriendTabView) {
        super(3);
        this.tabView = mgsExpandFriendTabView;
    }

    @Override
    public Object invoke(Object adapterArg, Object viewArg, Object positionArg) {
        BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapterArg;
        View view = (View) viewArg;
        // The position arrives boxed as a Number and is unboxed to int; a null adapter or view
        // makes checkNotNullParameter throw before any lookup.
        int position = ((Number) positionArg).intValue();
        int id;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

        BaseQuickAdapter friendListAdapter = this.tabView.friendListAdapter;
        // friendListAdapter must be set before any click arrives; while it is still null this
        // throws an uninitialized-property exception naming it.
        if (friendListAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("friendListAdapter");
            throw null;
        }
        final MgsFriendInfo item = (MgsFriendInfo) friendListAdapter.getItem(position);
        id = view.getId();
        // A click on the invite button sends an invite for that position. Other ids do nothing.
        if (id == com.meta.box.party.R.id.tvMgsRoomInvite) {
            this.tabView.inviteFriend(item, position);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Handles child-view clicks in the member list of an MgsExpandRoomTabView. It reads the clicked
 * Member's openId from the tab view's adapter by position and reports it to the tab view's
 * listener: a click on the item root goes to onInputChange, and a click on the add-friend button
 * goes to onInputSubmit.
 */
package app.mgs.expand;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.biz.mgs.data.model.Member;
import com.meta.box.ui.mgs.expand.MgsExpandRoomTabView;

public final class RoomItemClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<BaseQuickAdapter<?, ?>, View, Integer, kotlin.Unit> {
    public final MgsExpandRoomTabView roomTabView;

    public RoomItemClickHandler(MgsExpandRoomTabView mgsExpandRoomTabView) {
        super(3);
        this.roomTabView = mgsExpandRoomTabView;
    }

    @Override
    public kotlin.Unit invoke(BaseQuickAdapter<?, ?> adapterArg, View viewArg, Integer positionArg) {
        BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) adapterArg;
        View view = viewArg;
        int position = ((Number) positionArg).intValue();
        int id;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

        id = view.getId();
        // Any other view id falls through, and the handler returns Unit without touching the
        // adapter.
        if (id == com.meta.box.party.R.id.rlMgsRoomItemRoot) {
            final BaseQuickAdapter mgsRoomAdapter = this.roomTabView.adapter;
            // The adapter must be set before clicks arrive; while it is null this throws an
            // uninitialized-property exception naming mgsRoomAdapter.
            if (mgsRoomAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mgsRoomAdapter");
                throw null;
            }
            // getData().get(position) indexes the backing list directly, so a position outside the
            // list throws instead of yielding null.
            final String openId = ((Member) mgsRoomAdapter.getData().get(position)).getOpenId();
            this.roomTabView.getListener().onInputChange(openId);
        } else if (id == com.meta.box.party.R.id.tvMgsRoomAddFriend) {
            final BaseQuickAdapter mgsRoomAdapter = this.roomTabView.adapter;
            if (mgsRoomAdapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mgsRoomAdapter");
                throw null;
            }
            final String openId = ((Member) mgsRoomAdapter.getData().get(position)).getOpenId();
            this.roomTabView.getListener().onInputSubmit(openId);
        }
        return kotlin.Unit.INSTANCE;
    }
}

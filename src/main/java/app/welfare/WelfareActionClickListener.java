/*
 * Handles clicks on a child view inside a welfare list row. If the click is on the action button
 * and the row is a welfare entry that can be claimed, or was claimed but is still unused, the
 * listener passes the entry and its position to the layout's action callback.
 */
package app.welfare;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.welfare.WelfareInfo;
import com.meta.box.ui.detail.welfare.GameWelfareLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WelfareActionClickListener extends Lambda<Unit> implements Function3<BaseQuickAdapter<?, ?>, View, Integer, Unit> {
    public final GameWelfareLayout layout;

    public WelfareActionClickListener(GameWelfareLayout gameWelfareLayout) {
        super(3);
        this.layout = gameWelfareLayout;
    }

    @Override // kotlin.jvm.functions.Function3
    public Unit invoke(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, Integer num) {
        int i = num.intValue();
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "view");
        // A negative or too-large position, such as 5 when the data holds 5 items, returns early
        // so get(i) below cannot throw.
        if (i < 0 || i >= GameWelfareLayout.adapterOf(this.layout).getData().size()) {
            return Unit.INSTANCE;
        }
        MultiItemEntity item = GameWelfareLayout.adapterOf(this.layout).getData().get(i);
        // Clicks on any other child view in the row stop here; only the tv_action id goes on.
        if (view.getId() != com.meta.box.party.R.id.tv_action) {
            return Unit.INSTANCE;
        }
        Objects.requireNonNull(this.layout);
        // Only welfare that can be claimed, or was claimed and is still unused, reacts to the action button
        boolean z = false;
        if (item instanceof WelfareInfo) {
            WelfareInfo welfareInfo = (WelfareInfo) item;
            z = welfareInfo.canGetWelfare() || welfareInfo.hasGotWelfare() && !welfareInfo.hasUsed();
        }
        if (!z) {
            return Unit.INSTANCE;
        }
        GameWelfareLayout.WelfareActionCallback callback = this.layout.getActionCallback();
        if (callback != null) {
            // z can be true only after the instanceof check passed, so item is a WelfareInfo at
            // this cast.
            callback.onActionClick((WelfareInfo) item, i);
        }
        return Unit.INSTANCE;
    }
}

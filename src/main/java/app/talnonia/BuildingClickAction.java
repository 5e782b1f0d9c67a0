/*
 * Item-child click handler for the player's building list: it reads the tapped row's building id,
 * passes it to the dialog's listener when the building image was tapped, and then closes the
 * dialog.
 */
package app.talnonia;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.biz.mgs.data.model.MgsPlayerBuildingInfo;
import com.meta.box.party.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BuildingClickAction extends Lambda implements Function3 {
    public final PlayerInfoDialog dialog;

    public BuildingClickAction(PlayerInfoDialog $receiver) {
        super(3);
        this.dialog = $receiver;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        BaseQuickAdapter adapter = (BaseQuickAdapter) p1;
        View view = (View) p2;
        int position = ((Number) p3).intValue();
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // The item is cast to MgsPlayerBuildingInfo, so every item in the adapter must be of that
        // type.
        String id2 = ((MgsPlayerBuildingInfo) adapter.getItem(position)).getId();
        // A null id ends the click with no callback and no dismiss. A non-null id always
        // dismisses, even when the view is not ivBuilding or the id is empty.
        if (id2 != null) {
            String str = id2;
            if (view.getId() == R.id.ivBuilding && str.length() > 0) {
                this.dialog.listener.onPlayerNameChanged(id2);
            }
            this.dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}

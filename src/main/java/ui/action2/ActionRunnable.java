/*
 * Runs one of four list actions chosen by kind against a target object, so one class can stand in
 * for several retry and load-more handlers. Kinds 0, 1 and 2 call static handlers on a fans
 * fragment, an add-game fragment and a game room dialog; any other kind treats the target as a
 * screen-record adapter.
 */
package ui.action2;

import com.meta.box.ui.community.fans.UserFansItemFragment;
import com.meta.box.ui.community.game.AddGameFragment;
import com.meta.box.ui.detail.room.GameRoomDialog;
import com.meta.box.ui.screenrecord.MyScreenRecordAdapter;

import kotlin.jvm.internal.Intrinsics;

import n3.f_2;

public final class ActionRunnable implements f_2 {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        // The target must be of the type its kind expects, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                UserFansItemFragment.onRetryRefresh((UserFansItemFragment) this.target);
                break;
            case 1:
                AddGameFragment.onLoadMoreRequested((AddGameFragment) this.target);
                break;
            case 2:
                GameRoomDialog.onLoadMoreTriggered((GameRoomDialog) this.target);
                break;
            default:
                MyScreenRecordAdapter adapter = (MyScreenRecordAdapter) this.target;
                Intrinsics.f(adapter, "$this_apply");
                adapter.getLoadMoreModule().g(false);
                break;
        }
    }
}

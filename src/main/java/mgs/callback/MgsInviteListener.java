/*
 * Supplies the activity, game info and room info an invite flow needs, and receives invite events
 * or a failure string.
 */
package mgs.callback;

import android.app.Activity;

import com.meta.biz.mgs.data.model.MgsRoomInfo;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.im.MgsGameInviteEventInfo;

public interface MgsInviteListener {
    Activity getActivity();

    MetaAppInfoEntity getGameInfo();

    MgsRoomInfo getRoomInfo();

    void onInviteEvent(MgsGameInviteEventInfo mgsGameInviteEventInfo);

    void onInviteFailed(String str);
}

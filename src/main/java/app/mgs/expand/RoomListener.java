/*
 * Receives room and member updates, which MgsRoomPresenter forwards from its SelmeTra callbacks
 * one call per event.
 */
package app.mgs.expand;

import com.meta.biz.mgs.data.model.Member;
import com.meta.biz.mgs.data.model.MgsRoomInfo;

import java.util.ArrayList;

public interface RoomListener {
    void onMemberJoined(Member member);

    void onMemberKicked(Member member);

    void onMemberLeft(Member member);

    void onMembersChanged(ArrayList<Member> list);

    void onRoomChanged(MgsRoomInfo mgsRoomInfo);
}

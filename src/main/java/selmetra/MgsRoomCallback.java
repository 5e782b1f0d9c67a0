/*
 * Callback interface for room state: room info, the full member list, single member joins, updates
 * and leaves, and per-uuid mute and speaking changes.
 */
package selmetra;

import com.meta.biz.mgs.data.model.Member;
import com.meta.biz.mgs.data.model.MgsRoomInfo;

import java.util.ArrayList;

public interface MgsRoomCallback {
    void onRoomInfo(MgsRoomInfo roomInfo);
    void onMemberList(ArrayList<Member> memberList);
    void onMemberJoin(Member member);
    void onMemberUpdate(Member member);
    void onMemberLeave(Member member);
    void onMuteChanged(String uuid, boolean mute);
    void onSpeakingChanged(String uuid, boolean mute);
}

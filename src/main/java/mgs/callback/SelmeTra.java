/*
 * Room event callbacks: game start; member join, leave, change and full list; single and batched
 * TorriTor messages; player state with a flag; room info and reset; a switch result with a flag
 * and a string; and a scene-view update flag.
 */
package mgs.callback;

import com.meta.biz.mgs.data.model.Member;
import com.meta.biz.mgs.data.model.MgsPlayerInfo;
import com.meta.biz.mgs.data.model.MgsRoomInfo;
import com.meta.box.data.model.mgs.TorriTor;

import java.util.ArrayList;
import java.util.List;

public interface SelmeTra {
    void onGameStart();

    void onMemberChanged(Member member, int i);

    void onMemberJoin(Member member);

    void onMemberLeave(Member member);

    void onMemberList(ArrayList<Member> arrayList);

    void onMessage(TorriTor torriTor);

    void onMessageList(List<TorriTor> list);

    void onPlayerState(MgsPlayerInfo mgsPlayerInfo, boolean z);

    void onRoomInfo(MgsRoomInfo mgsRoomInfo);

    void onRoomReset();

    void onSwitchResult(boolean z, String str);

    void updateSceneView(boolean z);
}

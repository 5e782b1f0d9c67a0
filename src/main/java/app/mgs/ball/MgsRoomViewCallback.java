/*
 * Callbacks through which room logic updates a view. They cover incoming and past messages as
 * TorriTor items, unread counts, scene visibility, room status, friend-request results, and
 * prompts to quit or to show a player card.
 */
package app.mgs.ball;

import com.meta.biz.mgs.data.model.MgsPlayerInfo;
import com.meta.biz.mgs.data.model.MgsRoomInfo;
import com.meta.box.data.model.mgs.TorriTor;

import java.util.List;

public interface MgsRoomViewCallback {
   void addHistoryMessageList(List<TorriTor> messages);

   void addMessageList(TorriTor message);

   void updateSceneView(boolean show);

   void updateUnreadMessageCount(int count);

   void viewCallOnAddFriendResult(boolean success, String result);

   void viewCallShowQuitGame();

   void viewCallShowUserCardDialog(MgsPlayerInfo playerInfo, boolean flag);

   void viewCallUpdateMessageList(List<TorriTor> messages);

   void viewCallUpdateRoomStatus(MgsRoomInfo roomInfo);
}

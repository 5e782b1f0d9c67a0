/*
 * Routes taps on chat list items to actions chosen by the ChatViewTag stored on the tapped view.
 * Voice messages toggle playback through the shared AudioPlayer and keep the adapter's
 * selectedPosition in step with it. Other message types hand the message or tag fields to
 * ChatActivity methods. The long-click handler reads the same tag but only consumes the event.
 */
package app.chat;

import android.view.View;

import com.m7.imkfsdk.chat.ChatActivity;
import com.moor.imkf.db.dao.MessageDao;
import com.moor.imkf.model.entity.FromToMessage;

import adapter.ChatAdapter;
import audio.AudioPlayer;
import chatview.ChatViewTag;

public class ChatItemClickListener implements View.OnClickListener, View.OnLongClickListener {

  /**
   * Supplies the ChatAdapter and receives every non-voice action; set once by the constructor.
   */
  public ChatActivity chatActivity;

  public ChatItemClickListener(ChatActivity chatActivity) {
    this.chatActivity = chatActivity;
  }

  @Override
  public void onClick(View v) {
    // Each view given this listener must carry a ChatViewTag; any other tag type fails this cast,
    // and a null tag fails on the next line.
    ChatViewTag chatViewTag = (ChatViewTag) v.getTag();
    FromToMessage msg = chatViewTag.message;
    switch (chatViewTag.messageType) {
      case 2:
        if (msg == null) {
          break;
        }
        AudioPlayer.PlayListener playListener = null;

        AudioPlayer ap = AudioPlayer.getInstance();
        ChatAdapter chatAdapter = chatActivity.getChatAdapter();

        // A clip that is already playing is stopped first, so at most one voice message plays at a
        // time.
        if (ap.playState == 1) {
          ap.stop();//如果正在播放语音的话，语音停止
        }

        // Tapping the item that is already selected acts as a toggle: playback was stopped above,
        // the highlight is cleared and nothing new starts.
        if (chatAdapter.selectedPosition == chatViewTag.position) {
          //当前item正在播放  意味着要停止该语音
          chatAdapter.selectedPosition = -1;
          chatAdapter.notifyDataSetChanged();
          return;
        }
        //点击的是未读语音，则将item的未读标记设置为0
        if (msg.unread2 != null && msg.unread2.equals("1")) {
          msg.unread2 = "0";
          chatViewTag.holder.unreadView.setVisibility(View.GONE);
        }
        // The message is written back even when its unread flag was already clear.
        MessageDao.getInstance().updateMsgToDao(msg);
        chatAdapter.notifyDataSetChanged();

        playListener = new AudioPlayer.PlayListener() {
        };
        ap.listener = playListener;
        String filePath = chatViewTag.message.filePath;
        // Playback starts only if the player reports idle state 0. The first attempt passes false;
        // if it throws, one retry passes true, and a second failure clears the selection and
        // returns.
        if (ap.playState == 0) {

          ap.filePath = filePath;

          try {
            ap.play(false, 0);
            ap.playState = 1;  //正在播放
          } catch (Exception e) {
            e.printStackTrace();
            try {
              ap.play(true, 0);
            } catch (Exception ex) {
              ex.printStackTrace();
              chatAdapter.selectedPosition = -1;
              chatAdapter.notifyDataSetChanged();
              return;
            }

          }
        }
        // Marked selected even if playback was skipped.
        chatAdapter.selectedPosition = chatViewTag.position;
        chatAdapter.notifyDataSetChanged();
        break;
      case 4:
        chatActivity.resendMsg(msg, chatViewTag.position);
        break;
      // Cases 7 and 8 send the same message as a card and differ only in the key string passed
      // along.
      case 7:
        chatActivity.sendCardMsg(msg, "cardInfo");
        break;
      case 8:
        chatActivity.sendCardMsg(msg, "newCardInfo");
        break;
      // Three message types share the shop handler, and each is identified only by shopId.
      case 9:
      case 12:
      case 14:
        chatActivity.handleOnClickOfLogisticsShop(chatViewTag.shopId);//点击店铺
        break;
      case 10:
        chatActivity.handleOnClickOfLogisticsItem(chatViewTag.itemCode, chatViewTag.itemPosition, chatViewTag.itemId);
        break;
      case 11:
        chatActivity.handleOnClickOfLogisticsMore(chatViewTag.shopId, chatViewTag.itemCode);
        break;
      case 13:
        chatActivity.handleOnClickOfLogisticsProgressMore(msg);
        break;
      case 15:
        chatActivity.dealCancelInvestigateClick(msg);
        break;
      case 16:
        chatActivity.handleTab_QusetionMoreClick(chatViewTag.tabType, chatViewTag.tabIndex);
        break;
      default:
        break;
    }
  }

  @Override
  public boolean onLongClick(View v) {
    ChatViewTag chatViewTag = (ChatViewTag) v.getTag();
    FromToMessage msg = chatViewTag.message;
    // Returning true marks the long press as handled, so Android does not go on to deliver a click
    // for it.
    return true;
  }

}

/*
 * Chat callbacks: a TorriTor list or single message, plus emoji, nickname, notice, tag and voice
 * strings.
 */
package mgs.callback;

import com.meta.box.data.model.mgs.TorriTor;

import java.util.List;

public interface MgsChatListener {
    void onChatList(List<TorriTor> list);

    void onChatMessage(TorriTor torriTor);

    void onEmojiSent(String str);

    void onNicknameChanged(String str);

    void onSystemNotice(String str);

    void onTagChanged(String str);

    void onVoiceChanged(String str);
}

/*
 * Chat view contract: state notifications, a seat int, and getters for messages and player info.
 */
package mgs.callback;

import com.meta.box.data.model.mgs.TorriTor;

import java.util.List;
import java.util.Map;

public interface MgsChatView {
    void onClear();

    void onKeywordChanged(String str);

    void onPause();

    void onReload();

    void onSeatChanged(int i);

    Map<String, String> getPlayerInfoMap();

    List<TorriTor> getMessages();
}

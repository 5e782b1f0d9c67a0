/*
 * Player callbacks: a name change, a removal, and updates carrying an MgsPlayerInfo.
 */
package mgs.callback;

import com.meta.biz.mgs.data.model.MgsPlayerInfo;

public interface MgsPlayerListener {
    void onPlayerNameChanged(String str);

    void onPlayerRemoved();

    void onPlayerUpdate(MgsPlayerInfo mgsPlayerInfo);
}

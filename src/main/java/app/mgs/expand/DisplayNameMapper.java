package app.mgs.expand;

import com.meta.box.biz.friend.model.FriendInfo;

import app.util2.PinyinUtils;

/**
 * Shared single instance that gives a friend's display name as pinyin.
 */
public final class DisplayNameMapper extends yn.j_2 implements xn.l_2 {
    public static final DisplayNameMapper INSTANCE = new DisplayNameMapper();

    public DisplayNameMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        final FriendInfo friendInfo = (FriendInfo) o;
        yn.i_2.f(friendInfo, "it");
        // Uses the remark when it is set and not blank, otherwise the friend's name
        String remark = friendInfo.getRemark();
        String displayName;
        if (remark == null || go.h_2.p0(remark)) {
            displayName = friendInfo.getName();
            // A null name or remark becomes an empty string before pinyin conversion.
            if (displayName == null) {
                displayName = "";
            }
        } else {
            displayName = friendInfo.getRemark();
            if (displayName == null) {
                displayName = "";
            }
        }
        return PinyinUtils.toPinyin2(displayName);
    }
}

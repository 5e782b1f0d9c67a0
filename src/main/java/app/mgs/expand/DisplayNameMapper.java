/*
 * Picks a display string for a FriendInfo, preferring a non-blank remark over the name, and
 * converts it with PinyinUtils.toPinyin2; the shared INSTANCE serves as a one-argument function.
 */
package app.mgs.expand;

import com.meta.box.biz.friend.model.FriendInfo;

import app.util2.PinyinUtils;

public final class DisplayNameMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final DisplayNameMapper INSTANCE = new DisplayNameMapper();

    public DisplayNameMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        final FriendInfo friendInfo = (FriendInfo) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(friendInfo, "it");
        // Uses the remark when it is set and not blank, otherwise the friend's name
        String remark = friendInfo.getRemark();
        String displayName;
        // A whitespace-only remark such as "  " counts as blank, so the name is used instead; a
        // null name or remark becomes the empty string, so toPinyin2 never receives null.
        if (remark == null || kotlin.text.StringsKt.isBlank(remark)) {
            displayName = friendInfo.getName();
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

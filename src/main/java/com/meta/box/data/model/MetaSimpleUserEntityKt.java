/*
 * Builds a MetaSimpleUserEntity from a FriendInfo by copying the friend's identity fields and
 * pulling the chat bubble and portrait frame values out of its optional dress-up data. Each nested
 * value becomes null when any link in its chain is missing.
 */
package com.meta.box.data.model;

import com.ly123.tes.mgs.quavonia.model.ChatBubbleUse;
import com.ly123.tes.mgs.quavonia.model.DressUseOther;
import com.ly123.tes.mgs.quavonia.model.PortraitFrameUse;
import com.meta.box.biz.friend.model.FriendInfo;

import kotlin.jvm.internal.Intrinsics;

public final class MetaSimpleUserEntityKt {
    public static final MetaSimpleUserEntity toSimpleUser(FriendInfo friendInfo) {
        Intrinsics.checkNotNullParameter(friendInfo, "<this>");
        String uuid = friendInfo.getUuid();
        String avatar = friendInfo.getAvatar();
        int gender = friendInfo.getGender();
        String metaNumber = friendInfo.getMetaNumber();
        String name = friendInfo.getName();
        String remark = friendInfo.getRemark();
        DressUseOther dressUse = friendInfo.getDressUse();
        ChatBubbleUse chatBubbleUse;
        // The dress-up data is read again for each nested value, and any null along the chain
        // gives null rather than throwing. For example, a friend with dress-up data but no chat
        // bubble gets null for both nineBit and textColor.
        String nineBit = (dressUse == null || (chatBubbleUse = dressUse.getChatBubbleUse()) == null) ? null : chatBubbleUse.getNineBit();
        DressUseOther dressUse2 = friendInfo.getDressUse();
        ChatBubbleUse chatBubbleUse2;
        String textColor = (dressUse2 == null || (chatBubbleUse2 = dressUse2.getChatBubbleUse()) == null) ? null : chatBubbleUse2.getTextColor();
        DressUseOther dressUse3 = friendInfo.getDressUse();
        PortraitFrameUse portraitFrameUse;
        String frameUrl = null;
        // frameUrl starts as null and is set only when both the dress-up data and its portrait
        // frame are present.
        if (dressUse3 != null && (portraitFrameUse = dressUse3.getPortraitFrameUse()) != null) {
            frameUrl = portraitFrameUse.getFrameUrl();
        }
        // The constructor takes name before avatar and remark before metaNumber, which is not the
        // order the values were read above. Keep this argument order when editing.
        return new MetaSimpleUserEntity(uuid, name, avatar, gender, remark, metaNumber, nineBit, textColor, frameUrl);
    }
}

/*
 * Handles a new remark string for ChatSettingFragment. It updates the remark on the fragment's
 * current friendInfo when present, saves the remark through ImInteractor in a GlobalScope
 * coroutine for the captured friend's uuid, and refreshes the shown text. updateRemarkText runs at
 * once, without waiting for the save.
 */
package com.meta.box.ui.im.chatsetting;

import com.meta.box.biz.friend.model.FriendInfo;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;

import app.interactor.ImInteractor;
import app.interactor.SetRemarkCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemarkSaveCallback extends Lambda implements Function1 {

    public final ChatSettingFragment fragment;
    public final FriendInfo $friendInfo;

    public RemarkSaveCallback(ChatSettingFragment chatSettingFragment, FriendInfo friendInfo) {
        super(1);
        this.fragment = chatSettingFragment;
        this.$friendInfo = friendInfo;
    }

    @Override  // kotlin.jvm.functions.Function1
    public Object invoke(Object remarkObject) {
        String remark = (String)remarkObject;
        FriendInfo currentFriendInfo = this.fragment.friendInfo;
        if(currentFriendInfo != null) {
            currentFriendInfo.setRemark(remark);
        }
        ImInteractor imInteractor = this.fragment.getImInteractor();
        // The uuid comes from the friend captured at construction, not from fragment.friendInfo,
        // which may be null.
        String uuid = this.$friendInfo.getUuid();
        // Saves the remark in the background
        BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SetRemarkCoroutine(imInteractor, uuid, remark).run(continuation));
        this.fragment.updateRemarkText();
        return Unit.INSTANCE;
    }
}

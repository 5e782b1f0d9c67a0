/*
 * Logs the outcome of sending a game card message, then posts the same message object on the
 * default EventBus, whether the send failed or succeeded.
 */
package com.meta.box.ui.friend.conversation;

import com.ly123.tes.mgs.quavonia.ISendTextMessageListener;
import com.ly123.tes.mgs.quavonia.model.Message;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class GameCardSendListener implements ISendTextMessageListener {
    @Override
    public void onError(Message message, int code, String desc) {
        Intrinsics.checkNotNullParameter(message, "imMessage");
        timber.log.Timber.Forest.d("qzdev- sendGameCard error: " + message.getContent() + ", code: " + code + ", desc: " + desc, new Object[0]);
        // Subscribers get the message on both paths and cannot tell the outcome from the event
        // itself.
        EventBus.getDefault().post(message);
    }

    @Override
    public void onSuccess(Message message) {
        Intrinsics.checkNotNullParameter(message, "imMessage");
        timber.log.Timber.Forest.d("qzdev- sendGameCard success: " + message.getContent(), new Object[0]);
        EventBus.getDefault().post(message);
    }
}

package com.ly123.tes.mgs.quavonia;

import com.ly123.tes.mgs.quavonia.model.Message;
import com.ly123.tes.mgs.quavonia.model.SentMessageErrorCode;

/** The stages of sending a media message: started, upload progress, updated, sent or failed. */
public interface ISendMediaMessageListener {
    void onStartSend(Message message);

    void onSend(Message message, int progress);

    void onSendUpdate(Message message);

    void onSuccess(Message message);

    void onSendError(Message message, SentMessageErrorCode errorCode, String desc);
}

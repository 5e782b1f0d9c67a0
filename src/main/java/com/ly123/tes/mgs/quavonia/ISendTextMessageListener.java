package com.ly123.tes.mgs.quavonia;

import com.ly123.tes.mgs.quavonia.model.Message;

/** The outcome of sending a message. */
public interface ISendTextMessageListener {
    void onSuccess(Message imMessage);

    void onError(Message imMessage, int errorCode, String desc);
}

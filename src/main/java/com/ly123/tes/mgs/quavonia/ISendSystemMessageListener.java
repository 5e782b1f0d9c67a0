package com.ly123.tes.mgs.quavonia;

import com.ly123.tes.mgs.quavonia.model.Message;

/** The outcome of inserting a local system (notice) message. */
public interface ISendSystemMessageListener {
    void onSuccess(Message imMessage);

    void onError(int errorCode, String desc);
}

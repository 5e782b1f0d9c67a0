package com.ly123.tes.mgs.quavonia;

import com.ly123.tes.mgs.quavonia.message.ImMessageEvent;

/** Told of each message that arrives. */
public interface ImMessageListener {
    void onReceived(ImMessageEvent event);
}

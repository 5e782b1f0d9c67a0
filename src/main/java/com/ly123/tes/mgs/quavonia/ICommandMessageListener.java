package com.ly123.tes.mgs.quavonia;

/** Told the raw text of each command (pass-through) message that arrives. */
public interface ICommandMessageListener {
    void onReceived(String message);
}

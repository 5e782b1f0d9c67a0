package com.ly123.tes.mgs.quavonia;

/** Told when the messaging connection comes up or goes down. */
public interface IConnectStatusListener {
    void onConnected();

    void onDisconnected(int code, String errorMessage);
}

// Stand-in for the Tencent Klevin ad SDK (com.tencent.klevin), which is not served here: the listener of KlevinManager.init.
package com.tencent.klevin.listener;

public interface InitializationListener {
    void onSuccess();

    void onError(int code, String msg);

    void onIdentifier(boolean isPluginUsed, String msg);
}

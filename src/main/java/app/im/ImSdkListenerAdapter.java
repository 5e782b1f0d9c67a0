/*
 * Relays V2TIM SDK connection events. Connect success and failure are logged and passed to
 * QuavoNiaManager.sdkConnectListeners as onConnected or onDisconnected. Being kicked offline and
 * an expired user signature are only logged and reach no listener.
 */
package app.im;

import com.ly123.tes.mgs.quavonia.IConnectStatusListener;
import com.tencent.imsdk.v2.V2TIMSDKListener;

import logging.Logger2;

public final class ImSdkListenerAdapter extends V2TIMSDKListener {

    @Override
    public void onConnectFailed(int code, String error) {
        super.onConnectFailed(code, error);
        Logger2.appLog.info("quavoNia onConnectFailed %s", code);

        for (IConnectStatusListener value : QuavoNiaManager.sdkConnectListeners) {
            // String.valueOf delivers a null error text to listeners as the string "null".
            value.onDisconnected(code, String.valueOf(error));
        }
    }

    @Override
    public void onConnectSuccess() {
        super.onConnectSuccess();
        Logger2.appLog.info("quavoNia onConnectSuccess");

        for (IConnectStatusListener value : QuavoNiaManager.sdkConnectListeners) {
            value.onConnected();
        }
    }

    @Override
    public void onKickedOffline() {
        super.onKickedOffline();
        Logger2.appLog.info("quavoNia onKickedOffline");
    }

    @Override
    public void onUserSigExpired() {
        Logger2.appLog.info("quavoNia onUserSigExpired");
    }
}

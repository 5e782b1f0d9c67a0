/*
 * Posts payment results on the default HermesEventBus, wrapping the result code and message in a
 * new FennoVioResultEvent whose third argument is always 4.
 */
package app.pay.event;

import com.meta.box.data.model.pay.FennoVioResultEvent;

import app.interactor.PayInteractor;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import xiaofei.library.hermes.eventbus.HermesEventBus;

/**
 * Singleton whose static payBridgeLazy resolves PayInteractor through KoinJavaComponent.
 */
public final class PayResultPoster {
    public static final PayResultPoster INSTANCE = new PayResultPoster();

    public static final Lazy payBridgeLazy = KoinJavaComponent.inject(PayInteractor.class);

    public final void postPayResult(int resultCode, String message) {
        HermesEventBus.getDefault().post(new FennoVioResultEvent(resultCode, message, 4));
    }
}

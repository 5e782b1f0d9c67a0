/*
 * Zero-argument Kotlin function object whose invoke builds a new MetaMessageListener;
 * QuavoNiaManager gives its INSTANCE to lazy for conversationListenerHolder, so it runs on first
 * access.
 */
package app.im;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

 public final class ConnectListenerHolderFactory extends Lambda implements Function0 {

    public static final ConnectListenerHolderFactory INSTANCE = new ConnectListenerHolderFactory();

     public ConnectListenerHolderFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MetaMessageListener();
    }
}

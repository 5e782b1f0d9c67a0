/*
 * Zero-argument Kotlin function object whose invoke returns a new ImSdkListenerAdapter;
 * QuavoNiaManager gives its INSTANCE to lazy for connectListenerHolder, so the adapter is created
 * on first use.
 */
package app.im;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

 public final class UnreadListenerHolderFactory extends Lambda implements Function0 {

    public static final UnreadListenerHolderFactory INSTANCE = new UnreadListenerHolderFactory();


     public UnreadListenerHolderFactory() {
        super(0);
    }
    @Override
    public Object invoke() {
        return new ImSdkListenerAdapter();
    }
}

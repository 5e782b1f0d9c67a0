/*
 * Zero-argument Kotlin function object whose invoke returns a new ConversationListenerAdapter;
 * QuavoNiaManager gives its INSTANCE to lazy for unreadListenerHolder, so the adapter is built on
 * first access.
 */
package app.im;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

 public final class ConversationListenerHolderFactory extends Lambda implements Function0 {

    public static final ConversationListenerHolderFactory INSTANCE = new ConversationListenerHolderFactory();

     public ConversationListenerHolderFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ConversationListenerAdapter();
    }
}

package provider.callback;

import com.meta.mgsipclib.IMGSProviderCallback;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Adapts a one-argument function to the IPC callback, tagging each result with the session id
 * fixed at construction. The argument must be a String or null, or the cast throws.
 */
public final class CallbackInvoker extends Lambda implements Function1 {
    public final IMGSProviderCallback callback;
    public final String sessionId;
    
    public CallbackInvoker(final IMGSProviderCallback callback, final String sessionId) {
        super(1);
        this.callback = callback;
        this.sessionId = sessionId;
    }
    
    @Override
    public final Object invoke(final Object o) {
        try {
            this.callback.onResult(this.sessionId, (String)o);
        } catch (android.os.RemoteException e) {
            // the game process that asked has gone; the failure reaches the caller unchecked
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }
}

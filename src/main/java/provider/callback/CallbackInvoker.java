/*
 * Function1 that sends a string result for one session back through an IMGSProviderCallback. The
 * constructor fixes the callback and session id, and each invoke delivers its argument as
 * onResult(sessionId, value).
 */
package provider.callback;

import com.meta.mgsipclib.IMGSProviderCallback;

import android.os.RemoteException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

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
            // The argument is cast to String before the call, so a non-string value throws
            // ClassCastException, while null passes through.
            this.callback.onResult(this.sessionId, (String)o);
        } catch (RemoteException e) {
            // a game process that died before its answer: the failure goes on to the caller
            throw e.rethrowAsRuntimeException();
        }
        return Unit.INSTANCE;
    }
}

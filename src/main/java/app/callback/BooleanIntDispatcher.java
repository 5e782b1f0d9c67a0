/*
 * Deferred callback routed to onFlagWithCodeChanged: the listener passed to invoke is cast to
 * CommunityRepository and receives the stored callback, flag and code.
 */
package app.callback;

import app.adconfig.CallbackSupport;

public final class BooleanIntDispatcher implements CallbackSupport.ResultCallback {
    public final CommunityRepository.Callback callback;
    public final boolean flag;
    public final int code;

    public BooleanIntDispatcher(CommunityRepository.Callback callback, boolean flag, int code) {
        this.callback = callback;
        this.flag = flag;
        this.code = code;
    }

    @Override
    public final void invoke(Object listener) {
        ((CommunityRepository) listener).onFlagWithCodeChanged(this.callback, this.flag, this.code);
    }
}

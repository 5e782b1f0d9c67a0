/*
 * Deferred callback that stores a callback, a boolean and an int code, and hands all three to the
 * CommunityRepository listener's onFlagWithCode when invoked.
 */
package app.callback;

import app.adconfig.CallbackSupport;

public final class BooleanIntConsumer implements CallbackSupport.ResultCallback {
    public final CommunityRepository.Callback callback;
    public final boolean flag;
    public final int code;

    public BooleanIntConsumer(CommunityRepository.Callback callback, boolean flag, int code) {
        this.callback = callback;
        this.flag = flag;
        this.code = code;
    }

    @Override
    public final void invoke(Object listener) {
        ((CommunityRepository) listener).onFlagWithCode(this.callback, this.flag, this.code);
    }
}

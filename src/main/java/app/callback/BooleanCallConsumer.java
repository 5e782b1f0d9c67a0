/*
 * Deferred callback that, when invoked with a CommunityRepository listener, passes its stored
 * callback and boolean to onFlagToggled in a single call.
 */
package app.callback;

import app.adconfig.CallbackSupport;

public final class BooleanCallConsumer implements CallbackSupport.ResultCallback {

    public final CommunityRepository.Callback callback;
    public final boolean flag;

    @Override
    public final void invoke(Object listener) {
        CommunityRepository.Callback callback = this.callback;
        ((CommunityRepository) listener).onFlagToggled(callback, this.flag);
        return;
    }

    /**
     * Both fields are final, so every invoke on the same instance sends the same toggle.
     */
    public BooleanCallConsumer(CommunityRepository.Callback callback, boolean flag) {
        this.callback = callback;
        this.flag = flag;
        return;
    }
}

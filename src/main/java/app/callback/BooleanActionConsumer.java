/*
 * Deferred callback that replays one boolean to a CommunityRepository listener as two calls,
 * update then apply, with the same callback and flag.
 */
package app.callback;

import app.adconfig.CallbackSupport;

public final class BooleanActionConsumer implements CallbackSupport.ResultCallback {

    public final CommunityRepository.Callback callback;
    public final boolean flag;

    @Override
    public final void invoke(Object listener) {
        CommunityRepository.Callback callback = this.callback;
        var flag = this.flag;
        // A listener of any other type fails this cast before either call runs.
        CommunityRepository repository = ((CommunityRepository) listener);
        repository.onFlagUpdated(callback, flag);
        repository.onFlagApplied(callback, flag);
        return;
    }

    public BooleanActionConsumer(CommunityRepository.Callback callback, boolean flag) {
        this.callback = callback;
        this.flag = flag;
        return;
    }
}

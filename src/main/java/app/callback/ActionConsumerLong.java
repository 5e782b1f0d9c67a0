/*
 * Deferred repository callback that holds a callback, a name and two long values. When invoked, it
 * casts the listener to CommunityRepository and fires three notifications in a fixed order.
 */
package app.callback;

import app.adconfig.CallbackSupport;

public final class ActionConsumerLong implements CallbackSupport.ResultCallback {
    public final CommunityRepository.Callback callback;
    public final String name;
    public final long time;
    public final long duration;

    public ActionConsumerLong(CommunityRepository.Callback callback, String name, long time, long duration) {
        this.callback = callback;
        this.name = name;
        this.time = time;
        this.duration = duration;
    }

    @Override
    public final void invoke(Object listener) {
        CommunityRepository.Callback callback = this.callback;
        String name = this.name;
        long time = this.time;
        long duration = this.duration;
        // The listener must be a CommunityRepository or the cast throws; duration reaches only
        // onNameWithTimes.
        CommunityRepository repository = (CommunityRepository) listener;
        repository.onNameWithTime(callback, name, time);
        repository.onNameWithTimes(callback, name, duration, time);
        repository.onNameWithTypeAndTime(callback, 2, name, time);
    }
}

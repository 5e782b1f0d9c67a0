/*
 * Deferred action that starts a location request on the given client; its body is the same as
 * RequestLocationAction's.
 */
package location;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class RequestLocationRetryAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final FragmentActivity activity;
    public final int locationMode;
    public final LocationClient client;
    public final long timeoutMillis;

    @Override
    public Object invoke() {
        // locationMode becomes maxRetries; a fresh startLocating call resets the retry counter and
        // replaces any running SDK client.
        this.client.requestLocation(this.activity, this.locationMode, this.timeoutMillis);
        return Unit.INSTANCE;
    }

    public RequestLocationRetryAction(LocationClient locationClient, FragmentActivity fragmentActivity, int locationMode, long timeoutMillis) {
        super(0);
        this.client = locationClient;
        this.activity = fragmentActivity;
        this.locationMode = locationMode;
        this.timeoutMillis = timeoutMillis;
    }
}

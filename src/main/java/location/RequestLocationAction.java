package location;

import androidx.fragment.app.FragmentActivity;

import mn.n_2;

import yn.j_2;

/**
 * Zero-argument action that starts a location request. locationMode is passed into
 * requestLocation's maxRetries slot.
 */
public final class RequestLocationAction extends j_2 implements xn.a {
    public final FragmentActivity activity;
    public final int locationMode;
    public final LocationClient client;
    public final long timeoutMillis;

    @Override
    public Object invoke() {
        this.client.requestLocation(this.activity, this.locationMode, this.timeoutMillis);
        return n_2.a;
    }

    public RequestLocationAction(LocationClient locationClient, FragmentActivity fragmentActivity, int locationMode, long timeoutMillis) {
        super(0);
        this.client = locationClient;
        this.activity = fragmentActivity;
        this.locationMode = locationMode;
        this.timeoutMillis = timeoutMillis;
    }
}

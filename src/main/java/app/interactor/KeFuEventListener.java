package app.interactor;

/**
 * Set on KefuEventReporter at each customer-service start: the events of that chat carry this
 * start's privileged-user flag ("1" or "0") as privileged_user.
 */
public final class KeFuEventListener {
    public final String tag;

    public KeFuEventListener(String privilegedUser) {
        this.tag = privilegedUser;
    }
}

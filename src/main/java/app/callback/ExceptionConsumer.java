/*
 * Deferred callback that forwards a stored exception to a CommunityRepository listener, with kind
 * choosing which of two repository methods receives it.
 */
package app.callback;

import app.adconfig.CallbackSupport;

public final class ExceptionConsumer implements CallbackSupport.ResultCallback {

    public final int kind;
    public final CommunityRepository.Callback callback;
    public final Exception exception;

    @Override
    public final void invoke(Object listener) {
        // Kind 0 calls onExceptionRaised; every other value, such as 1 or -1, falls through to
        // onExceptionReported.
        switch (this.kind) {
            case 0:
                ((CommunityRepository) listener).onExceptionRaised(this.callback, this.exception);
                break;
            default:
                ((CommunityRepository) listener).onExceptionReported(this.callback, this.exception);
                break;
        }
        return;
    }

    public ExceptionConsumer(CommunityRepository.Callback callback, Exception exception, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.exception = exception;
        return;
    }
}

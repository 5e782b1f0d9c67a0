/*
 * Adds a shared registry of login result callbacks to the provider factory, built on the first
 * getCallbacks call and reused after that.
 */
package oauth;

import com.meta.box.util.extension.LifecycleCallback;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class LoginCallbackHolder extends OauthProviderFactory {

    public final Lazy callbacks = LazyKt.lazy(() -> new LifecycleCallback<OauthCallback>());

    public final LifecycleCallback<OauthCallback> getCallbacks() {
        return (LifecycleCallback) callbacks.getValue();
    }
}

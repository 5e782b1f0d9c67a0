/*
 * Sends account-setting analytics events through Pandora, one event each for a binding click, an
 * unbind result, a logoff result and a logout result. Every method builds a fixed array of
 * key/value pairs, opens a builder for its event descriptor, copies the pairs in array order and
 * sends. The logoff and logout events carry a status number from resolveAccountStatus. That method
 * asks the AccountInteractor, which configLazy resolves once from Koin through
 * LoginConfigProvider.
 */
package account2;

import com.meta.box.data.model.LoginType;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.interactor.AccountInteractor;


import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class AccountEventReporter {
    public static final AccountEventReporter INSTANCE = null;
    /**
     * The first getValue runs LoginConfigProvider; later reads reuse the same AccountInteractor.
     */
    public static final Lazy configLazy = LazyKt.lazy(LoginConfigProvider.INSTANCE);

    public static final int resolveAccountStatus() {
        Lazy lazy = configLazy;
        // Guest state is checked first: guest shown gives 1, otherwise a logged-in user gives 3
        // and anyone else 2. For example, a logged-in user with no guest shown reports 3.
        return ((AccountInteractor) lazy.getValue()).isGuestShown() ? 1 : ((AccountInteractor) lazy.getValue()).isLoggedInUser() ? 3 : 2;
    }

    public static final void reportBindingEvent(LoginType loginType, String binding) {
        // Only loginType is checked here; binding may be null and is stored as given.
        Intrinsics.checkNotNullParameter(loginType, "login_type");
        Pandora pandora = Pandora.INSTANCE;
        EventDescriptor event = EventNames.eventAccountSettingBindingLoginClick;
        kotlin.Pair[] params = {new kotlin.Pair<>("login_type", loginType.getValue()), new kotlin.Pair<>("binding", binding)};
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder builder = pandora.newEvent(event);
        for (kotlin.Pair param : params) {
            builder.put((String) param.getFirst(), param.getSecond());
        }
        builder.send();
    }

    /**
     * No null check on loginType, yet getValue is called on it directly, so a null argument fails
     * with NullPointerException before any event is built.
     */
    public static final void reportLoginResultEvent(LoginType loginType, String result, String toast) {
        Pandora pandora = Pandora.INSTANCE;
        EventDescriptor event = EventNames.eventAccountSettingUnbindResult;
        kotlin.Pair[] params = {new kotlin.Pair<>("login_type", loginType.getValue()), new kotlin.Pair<>("result", result), new kotlin.Pair<>("toast", toast)};
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder builder = pandora.newEvent(event);
        for (kotlin.Pair param : params) {
            builder.put((String) param.getFirst(), param.getSecond());
        }
        builder.send();
    }

    public static final void reportStatusEvent(String result, String toast) {
        Pandora pandora = Pandora.INSTANCE;
        EventDescriptor event = EventNames.eventAccountSettingLogoffResult;
        // The status is an int from resolveAccountStatus; result and toast go in unchecked and may
        // be null.
        kotlin.Pair[] params = {new kotlin.Pair<>("status", resolveAccountStatus()), new kotlin.Pair<>("result", result), new kotlin.Pair<>("toast", toast)};
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder builder = pandora.newEvent(event);
        for (kotlin.Pair param : params) {
            builder.put((String) param.getFirst(), param.getSecond());
        }
        builder.send();
    }

    public static final void reportToastEvent(String result, String toast) {
        // Only toast is required to be non-null; result may still be null.
        Intrinsics.checkNotNullParameter(toast, "toast");
        Pandora pandora = Pandora.INSTANCE;
        EventNames eventNames = EventNames.INSTANCE;
        EventDescriptor event = EventNames.eventAccountSettingLogoutResult;
        kotlin.Pair[] params = {new kotlin.Pair<>("status", resolveAccountStatus()), new kotlin.Pair<>("result", result), new kotlin.Pair<>("toast", toast)};
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder builder = pandora.newEvent(event);
        for (kotlin.Pair param : params) {
            builder.put((String) param.getFirst(), param.getSecond());
        }
        builder.send();
    }
}

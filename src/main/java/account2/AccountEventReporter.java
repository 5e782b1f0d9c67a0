package account2;

import com.meta.box.data.model.LoginType;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.interactor.AccountInteractor;

import app.util2.i0_2;

import mn.d_2;

import yn.i_2;

/**
 * INSTANCE is always null; every member used is static.
 */
public final class AccountEventReporter {
    public static final AccountEventReporter INSTANCE = null;
    /**
     * configLazy resolves AccountInteractor on first access, so the first status report must come
     * after Koin starts.
     */
    public static final d_2 configLazy = i0_2.e(LoginConfigProvider.INSTANCE);

    public static final int resolveAccountStatus() {
        mn.i_2 lazy = (mn.i_2) configLazy;
        // Status codes are 1 when the guest is shown (checked first), 3 for a logged-in user, and
        // 2 otherwise. The interactor is read up to twice.
        return ((AccountInteractor) lazy.getValue()).isGuestShown() ? 1 : ((AccountInteractor) lazy.getValue()).isLoggedInUser() ? 3 : 2;
    }

    /**
     * Each report builds one event, puts its name/value pairs in array order, then sends it. A put
     * or send failure aborts the rest.
     */
    public static final void reportBindingEvent(LoginType loginType, String binding) {
        i_2.f(loginType, "login_type");
        Pandora pandora = Pandora.INSTANCE;
        EventNames eventNames = EventNames.INSTANCE;
        EventDescriptor event = EventNames.eventAccountSettingBindingLoginClick;
        mn.f_2[] params = {new mn.f_2<>("login_type", loginType.getValue()), new mn.f_2<>("binding", binding)};
        i_2.f(event, "event");
        EventBuilder builder = pandora.newEvent(event);
        for (mn.f_2 param : params) {
            builder.put((String) param.a_4, param.b);
        }
        builder.send();
    }

    public static final void reportLoginResultEvent(LoginType loginType, String result, String toast) {
        Pandora pandora = Pandora.INSTANCE;
        EventNames eventNames = EventNames.INSTANCE;
        EventDescriptor event = EventNames.eventAccountSettingUnbindResult;
        // The unbind result event carries login_type, result and toast.
        mn.f_2[] params = {new mn.f_2<>("login_type", loginType.getValue()), new mn.f_2<>("result", result), new mn.f_2<>("toast", toast)};
        i_2.f(event, "event");
        EventBuilder builder = pandora.newEvent(event);
        for (mn.f_2 param : params) {
            builder.put((String) param.a_4, param.b);
        }
        builder.send();
    }

    public static final void reportStatusEvent(String result, String toast) {
        Pandora pandora = Pandora.INSTANCE;
        EventNames eventNames = EventNames.INSTANCE;
        EventDescriptor event = EventNames.eventAccountSettingLogoffResult;
        // The logoff result event carries a numeric status instead of login_type.
        mn.f_2[] params = {new mn.f_2<>("status", resolveAccountStatus()), new mn.f_2<>("result", result), new mn.f_2<>("toast", toast)};
        i_2.f(event, "event");
        EventBuilder builder = pandora.newEvent(event);
        for (mn.f_2 param : params) {
            builder.put((String) param.a_4, param.b);
        }
        builder.send();
    }

    public static final void reportToastEvent(String result, String toast) {
        i_2.f(toast, "toast");
        Pandora pandora = Pandora.INSTANCE;
        EventNames eventNames = EventNames.INSTANCE;
        // Despite the method name, this sends the logout result event with the same fields as
        // reportStatusEvent.
        EventDescriptor event = EventNames.eventAccountSettingLogoutResult;
        mn.f_2[] params = {new mn.f_2<>("status", resolveAccountStatus()), new mn.f_2<>("result", result), new mn.f_2<>("toast", toast)};
        i_2.f(event, "event");
        EventBuilder builder = pandora.newEvent(event);
        for (mn.f_2 param : params) {
            builder.put((String) param.a_4, param.b);
        }
        builder.send();
    }
}

/*
 * Callback for the real-name guide's login button. It sends the user to login tagged with the
 * REAL_NAME_GUIDE source and the captured session info, clears the manager's remembered last game,
 * then sends a login-click analytics event.
 */
package app.realname;

import com.meta.box.data.model.LoginSource;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventDescriptor;
import app.session.SessionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginGuideAction extends Lambda implements Function0 {
    /**
     * Session passed through unchanged to jumpToLogin on each invoke.
     */
    public final SessionInfo info;

    public LoginGuideAction(SessionInfo sessionInfo) {
        super(0);
        this.info = sessionInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        RealNameDialogManager.instance.jumpToLogin(LoginSource.REAL_NAME_GUIDE, this.info);
        RealNameDialogManager.instance.clearLastGame();
        EventDescriptor event = EventNames.eventRealNameGuideLoginClick;
        Intrinsics.checkNotNullParameter(event, "event");
        Pandora.instance.newEvent(event).send();
        return Unit.INSTANCE;
    }
}

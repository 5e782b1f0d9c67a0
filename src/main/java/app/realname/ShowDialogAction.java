/*
 * Callback that opens a real-name game dialog for the captured display bean and session, then
 * sends the real-name dialog-show event with no parameters.
 */
package app.realname;

import com.meta.box.data.model.realname.RealNameDisplayBean;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventDescriptor;
import app.session.SessionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogAction extends Lambda implements Function0 {
    /**
     * Display data and session are stored at construction. Each invoke creates a fresh dialog from
     * them, so invoking twice shows two dialogs and sends two events.
     */
    public final RealNameDisplayBean bean;
    public final SessionInfo info;

    public ShowDialogAction(RealNameDisplayBean realNameDisplayBean, SessionInfo sessionInfo) {
        super(0);
        this.bean = realNameDisplayBean;
        this.info = sessionInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        new RealNameGameDialog(this.bean, this.info).show();
        EventDescriptor event = EventNames.eventRealNameDialogShow;
        Intrinsics.checkNotNullParameter(event, "event");
        Pandora.instance.newEvent(event).send();
        return Unit.INSTANCE;
    }
}

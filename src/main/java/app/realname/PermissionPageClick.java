/*
 * Click handler that reports the ID-card scan event, then starts the game permission activity. It
 * passes the dialog's package name, whether the session is ready, and the session user id as a
 * long. A missing session, a missing user id or an id that cannot be parsed all give 0 for that
 * last argument.
 */
package app.realname;

import android.view.View;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.crash.CrashReporter;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.session.SessionInfo;

import com.meta.box.ui.permission.GamePermissionActivity;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionPageClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final RealNameGameDialog page;

    public PermissionPageClick(RealNameGameDialog realNameGameDialog) {
        super(1);
        this.page = realNameGameDialog;
    }

    @Override // xn.Function1
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        EventDescriptor event = EventNames.eventIdentificationPageScanIdCardClick;
        Pair[] pairArr = {new Pair("type", 0)};
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder newEventBuilder = Pandora.INSTANCE.newEvent(event);
        for (int i = 0; i < 1; i++) {
            Pair pair = pairArr[i];
            newEventBuilder.putParam((String) pair.getFirst(), pair.getSecond());
        }
        newEventBuilder.send();
        GamePermissionActivity.Companion starter = GamePermissionActivity.Companion;
        String packageName2 = this.page.getPackageName2();
        SessionInfo sessionInfo = this.page.nameSource;
        boolean isReady = false;
        // isReady stays false when no session is attached.
        if (sessionInfo != null && sessionInfo.isReady()) {
            isReady = true;
        }
        RealNameGameDialog realNameGameDialog = this.page;
        Objects.requireNonNull(realNameGameDialog);
        Object result;
        // Any throwable from parsing becomes a Result.Failure, which the start call below replaces
        // with 0. For example, userId "abc" throws NumberFormatException and passes 0, while
        // "1024" passes 1024.
        try {
            SessionInfo currentSession = realNameGameDialog.nameSource;
            String userId;
            long parseLong;
            if (currentSession != null && (userId = currentSession.getUserId()) != null) {
                parseLong = Long.parseLong(userId);
            } else {
                parseLong = 0L;
            }
            result = parseLong;
        } catch (Throwable th) {
            result = CrashReporter.createFailure(th);
        }
        Long defaultValue = 0L;
        starter.start(packageName2, isReady, ((Number) (result instanceof Result.Failure ? defaultValue : result)).longValue(), null, 1);
        return Unit.INSTANCE;
    }
}

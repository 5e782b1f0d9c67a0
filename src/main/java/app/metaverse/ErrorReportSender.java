/*
 * Reports an engine error as a crash event: the message, stack, package name and process name are
 * put as four parameters and the event is sent.
 */
package app.metaverse;

import app.analytics.Pandora;
import app.event.EventBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorReportSender extends Lambda<Unit> implements Function4<String, String, String, String, Unit> {
    public static final ErrorReportSender instance = new ErrorReportSender();

    public ErrorReportSender() {
        super(4);
    }

    @Override
    public Unit invoke(String message, String stack, String packageName, String processName) {
        // All four arguments must be non-null; any null throws before the report is built, so
        // nothing is sent.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(stack, "stack");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(processName, "processName");
        EventBuilder.ParamBuilder reportCrash = Pandora.instance.reportCrash(14);
        reportCrash.putParam("errorMessage", message);
        reportCrash.putParam("errorStack", stack);
        reportCrash.putParam("packageName", packageName);
        reportCrash.putParam("processName", processName);
        // The send goes through the builder behind the parameter builder.
        reportCrash.builder.send();
        return Unit.INSTANCE;
    }
}

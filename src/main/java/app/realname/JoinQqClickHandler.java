/*
 * Click callback that tries to open an external join-group page through a deep link. It first
 * sends a click event, then builds the link with the remotely configured group key appended at its
 * end, and starts it from the host dialog's context. Success and failure each send their own
 * analytics event. On failure it also logs the exception message and shows a short toast asking
 * the user to retry. The host dialog is only used to obtain a context.
 */
package app.realname;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meta.box.function.pandora.PandoraToggle;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import logging.Logger2;
import app.util2.ToastUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JoinQqClickHandler extends Lambda implements Function1 {
    public final RealNameGameDialog host;

    public JoinQqClickHandler(RealNameGameDialog realNameGameDialog) {
        super(1);
        this.host = realNameGameDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Pandora pandora = Pandora.instance;
        EventDescriptor clickEvent = EventNames.eventJoinQqClick;
        Intrinsics.checkNotNullParameter(clickEvent, "event");
        pandora.newEvent(clickEvent).send();
        // The group key comes from the remote toggle store and is appended as-is as the final
        // query value of the link.
        String joinQqGroup = PandoraToggle.INSTANCE.getJoinQqGroup();
        Context context = this.host.getContext();
        Intrinsics.checkNotNullParameter(joinQqGroup, "key");
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent();
        Logger2.appLog.log("JoinQq: start join qq", new Object[0]);
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + joinQqGroup));
        // FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the context
        // is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivity throws when no installed app handles the link scheme
        // (ActivityNotFoundException), which lands in the catch below. The success event is sent
        // only after the call returns normally.
        try {
            context.startActivity(intent);
            EventDescriptor successEvent = EventNames.eventJoinQqJumpSuccess;
            Intrinsics.checkNotNullParameter(successEvent, "event");
            pandora.newEvent(successEvent).send();
        } catch (Exception e) {
            String message = new StringBuilder("JoinQq: join qq fail, e: ").append(e.getMessage()).toString();
            Logger2.appLog.log(message, new Object[0]);
            EventDescriptor failEvent = EventNames.eventJoinQqJumpFailure;
            // String.valueOf turns a null exception message into the text "null", so the reason
            // parameter always has a value.
            Pair[] pairArr = {new Pair("reason", String.valueOf(e.getMessage()))};
            Intrinsics.checkNotNullParameter(failEvent, "event");
            EventBuilder newEvent = Pandora.instance.newEvent(failEvent);
            for (int i = 0; i < 1; i++) {
                Pair pair = pairArr[i];
                newEvent.putParam((String) pair.getFirst(), pair.getSecond());
            }
            newEvent.send();
            ToastUtils.showShortToast(context, "QQ拉起失败，请重试");
        }
        return Unit.INSTANCE;
    }
}

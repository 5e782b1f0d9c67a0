/*
 * Adapts an Observer to one fixed action chosen by classId, carrying two untyped objects for use
 * when a value arrives. With classId 0, first must be a LoginResponder and second a Context, and
 * each new user value is logged and sent on as an account-changed broadcast; any other id ignores
 * changes.
 */
package meta.intermodal;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.meta.box.data.model.MetaUserInfo;


import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardingObserver implements Observer {
    public final int classId;
    public final Object first;
    public final Object second;

    public ForwardingObserver(Object first, Object second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onChanged(Object value) {
        // The casts below depend on classId; pairing id 0 with objects of other types throws
        // ClassCastException at the first change.
        switch (this.classId) {
            case 0:
                LoginResponder responder = (LoginResponder) this.first;
                Context context = (Context) this.second;
                MetaUserInfo userInfo = (MetaUserInfo) value;
                Intrinsics.checkNotNullParameter(responder, "this$0");
                StringBuilder message = new StringBuilder();
                message.append("user change=============");
                message.append(userInfo);
                Timber.Forest.i(message.toString(), new Object[0]);
                // 发送登录广播
                responder.sendLoginResponse(context, MetaSdkBridge.accountChangedAction);
                return;
            default:
                return;
        }
    }
}

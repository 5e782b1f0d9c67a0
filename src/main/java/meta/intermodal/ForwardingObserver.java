package meta.intermodal;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.meta.box.data.model.MetaUserInfo;


import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardingObserver implements Observer {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public ForwardingObserver(Object first, Object second, int classId) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.$r8$classId) {
            case 0:
                LoginResponder responder = (LoginResponder) this.f$0;
                Context context = (Context) this.f$1;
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

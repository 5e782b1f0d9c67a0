package notification;

import android.text.TextUtils;

import com.ly123.tes.mgs.quavonia.model.Message;
import com.ly123.tes.mgs.quavonia.model.UserInfo;

import ho.d0_2;

import app.crash.f_2;

import mn.n_2;

import pn.d_2;

import rn.e_2;
import rn.i_2;

import app.usercache.UserCacheHolder;

import xn.p_2;

import yn.y_2;

@e_2(c = "com.ly123.tes.mgs.im.push.RongNotificationManager$onReceiveMessageFromApp$1", f = "RongNotificationManager.kt", l = {}, m = "invokeSuspend")
public final class RongUserNameLoader extends i_2 implements p_2<d0_2, d_2<? super n_2>, Object> {
    public final Message $message;
    public final y_2<String> $nameHolder;

    public RongUserNameLoader(Message message, y_2<String> objectRef, d_2<? super RongUserNameLoader> continuation) {
        super(2, continuation);
        this.$message = message;
        this.$nameHolder = objectRef;
    }

    @Override
    public final d_2<n_2> create(Object obj, d_2<?> continuation) {
        return (d_2<n_2>) (d_2) new RongUserNameLoader(this.$message, this.$nameHolder, (d_2) continuation);
    }

    @Override
    public Object invoke(d0_2 coroutineScope, d_2<? super n_2> continuation) {
        // Each call runs a fresh instance built from the same message and holder, then returns
        // unit.
        RongUserNameLoader rongUserNameLoader = new RongUserNameLoader(this.$message, this.$nameHolder, (d_2) continuation);
        n_2 unit = n_2.a;
        rongUserNameLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f_2.r(obj);
        UserInfo user = UserCacheHolder.INSTANCE.getUser(this.$message.getTargetId());
        // A missing cache entry leaves any name already in the holder unchanged.
        if (user != null) {
            this.$nameHolder.a = user.getName();
        }
        if (TextUtils.isEmpty(this.$nameHolder.a)) {
        }
        return n_2.a;
    }
}

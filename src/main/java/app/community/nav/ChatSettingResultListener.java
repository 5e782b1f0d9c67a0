/*
 * Adapts a fragment result carrying chat-setting outcomes into a three-argument callback: whether
 * messages were cleared, whether the friend was deleted, and the remark text. It is meant to be
 * registered as a fragment result listener, and the request key it receives is ignored.
 */
package app.community.nav;

import android.os.Bundle;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatSettingResultListener extends Lambda implements Function2 {
    public final kotlin.jvm.functions.Function3<Boolean, Boolean, String, Unit> callback;

    public ChatSettingResultListener(kotlin.jvm.functions.Function3<? super Boolean, ? super Boolean, ? super String, Unit> function3) {
        // Arity 2 matches the (requestKey, bundle) pair that the listener is invoked with.
        super(2);
        this.callback = (kotlin.jvm.functions.Function3<Boolean, Boolean, String, Unit>) function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        kotlin.jvm.functions.Function3<Boolean, Boolean, String, Unit> function3 = this.callback;
        // A null callback makes the listener a no-op that still returns Unit, and the bundle is
        // then not read at all.
        if (function3 != null) {
            // Missing flags read as false; a missing or null remark becomes the empty string, so
            // the callback never receives a null remark.
            Boolean msgCleared = bundle.getBoolean("msg.clear.result.chatsetting");
            Boolean friendDeleted = bundle.getBoolean("delete.friend.result.chatsetting");
            String remark = bundle.getString("remark.result.chatsetting", "");
            Intrinsics.checkNotNullExpressionValue(remark, "getString(KEY_CHATSETTING_RESULT_REMARK, \"\")");
            function3.invoke(msgCleared, friendDeleted, remark);
        }
        return Unit.INSTANCE;
    }
}

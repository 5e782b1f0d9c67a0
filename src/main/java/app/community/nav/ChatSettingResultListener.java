package app.community.nav;

import android.os.Bundle;

import mn.Unit;

import xn.Function2;

import yn.Intrinsics;
import yn.Lambda;

/**
 * Fragment-result listener that unpacks three chat-setting results: message-cleared flag,
 * friend-deleted flag and remark. The request key is ignored.
 */
public final class ChatSettingResultListener extends Lambda implements Function2 {
    public final xn.q<Boolean, Boolean, String, Unit> callback;

    public ChatSettingResultListener(xn.q<? super Boolean, ? super Boolean, ? super String, Unit> function3) {
        super(2);
        this.callback = (xn.q<Boolean, Boolean, String, Unit>) function3;
    }

    @Override // xn.Function2
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        xn.q<Boolean, Boolean, String, Unit> function3 = this.callback;
        if (function3 != null) {
            // Absent flags read as false and an absent remark as "". The callback therefore never
            // receives null values.
            Boolean msgCleared = bundle.getBoolean("msg.clear.result.chatsetting");
            Boolean friendDeleted = bundle.getBoolean("delete.friend.result.chatsetting");
            String remark = bundle.getString("remark.result.chatsetting", "");
            Intrinsics.checkNotNullExpressionValue(remark, "getString(KEY_CHATSETTING_RESULT_REMARK, \"\")");
            function3.m(msgCleared, friendDeleted, remark);
        }
        return Unit.INSTANCE;
    }
}

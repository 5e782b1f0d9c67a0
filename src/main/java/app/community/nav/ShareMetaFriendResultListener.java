/*
 * Extracts the chosen friend's uuid and name from a fragment result and passes both to a
 * two-argument callback. The request key is not used.
 */
package app.community.nav;

import android.os.Bundle;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareMetaFriendResultListener extends Lambda implements Function2 {
    public final Function2<String, String, Unit> callback;

    public ShareMetaFriendResultListener(Function2<? super String, ? super String, Unit> function2) {
        super(2);
        this.callback = (Function2<String, String, Unit>) function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Function2<String, String, Unit> function2 = this.callback;
        if (function2 != null) {
            // Both values come from the one-argument getString, so either may reach the callback
            // as null if the result lacks it. The uuid is passed as the first argument and the
            // name as the second.
            function2.invoke(bundle.getString("game_detail_share_meta_friend_uuid"), bundle.getString("game_detail_share_meta_friend_name"));
        }
        return Unit.INSTANCE;
    }
}

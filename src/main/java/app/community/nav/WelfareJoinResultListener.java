/*
 * Converts a welfare-join fragment result into a callback that takes the activity id and the join
 * info, ignoring the request key.
 */
package app.community.nav;

import android.os.Bundle;

import com.meta.box.data.model.welfare.WelfareJoinInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WelfareJoinResultListener extends Lambda implements Function2 {
    public final Function2<String, WelfareJoinInfo, Unit> callback;

    public WelfareJoinResultListener(Function2<? super String, ? super WelfareJoinInfo, Unit> function2) {
        super(2);
        this.callback = (Function2<String, WelfareJoinInfo, Unit>) function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Function2<String, WelfareJoinInfo, Unit> function2 = this.callback;
        if (function2 != null) {
            // The activity id defaults to the empty string when it is missing or null, so the
            // callback always gets a non-null id.
            String string = bundle.getString("EXTRA_KEY_ACTIVITY_ID", "");
            Intrinsics.checkNotNullExpressionValue(string, "it.getString(GameWelfare…XTRA_KEY_ACTIVITY_ID, \"\")");
            // getParcelable returns null when EXTRA_KEY_JOIN_INFO is absent, so the join info
            // given to the callback may be null.
            function2.invoke(string, bundle.getParcelable("EXTRA_KEY_JOIN_INFO"));
        }
        return Unit.INSTANCE;
    }
}

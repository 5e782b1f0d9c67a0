/*
 * Hands the game data string of a fragment result to a one-argument callback and ignores the
 * request key.
 */
package app.community.nav;

import android.os.Bundle;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameDataResultListener extends Lambda implements Function2 {
    public final Function1<String, Unit> callback;

    public GameDataResultListener(Function1<? super String, Unit> function1) {
        super(2);
        this.callback = (Function1<String, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Function1<String, Unit> function1 = this.callback;
        if (function1 != null) {
            // The two-argument getString yields the empty string when result_game_data is missing
            // or stored as null, so the callback always receives a non-null value.
            function1.invoke(bundle.getString("result_game_data", ""));
        }
        return Unit.INSTANCE;
    }
}

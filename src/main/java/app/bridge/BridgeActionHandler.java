/*
 * Receives action callbacks from the engine bridge and logs each action. Three known action names
 * are routed to the matching callbacks of a Callbacks2 object that InitBridgeAction has let the
 * caller fill in first.
 */
package app.bridge;

import com.meta.verse.lib.MVConstant;

import java.util.List;

public final class BridgeActionHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<String, List<? extends Object>, kotlin.Unit> {
    public final Callbacks2 callbacks;

    public BridgeActionHandler(Callbacks2 callbacks2) {
        super(2);
        this.callbacks = callbacks2;
    }

    @Override
    public kotlin.Unit invoke(String action, List<? extends Object> params) {
        handleAction(action, params);
        return kotlin.Unit.INSTANCE;
    }

    public final void handleAction(String action, List<? extends Object> params) {
        // A null action or null params throws before anything is logged.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "params");
        // joinToString over a one-element array yields just that element. So action "quit" is
        // logged as "META-VERSE:: MetaVerseCore.bridge onAction: quit".
        timber.log.Timber.Forest.d("%s %s", new Object[]{"META-VERSE::", kotlin.collections.ArraysKt.joinToString(new Object[]{"MetaVerseCore.bridge onAction: " + action}, ", ", "", "", -1, "...", null)});
        // Any action other than these three constants is logged and otherwise ignored.
        if (kotlin.jvm.internal.Intrinsics.areEqual(action, MVConstant.BRIDGE_ACTION_UE_QUITE)) {
            this.callbacks.onUeQuit.invoke();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(action, MVConstant.BRIDGE_ACTION_UE_ENTER_GAME_SUCCESS)) {
            // the first parameter, as text, is handed on; empty when missing
            Object firstParam = kotlin.collections.CollectionsKt.firstOrNull(params);
            String str2 = "";
            if (firstParam != null) {
                // For params [42, "x"] this yields "42". An empty list or a null first element
                // leaves the empty string.
                String obj = firstParam.toString();
                if (obj != null) {
                    str2 = obj;
                }
            }
            this.callbacks.onEnterGameSuccess.invoke(str2);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(action, MVConstant.BRIDGE_ACTION_UE_ENTER_GAME_FAILED)) {
            // Same conversion as the success branch: the first parameter's text, or "" when the
            // list is empty or starts with null.
            Object firstParam2 = kotlin.collections.CollectionsKt.firstOrNull(params);
            String str3 = "";
            if (firstParam2 != null) {
                String obj2 = firstParam2.toString();
                if (obj2 != null) {
                    str3 = obj2;
                }
            }
            this.callbacks.onEnterGameFailed.invoke(str3);
        }
    }
}

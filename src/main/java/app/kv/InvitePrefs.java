/*
 * Wraps an injected MMKV store that holds invite flags under fixed keys; setInviteLaunchSuccess
 * writes the launch-success flag and overwrites any earlier value.
 */
package app.kv;

import kotlin.jvm.internal.Intrinsics;

public final class InvitePrefs {
    @org.jetbrains.annotations.NotNull()
    public final com.tencent.mmkv.MMKV mmkv;
    public final java.lang.String viewShowedKey = "KEY_INVITE_USER_SUCCESS_VIEW_SHOWED";
    public final java.lang.String launchSuccessKey = "KEY_INVITE_USER_LAUNCH_SUCCESS";
    
    public InvitePrefs(@org.jetbrains.annotations.NotNull()
    com.tencent.mmkv.MMKV mmkv) {
        super();
        // A null store fails here, before any write can reach it.
        Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        this.mmkv = mmkv;
    }
    
    public final void setInviteLaunchSuccess(boolean success) {
        mmkv.putBoolean(launchSuccessKey, success);
    }
}

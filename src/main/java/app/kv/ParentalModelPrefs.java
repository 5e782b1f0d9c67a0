/*
 * Reads whether parental mode is on from an injected MMKV store, under one fixed key.
 */
package app.kv;

import kotlin.jvm.internal.Intrinsics;

public final class ParentalModelPrefs {
    @org.jetbrains.annotations.NotNull()
    public final com.tencent.mmkv.MMKV mmkv;
    public final java.lang.String parentalModelKey = "key_parental_model_is_open";
    
    public ParentalModelPrefs(@org.jetbrains.annotations.NotNull()
    com.tencent.mmkv.MMKV mmkv) {
        super();
        Intrinsics.checkNotNullParameter(mmkv, "mmkv");
        this.mmkv = mmkv;
    }
    
    public final boolean isParentalModelOpen() {
        // Returns false when the key was never written, because false is the default passed to
        // getBoolean.
        return mmkv.getBoolean(parentalModelKey, false);
    }
}

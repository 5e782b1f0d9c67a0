/*
 * Value holder for IM session state: an initialized flag, a logged-in flag and three nullable
 * strings for the app keys and login token. The fields are public and mutable, and equals,
 * hashCode and toString cover the same five fields, so instances compare by content.
 */
package cf;

import kotlin.jvm.internal.Intrinsics;

public final class IMState {
    public boolean isInitialized;
    public boolean isLoggedIn;
    public String initializeAppKey;
    public String loginToken;
    public String loginAppKey;

    public IMState() {
        // Mask 31 is binary 11111, so bits 1 and 2 are set and both flags end up false; no other
        // bit of the mask is read.
        this(false, false, (String) null, (String) null, (String) null, 31);
    }

    // Bits of defaultMask mark the flags that fall back to false; the string fields always start out null
    public IMState(boolean isInitialized, boolean isLoggedIn, String initializeAppKey, String loginToken, String loginAppKey, int defaultMask) {
        if ((defaultMask & 1) != 0) {
            isInitialized = false;
        }
        if ((defaultMask & 2) != 0) {
            isLoggedIn = false;
        }
        this.isInitialized = isInitialized;
        this.isLoggedIn = isLoggedIn;
        this.initializeAppKey = null;
        this.loginToken = null;
        this.loginAppKey = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IMState)) return false;

        IMState imState = (IMState) other;

        // Flags are compared directly and strings through Intrinsics.areEqual, which treats two
        // nulls as equal.
        if (this.isInitialized != imState.isInitialized) return false;
        if (this.isLoggedIn != imState.isLoggedIn) return false;
        if (!Intrinsics.areEqual(this.initializeAppKey, imState.initializeAppKey)) return false;
        if (!Intrinsics.areEqual(this.loginToken, imState.loginToken)) return false;
        return Intrinsics.areEqual(this.loginAppKey, imState.loginAppKey);
    }

    @Override
    public int hashCode() {
        // Folds the five fields with multiplier 31, with nulls counting as 0; for example,
        // isInitialized true and everything else false or null gives 1 * 31^4 = 923521.
        int hash = this.isInitialized ? 1 : 0;
        hash = hash * 31 + (this.isLoggedIn ? 1 : 0);
        hash = hash * 31 + (this.initializeAppKey != null ? this.initializeAppKey.hashCode() : 0);
        hash = hash * 31 + (this.loginToken != null ? this.loginToken.hashCode() : 0);
        hash = hash * 31 + (this.loginAppKey != null ? this.loginAppKey.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return "IMState(isInitialized=" + this.isInitialized + ", isLoggedIn=" + this.isLoggedIn + ", initializeAppKey=" + this.initializeAppKey + ", loginToken=" + this.loginToken + ", loginAppKey=" + this.loginAppKey + ')';
    }


}

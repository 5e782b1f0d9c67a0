/*
 * Value-style holder of a game package name whose equality, hash code and text form depend only on
 * gamePkg, with null allowed throughout.
 */
package app.analytics.event;

import kotlin.jvm.internal.Intrinsics;

public final class AdFreeEvent {
    public String gamePkg;

    public AdFreeEvent(String gamePkg) {
        this.gamePkg = gamePkg;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdFreeEvent)) {
            return false;
        }
        // Intrinsics.areEqual counts two null names as equal, which agrees with hashCode returning
        // 0 for null.
        return Intrinsics.areEqual(this.gamePkg, ((AdFreeEvent) obj).gamePkg);
    }

    public int hashCode() {
        String str = this.gamePkg;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AdFreeEvent(gamePkg=");
        builder.append(this.gamePkg);
        builder.append(')');
        return builder.toString();
    }

    /**
     * The no-argument form leaves gamePkg null.
     */
    public AdFreeEvent() {
        this(null);
    }
}

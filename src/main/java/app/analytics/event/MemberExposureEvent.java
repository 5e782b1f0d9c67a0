/*
 * Holds a game package name for a member exposure event, with equality, hash code and toString all
 * derived from gamePkg alone and null permitted.
 */
package app.analytics.event;

import kotlin.jvm.internal.Intrinsics;

public final class MemberExposureEvent {
    /**
     * Public and mutable, so changing it while the object sits in a hash-based collection changes
     * its hash code.
     */
    public String gamePkg;

    public MemberExposureEvent(String gamePkg) {
        this.gamePkg = gamePkg;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberExposureEvent)) {
            return false;
        }
        return Intrinsics.areEqual(this.gamePkg, ((MemberExposureEvent) obj).gamePkg);
    }

    public int hashCode() {
        String str = this.gamePkg;
        // A null name hashes to 0, which agrees with equals treating two null names as equal.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("MemberExposureEvent(gamePkg=");
        builder.append(this.gamePkg);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Leaves gamePkg null, so the result equals any other instance whose name is null.
     */
    public MemberExposureEvent() {
        this(null);
    }
}

/*
 * Describes a lock result as a lock flag, a LockType, an optional package list and an optional
 * lockTyp code. Only the type can change after construction. EMPTY and ERROR are shared instances,
 * so calling setType on either one changes it for every holder. available is true for any type
 * except EMPTY, and isError is true only for ERROR.
 */
package com.meta.box.function.lock;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LockStatus {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final LockStatus EMPTY;

    public static final LockStatus ERROR;

    private final boolean lock;

    private LockType type;

    private final List<String> blackPkgList;

    private final Integer lockTyp;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        LockType lockType = LockType.EMPTY;
        DefaultConstructorMarker defaultConstructorMarker = null;
        // 12 is bits 4 and 8, so both constants get a new empty package list and a null lockTyp.
        int defaultsMask = 12;
        EMPTY = new LockStatus(false, lockType, (List) null, (Integer) null, defaultsMask, defaultConstructorMarker);
        // ERROR has lock set to true, while EMPTY has it set to false.
        ERROR = new LockStatus(true, LockType.ERROR, (List) null, (Integer) null, defaultsMask, defaultConstructorMarker);
    }

    public LockStatus(boolean lock, LockType type, List<String> blackPkgList, Integer lockTyp) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.lock = lock;
        this.type = type;
        this.blackPkgList = blackPkgList;
        this.lockTyp = lockTyp;
    }

    public final boolean available() {
        if (this.type != LockType.EMPTY) {
            return true;
        }
        return false;
    }

    public final List<String> getBlackPkgList() {
        return this.blackPkgList;
    }

    public final Integer getLockTyp() {
        return this.lockTyp;
    }

    public final LockType getType() {
        return this.type;
    }

    public final boolean isError() {
        if (this.type == LockType.ERROR) {
            return true;
        }
        return false;
    }

    public final boolean isLock() {
        return this.lock;
    }

    public final void setType(LockType type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    /**
     * Bit 4 replaces the list with a new empty ArrayList, and bit 8 forces lockTyp to null. Other
     * bits and the marker are ignored.
     */
    public LockStatus(boolean lock, LockType type, List list, Integer lockTyp, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this(lock, type, (defaultsMask & 4) != 0 ? new ArrayList() : list, (defaultsMask & 8) != 0 ? null : lockTyp);
    }
}

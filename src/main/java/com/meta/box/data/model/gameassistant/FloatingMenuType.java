/*
 * Enumerates the floating menu kinds, each tied to a type string equal to its constant name. The
 * companion tells whether a given string is one of those types.
 */
package com.meta.box.data.model.gameassistant;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum FloatingMenuType {
    GAME_LIST("GAME_LIST"),
    H5("H5");
    
    public static final Companion Companion = new Companion(null);
    private final String type;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Collects every type string and tests membership with String equality. The match is exact
         * and case-sensitive, so "H5" returns true while "h5" or " H5" returns false.
         */
        public final boolean isSupportMenuType(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            FloatingMenuType[] menuTypes = FloatingMenuType.values();
            ArrayList<String> typeNames = new ArrayList<>(menuTypes.length);
            for (FloatingMenuType menuType : menuTypes) {
                typeNames.add(menuType.getType());
            }
            return typeNames.contains(type);
        }
    }

    FloatingMenuType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}

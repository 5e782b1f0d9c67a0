/*
 * Exposes two boolean flags kept in one private FlagState, which only this class can create.
 */
package com.meta.android.bobtail.config.ad;

public class AdFlags {

    private static final FlagState flagState = new FlagState();

    public static boolean isPrimaryFlag() {
        return FlagState.readPrimary(flagState);
    }

    public static boolean isSecondaryFlag() {
        return FlagState.readSecondary(flagState);
    }

    public static class FlagState {

        /**
         * Private, with no writer in the class, so both reads return false.
         */
        private boolean primary = false;
        private boolean secondary = false;

        private FlagState() { }

        public static boolean readPrimary(FlagState state) {
            return state.primary;
        }

        public static boolean readSecondary(FlagState state) {
            return state.secondary;
        }
    }
}

/*
 * Carries one screen-record user action, given as one of the ACTION_ constants 1 to 4, plus a
 * mutable showEndDialog flag.
 */
package com.meta.box.data.model.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScreenRecordUserActionEvent {
    public static final int ACTION_CLOSE_AUDIO = 4;
    /**
     * Companion has no members; its public constructor ignores its argument and calls the private
     * one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final int ACTION_OPEN_AUDIO = 3;
    public static final int ACTION_START_RECORD = 1;
    public static final int ACTION_STOP_RECORD = 2;
    private final int action;
    private boolean showEndDialog;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ScreenRecordUserActionEvent(int action) {
        this.action = action;
        // The flag starts true on every new event and is the only state that can change after
        // construction.
        this.showEndDialog = true;
    }

    public final int getAction() {
        return this.action;
    }

    public final boolean getShowEndDialog() {
        return this.showEndDialog;
    }

    public final void setShowEndDialog(boolean showEndDialog) {
        this.showEndDialog = showEndDialog;
    }
}

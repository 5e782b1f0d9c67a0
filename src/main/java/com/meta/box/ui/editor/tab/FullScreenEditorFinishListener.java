/*
 * Closes the full-screen editor activity when the editor reports the status string "1"; any other
 * status, null included, leaves the activity open.
 */
package com.meta.box.ui.editor.tab;

import kotlin.jvm.internal.Intrinsics;

import app.editor.StatusListener;

public final class FullScreenEditorFinishListener implements StatusListener {
    public final FullScreenEditorActivity activity;

    public FullScreenEditorFinishListener(FullScreenEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusChanged(String status) {
        if (Intrinsics.areEqual(status, "1")) {
            this.activity.finish();
        }
    }
}

/*
 * An argument-free Runnable shared as three constants, each of which calls one static method.
 * CLEAR_TASK and CLOSE_TASK call two different ImageCapture helpers. FLUSH_TASK, and any kind
 * above 1, calls StartupTask.start().
 */
package androidx.camera.core;

import com.meta.android.bobtail.util.StartupTask;

public final class PresetRunnable implements Runnable {
    public static final PresetRunnable CLEAR_TASK = new PresetRunnable(0);
    public static final PresetRunnable CLOSE_TASK = new PresetRunnable(1);
    public static final PresetRunnable FLUSH_TASK = new PresetRunnable(2);
    public final int kind;

    public PresetRunnable(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageCapture.q();
                return;
            case 1:
                ImageCapture.c();
                return;
            default:
                StartupTask.start();
                return;
        }
    }
}

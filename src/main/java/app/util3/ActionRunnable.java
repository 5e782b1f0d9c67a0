/*
 * Adapts a Kotlin no-argument function to Runnable.
 */
package app.util3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final int kind;

    public final Function0 action;

    public ActionRunnable(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        // Both branches do the same thing, so any kind value runs action once and discards its
        // return value. A null action makes the null check throw before anything runs.
        switch (kind) {
            case 0 -> {
                Function0 task = ActionRunnable.this.action;
                Intrinsics.checkNotNullParameter(task, "$tmp0");
                task.invoke();
            }
            default -> {
                Function0 task = ActionRunnable.this.action;
                Intrinsics.checkNotNullParameter(task, "$tmp0");
                task.invoke();
            }
        }
    }
}

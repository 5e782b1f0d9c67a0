/*
 * Gates an action on GameController.isReady. Both the check and the queueing happen under
 * GameController.lock, so they act as one step for any code that synchronizes on the same monitor.
 */
package gamecontroller;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

import kotlin.jvm.internal.Lambda;

/**
 * 控制中心就绪时立即执行，否则加入等待队列
 */
public final class WhenReadyAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> action;

    public WhenReadyAction(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public final Unit invoke() {
        Object lockObject = GameController.lock;
        Function0 action = this.action;
        // The action runs while the lock is held, so it finishes before any other holder of
        // GameController.lock can proceed.
        synchronized(lockObject) {
            if (GameController.isReady.get()) {
                action.invoke();
                Timber.Forest.d("MI:CONTROLLER:GAME whenReady invoke");
            } else {
                GameController.pendingCallbacks.add(action);
                Timber.Forest.d("MI:CONTROLLER:GAME whenReady add");
            }
        }
        return Unit.INSTANCE;
    }
}

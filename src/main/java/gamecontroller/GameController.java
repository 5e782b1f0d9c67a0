/*
 * Holds the state shared by the gamecontroller package and filters lists against it. filter wraps
 * its input in a FilterInvoker and runs it only while LockManager2 reports locked. isReady,
 * pendingCallbacks and lock are the readiness flag, queue and monitor that WhenReadyAction works
 * with.
 */
package gamecontroller;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.lock.LockManager2;

import kotlin.Pair;
import kotlin.Unit;

import timber.log.Timber;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GameController {

    public static final GameController INSTANCE = new GameController();

    public static final AtomicBoolean isReady = new AtomicBoolean(false);
    public static final List<Function0<Unit>> pendingCallbacks = new ArrayList<>();
    public static final Object lock = new Object();

    // Pairs that the items kept by filter() must match
    public static final List<Pair<Long, String>> entries = new ArrayList<>();

    public <T> List<T> filter(List<? extends T> input, Function1<? super T, Pair<Long, String>> extractor) {
        Timber.Forest.d("MI:CONTROLLER:GAME filter");
        Function0<List<T>> finalInvoke = new FilterInvoker<>(input, extractor);

        LockManager2 lockManager = LockManager2.INSTANCE;
        Timber.Forest.d("MI:CONTROLLER isLock:" + lockManager.isLocked());
        // When unlocked, the invoker never runs and result stays null.
        List<T> result = lockManager.isLocked() ? finalInvoke.invoke() : null;

        // A null result, from an unlocked state or a null input list, falls back to the input
        // itself, so a null input always yields null.
        return (result != null) ? result : (List<T>) input;
    }

}

/*
 * Runs as a coroutine body that reorders VideoCacheInteractor's shared cache task queue so that
 * one url's task is taken first. Under the lock on the queue list, it finds the first task whose
 * url matches and gives it a priority one below the current lowest value. It can then number the
 * tasks after it upward from there, and finally sorts the list ascending by priority. The enqueue
 * paths in VideoCacheInteractor lock the same list object, so adding tasks cannot interleave with
 * this reordering.
 */
package app.interactor;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.LinkedList;

/**
 * Puts the task for url ahead of all others and can renumber the tasks queued after it. It then
 * calls CollectionsKt.sort on the queue, all under the queue lock.
 */
@DebugMetadata(c = "com.meta.box.data.interactor.VideoCacheInteractor$bringToFront$2", f = "VideoCacheInteractor.kt", l = {}, m = "invokeSuspend")
public final class BringToFrontContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // These values are captured at construction, and create copies them into each new instance.
    public final VideoCacheInteractor interactor;
    public final String url;
    public final boolean includeFollowing;

    public BringToFrontContinuation(VideoCacheInteractor videoCacheInteractor, String str, boolean z, Continuation<? super BringToFrontContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.interactor = videoCacheInteractor;
        this.url = str;
        this.includeFollowing = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BringToFrontContinuation(this.interactor, this.url, this.includeFollowing, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invocation builds a fresh instance and runs its body at once with Unit, so no state
        // carries over between calls.
        return ((BringToFrontContinuation) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine is resumed with a failure result, before any queue work is
        // done.
        ResultKt.throwOnFailure(obj);
        VideoCacheInteractor videoCacheInteractor = this.interactor;
        LinkedList<VideoCacheInteractor.CacheTaskWrapper> linkedList = videoCacheInteractor.cacheTaskQueue;
        String str = this.url;
        boolean z = this.includeFollowing;
        synchronized (linkedList) {
            // An empty queue returns before the sort.
            if (videoCacheInteractor.cacheTaskQueue.isEmpty()) {
                return Unit.INSTANCE;
            }
            int size = videoCacheInteractor.cacheTaskQueue.size();
            Pair pair = null;
            // The linear scan stops at the first url match, so with duplicate urls only the
            // earliest task in list order moves. When nothing matches, the list is still sorted
            // below.
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                }
                VideoCacheInteractor.CacheTaskWrapper aVar = videoCacheInteractor.cacheTaskQueue.get(i);
                Intrinsics.checkNotNullExpressionValue(aVar, "cacheTaskQueue[i]");
                VideoCacheInteractor.CacheTaskWrapper aVar2 = aVar;
                if (Intrinsics.areEqual(aVar2.url, str)) {
                    pair = new Pair(new Integer(i), aVar2);
                    break;
                }
                i++;
            }
            if (pair != null) {
                // Put the task ahead of the current highest-priority task.
                VideoCacheInteractor.CacheTaskWrapper minTask = videoCacheInteractor.getMinPriorityTask();
                // The lowest value sorts first. If the lowest value is 3, the task gets 2, even
                // when the matched task was itself the one holding 3. Math.min keeps p-1 except
                // when p is Integer.MIN_VALUE, where p-1 wraps and the minimum is p itself.
                int min = Math.min((minTask != null ? minTask.priority : 0) - 1, minTask != null ? minTask.priority : 0);
                ((VideoCacheInteractor.CacheTaskWrapper) pair.getSecond()).priority = min;
                timber.log.Timber.Forest.i("调整任务:%s为前台任务,优先级设置为:%d", new Object[]{str, new Integer(min)});
                if (z) {
                    // Followers are the tasks after the match in current list order, not in
                    // priority order. Example: a match at index 1 of four tasks with new priority
                    // 2 gives indices 2 and 3 the priorities 3 and 4.
                    int intValue = min + 1;
                    int intValue2 = ((Number) pair.getFirst()).intValue() + 1;
                    int size2 = videoCacheInteractor.cacheTaskQueue.size();
                    while (intValue2 < size2) {
                        timber.log.Timber.Forest.i("调整任务:%s为前台任务的后续任务,优先级设置为:%d", new Object[]{str, new Integer(intValue)});
                        videoCacheInteractor.cacheTaskQueue.get(intValue2).priority = intValue;
                        intValue++;
                        intValue2++;
                    }
                }
            }
            // Sorts ascending through CacheTaskWrapper.compareTo, which looks at priority alone,
            // so the lowest value ends up at the head of the list.
            kotlin.collections.CollectionsKt.sort(videoCacheInteractor.cacheTaskQueue);
            timber.log.Timber.Forest.i("任务重排序完成", new Object[0]);
            return Unit.INSTANCE;
        }
    }
}

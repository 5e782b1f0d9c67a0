/*
 * Runs a Work on the main thread and returns its result. A caller on another thread posts a
 * PostTask to a Handler bound to the main looper and blocks until the condition opens, then reads
 * the result or the failure from two holders. A caller already on the main thread runs the work
 * inline; posting from there and blocking would leave the main looper unable to process the post.
 * A failure comes back wrapped in RuntimeException.
 */
package ipc;

import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import holder.ResultHolder;
import player.PostTask;

public final class MainThreadDispatcher implements Dispatcher {
    public static final Creator<MainThreadDispatcher> CREATOR = new Creator<MainThreadDispatcher>() {
        @Override
        public MainThreadDispatcher createFromParcel(Parcel parcel) {
            return MainThreadDispatcher.INSTANCE;
        }

        @Override
        public MainThreadDispatcher[] newArray(int i) {
            return new MainThreadDispatcher[i];
        }
    };
    public static final MainThreadDispatcher INSTANCE = new MainThreadDispatcher();
    /**
     * The Handler is bound to the main looper, so every posted task runs on the main thread
     * whichever thread posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    @Override
    public <T> T dispatch(Work<T> work) throws Exception {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ResultHolder resultHolder = new ResultHolder(null);
            ResultHolder resultHolder2 = new ResultHolder(null);
            ConditionVariable conditionVariable = new ConditionVariable();
            this.handler.post(new PostTask(resultHolder, work, resultHolder2, conditionVariable, 3));
            conditionVariable.block();
            if (resultHolder2.value != null) {
                throw new RuntimeException((Throwable) resultHolder2.value);
            }
            return (T) resultHolder.value;
        }
        return work.execute();
    }
}

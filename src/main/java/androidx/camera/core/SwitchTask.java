/*
 * A Runnable that holds four arguments, with kind picking one action: starting an image save or a
 * video save with an executor and callback, forwarding a load event to a player component, or
 * running a unit of work for a thread waiting on a ConditionVariable. Kinds 0 to 2 are explicit.
 * Every other value is the blocking hand-off, which stores the result or the error in its holders
 * before releasing the waiting side.
 */
package androidx.camera.core;

import android.os.ConditionVariable;

import app.player.w_2;

import ipc.AsyncDispatcher;
import ipc.Work;

import java.util.concurrent.Executor;

import sync.ResultHolder;

public final class SwitchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SwitchTask(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageCapture.i((ImageCapture) this.first, (ImageCapture.OutputFileOptions) this.second,
                        (Executor) this.third, (ImageCapture.OnImageSavedCallback) this.fourth);
                return;
            case 1:
                VideoCapture.a((VideoCapture) this.first, (VideoCapture.OutputFileOptions) this.second,
                        (Executor) this.third, (VideoCapture.OnVideoSavedCallback) this.fourth);
                return;
            case 2:
                w_2.a entry = (w_2.a) this.first;
                w_2 owner = (w_2) this.second;
                com.google.android.exoplayer2.source.LoadEventInfo info = (com.google.android.exoplayer2.source.LoadEventInfo) this.third;
                com.google.android.exoplayer2.source.MediaLoadData data = (com.google.android.exoplayer2.source.MediaLoadData) this.fourth;
                owner.g(entry.a, entry.b, info, data);
                return;
            default:
                ResultHolder resultHolder = (ResultHolder) this.first;
                Work work = (Work) this.second;
                ResultHolder errorHolder = (ResultHolder) this.third;
                ConditionVariable conditionVariable = (ConditionVariable) this.fourth;
                AsyncDispatcher asyncDispatcher = AsyncDispatcher.INSTANCE;
                // Any Throwable, including an Error, is caught, so the condition is opened even
                // when the work fails and the waiting thread is not left blocked.
                try {
                    resultHolder.value = work.execute();
                } catch (Throwable throwable) {
                    errorHolder.value = throwable;
                }
                // The condition is opened only after a holder is written, so a thread returning
                // from block() can read the result or error stored here.
                conditionVariable.open();
                return;
        }
    }
}

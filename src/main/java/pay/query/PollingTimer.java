/*
 * Drives repeated payment result queries through a main-looper Handler whose messages are handled
 * by PayQueryHandler. start sets the remaining loop count and posts the first query message. stop
 * cancels every pending message and clears PayController.sdkReady.
 */
package pay.query;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.pay.PayController;

import app.util2.PackageUtils;

import app.interactor.PayInteractor;

import kotlin.Lazy;

import logging.Logger2.AppLog;

/**
 * Schedules payment result polling on the main looper.
 */
public final class PollingTimer {
    public static PollingTimer instance = null;

    public final Lazy<PayInteractor> service = PackageUtils.createLazy(ServiceResolver.INSTANCE);
    public long intervalMillis = 1000;
    /**
     * Twenty minutes in milliseconds: 1,200,000.
     */
    public final long totalTimeMillis = 20 * 60 * 1000;
    public final Handler handler;
    public ResultCallback callback;
    public boolean stopped;
    public int currentLoop;
    public int loopCount;

    public interface ResultCallback {
        void onResult(String result);
    }

    //定时器
    public PollingTimer() {
        this.handler = new Handler(Looper.getMainLooper(), new PayQueryHandler(this));
    }

    public void stop() {
        AppLog.log("联运,轮询结果 结束");
        PayController.sdkReady.set(false);
        // A null token removes every callback and message on this handler, not only the query
        // messages.
        this.handler.removeCallbacksAndMessages(null);
        this.stopped = true;
    }

    public void start(String orderStr) {
        AppLog.log("MGS_MOD_PAY_CODE_PAY startWithTime interval:%s  loopTotalTime:%s", new Long(this.intervalMillis), new Long(this.totalTimeMillis));
        // With the defaults this is 1,200,000 / 1000 = 1200 polls; intervalMillis must not be
        // zero, or the division throws ArithmeticException.
        this.currentLoop = (int)(this.totalTimeMillis / this.intervalMillis);
        this.stopped = false;
        Handler handler = this.handler;
        // The order string travels as the message's obj, and the first query fires one interval
        // after start.
        Message msg = this.handler.obtainMessage(901, orderStr);
        handler.sendMessageDelayed(msg, this.intervalMillis);
    }

}

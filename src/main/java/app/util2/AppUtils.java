/*
 * Static helpers with little in common: reading an open ID from a bound system service, coroutine
 * resume and undelivered-element handling, URL-safe Base64, version and date formatting, throttled
 * toasts, whole-file text reads, and building an SDK API object. Shared state is limited to two
 * static fields: showToast reads and updates lastToastTime, and newSdkAdapter reads sdkConfig,
 * returning null until it is assigned. callUndeliveredElement goes through
 * callUndeliveredElementCatchingException, which uses closeFinally, and getDateFormat joins its
 * date pattern with getTimePattern.
 */
package app.util2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.internal.UndeliveredElementException;
import com.heytap.openid.sdk.OpenIdClient;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.bytedance.sdk.open.douyin.impl.DouYinOpenApiImpl;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.heytap.openid.sdk.SdkSettings;

/**
 * SDK 工具类1
 */
public class AppUtils {

    /**
     * Toast 显示时间戳 , 需要配合 {@link #showToast(Context, String)} 使用
     */
    public static long lastToastTime;

    /**
     * Attaches exception to cause as a suppressed exception. The identity check skips the case
     * where both are the same object, because a throwable cannot suppress itself and addSuppressed
     * rejects that with IllegalArgumentException.
     */
    public static final void closeFinally(Throwable cause, Throwable exception) {
        if (cause != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(cause, exception);
        }
    }

    /**
     * 获取 OUID, 不能在主线程调用, 获取失败时返回空字符串
     *
     * @param context
     * @return OUID
     */
    public static String getOuid(Context context) {
        // Refuses to run, with a RuntimeException, unless the SdkSettings.debugLogging flag is
        // true; nothing is bound before this check.
        if (!SdkSettings.debugLogging)
            throw new RuntimeException("SDK Need Init First!");
        OpenIdClient ouidHelper = OpenIdClient.Holder.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        String ouid;
        // Every caller shares the one client singleton and is serialized on it, so only one thread
        // at a time binds the service or queries it.
        synchronized (ouidHelper) {
            // The thread check comes before any binding because the wait below can block the
            // calling thread for up to 3 seconds.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Cannot run on MainThread");
            }
            // The service field is null until a connection exists; the first caller binds by
            // explicit component plus action, and later callers go straight to getId.
            if (ouidHelper.service == null) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                if (applicationContext.bindService(intent, ouidHelper.connection, Context.BIND_AUTO_CREATE)) {
                    // 等待服务连接, 最多 3 秒
                    synchronized (ouidHelper.lock) {
                        try {
                            // wait returns when another thread notifies this lock or when the 3000
                            // ms timeout runs out; a timeout leaves service null, so it is checked
                            // again below.
                            ouidHelper.lock.wait(3000L);
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag that wait cleared, so callers can still
                            // see it; the method then carries on and returns an empty string if no
                            // service arrived.
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                // Covers both a failed bindService and a connection that did not arrive in time:
                // the result is an empty string, never null.
                if (ouidHelper.service == null) {
                    ouid = "";
                } else {
                    try {
                        // A RemoteException from the service is printed and turned into an empty
                        // string, so callers only have to test for empty.
                        ouid = ouidHelper.getId(applicationContext, "OUID");
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        ouid = "";
                    }
                }
            } else {
                try {
                    ouid = ouidHelper.getId(applicationContext, "OUID");
                } catch (RemoteException e) {
                    e.printStackTrace();
                    ouid = "";
                }
            }
        }
        return ouid;
    }

    /**
     * Runs the handler for one undelivered element and folds any throwable into one accumulated
     * exception. Example: a first failure with no prior exception returns a new wrapper whose
     * cause is that throwable; a later, different failure is added as suppressed to that wrapper,
     * which is returned as is. If the handler does not throw, the passed-in exception, possibly
     * null, comes back unchanged.
     */
    public static final UndeliveredElementException callUndeliveredElementCatchingException(Function1<Object, Unit> function1, Object obj, UndeliveredElementException undeliveredElementException) {
        try {
            function1.invoke(obj);
        } catch (Throwable th) {
            // A fresh wrapper is also made when the prior wrapper's cause is this very throwable,
            // so the same throwable is not attached to it a second time.
            if (undeliveredElementException == null || undeliveredElementException.getCause() == th) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + obj, th);
            }
            closeFinally(undeliveredElementException, th);
        }
        return undeliveredElementException;
    }

    public static UndeliveredElementException callUndeliveredElement(Function1<Object, Unit> function1, Object obj, UndeliveredElementException undeliveredElementException, int mask) {
        return callUndeliveredElementCatchingException(function1, obj, undeliveredElementException);
    }

    /**
     * Decodes URL-safe Base64, which uses - and _ in place of + and /; Android's Base64.decode
     * throws IllegalArgumentException on malformed input instead of returning null.
     */
    public static byte[] decodeBase64(String str) {
        return Base64.decode(str, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Encodes the string's UTF-8 bytes as URL-safe Base64 on one line, the counterpart of
     * decodeBase64; null comes back only if the charset name is rejected.
     */
    public static String encodeBase64(String str) {
        try {
            return Base64.encodeToString(str.getBytes("utf-8"), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 格式化版本号
     */
    public static final String formatVersion(int version) {
        // Splits the code into hundreds, tens and units. Examples: 100 gives "1", 120 gives "1.2",
        // 123 gives "1.23", and 103 gives "1.03" because the tens digit is still printed when only
        // the units digit is non-zero; 1234 gives "12.34".
        int major = version / 100;
        int minor = (version % 100) / 10;
        int patch = version % 10;
        return minor == 0 && patch == 0 ?
                // Only the integer part when both decimal digits are 0
                String.format(Locale.CHINESE, "%d", major) :
                patch == 0 ?
                        // Don't display last digit if it is 0
                        String.format(Locale.CHINESE, "%d.%d", major, minor) :
                        // All three digits are displayed
                        String.format(
                                Locale.CHINESE, "%d.%d%d", major, minor, patch);
    }

    /**
     * 获取DateFormat
     */
    public static DateFormat getDateFormat(int dateStyle, int timeStyle) {
        String str;
        // Styles 0 to 3 follow the order of DateFormat.FULL, LONG, MEDIUM and SHORT. Each pattern
        // ends in a space so the time part can be appended; example: (2, 3) gives "MMM d, yyyy
        // h:mm a".
        switch (dateStyle) {
            case 0:
                str = "EEEE, MMMM d, yyyy ";
                break;
            case 1:
                str = "MMMM d, yyyy ";
                break;
            case 2:
                str = "MMM d, yyyy ";
                break;
            case 3:
                str = "M/d/yy ";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        }
        // Locale.US is fixed, so month names, weekday names and the AM/PM marker are English
        // whatever the device locale; each call returns a new formatter.
        return new SimpleDateFormat(str + getTimePattern(timeStyle), Locale.US);
    }

    /**
     * Styles 0 and 1 share one pattern with a time-zone name, 2 drops the zone and 3 also drops
     * seconds; any other value throws IllegalArgumentException.
     */
    private static String getTimePattern(int timeStyle) {
        String str;
        switch (timeStyle) {
            case 0:
            case 1:
                str = "h:mm:ss a z";
                break;
            case 2:
                str = "h:mm:ss a";
                break;
            case 3:
                str = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }
        return str;
    }

    /**
     * 恢复协程
     *
     * @param task         要恢复的任务
     * @param delegate     被恢复的 Continuation
     * @param undispatched 是否以非调度方式恢复
     */
    public static final void resume(DispatchedTask task, Continuation delegate, boolean undispatched) {
        // The task's state is taken once and turned into a Result: a failure wrapper when the
        // state carries an exception, otherwise the plain successful value.
        Object state = task.takeState$kotlinx_coroutines_core();
        Throwable exception = task.getExceptionalResult$kotlinx_coroutines_core(state);
        Object resumeValue = exception != null ? ResultKt.createFailure(exception) : task.getSuccessfulResult$kotlinx_coroutines_core(state);
        UndispatchedCoroutine<?> undispatchedCoroutine;
        // In dispatched mode the delegate gets the result and does its own scheduling.
        if (!undispatched) {
            delegate.resumeWith(resumeValue);
            return;
        }
        // Undispatched mode needs the delegate to be a DispatchedContinuation, or the cast throws,
        // and resumes its inner continuation directly on the current thread.
        DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) delegate;
        Continuation continuation = dispatchedContinuation.continuation;
        Object countOrElement = dispatchedContinuation.countOrElement;
        CoroutineContext context = continuation.getContext();
        // Installs the coroutine's thread-context elements for the duration of the resume;
        // NO_THREAD_ELEMENTS means there are none, so no undispatched coroutine needs to track an
        // old value.
        Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
        if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
            undispatchedCoroutine = CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
        } else {
            undispatchedCoroutine = null;
        }
        try {
            dispatchedContinuation.continuation.resumeWith(resumeValue);
        } finally {
            // The finally block restores the previous thread context even when resumeWith throws,
            // except when an undispatched coroutine exists and its clearThreadContext returns
            // false.
            if (undispatchedCoroutine == null || undispatchedCoroutine.clearThreadContext()) {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        }
    }

    /**
     * Only codes 1 and 2 count as success; zero, negatives and every other value do not.
     */
    public static final boolean isSuccessCode(int code) {
        return code == 1 || code == 2;
    }

    /**
     * 显示 Toast , 频率控制在 1.5 秒内只显示一次
     *
     * @param context
     * @param message
     */
    public static void showToast(Context context, String message) {
        // Throttles through the shared lastToastTime: a call within 1500 ms of the last shown
        // toast is dropped, not queued. The timestamp changes only when a toast shows, so calls at
        // 0, 1000 and 1600 ms show the first and third.
        long now = System.currentTimeMillis();
        if (now - lastToastTime < 1500) {
            return;
        }
        lastToastTime = now;
        // The application context keeps the toast from holding on to a shorter-lived caller
        // context such as an Activity.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 读取文件内容
     *
     * @param dir
     * @param fileName
     * @return 文件内容, 文件不存在时返回 null
     */
    public static String readFileText(String dir, String fileName) {
        // Returns null only when the file does not exist. Lines are joined without separators
        // because readLine strips line endings, so a file holding lines "a" and "b" yields "ab".
        File file;
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            file = new File(dir, fileName);
            if (!file.exists()) {
                return null;
            }
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // 读取失败时返回已读取的内容
        } finally {
            // Errors while closing are ignored, so content already read is still returned.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Throwable th) {
            }
        }
        return sb.toString();
    }


    /**
     * Returns null until sdkConfig has been assigned; otherwise every call creates a new API
     * object for the activity with the config's client key.
     */
    public static DouYinOpenApi newSdkAdapter(Activity activity) {
        DouYinOpenConfig config = sdkConfig;
        return config != null ? new DouYinOpenApiImpl(activity, config.clientKey) : null;
    }

    /**
     * Static configuration read by newSdkAdapter; it has no default value and stays null until
     * assigned.
     */
    public static DouYinOpenConfig sdkConfig;
}

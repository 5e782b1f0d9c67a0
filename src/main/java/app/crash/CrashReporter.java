package app.crash;

import app.callbacks.ViewCallback;
import callbacks.BridgeCallback2;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.Spannable;

import app.analytics.Pandora;

import com.meta.box.BuildConfig;
import com.meta.box.ui.crash.CrashActivity;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import app.cleanup.ErrorReport;
import app.cleanup.ProcessKind;

import org.koin.core.instance.InstanceFactory;

import org.koin.core.Koin;

import org.koin.core.error.DefinitionOverrideException;

import app.event.EventBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.koin.core.context.GlobalContext;

import app.bridge.MVCore;

import pandora.PandoraPrefs;

import cg.ProcessType2;

import kotlin.Result;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import coroutines.ContextValueSuspendCoroutine;
import coroutines.ValueSuspendCoroutine;

import app.util2.ProcessUtil;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import xcrash.XCrash;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Objects;

public class CrashReporter {
    public static ErrorReport crashDataParser;

    public static final void install(Context context, ProcessType2 processType, Function0<String> provider) {
        Intrinsics.checkNotNullParameter(processType, "processType");
        String processName = ProcessUtil.currentProcessName(context);
        if (processName == null) {
            processName = "";
        }
        crashDataParser = new ErrorReport(provider, processName, processType, true);
        XCrash.InitParameters params = new XCrash.InitParameters();
        params.setAppVersion(BuildConfig.META_VERSION_NAME);
        params.enableJavaCrashHandler();
        params.enableNativeCrashHandler();
        params.disableAnrCrashHandler();
        params.setJavaRethrow(true);
        params.setJavaLogCountMax(10);
        params.setJavaDumpAllThreadsWhiteList(new String[]{"^main$", "^Binder:.*", ".*Finalizer.*"});
        params.setJavaCallback(new BridgeCallback2(context));
        params.setJavaDumpAllThreadsCountMax(10);
        params.setNativeRethrow(true);
        params.setNativeLogCountMax(10);
        params.setNativeDumpAllThreadsWhiteList(new String[]{"^xcrash\\.sample$", "^Signal Catcher$", "^Jit thread pool$", ".*(R|r)ender.*", ".*Chrome.*"});
        params.setNativeDumpAllThreadsCountMax(10);
        params.setPlaceholderCountMax(3);
        params.setPlaceholderSizeKb(512);
        params.setLogDir(new File(context.getApplicationInfo().dataDir, "xcrash").getAbsolutePath());
        params.setLogFileMaintainDelayMs(1000);
        params.setNativeCallback(new ViewCallback(context, 6));
        XCrash.init(context, params);
    }

    /** Reports an error the app caught and went on from, as a custom log of the crash service. */
    public static final void report(Throwable throwable) {
        com.umeng.umcrash.UMCrash.generateCustomLog(throwable, "CaughtException");
    }

    public static final void reportCrash(Context context, String logPath, Throwable throwable, boolean nativeCrash) {
        long currentTimeMillis = System.currentTimeMillis();
        ErrorReport errorReport = crashDataParser;
        if (errorReport == null) {
            Intrinsics.throwUninitializedPropertyAccessException("crashDataParser");
            throw null;
        }
        String packageName = errorReport.messageProvider.invoke();
        int crashType = errorReport.codeFor(nativeCrash);
        File file = new File(logPath);
        // first line after the "java stacktrace" marker, later reused as the reported error message
        String errorMessage = "";
        String signalLine = "";
        String causedLine = "";
        Object result;
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            try {
                StringBuilder builder = new StringBuilder();
                boolean nextIsJavaLine = false;
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    if (!(readLine.length() == 0) && !StringsKt.contains(readLine, "***", false)) {
                        if (StringsKt.contains(readLine, "logcat:", false) || StringsKt.contains(readLine, "\u0000\u0000", false)) {
                            break;
                        }
                        builder.append(readLine);
                        builder.append("\n");
                        if (StringsKt.contains(readLine, "Caused", false) && (causedLine.length() == 0 || StringsKt.contains(causedLine, "Caused by: java.lang.Error", false))) {
                            causedLine = readLine;
                        }
                        if (errorMessage.length() == 0 && StringsKt.contains(readLine, "java stacktrace", false)) {
                            nextIsJavaLine = true;
                        } else {
                            if (nextIsJavaLine) {
                                nextIsJavaLine = false;
                                errorMessage = readLine;
                            }
                            if (signalLine.length() == 0 && StringsKt.contains(readLine, "signal", false)) {
                                crashType = errorReport.codeFor(true);
                                signalLine = readLine;
                            }
                        }
                    }
                }
                result = builder.toString();
            } catch (Throwable readError) {
                kotlin.io.CloseableKt.closeFinally(bufferedReader, readError);
                throw readError;
            }
            kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
        } catch (Throwable failure) {
            result = createFailure(failure);
        }

        if (result instanceof Result.Failure) {
            String causeName = errorReport.causeName(throwable);
            if (causeName == null) {
                causeName = packageName;
            }
            causedLine = causeName;
            if (throwable != null) {
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                throwable.printStackTrace(printWriter);
                String string = stringWriter.toString();
                result = string == null ? "not cool" : string;
            } else {
                result = "not cool";
            }
        }
        Intrinsics.checkNotNullExpressionValue(result, "runCatching {\n          \u2026 ?: \"not cool\"\n\n        }");
        String errorStack = (String) result;

        if (errorReport.enabled) {
            file.delete();
        }
        int finalCrashType = StringsKt.contains(causedLine, "signal", false) ? errorReport.codeFor(true) : crashType;
        if (signalLine.length() > 0) {
            errorMessage = signalLine;
        } else if ((errorMessage.length() == 0 || StringsKt.contains(errorMessage, "java.lang.Error", false))
                && !(causedLine.length() == 0)) {
            errorMessage = causedLine;
        }
        if (errorMessage.length() == 0) {
            errorMessage = packageName;
        }
        if (errorMessage.length() == 0) {
            errorMessage = "WTF";
        }
        String processName = errorReport.tag;
        Intrinsics.checkNotNullParameter(processName, "processName");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        EventBuilder.ParamBuilder paramBuilder = Pandora.instance.reportCrash(finalCrashType);
        paramBuilder.putParam("errorMessage", errorMessage);
        paramBuilder.putParam("processName", processName);
        paramBuilder.putParam("packageName", packageName);
        paramBuilder.putParam("errorStack", errorStack);
        ErrorReport errorReport2 = crashDataParser;
        if (errorReport2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("crashDataParser");
            throw null;
        }
        ProcessType2 type = errorReport2.type;
        ProcessKind processKind = ProcessKind.INSTANCE;
        if (Intrinsics.areEqual(type, ProcessKind.metaVerseType)) {
            paramBuilder.putParam("gameid", MVCore.INSTANCE.getProvider().currentGameId());
        }
        paramBuilder.builder.send();

        Object[] args = new Object[]{processName, Pandora.crashTypeName(finalCrashType),
                " duration:" + (System.currentTimeMillis() - currentTimeMillis) + "  ", errorStack};
        timber.log.Timber.Forest.d("%s %s %s %s", args);

        CrashActivity.Companion companion = CrashActivity.Companion;
        String name = Thread.currentThread().getName();
        Intrinsics.checkNotNullExpressionValue(name, "currentThread().name");
        String crashTypeName = Pandora.crashTypeName(finalCrashType);
        String processId = String.valueOf(android.os.Process.myPid());
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(processId, "crashProcessId");
        boolean showCrashPage = BuildConfig.CRASH_SHOW;
        if (!showCrashPage) {
            PandoraPrefs prefs = PandoraPrefs.INSTANCE;
            showCrashPage = PandoraPrefs.showCrashPage();
        }
        if (showCrashPage) {
            Intent intent = new Intent(context, CrashActivity.class);
            intent.putExtra("crashProcessName", processName);
            intent.putExtra("crashPackageName", packageName);
            intent.putExtra("crashThreadName", name);
            intent.putExtra("crashType", crashTypeName);
            intent.putExtra("crashErrorType", nativeCrash ? "Native" : "Java");
            intent.putExtra("crashErrorMsg", errorMessage);
            intent.putExtra("crashProcessId", processId);
            intent.putExtra("crashErrorStack", errorStack);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        try {
            Thread.sleep(1000L);
        } catch (Throwable sleepError) {
            createFailure(sleepError);
        }
    }

    public static void setSpanUnique(Spannable spannable, Object span, int start, int end, int flags) {
        for (Object existing : spannable.getSpans(start, end, span.getClass())) {
            if (spannable.getSpanStart(existing) == start && spannable.getSpanEnd(existing) == end && spannable.getSpanFlags(existing) == flags) {
                spannable.removeSpan(existing);
            }
        }
        spannable.setSpan(span, start, end, flags);
    }

    public static final Continuation createCoroutine(Function2 block, Object receiver, Continuation completion) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation continuation;
        if (block instanceof BaseContinuationImpl) {
            continuation = ((BaseContinuationImpl) block).create(receiver, completion);
        } else {
            CoroutineContext context = completion.getContext();
            continuation = context == EmptyCoroutineContext.INSTANCE
                    ? new ValueSuspendCoroutine(completion, block, receiver)
                    : new ContextValueSuspendCoroutine(completion, context, block, receiver);
        }
        return continuation;
    }

    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    public static final int dpToPx(float dp) {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (int) ((dp * ((Context) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static final int dpToPxInt(int dp) {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (int) ((((float) dp) * ((Context) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static final Continuation intercepted(Continuation continuation) {
        Continuation<Object> intercepted;
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl impl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (impl == null || (intercepted = impl.intercepted()) == null) {
            return continuation;
        }
        return intercepted;
    }

    public static final void throwAlreadyDefined(InstanceFactory<?> factory, String mapping) {
        throw sneakyThrow(new DefinitionOverrideException("Already existing definition for " + factory.getBeanDefinition() + " at " + mapping));
    }

    public static int getIntSystemProperty$default(String propertyName, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Integer.MAX_VALUE;
        }
        return getIntSystemProperty(propertyName, defaultValue, minValue, maxValue);
    }

    public static final int getIntSystemProperty(String propertyName, int defaultValue, int minValue, int maxValue) {
        return (int) getLongSystemProperty(propertyName, (long) defaultValue, (long) minValue, (long) maxValue);
    }

    public static long getLongSystemProperty$default(String propertyName, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        if ((mask & 4) != 0) {
            minValue = 1;
        }
        if ((mask & 8) != 0) {
            maxValue = Long.MAX_VALUE;
        }
        return getLongSystemProperty(propertyName, defaultValue, minValue, maxValue);
    }

    public static final long getLongSystemProperty(String propertyName, long defaultValue, long minValue, long maxValue) {
        String systemProperty = getSystemProperty(propertyName);
        long value = defaultValue;
        if (systemProperty != null) {
            Long parsed = StringsKt.toLongOrNull(systemProperty);
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + propertyName + "' has unrecognized value '" + systemProperty + "'").toString());
            }
            value = parsed;
            if (!(minValue <= value && value <= maxValue)) {
                throw new IllegalStateException(("System property '" + propertyName + "' should be in range " + minValue + ".." + maxValue + ", but is '" + value + '\'').toString());
            }
        }
        return value;
    }

    public static final String getSystemProperty(String propertyName) {
        String property;
        try {
            property = System.getProperty(propertyName);
        } catch (SecurityException ignored) {
            property = null;
        }
        return property;
    }

    public static final boolean getBooleanSystemProperty(String propertyName, boolean defaultValue) {
        String systemProperty = getSystemProperty(propertyName);
        return systemProperty != null ? Boolean.parseBoolean(systemProperty) : defaultValue;
    }

    public static final void throwOnFailure(Object result) {
        if (result instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) result).exception);
        }
    }

    public static boolean isExternalStorageAvailable() {
        String externalStorageState = Environment.getExternalStorageState();
        if (externalStorageState != null && externalStorageState.length() > 0 && (externalStorageState.equals("mounted") || externalStorageState.equals("mounted_ro"))) {
            return Environment.getExternalStorageDirectory() != null;
        }
        return false;
    }

    public static float easeInOutCubic(float time, float start, float change, float duration) {
        float progress = time / (duration / 2f);
        float halfChange = change / 2f;
        if (progress < 1.0f) {
            return (halfChange * progress * progress * progress) + start;
        }
        float shifted = progress - 2.0f;
        return (halfChange * ((shifted * shifted * shifted) + 2.0f)) + start;
    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

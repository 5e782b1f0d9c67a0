/*
 * Wires the SDK broadcast channel: init derives every action name from the app package, registers
 * an IntermodalReceiver for the inbound ones and subscribes this singleton to HermesEventBus. When
 * a RealNameUpdateEvent arrives, onEvent logs it with process details and rebroadcasts the age and
 * user uuid under the real-name notify action. The action fields stay empty strings until init
 * runs, and onEvent sends nothing until init has set appContext.
 */
package meta.intermodal;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import app.crash.CrashReporter;
import app.interactor.AccountInteractor;
import app.util2.PackageUtils;

import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.event.RealNameUpdateEvent;

import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import timber.log.Timber;

import kotlin.Lazy;

import cg.ProjectManager;
import cg.ProjectManagerSingleton;

import org.greenrobot.eventbus.Subscribe;

import xiaofei.library.hermes.eventbus.HermesEventBus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MetaSdkBridge {

    /**
     * Context used by onEvent to send broadcasts; null until init.
     */
    public static Context appContext;
    public static final Lazy accountInteractor = PackageUtils.createLazy(SessionViewModelProvider.INSTANCE);
    public static String packageName = "";
    public static String loginRequestAction = "";
    public static String loginResponseAction = "";
    public static String accountChangedAction = "";
    public static String payInitAction = "";
    public static String payFillAction = "";
    public static String payNotifyAction = "";
    public static String payFinishNotifyAction = "";
    public static String sdkSchemaAction = "";
    public static String realNameUpdateAction = "";
    public static String realNameNotifyAction = "";
    public static final MetaSdkBridge INSTANCE = new MetaSdkBridge();

    /**
     * Must run before any SDK broadcast is handled, since IntermodalReceiver compares incoming
     * actions against the fields set here.
     */
    public final void init(Context context, Application metaApp) {
        Intrinsics.checkNotNullParameter(metaApp, "metaApp");
        appContext = context;
        String contextPackageName = context.getPackageName();
        Intrinsics.checkNotNullExpressionValue(contextPackageName, "context.packageName");
        packageName = contextPackageName;
        // Each action is the package name plus a fixed suffix; for example package com.example.app
        // gives com.example.app_META_LOGIN_REQ, so apps with different packages use different
        // action names.
        loginRequestAction = packageName + "_META_LOGIN_REQ";
        loginResponseAction = packageName + "_META_LOGIN_RESP";
        accountChangedAction = packageName + "_META_ACCOUNT_CHANGED";
        payInitAction = packageName + "_META_PAY_INIT";
        payFillAction = packageName + "_META_PAY_FILL";
        payNotifyAction = packageName + "_META_PAY_NOTIFY";
        payFinishNotifyAction = packageName + "_META_PAY_FINISH_NOTIFY";
        sdkSchemaAction = packageName + "_META_SDK_SCHEMA";
        realNameUpdateAction = packageName + "_META_REAL_NAME_UPDATE";
        realNameNotifyAction = packageName + "_META_REAL_NAME_NOTIFY";
        // Only these five actions reach the receiver; the other action names are not in the
        // filter.
        IntentFilter filter = new IntentFilter();
        filter.addAction(loginRequestAction);
        filter.addAction(payInitAction);
        filter.addAction(payFillAction);
        filter.addAction(sdkSchemaAction);
        filter.addAction(realNameUpdateAction);
        // From API 33 the receiver is registered as not exported, so broadcasts from other apps do
        // not reach it; older versions register without that flag. Each call to init registers
        // another receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(new IntermodalReceiver(metaApp), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new IntermodalReceiver(metaApp), filter);
        }
        // 注册实名信息更新
        HermesEventBus.getDefault().register(this);
    }

    /**
     * Throws IllegalStateException before any broadcast if ProjectManagerSingleton has not been
     * set up.
     */
    @Subscribe
    public final void onEvent(RealNameUpdateEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Object[] args = new Object[3];
        args[0] = event.getAge();
        ProjectManager projectManager = ProjectManagerSingleton.instance;
        if (projectManager == null) {
            throw new IllegalStateException("startup has not been started".toString());
        }
        args[1] = projectManager.getProcessType();

        // Name of the current process, read from /proc/self/cmdline
        String processName = null;
        FileInputStream input = null;
        try {
            input = new FileInputStream("/proc/self/cmdline");
            byte[] result = new byte[256];
            int index = 0;
            int read;
            // Reads one byte at a time until the first NUL byte, end of stream (read returns -1)
            // or 256 bytes, so only the leading process name is kept; a cmdline of
            // com.example.app:pay followed by NUL gives com.example.app:pay.
            while ((read = input.read()) > 0 && index < 256) {
                result[index] = (byte) read;
                index++;
            }
            // An empty file leaves processName null; read errors are logged and also leave it
            // null.
            if (index > 0) {
                Charset charSet = StandardCharsets.UTF_8;
                Intrinsics.checkNotNullExpressionValue(charSet, "UTF_8");
                processName = new String(result, 0, index, charSet);
            }
        } catch (Throwable throwable) {
            Timber.Forest.e(throwable);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Throwable throwable) {
                    // A failure to close is reported to CrashReporter and does not stop the
                    // broadcast below.
                    CrashReporter.createFailure(throwable);
                }
            }
        }
        args[2] = processName;
        Timber.Forest.i("收到实名认证变化: %s , 进程: %s， 当前进程: %s", args);

        MetaUserInfo userInfo = ((AccountInteractor) accountInteractor.getValue()).getUserInfo().getValue();
        String uuid = userInfo != null ? userInfo.getUuid() : null;
        int age = event.getAge();
        Intent intent = new Intent(realNameNotifyAction);
        // Without a current user the uid extra is an empty string rather than null.
        intent.putExtra("uid", uuid != null ? uuid : "");
        intent.putExtra("age", age);
        // Delivery is limited to this app's own package; before init sets appContext nothing is
        // sent.
        if (appContext != null) {
            intent.setPackage(appContext.getPackageName());
            appContext.sendBroadcast(intent);
        }
    }

    /**
     * Resolves AccountInteractor from the Koin root scope for the static lazy field, throwing
     * IllegalStateException if Koin has not been started.
     */
    public static final class SessionViewModelProvider extends Lambda implements kotlin.jvm.functions.Function0 {
        public static final SessionViewModelProvider INSTANCE = new SessionViewModelProvider();

        @Override
        public Object invoke() {
            org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (koin == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            return (AccountInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
        }

        public SessionViewModelProvider() {
            super(0);
        }
    }
}

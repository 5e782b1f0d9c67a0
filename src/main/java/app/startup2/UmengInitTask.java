/*
 * Coroutine task that fully initialises Umeng analytics and crash reporting for the current
 * process. It picks an app key by process type, passes the channel name, turns SDK logging off,
 * signs in the profile with the device's onlyId and registers a crash callback tagged with the
 * process type. invoke runs the body straight away on a fresh instance and returns Unit without
 * suspending.
 */
package app.startup2;

import android.app.Application;

import com.meta.box.BuildConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

import app.callbacks.TaggedCallback;
import app.cleanup.MainActivityRegistry;
import app.cleanup.ProcessKind;
import kotlin.ResultKt;
import app.di.DeviceInfo2;
import app.startup.StartupProject;
import app.util2.ChannelUtil2;

import cg.ProcessType2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class UmengInitTask extends SuspendLambda implements Function2<Object, Object, Object> {
	public final StartupProject host;

	public UmengInitTask(final StartupProject host) {
		this(host, null);
	}

	public UmengInitTask(
		final StartupProject host,
		Continuation<? super UmengInitTask> completion
	) {
		// Arity 2 matches invoke(scope, completion).
		super(2, (Continuation) completion);
		this.host = host;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		return (Continuation) (new UmengInitTask(this.host, (Continuation) completion));
	}

	@Override
	public Object invoke(Object scope, Object completion) {
		// A new instance is built for each call, so this instance's continuation is not reused.
		UmengInitTask task = new UmengInitTask(this.host, (Continuation) completion);
		task.invokeSuspend(Unit.INSTANCE);
		return Unit.INSTANCE;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows if the value passed in is a failed Result.
		ResultKt.throwOnFailure(result);
		final Application application = this.host.getApplication();
		ProcessType2 processType = this.host.getProcessType();
		Object[] logArgs = new Object[0];
		timber.log.Timber.Forest.d("umeng初始化友盟", logArgs);
		String appKey;
		// The metaverse process uses its own key and skips the crash app-version call; every other
		// process sets the crash app version first.
		if (Intrinsics.areEqual(processType, ProcessKind.metaVerseType)) {
			appKey = "YOUR_UMENG_APPKEY_1";
		} else {
			UMCrash.setAppVersion(BuildConfig.META_VERSION_NAME, "2.64.0.1", "2022_08_30_14_06");
			appKey = "YOUR_UMENG_APPKEY_2";
		}

		UMConfigure.init(application, appKey, ChannelUtil2.INSTANCE.getChannelName(application), 1, "");
		UMConfigure.setLogEnabled(false);
		MobclickAgent.onProfileSignIn("onlyId", ((DeviceInfo2) MainActivityRegistry.deviceInfo.getValue()).getOnlyId());
		timber.log.Timber.Forest.d("umeng埋点");
		UMCrash.registerUMCrashCallback(new TaggedCallback(processType, 6));
		return Unit.INSTANCE;
	}
}

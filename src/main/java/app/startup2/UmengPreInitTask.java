/*
 * Startup task that pre-initialises Umeng with the channel name and the same process-type key
 * choice as UmengInitTask, then registers an activity-lifecycle callback for analytics on the
 * application.
 */
package app.startup2;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

import app.cleanup.ActivityAnalyticsCallbacks;
import app.cleanup.ProcessKind;
import app.startup.StartupProject;
import app.util2.ChannelUtil2;

import cg.ProcessType2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UmengPreInitTask extends Lambda implements Function0 {
	public final StartupProject host;

	public UmengPreInitTask(StartupProject host) {
		super(0);
		this.host = host;
	}

	@Override
	public Object invoke() {
		Application application = this.host.getApplication();
		ProcessType2 processType = this.host.getProcessType();
		Object[] logArgs = new Object[0];
		timber.log.Timber.Forest.d("umeng 预先初始化友盟", logArgs);
		UMConfigure.preInit(application, Intrinsics.areEqual(processType, ProcessKind.metaVerseType) ? "YOUR_UMENG_APPKEY_1" : "YOUR_UMENG_APPKEY_2", ChannelUtil2.INSTANCE.getChannelName(application));
		// Each invoke registers another callbacks instance on the application.
		application.registerActivityLifecycleCallbacks(new ActivityAnalyticsCallbacks());
		return Unit.INSTANCE;
	}
}

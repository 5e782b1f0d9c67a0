/*
 * Startup task for the invite feature. It resets the invite view-shown flag, starts a query for
 * the invitation activity and, on the first launch from one of two share channels, sends a
 * landing-page open event once. The two channels map to source 1 and source 2. Any other channel
 * sends nothing and leaves the launch flag unset, so the check repeats on the next start.
 */
package app.startup2;

import android.app.Application;
import android.text.TextUtils;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.cleanup.OtherServiceLocator;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.interactor.InviteUserActivityQuery;
import app.interactor.WeChatHolder;
import app.kv.InvitePrefs;
import app.startup.StartupProject;
import app.util2.ChannelUtil2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InviteInitTask extends Lambda implements Function0 {
	public final StartupProject host;

	public InviteInitTask(StartupProject host) {
		super(0);
		this.host = host;
	}

	@Override
	public Object invoke() {
		Application application = this.host.getApplication();
		Object[] logArgs = new Object[0];
		timber.log.Timber.Forest.d("InviteUserInit_init", logArgs);
		InvitePrefs invitePrefs = OtherServiceLocator.getService().getInvitePrefs();
		// Reset on every start, so the invite view counts as not shown for each app run.
		invitePrefs.mmkv.putBoolean(invitePrefs.viewShowedKey, false);
		WeChatHolder weChatHolder = (WeChatHolder) OtherServiceLocator.otherService.getValue();
		Objects.requireNonNull(weChatHolder);
		new InviteUserActivityQuery("invitation_activity", weChatHolder).launch();
		String channel = ChannelUtil2.INSTANCE.getChannelName(application);
		InvitePrefs launchPrefs = OtherServiceLocator.getService().getInvitePrefs();
		// Once setInviteLaunchSuccess(true) has run, this whole block is skipped on later starts.
		if (!launchPrefs.mmkv.getBoolean(launchPrefs.launchSuccessKey, false)) {
			// Example: channel "mggfx002" takes the second branch and sends the event with source
			// = 2.
			if (TextUtils.equals(channel, "mggfx001")) {
				EventDescriptor event = EventNames.eventWebSharelandingpageOpenapp;
				Pair[] params = new Pair[1];
				Integer source = Integer.valueOf(1);
				params[0] = new Pair("source", source);
				Intrinsics.checkNotNullParameter(event, "event");
				EventBuilder builder = Pandora.instance.newEvent(event);
				int index = 0;

				// Copies each pair into the event as a string key and its value; with one pair
				// this adds only "source".
				for (int count = params.length; index < count; ++index) {
					Pair param = params[index];
					builder.putParam((String) param.getFirst(), param.getSecond());
				}

				builder.send();
				OtherServiceLocator.getService().getInvitePrefs().setInviteLaunchSuccess(true);
			} else if (TextUtils.equals(channel, "mggfx002")) {
				EventDescriptor event = EventNames.eventWebSharelandingpageOpenapp;
				Pair[] params = new Pair[1];
				Integer source = Integer.valueOf(2);
				params[0] = new Pair("source", source);
				Intrinsics.checkNotNullParameter(event, "event");
				EventBuilder builder = Pandora.instance.newEvent(event);
				int index = 0;

				for (int count = params.length; index < count; ++index) {
					Pair param = params[index];
					builder.putParam((String) param.getFirst(), param.getSecond());
				}

				builder.send();
				OtherServiceLocator.getService().getInvitePrefs().setInviteLaunchSuccess(true);
			}
		}

		return Unit.INSTANCE;
	}
}

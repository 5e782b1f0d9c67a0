/*
 * Startup task that brings up instant messaging. It stores the application on RongImHelper,
 * initialises the IM SDK, hooks up the unread counter and starts further SDK setup on a background
 * coroutine. It then rebuilds the emoji tables from app resources, makes sure an extension plugin
 * exists, and registers listeners, message types and message-item providers. The coroutine is not
 * awaited, so the later steps run while it may still be working. A mismatch in the emoji resources
 * throws and stops every later step.
 */
package app.startup2;

import android.app.Application;
import android.content.res.TypedArray;

import com.ly123.tes.mgs.quavonia.QuavoNia;
import com.ly123.tes.mgs.quavonia.MetaIM;
import com.ly123.tes.mgs.quavonia.message.ImageMessage;
import com.ly123.tes.mgs.quavonia.message.InformationNotificationMessage;
import com.ly123.tes.mgs.quavonia.message.TextMessage;
import com.ly123.tes.mgs.quavonia.message.UnknownMessage;
import com.meta.box.function.im.RongImHelper;

import app.emoji.EmojiInfo;
import app.emoji.EmojiUtils;
import app.im.ui.ImageMessageProvider;
import app.im.ui.InformationNotificationProvider;
import app.im.ui.TextMessageItemProvider;
import app.im.ui.UnknownMessageProvider;
import app.interactor.ImInteractor;
import app.interactor.UnreadCountListener;
import app.startup.StartupProject;
import app.usercache.MessageProviderRegistry;

import app.chat.provider.GameCardItemProvider;

import imconfig.ImInitCallback;

import cf.InitSdkCoroutine;
import cf.QuavoNiaConnectLogger;
import cf.ImMessageReceiver;
import cf.RongImConnectListener;

import extension.DefaultPlugin;
import extension.ExtensionPlugin;
import extension.PluginRegistry;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import java.util.List;
import java.util.Objects;

import quavonia.command.CommandMessageRegistry;

import kotlin.Unit;


import xiaofei.library.hermes.eventbus.HermesEventBus;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ImInitTask extends Lambda implements Function0 {
	public final StartupProject host;

	public ImInitTask(StartupProject host) {
		super(0);
		this.host = host;
	}

	@Override
	public Object invoke() {
		RongImHelper helper = RongImHelper.INSTANCE;
		Application application = this.host.getApplication();
		RongImHelper.application = application;
		MetaIM.init(application, new ImInitCallback());
		ImInteractor imInteractor = RongImHelper.infoRepository.getValue();
		// Throws NullPointerException if the repository yields no interactor, before any listener
		// is registered.
		Objects.requireNonNull(imInteractor);
		QuavoNia.INSTANCE.registerUnreadMessageCountChangedListener(new UnreadCountListener(imInteractor));
		// Runs InitSdkCoroutine on GlobalScope with the default start mode, so it is tied to no
		// lifecycle and nothing here cancels it.
		BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new InitSdkCoroutine(application).run(continuation));
		// Both tables are cleared first, so running this again does not add each emoji a second
		// time.
		EmojiUtils.emojiMap.clear();
		EmojiUtils.emojiList.clear();
		// The arrays are found by name; if a name is missing, getIdentifier returns 0 and the
		// array read throws Resources.NotFoundException.
		int[] emojiCodes = application.getResources()
				.getIntArray(application.getResources()
				.getIdentifier("rc_emoji_code", "array", application.getPackageName()));
		Intrinsics.checkNotNullExpressionValue(emojiCodes, "context.resources.getInt\u2026y\", context.packageName))");
		TypedArray emojiDescriptions = application.getResources()
				.obtainTypedArray(application.getResources()
				.getIdentifier("rc_emoji_description", "array", application.getPackageName()));
		Intrinsics.checkNotNullExpressionValue(emojiDescriptions, "context.resources.obtain\u2026y\", context.packageName))");
		Object[] countArgs = {emojiCodes.length, 0, emojiDescriptions.length()};
		timber.log.Timber.Forest.d("\u8868\u60c5\u5305 \u603b\u6570%s  %s   %s", countArgs);
		// Codes and descriptions are paired by index, so both arrays must be the same length; the
		// TypedArray is recycled before throwing.
		if (emojiCodes.length != emojiDescriptions.length()) {
			emojiDescriptions.recycle();
			throw new RuntimeException("Emoji resource init fail.");
		}

		for (int i = 0; i < emojiCodes.length; i++) {
			// A description slot with no resource gives -1 as its id.
			EmojiInfo emojiInfo = new EmojiInfo(emojiCodes[i], emojiDescriptions.getResourceId(i, -1), false, 4);
			EmojiUtils.emojiMap.put(emojiCodes[i], emojiInfo);
			EmojiUtils.emojiList.add(emojiInfo);
		}

		// Recycled only after the loop, since reads from a recycled TypedArray fail.
		emojiDescriptions.recycle();
		float density = application.getResources().getDisplayMetrics().density;
		List<ExtensionPlugin> plugins = PluginRegistry.plugins;
		PluginRegistry registry = PluginRegistry.Holder.INSTANCE;
		DefaultPlugin defaultPlugin = new DefaultPlugin();
		Objects.requireNonNull(registry);
		// The default plugin is added only when no plugin is registered yet.
		if (plugins.size() <= 0) {
			plugins.add(defaultPlugin);
		}

		QuavoNia cloud = QuavoNia.INSTANCE;
		cloud.registerCommandMessageListener(CommandMessageRegistry.INSTANCE);
		cloud.registerConnectListener(new RongImConnectListener());
		cloud.registerImConnectListener(new QuavoNiaConnectLogger());
		cloud.registerImMessageListener(new ImMessageReceiver());
		HermesEventBus.getDefault().register(helper);
		RongImHelper.cloudService.getValue().register(RongImHelper.networkListener);
		cloud.registerMessageType(kotlin.collections.CollectionsKt.arrayListOf(TextMessage.class, ImageMessage.class, UnknownMessage.class, InformationNotificationMessage.class));
		// One item provider per registered message class, plus one for game cards; each call adds
		// to the same registry instance.
		MessageProviderRegistry.getInstance().register(new TextMessageItemProvider());
		MessageProviderRegistry.getInstance().register(new ImageMessageProvider());
		MessageProviderRegistry.getInstance().register(new UnknownMessageProvider());
		MessageProviderRegistry.getInstance().register(new InformationNotificationProvider());
		MessageProviderRegistry.getInstance().register(new GameCardItemProvider());
		return Unit.INSTANCE;
	}
}

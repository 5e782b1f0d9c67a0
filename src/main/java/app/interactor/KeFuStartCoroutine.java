/*
 * Runs, as a coroutine body, the step that opens the customer-service chat. It dismisses the
 * loading dialog, sends a launch event with the privileged-user value, and fills the caller's
 * customFields with account, device, ROM and membership details. It then configures a ChatLauncher
 * and starts the IM chat SDK. The constructor's captured values are copied into each new instance
 * by create, and invoke chains create with invokeSuspend, resuming with Unit. The body has no
 * suspension point, so one call runs the whole launch and returns Unit; without network it only
 * shows a toast, otherwise it shows the launcher's dialog and initializes IMChatManager.
 */
package app.interactor;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.chat.imkfsdk.R;
import com.meta.box.BuildConfig;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.kefu.CustomerServiceSource;
import com.moor.imkf.IMChatManager;
import com.moor.imkf.requesturl.RequestUrl;
import com.moor.imkf.utils.MoorUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

import adfree.AdFreeManager;
import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.util2.DeviceUtils2;
import com.chat.imkfsdk.ChatInitListener;
import com.chat.imkfsdk.ChatLauncher;
import com.m7.imkfsdk.chat.LoadingFragmentDialog;
import app.kefu.KefuEventReporter;
import app.model.StringListHolder;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.meta.box.data.interactor.KeFuInteractor$start$1$1$1", f = "KeFuInteractor.kt", l = {}, m = "invokeSuspend")
public final class KeFuStartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Dismissed first in invokeSuspend, before any event or field work.
    public final LoadingFragmentDialog loadingDialog;
    // first is the privileged-user value used in the launch event, the "privilegedUser" field and
    // the KeFuEventListener; second is stored under the "最近充值时间" key.
    public final kotlin.Pair<String, String> privilegeUserPair;
    public final KeFuInteractor interactor;
    public final FragmentActivity activity;
    // Filled in place by invokeSuspend; JSONObject.put replaces an existing value, so caller
    // entries that use the same keys are overwritten.
    public final JSONObject customFields;
    public final StringListHolder chatConfig;
    public final CustomerServiceSource customerSource;
    public final ArrayList<String> sessionTags;
    public final boolean enableFlag;
    public final String kefuGroup;
    public final boolean flagExtra;
    public final ChatLauncher.EntranceListener chatOptions;

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The obj argument is ignored; the new instance receives every captured field of this one
        // and only takes the new continuation.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new KeFuStartCoroutine(this.loadingDialog, this.privilegeUserPair, this.interactor, this.activity, this.customFields, this.chatConfig, this.customerSource, this.sessionTags, this.enableFlag, this.kefuGroup, this.flagExtra, this.chatOptions, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coScope, Object continuation) {
        // Builds a fresh instance for the given continuation and runs it at once with Unit as the
        // resume value.
        return ((KeFuStartCoroutine) (kotlin.coroutines.Continuation) create((kotlinx.coroutines.CoroutineScope) coScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failed resume value is rethrown here, so none of the launch steps run after it.
            kotlin.ResultKt.throwOnFailure(obj);
            this.loadingDialog.dismiss();
            app.event.EventDescriptor event = EventNames.eventKfLaunch;
            kotlin.Pair[] params = new kotlin.Pair[1];
            params[0] = new kotlin.Pair<>("privileged_user", privilegeUserPair.getFirst());
            EventBuilder instance = Pandora.instance.newEvent(event);
            // Each pair becomes one event parameter; with the single pair built above, the event
            // carries only "privileged_user".
            if (params.length != 0) {
                for (kotlin.Pair param : params) {
                    instance.putParam((String) param.getFirst(), param.getSecond());
                }
            }
            instance.send();

            KeFuInteractor keFuInteractor = this.interactor;
            FragmentActivity activity = this.activity;
            JSONObject customFields = this.customFields;
            StringListHolder chatConfig = this.chatConfig;
            ArrayList<String> sessionTags = this.sessionTags;
            boolean enableFlag = this.enableFlag;
            String kefuGroup = this.kefuGroup;
            ChatLauncher.EntranceListener entranceListener = this.chatOptions;
            kotlin.Pair<String, String> pair = this.privilegeUserPair;
            String first = pair.getFirst();
            String second = pair.getSecond();
            // May be null when no user info is loaded; name and id then fall back to fixed values,
            // and the four bind fields below are left out.
            MetaUserInfo value = keFuInteractor.accountInteractor.getUserInfo().getValue();
            String name;
            if (value == null || (name = value.getNickname()) == null) {
                name = "游客";
            }
            String id;
            if (value == null || (id = value.getUuid()) == null) {
                id = "0";
            }
            // Every key from here on ends up inside the single JSON string handed to the chat
            // launcher.
            customFields.put("onlyid", keFuInteractor.commonParamsProvider.getOnlyId());
            customFields.put("uuid", id);
            customFields.put("版本号", String.valueOf(BuildConfig.META_VERSION_CODE));
            customFields.put("渠道", keFuInteractor.commonParamsProvider.getChannel());
            customFields.put("包名", BuildConfig.APPLICATION_ID);
            customFields.put("手机型号", keFuInteractor.commonParamsProvider.phoneModel);
            customFields.put("安卓系统版本", keFuInteractor.commonParamsProvider.getAndroidVersion());
            customFields.put("内核版本", keFuInteractor.commonParamsProvider.getKernelVersion());

            // read the ROM version through getprop
            DeviceUtils2.RomType romType = DeviceUtils2.detectRomType();
            // The ROM value comes from the first output line of "getprop <propKey>"; for a type
            // that prints as T and a line v it becomes "T v", and a process with no output gives
            // "T null".
            String propKey = romType.propKey;
            BufferedReader bufferedReader = null;
            String line = "";
            String romVersion;
            try {
                Process process = Runtime.getRuntime().exec("getprop " + propKey);
                bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
                line = bufferedReader.readLine();
                bufferedReader.close();
                romVersion = romType + " " + line;
            } catch (IOException e) {
                String message = "rom_version 不能读取 " + romType + " ROM的版本号:" + e.getMessage();
                timber.log.Timber.Forest.d(message, new Object[0]);
                romVersion = "不能读取 " + romType + " ROM的版本号";
            } finally {
                // bufferedReader is still null when exec threw, so the finally block only touches
                // a reader that was opened; close errors are logged and swallowed.
                if (bufferedReader != null) {
                    try {
                        String message = "rom_version " + romType + " " + line;
                        timber.log.Timber.Forest.d(message, new Object[0]);
                        bufferedReader.close();
                    } catch (IOException e) {
                        String msg = new StringBuilder("rom_version 不能关闭流:").append(e.getMessage()).toString();
                        timber.log.Timber.Forest.d(msg, new Object[0]);
                    }
                }
            }
            customFields.put("ROM版本", romVersion);
            customFields.put("手机内核版本", keFuInteractor.commonParamsProvider.phoneKernelVersion);
            // Empty string is the default, and a null read is also stored as empty, so this field
            // is always present.
            String cheatStatus = keFuInteractor.metaKV.getSettingsStore().mmkv.getString("key_kf_cheat_status", "");
            customFields.put("是否作弊", cheatStatus == null ? "" : cheatStatus);

            if (value != null) {
                customFields.put("绑定微信", value.getBindWeChat() ? "是" : "否");
                customFields.put("绑定QQ", value.getBindQQ() ? "是" : "否");
                customFields.put("绑定身份证", value.getBindIdCard() ? "是" : "否");
                customFields.put("绑定手机号", value.getBindPhone() ? "是" : "否");
            }
            customFields.put("privilegedUser", first);
            // Without a started Koin context the launch fails: the exception is caught by the
            // outer catch and rethrown, failing the coroutine.
            org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
            if (koinApplication == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            boolean isMember = ((UserPrivilegeInteractor) koinApplication.getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UserPrivilegeInteractor.class), null, null)).isPrivilegeActive();
            customFields.put("是否是会员", isMember ? "是" : "否");
            int remainTimes;
            // Remaining count is the daily limit minus today's use, e.g. 5 allowed and 2 used
            // gives 3; non-members always get 0.
            if (isMember) {
                AdFreeManager adFreeManager = (AdFreeManager) keFuInteractor.adFreeManagerLazy.getValue();
                int usedTimes = adFreeManager.getPrivilegeKv().getAdFreeCountToday();
                remainTimes = adFreeManager.getPrivilegeKv().getAdFreeCountOneDay() - usedTimes;
            } else {
                remainTimes = 0;
            }
            customFields.put("今日剩余免广告次数", remainTimes);
            customFields.put("最近充值时间", second);

            // The request base is set before the launcher and IMChatManager are created and
            // initialized.
            RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);
            ChatLauncher kfStartHelper = new ChatLauncher(activity);
            JSONObject customField = new JSONObject();
            // The whole customFields text is URL-encoded and wrapped under one key, so the
            // launcher gets a string like {"customField":"%7B%22onlyid%22..."}.
            customField.put("customField", URLEncoder.encode(customFields.toString()));
            kfStartHelper.customField = customField.toString();
            kfStartHelper.preText = chatConfig;
            kfStartHelper.preImages = sessionTags;
            kfStartHelper.fromFeedback = enableFlag;
            kfStartHelper.listener = entranceListener;
            kfStartHelper.showRefundEntrance = this.flagExtra;
            // Replaces the shared reporter's session listener with one bound to this launch's
            // privileged-user value.
            KefuEventReporter.Holder.INSTANCE.userSession = new KeFuEventListener(first);
            kfStartHelper.accessId = "YOUR_ACCESS_ID";
            kfStartHelper.userName = name;
            kfStartHelper.userId = id;
            kfStartHelper.assignItem = kefuGroup;
            // The network check uses the launcher's appContext; when offline only a toast is shown
            // and the SDK is not initialized.
            if (!MoorUtils.isNetWorkConnected(kfStartHelper.appContext)) {
                Toast.makeText(kfStartHelper.appContext, R.string.notnetwork, Toast.LENGTH_SHORT).show();
            } else {
                LoadingFragmentDialog dialog = kfStartHelper.session;
                // The dialog cannot be cancelled while the SDK starts, and the init listener is
                // set before init so it is in place when init reports back.
                dialog.cancelable = false;
                dialog.show(kfStartHelper.activity.getFragmentManager(), "");
                IMChatManager.getInstance().setOnInitListener(new ChatInitListener(kfStartHelper));
                IMChatManager.getInstance().init(kfStartHelper.appContext, "com.m7.imkf.KEFU_NEW_MSG", kfStartHelper.accessId, kfStartHelper.userName, kfStartHelper.userId);
            }
            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // The arity 2 given to super matches the two arguments that invoke takes.
    public KeFuStartCoroutine(LoadingFragmentDialog loadingDialog, kotlin.Pair<String, String> pair, KeFuInteractor keFuInteractor, FragmentActivity fragmentActivity, JSONObject customFields, StringListHolder chatConfig, CustomerServiceSource customerServiceSource, ArrayList<String> sessionTags, boolean enableFlag, String kefuGroup, boolean flagExtra, ChatLauncher.EntranceListener entranceListener, kotlin.coroutines.Continuation<? super KeFuStartCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.loadingDialog = loadingDialog;
        this.privilegeUserPair = pair;
        this.interactor = keFuInteractor;
        this.activity = fragmentActivity;
        this.customFields = customFields;
        this.chatConfig = chatConfig;
        this.customerSource = customerServiceSource;
        this.sessionTags = sessionTags;
        this.enableFlag = enableFlag;
        this.kefuGroup = kefuGroup;
        this.flagExtra = flagExtra;
        this.chatOptions = entranceListener;
    }

    // rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the same throwable is thrown without wrapping; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

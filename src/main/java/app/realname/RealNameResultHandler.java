/*
 * Handles the outcome of a real-name verification request for a RealNameGameDialog. It logs the
 * result code, message, age and current process name, then sends a real-name result analytics
 * event built from the dialog's bean, source and package. On a failed code it passes the server
 * message, or a generic failure text, to the dialog's openLink. On code 200 it posts the user's
 * age on the Hermes event bus, picks the plain or award success text, removes the dialog and fires
 * the manager's onAuthSuccess hook.
 */
package app.realname;

import android.view.View;

import app.analytics.Pandora;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.event.RealNameUpdateEvent;
import com.meta.box.data.model.realname.RealNameAutoInfo;
import com.meta.box.data.model.realname.RealNameDisplayBean;
import com.meta.box.databinding.DialogRealNameGameBinding;
import com.meta.box.party.R;
import com.meta.box.ui.realname.RealNameViewModelV3;

import app.dalraria.LockController;

import app.event.EventBuilder;
import app.event.EventDescriptor;

import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import app.analytics2.EventNames;

import xiaofei.library.hermes.eventbus.HermesEventBus;

public final class RealNameResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Supplies the bean, source, package and binding that feed the event and the success text; on
     * success this dialog is also removed here.
     */
    public final RealNameGameDialog dialog;

    public RealNameResultHandler(RealNameGameDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        String processName;
        // A non-DataResult argument fails this cast with ClassCastException, and a null argument
        // fails the null check on the next line.
        DataResult it = (DataResult) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        timber.log.Timber.Tree logger = timber.log.Timber.tag("real-name");
        StringBuilder builder = new StringBuilder("realName result: ");
        builder.append(it.getCode());
        builder.append(", ");
        builder.append(it.getMessage());
        builder.append(", ");
        RealNameAutoInfo realNameAutoInfo = (RealNameAutoInfo) it.getData();
        // When the data or its age is missing, StringBuilder appends the text "null".
        builder.append(realNameAutoInfo != null ? realNameAutoInfo.getAge() : null);
        builder.append(", process: ");
        // Current process name, read from /proc/self/cmdline
        FileInputStream fileInputStream = null;
        try {
            // The loop reads one byte at a time and stops at the first NUL (read returns 0) or at
            // end of file (read returns -1), keeping at most 256 bytes; cmdline holds
            // NUL-separated arguments, so only the first one is kept, e.g. "a:b\0x" stops with
            // length 3.
            fileInputStream = new FileInputStream("/proc/self/cmdline");
            byte[] buffer = new byte[256];
            int length = 0;
            while (true) {
                int read = fileInputStream.read();
                if (read <= 0 || length >= 256) {
                    break;
                }
                buffer[length] = (byte) read;
                length++;
            }
            // An empty first argument leaves processName null.
            if (length > 0) {
                Charset UTF_8 = StandardCharsets.UTF_8;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(UTF_8, "UTF_8");
                processName = new String(buffer, 0, length, UTF_8);
            } else {
                processName = null;
            }
            // A close failure is wrapped in a Result object that is dropped, so it never reaches
            // the log line.
            try {
                fileInputStream.close();
            } catch (Throwable e) {
                kotlin.ResultKt.createFailure(e);
            }
        } catch (Throwable e) {
            // An open or read error is logged and the name becomes null; the nested catch closes
            // the stream and rethrows only if logging itself throws.
            try {
                timber.log.Timber.Forest.e(e);
                processName = null;
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable closeError) {
                        kotlin.ResultKt.createFailure(closeError);
                    }
                }
            } catch (Throwable logError) {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable closeError) {
                        kotlin.ResultKt.createFailure(closeError);
                    }
                }
                throw logError;
            }
        }
        builder.append(processName);
        logger.d(builder.toString());
        EventNames eventNames = EventNames.instance;
        kotlin.Pair[] params = new kotlin.Pair[8];
        Integer code = it.getCode();
        // A null code is sent as 200 in the event, but the branch below still takes the failure
        // path for it.
        params[0] = new kotlin.Pair("code", Integer.valueOf(code != null ? code.intValue() : 200));
        params[1] = new kotlin.Pair("reason", this.dialog.bean.getReason());
        params[2] = new kotlin.Pair("source", this.dialog.source);
        params[3] = new kotlin.Pair("type", 0);
        params[4] = new kotlin.Pair("privilege", this.dialog.bean.getSkinVip().getId());
        params[5] = new kotlin.Pair("packagename", this.dialog.getPackageName2());
        RealNameHelper realNameHelper = RealNameHelper.instance;
        // flexible is 1 when either RealNameHelper check passes, otherwise 0.
        params[6] = new kotlin.Pair("flexible", Integer.valueOf(RealNameHelper.isFlexibleDialogAllowed() || RealNameHelper.isFlexibleDialogEnabled() ? 1 : 0));
        params[7] = new kotlin.Pair("compliance", this.dialog.bean.getCompliance());
        EventDescriptor event = EventNames.eventRealNameResult;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder param = Pandora.instance.newEvent(event);
        int length = params.length;
        // Each pair becomes one event parameter under its key, added in array order before a
        // single send.
        for (int index = 0; index < length; index++) {
            kotlin.Pair pair = params[index];
            param.putParam((String) pair.getFirst(), pair.getSecond());
        }
        param.send();
        Integer code2 = it.getCode();
        // Any code other than 200, including null, shows the failure text.
        if (code2 == null || code2.intValue() != 200) {
            RealNameGameDialog realNameGameDialog = this.dialog;
            String message = it.getMessage();
            // Falls back to the localized auth-failed string when the server sends no message.
            if (message == null) {
                message = this.dialog.getString2(R.string.real_name_auth_failed);
            }
            realNameGameDialog.openLink(message);
        } else {
            HermesEventBus hermesEventBus = HermesEventBus.getDefault();
            RealNameAutoInfo realNameAutoInfo2 = (RealNameAutoInfo) it.getData();
            Integer age;
            int ageValue;
            if (realNameAutoInfo2 != null && (age = realNameAutoInfo2.getAge()) != null) {
                ageValue = age;
            } else {
                // Age unknown
                ageValue = -1;
            }
            // HermesEventBus delivers the update to its subscribers, which can live in other
            // processes; a missing data object or age is posted as -1.
            hermesEventBus.post(new RealNameUpdateEvent(ageValue));
            DialogRealNameGameBinding dialogRealNameGameBinding = this.dialog.binding;
            // An unset binding throws UninitializedPropertyAccessException before ivSkin is read.
            if (dialogRealNameGameBinding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View ivSkin = dialogRealNameGameBinding.ivSkin;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivSkin, "binding.ivSkin");
            // A hidden skin image always gives the plain already-verified text
            // and skips the award lookup.
            if (ivSkin.getVisibility() != View.VISIBLE) {
                RealNameGameDialog realNameGameDialog2 = this.dialog;
                realNameGameDialog2.openLink(realNameGameDialog2.getString2(R.string.real_name_already_auth));
            } else {
                RealNameGameDialog realNameGameDialog3 = this.dialog;
                RealNameDisplayBean displayBean = realNameGameDialog3.bean;
                Objects.requireNonNull(RealNameViewModelV3.Companion);
                String awardsPkgList;
                // The online flag selects which compliance config holds the award package list.
                if (RealNameViewModelV3.isOnLine) {
                    LockController lockController = LockController.instance;
                    awardsPkgList = LockController.getLockParam("online_game_compliance_configure", "awardsPkgList");
                } else {
                    LockController lockController = LockController.instance;
                    awardsPkgList = LockController.getLockParam("single_game_compliance_configure", "awardsPkgList");
                }
                boolean inAwardsList;
                // A value that contains commas is split and each entry is matched exactly, so for
                // "a,b" the package "b" matches but for "a, b" it does not, because the space is
                // kept; a value without commas must equal the package name as a whole.
                if (awardsPkgList.contains(",")) {
                    inAwardsList = java.util.Arrays.asList(awardsPkgList.split(",")).contains(realNameGameDialog3.getPackageName2());
                } else {
                    inAwardsList = awardsPkgList.equals(realNameGameDialog3.getPackageName2());
                }
                // Listed packages get the award variant; all others get the plain already-verified
                // text.
                if (!inAwardsList) {
                    RealNameGameDialog realNameGameDialog4 = this.dialog;
                    realNameGameDialog4.openLink(realNameGameDialog4.getString2(R.string.real_name_already_auth));
                } else {
                    RealNameGameDialog realNameGameDialog5 = this.dialog;
                    realNameGameDialog5.openLink(realNameGameDialog5.getString2(R.string.real_name_already_auth_award));
                }
            }
            // removeView runs after the chosen text is passed to openLink and before the manager's
            // onAuthSuccess hook.
            this.dialog.removeView();
            RealNameDialogManager realNameDialogManager = RealNameDialogManager.INSTANCE;
            // onAuthSuccess is a nullable static hook; when it is unset, success ends with the
            // dialog removed.
            kotlin.jvm.functions.Function0<kotlin.Unit> callback = RealNameDialogManager.onAuthSuccess;
            if (callback != null) {
                callback.invoke();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

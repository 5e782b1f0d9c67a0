/*
 * Starts a customer-service chat. It fills in defaulted arguments, resolves KeFuInteractor from
 * Koin and shows a loading dialog, then launches a coroutine that receives all of these and does
 * the rest. The call returns once the coroutine is launched, so the outcome is handled inside
 * KeFuStartContinuation.
 */
package app.community.nav;

import androidx.fragment.app.FragmentActivity;

import app.model.StringListHolder;

import com.chat.imkfsdk.ChatLauncher;
import com.m7.imkfsdk.chat.LoadingFragmentDialog;

import com.meta.box.data.model.kefu.CustomerServiceSource;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import app.interactor.KeFuInteractor;
import app.interactor.KeFuStartContinuation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CustomerServiceLauncher {
    public static final CustomerServiceLauncher INSTANCE = new CustomerServiceLauncher();

    /**
     * Bits of i select defaults: 2 gives a new empty JSONObject, 4 null messages, 8 source Other,
     * 32 and 128 false, 64 an empty assignItem, and 256 no entrance listener. Example: i = 2|8 =
     * 10 gives a fresh info object and source Other, while the other arguments pass through.
     */
    public static void launchCustomerService$default(CustomerServiceLauncher launcher, FragmentActivity fragmentActivity, JSONObject jSONObject, StringListHolder stringListHolder, CustomerServiceSource customerServiceSource, ArrayList arrayList, boolean z, String str, boolean z2, ChatLauncher.EntranceListener entranceListener, int i) {
        // The passed service list is not used; info is either a new object or the passed one.
        JSONObject info = (i & 2) != 0 ? new JSONObject() : jSONObject;
        StringListHolder messages = (i & 4) != 0 ? null : stringListHolder;
        CustomerServiceSource source = (i & 8) != 0 ? CustomerServiceSource.Other : customerServiceSource;
        boolean z3 = (i & 32) != 0 ? false : z;
        String assignItem = (i & 64) != 0 ? "" : str;
        boolean z4 = (i & 128) != 0 ? false : z2;
        ChatLauncher.EntranceListener target = (i & 256) != 0 ? null : entranceListener;
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(assignItem, "assignItem");
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        KeFuInteractor keFuInteractor = (KeFuInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(KeFuInteractor.class), null, null);
        Objects.requireNonNull(keFuInteractor);
        // The dialog is shown on the activity's framework fragment manager before the launch and
        // is handed to the coroutine along with the activity.
        LoadingFragmentDialog loadingDialog = new LoadingFragmentDialog();
        loadingDialog.show(fragmentActivity.getFragmentManager(), "loadingFragmentDialog");
        // GlobalScope is not tied to the activity's lifecycle, so the coroutine keeps running even
        // if the activity finishes first.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new KeFuStartContinuation(keFuInteractor, loadingDialog, fragmentActivity, info, messages, source, null, z3, assignItem, z4, target));
    }
}

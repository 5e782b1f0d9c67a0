package app.callbacks;

import cn.shuzilm.core.Listener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.meta.box.ui.archived.ArchivedMyBuildFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * One receiver serves both interfaces here (the device id callback and the archived page's tabs,
 * the two roles the app builds; the others run through their own lambdas), and each method casts
 * it to its own type. Only the method matching the object passed in may be called.
 */
public final class CallbackBridge implements TabLayoutMediator.TabConfigurationStrategy, Listener {
    public final Object receiver;

    public CallbackBridge(Object obj) {
        this.receiver = obj;
    }

    @Override // cn.shuzilm.core.Listener
    public final void handler(String str) {
        Function1 callback = (Function1) this.receiver;
        // A null receiver throws here, before the callback or the log line runs.
        Intrinsics.checkNotNullParameter(callback, "$callback");
        callback.invoke(str);
        // Logged after the callback, so if the callback throws, nothing is logged.
        Timber.tag("jordan_oaid").d(str);
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        ArchivedMyBuildFragment.configureTab((ArchivedMyBuildFragment) this.receiver, tab, i);
    }
}

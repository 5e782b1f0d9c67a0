package app.callbacks;

import android.os.Bundle;
import android.util.Log;
import android.view.Display;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PicturePreviewActivity;
import com.meta.box.BuildConfig;
import com.meta.box.ui.archived.main.ArchivedMainFragment;
import com.meta.box.ui.community.homepage.CircleHomepageFragment;
import com.meta.box.ui.editor.local.EditorLocalFragment;
import com.meta.box.ui.editor.tab.EditorMainFragment;
import com.meta.box.ui.idcard.IDCardScanFragment;
import com.meta.box.ui.main.MainActivity;
import com.meta.box.ui.main.MainFragment;
import com.meta.box.ui.main.MainViewModel;
import com.meta.box.ui.parental.GameManagerFragment;
import com.meta.box.ui.view.richeditor.RichInputConnectionWrapper;
import com.meta.box.ui.view.richeditor.RichUtils;
import com.shouzhong.scanner.Callback;
import com.shouzhong.scanner.Result;
import com.umeng.umcrash.UMCrashCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;

import app.cleanup.MainActivityRegistry;
import app.cleanup.MainViewModelFactory;
import app.cleanup.ProcessKind;
import app.cleanup.ViewModelStoreProvider;
import app.bridge.MVCore;
import app.di.DeviceInfo2;
import app.mainscene.MainBottomNavigationItem;
import cg.ProcessType2;

/**
 * One class behind many callback interfaces. `type` picks the behaviour where a method serves
 * several roles, and `target` is cast to whatever that method expects. A target of the wrong type
 * fails with ClassCastException only when the callback fires.
 */
public final class TaggedCallback implements v5.q.a,
        l4.a.d_2,
        w5.l_2.a.a_2,
        n8.e_2,
        UMCrashCallback,
        SwipeRefreshLayout.OnRefreshListener,
        Callback,
        com.google.android.material.tabs.c_2.b_2,
        RichInputConnectionWrapper.BackspaceListener,
        FragmentResultListener {
    public final int type;
    public final Object target;

    public TaggedCallback(Object view, int i) {
        this.type = i;
        this.target = view;
    }

    /**
     * Target must be a w5.l_2. Both values are written on every call, so a later call overwrites
     * the earlier result.
     */
    public void b(Display display) {
        w5.l_2 helper = (w5.l_2) target;
        if (display != null) {
            // Frame duration in nanoseconds derived from the refresh rate
            long frameDurationNs = (long) (1_000_000_000d / display.getRefreshRate());
            helper.j = frameDurationNs;
            // The second value is 80% of a frame, rounded down. At 60 Hz, j = 16,666,666 ns and k
            // = 1,333,333,280 / 100 = 13,333,332 ns.
            helper.k = (frameDurationNs * 80) / 100;
            return;
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both values get -9223372036854775807, which is Long.MIN_VALUE + 1.
        helper.j = -9223372036854775807L;
        helper.k = -9223372036854775807L;
    }

    @Override
    public void invoke(Object obj) {
        // Types 0 and 1 forward a field of the target. Every other type casts the target to
        // f4.m0_2.a.
        switch (this.type) {
            case 0:
                ((j1_2.c_2) obj).onPlaybackSuppressionReasonChanged(((h1_2) this.target).m);
                return;
            case 1:
                ((j1_2.c_2) obj).onMediaMetadataChanged(((i0_2) this.target).C);
                return;
            default:
                ((f4.m0_2) obj).R((f4.m0_2.a) this.target);
                return;
        }
    }

    // Builds the crash report user string: fragment back stack, build info and game info
    @Override
    public String onCallback() {
        // Target must be a ProcessType2; the report's game lines depend on it.
        ProcessType2 processType2 = (ProcessType2) this.target;
        MainActivityRegistry registry = MainActivityRegistry.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(processType2, "$processType");
        MainActivity ac;
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        // If fp.a.b is null, no report is built and the method throws IllegalStateException at the
        // end.
        if (koinApplication != null) {
            DeviceInfo2 deviceInfo = (DeviceInfo2) koinApplication.getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DeviceInfo2.class), null, null);
            StringBuilder sb = new StringBuilder();
            sb.append("mainActFragStack");
            sb.append(":");
            // The activity is held weakly. If it is gone or was never registered, the fragment
            // stack and scene are left out, but build and game info are still written.
            WeakReference<MainActivity> weakReference = MainActivityRegistry.activityRef;
            if (weakReference != null) {
                ac = weakReference.get();
            } else {
                ac = null;
            }
            NavController navController = ac != null ? ac.getNavController() : null;
            if (navController != null) {
                // Iterates over a copy of the back stack, not the controller's live collection.
                Iterator it = new ArrayDeque(navController.getBackStack()).iterator();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "backStack.iterator()");
                while (it.hasNext()) {
                    NavDestination destination = ((NavBackStackEntry) it.next()).getDestination();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(destination, "iterator.next().destination");
                    if (destination instanceof FragmentNavigator.Destination) {
                        // Each formatting step catches its own Throwable and logs it, so one
                        // failure drops only that piece and the report continues.
                        try {
                            sb.append("\n       ");
                            String className = ((FragmentNavigator.Destination) destination).getClassName();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(className, "destination.className");
                            String className2 = ((FragmentNavigator.Destination) destination).getClassName();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(className2, "destination.className");
                            // Index of the last '.' to keep only the simple class name
                            int i = className2.length() - 1;
                            int lastDot = -1;
                            if (i >= 0) {
                                while (true) {
                                    int previous = i - 1;
                                    if (className2.charAt(i) == '.') {
                                        lastDot = i;
                                        break;
                                    } else if (previous < 0) {
                                        break;
                                    } else {
                                        i = previous;
                                    }
                                }
                            }
                            // With no dot, lastDot stays -1 and the whole name is kept. An empty
                            // name gives an empty string, and "a.b.MainFragment" gives
                            // "MainFragment".
                            String substring = className.substring(lastDot + 1);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                            sb.append(substring);
                        } catch (Throwable th) {
                            m0.f_2.d(th);
                        }
                        // Only the main fragment's entry also gets its selected bottom-navigation
                        // item id and title.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(((FragmentNavigator.Destination) destination).getClassName(), MainFragment.class.getName())) {
                            try {
                                MainViewModel mainViewModel = (MainViewModel) new ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreProvider(ac), new MainViewModelFactory(ac, null, null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(ac))).getValue();
                                MainBottomNavigationItem mainBottomNavigationItem = (MainBottomNavigationItem) mainViewModel.getSelectedItemLiveData().getValue();
                                if (mainBottomNavigationItem != null) {
                                    try {
                                        sb.append("-> selected:");
                                        sb.append("(" + mainBottomNavigationItem.itemId + "," + ac.getString(mainBottomNavigationItem.titleRes) + ")");
                                    } catch (Throwable th) {
                                        m0.f_2.d(th);
                                    }
                                }
                            } catch (Throwable th) {
                                m0.f_2.d(th);
                            }
                        }
                    }
                }
            }
            try {
                // The scene is appended only while the scene helper is not released.
                if (ac != null && !ac.getSceneHelper().released) {
                    sb.append(" == Scene:" + ac.getSceneHelper().currentScene.name);
                }
            } catch (Throwable th) {
                m0.f_2.d(th);
            }
            sb.append("\n");
            sb.append("build");
            sb.append(":");
            sb.append(deviceInfo.buildTag);
            sb.append("\n");
            sb.append("version");
            sb.append(":");
            sb.append(BuildConfig.META_VERSION_CODE);
            sb.append("\n");
            sb.append("kernel");
            sb.append(":");
            sb.append(deviceInfo.getMetaVersion());
            sb.append("\n");
            sb.append("metaverse");
            sb.append(":");
            sb.append(deviceInfo.getMetaSdkVersion());
            sb.append("\n");
            sb.append("metaverse_engine");
            sb.append(":");
            sb.append(deviceInfo.getUuid());
            ProcessKind processKind = ProcessKind.INSTANCE;
            // Game id and package are added only for the metaverse process type.
            if (kotlin.jvm.internal.Intrinsics.areEqual(processType2, ProcessKind.metaVerseType)) {
                sb.append("\n");
                sb.append("ts_gameid");
                sb.append(":");
                MVCore mvCore = MVCore.instance;
                sb.append(mvCore.getProvider().getGameId());
                sb.append("\n");
                sb.append("ts_gamepkg");
                sb.append(":");
                sb.append(mvCore.getProvider().getGamePackage());
            }
            sb.append("\n");
            sb.append("flavor");
            sb.append(":");
            // The flavor line is always the fixed text "release,false".
            sb.append("release");
            sb.append(",");
            sb.append(false);
            String text = sb.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "builder.toString()");
            // The full text is logged before it is returned to the crash reporter.
            timber.log.Timber.Forest.c("um_user_string, " + text, new Object[0]);
            return text;
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        // Target must be a two-argument callback; both arguments are passed on unchanged.
        kotlin.jvm.functions.Function2 callback = (kotlin.jvm.functions.Function2) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "p0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "p1");
        callback.invoke(str, bundle);
    }

    @Override
    public long a(long time) {
        return ((l4.p_2) this.target).g(time);
    }

    @Override
    public void c(List list, int position, boolean isChecked) {
        PicturePreviewActivity.g((PicturePreviewActivity) this.target, list, position, isChecked);
    }

    @Override
    public void d(TabLayout.g_2 tab, int position) {
        GameManagerFragment.configureTab((GameManagerFragment) this.target, tab, position);
    }

    @Override
    public boolean onBackspace() {
        return RichUtils.handleBackspace((RichUtils) this.target);
    }

    @Override
    public void onRefresh() {
        // Types 7, 8 and 9 pick a fragment; any other type goes to EditorMainFragment.
        switch (type) {
            case 7:
                ArchivedMainFragment.onRefreshRequested((ArchivedMainFragment) this.target);
                return;
            case 8:
                CircleHomepageFragment.onSwipeRefresh((CircleHomepageFragment) this.target);
                return;
            case 9:
                EditorLocalFragment.forwardRefresh((EditorLocalFragment) this.target);
                return;
            default:
                EditorMainFragment.onSwipeRefreshed((EditorMainFragment) this.target);
                return;
        }
    }

    @Override
    public void result(Result result) {
        IDCardScanFragment.handleScanResult((IDCardScanFragment) this.target, result);
    }
}

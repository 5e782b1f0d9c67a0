/*
 * Serves two callback roles through one object, and target is read as whatever the running
 * interface method expects. As a crash callback, onCallback casts target to a process type and
 * returns multi-line text with the main activity's fragment back stack, the selected bottom tab,
 * the current scene, and build and version values from DeviceInfo2. For one process type the text
 * also carries the game id and package. As a fragment result listener, onFragmentResult casts
 * target to a two-argument Kotlin function and forwards the result to it, so target must match the
 * role the object is registered for or the cast throws ClassCastException.
 */
package app.callbacks;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;
import com.meta.box.BuildConfig;
import com.meta.box.ui.main.MainActivity;
import com.meta.box.ui.main.MainFragment;
import com.meta.box.ui.main.MainViewModel;
import com.umeng.umcrash.UMCrashCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Iterator;

import app.cleanup.MainActivityRegistry;
import app.cleanup.ProcessKind;
import app.bridge.MVCore;
import app.di.DeviceInfo2;
import app.mainscene.MainBottomNavigationItem;
import cg.ProcessType2;

public final class TaggedCallback implements UMCrashCallback,
        FragmentResultListener {
    public final int type;
    /**
     * Holds either a ProcessType2 or a Function2 that takes the result key and Bundle, depending
     * on the role; it is typed Object so one class can serve both.
     */
    public final Object target;

    public TaggedCallback(Object view, int i) {
        this.type = i;
        this.target = view;
    }

    // Builds the crash report user string: fragment back stack, build info and game info
    @Override
    public String onCallback() {
        // The cast runs before the Koin check, so a target of the wrong type fails even when Koin
        // is running.
        ProcessType2 processType2 = (ProcessType2) this.target;
        MainActivityRegistry registry = MainActivityRegistry.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(processType2, "$processType");
        MainActivity ac;
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        // If the Koin instance is null, no report is built and the method throws IllegalStateException at the
        // end.
        if (koinApplication != null) {
            DeviceInfo2 deviceInfo = (DeviceInfo2) koinApplication.getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DeviceInfo2.class), null, null);
            StringBuilder sb = new StringBuilder();
            sb.append("mainActFragStack");
            sb.append(":");
            // The activity is held weakly and may be gone; with no activity the fragment stack and
            // scene parts stay empty and only the build lines follow.
            WeakReference<MainActivity> weakReference = MainActivityRegistry.activityRef;
            if (weakReference != null) {
                ac = weakReference.get();
            } else {
                ac = null;
            }
            NavController navController = ac != null ? ac.getNavController() : null;
            if (navController != null) {
                // Iterates over a copy of the back stack, so navigation changes made while the
                // report is being built do not disturb the loop.
                Iterator it = new ArrayDeque(navController.getBackStack()).iterator();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "backStack.iterator()");
                while (it.hasNext()) {
                    NavDestination destination = ((NavBackStackEntry) it.next()).getDestination();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(destination, "iterator.next().destination");
                    // Only FragmentNavigator destinations are written; destinations of any other
                    // kind are skipped.
                    if (destination instanceof FragmentNavigator.Destination) {
                        // Each formatting step catches its own Throwable and drops it, so one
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
                            // Example: for "a.b.MainFragment" the scan stops at the dot before
                            // "MainFragment", and that name is appended. A name with no dot leaves
                            // lastDot at -1, so substring(0) keeps the whole name, and an empty
                            // name skips the scan.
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
                            String substring = className.substring(lastDot + 1);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                            sb.append(substring);
                        } catch (Throwable th) {
                            // createFailure only wraps the Throwable in a Kotlin Result that is
                            // discarded, so the error is swallowed.
                            kotlin.ResultKt.createFailure(th);
                        }
                        // Checked outside the formatting try, so the selected tab is still looked
                        // up even if the simple-name step failed. ac is non-null here because the
                        // NavController came from it.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(((FragmentNavigator.Destination) destination).getClassName(), MainFragment.class.getName())) {
                            try {
                                // Resolves MainViewModel through Koin against the activity's
                                // ViewModelStore, giving the activity-scoped instance.
                                MainViewModel mainViewModel = (MainViewModel) org.koin.androidx.viewmodel.GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MainViewModel.class), ac.getViewModelStore(), null, ac.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(ac), null);
                                MainBottomNavigationItem mainBottomNavigationItem = mainViewModel.getSelectedItem().getValue();
                                if (mainBottomNavigationItem != null) {
                                    try {
                                        sb.append("-> selected:");
                                        // Example: a selected item with id 2 appends "->
                                        // selected:(2,<its title text>)" right after the fragment
                                        // name; nothing is appended while no item is selected.
                                        sb.append("(" + mainBottomNavigationItem.itemId + "," + ac.getString(mainBottomNavigationItem.titleRes) + ")");
                                    } catch (Throwable th) {
                                        kotlin.ResultKt.createFailure(th);
                                    }
                                }
                            } catch (Throwable th) {
                                kotlin.ResultKt.createFailure(th);
                            }
                        }
                    }
                }
            }
            try {
                // Appended on the same line as the last fragment entry, and only while the scene
                // helper reports that it has not ended; any failure while reading it is swallowed.
                if (ac != null && !ac.getSceneHelper().ended) {
                    sb.append(" == Scene:" + ac.getSceneHelper().currentScene.sceneName);
                }
            } catch (Throwable th) {
                kotlin.ResultKt.createFailure(th);
            }
            // The build lines below are outside any try, so a failure from DeviceInfo2 propagates
            // out of onCallback instead of being dropped.
            sb.append("\n");
            sb.append("build");
            sb.append(":");
            sb.append(deviceInfo.getBuildTag());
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
            sb.append(deviceInfo.getChannelVersion());
            ProcessKind processKind = ProcessKind.INSTANCE;
            // Game id and package come from MVCore only when the process type equals the metaverse
            // process type; for other processes both lines are omitted.
            if (kotlin.jvm.internal.Intrinsics.areEqual(processType2, ProcessKind.metaVerseType)) {
                sb.append("\n");
                sb.append("ts_gameid");
                sb.append(":");
                MVCore mvCore = MVCore.instance;
                sb.append(mvCore.getProvider().getGameId());
                sb.append("\n");
                sb.append("ts_gamepkg");
                sb.append(":");
                sb.append(mvCore.getProvider().getPackageName());
            }
            sb.append("\n");
            sb.append("flavor");
            sb.append(":");
            // Together with the next appends this ends the text with "flavor:release,false", where
            // the boolean is appended as its text.
            sb.append("release");
            sb.append(",");
            sb.append(false);
            String text = sb.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "builder.toString()");
            // The full text is also written to the debug log before it is returned.
            timber.log.Timber.Forest.d("um_user_string, " + text, new Object[0]);
            return text;
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        // Forwards the key and Bundle unchanged; the Kotlin null checks reject a null target or
        // argument before the function runs.
        kotlin.jvm.functions.Function2 callback = (kotlin.jvm.functions.Function2) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$tmp0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "p0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "p1");
        callback.invoke(str, bundle);
    }
}

/*
 * Hosts the game assistant screen: a launcher packs the game id, package name, orientation and
 * display cutout mode into an intent, and onCreate reads them back into fields before anything
 * else. Those fields then drive the requested orientation, the full-screen and cutout window
 * setup, an analytics event that also reads the current user's info, and the navigation graph's
 * start destination and arguments. The account interactor is resolved lazily, on first use. A
 * later intent only refreshes the fields.
 */
package com.meta.box.ui.gameassistant;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBinding;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.interactor.AccountInteractor;
import app.util2.PackageUtils;

import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseActivity;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlin.collections.MapsKt;
import android.content.pm.ActivityInfo;

public final class GameAssistantActivity extends BaseActivity {
    /**
     * Intent extra keys shared by the launcher that writes them and by handleIntent and the cutout
     * code that read them.
     */
    private static final String EXTRA_KEY_DISPLAY_CUT_OUT_MODE = "EXTRA_KEY_DISPLAY_CUT_OUT_MODE";
    private static final String EXTRA_KEY_GAME_ID = "EXTRA_KEY_GAME_ID";
    private static final String EXTRA_KEY_GAME_PACKAGE_NAME = "EXTRA_KEY_GAME_PACKAGE_NAME";
    private static final String EXTRA_KEY_IS_LANDSCAPE = "EXTRA_KEY_IS_LANDSCAPE";

    public static final Launcher Companion = new Launcher(null);
    private final Lazy accountInteractor$delegate;
    private final LifecycleViewBindingProperty binding$delegate;
    /**
     * Values read from the launching intent; mIsLandScape starts true, so landscape is the default
     * until handleIntent runs.
     */
    private long mGameId;
    private String mGamePackageName;
    private boolean mIsLandScape;

    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(GameAssistantActivity.class, "binding", "getBinding()Landroidx/viewbinding/ViewBinding;", 0))};

    public static final class Launcher {
        public Launcher() {
        }

        /**
         * Builds the launch intent; a null packageName is stored as an empty string, so this path
         * always stores a string.
         */
        public final void startActivity(Context context, boolean isLandscape, long gameId, String packageName, int displayCutoutMode) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, GameAssistantActivity.class);
            intent.putExtra(GameAssistantActivity.EXTRA_KEY_IS_LANDSCAPE, isLandscape);
            intent.putExtra(GameAssistantActivity.EXTRA_KEY_GAME_ID, gameId);
            intent.putExtra(GameAssistantActivity.EXTRA_KEY_GAME_PACKAGE_NAME, packageName != null ? packageName : "");
            intent.putExtra(GameAssistantActivity.EXTRA_KEY_DISPLAY_CUT_OUT_MODE, displayCutoutMode);
            // FLAG_ACTIVITY_NEW_TASK: may be started from a non-activity context
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Wires the binding property to a BindingInflater over this activity and makes the account
     * interactor a lazy Koin lookup, resolved on the first getAccountInteractor call.
     */
    public GameAssistantActivity() {
        BindingInflater bindingInflater = new BindingInflater(this);
        this.binding$delegate = new LifecycleViewBindingProperty(bindingInflater);
        this.mIsLandScape = true;
        this.accountInteractor$delegate = PackageUtils.createLazy(AccountInteractorFactory.INSTANCE);
    }

    /**
     * Sets the slide-in transition, the orientation and an edge-to-edge window with a fully
     * transparent status bar (color 0), then applies the cutout mode.
     */
    private final void configActivity() {
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
        // Skips the orientation request on API 26 only; every other level gets landscape or
        // portrait from mIsLandScape, so handleIntent must run first.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(this.mIsLandScape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Window window = getWindow();
        // Clearing the translucent flag and adding the bar-backgrounds flag let setStatusBarColor
        // take effect, while the layout flags let content draw behind the status bar with stable
        // insets.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
        setDisplayCutoutMode();
    }

    private final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractor$delegate.getValue();
    }

    private final void handleIntent() {
        // Missing extras fall back to game id 0, a null package name and landscape.
        this.mGameId = getIntent().getLongExtra(EXTRA_KEY_GAME_ID, 0L);
        this.mGamePackageName = getIntent().getStringExtra(EXTRA_KEY_GAME_PACKAGE_NAME);
        this.mIsLandScape = getIntent().getBooleanExtra(EXTRA_KEY_IS_LANDSCAPE, true);
    }

    /**
     * Does nothing when there is no window or decor view.
     */
    private final void hideNavigationBar() {
        View view;
        Window window = getWindow();
        if (window != null) {
            view = window.getDecorView();
        } else {
            view = null;
        }
        if (view != null) {
            // hide navigation and status bars in immersive mode
            view.setSystemUiVisibility(2566);
        }
    }

    /**
     * Copies the cutout mode extra (0 when absent) into the decor view's window layout params and
     * sets them back on the decor view; if those params are not WindowManager.LayoutParams,
     * nothing changes.
     */
    private static final void setDisplayCutoutMode$applyCutoutLayoutParams(View view, GameAssistantActivity gameAssistantActivity) {
        WindowManager.LayoutParams layoutParams;
        Intrinsics.checkNotNullParameter(view, "$it");
        Intrinsics.checkNotNullParameter(gameAssistantActivity, "this$0");
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        if (layoutParams2 instanceof WindowManager.LayoutParams) {
            layoutParams = (WindowManager.LayoutParams) layoutParams2;
        } else {
            layoutParams = null;
        }
        if (layoutParams != null) {
            layoutParams.layoutInDisplayCutoutMode = gameAssistantActivity.getIntent().getIntExtra(EXTRA_KEY_DISPLAY_CUT_OUT_MODE, 0);
            gameAssistantActivity.getWindow().getDecorView().setLayoutParams(layoutParams);
        }
    }

    private final void setDisplayCutoutMode() {
        hideNavigationBar();
        // Cutout modes exist only from API 28, so earlier levels just hide the bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Window window = getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    // Deferred with post, so the params are read on a later main-thread pass
                    // rather than during onCreate.
                    decorView.post(() -> setDisplayCutoutMode$applyCutoutLayoutParams(decorView, this));
                }
            }
        }
    }

    private final void trackAnalytics() {
        boolean bindIdCard;
        // User info may be absent; then the event reports real_name 否 and age 0.
        MetaUserInfo value = getAccountInteractor().getUserInfo().getValue();
        long gameId = this.mGameId;
        if (value != null) {
            bindIdCard = value.getBindIdCard();
        } else {
            bindIdCard = false;
        }
        String realName = "否";
        if (true == bindIdCard) {
            realName = "是";
        }
        // For example, game 42 with a bound ID card and age 18 gives gameid=42, real_name=是,
        // age=18.
        Map map = MapsKt.mapOf(new Pair<>("gameid", Long.valueOf(gameId)), new Pair<>("real_name", realName), new Pair<>("age", Integer.valueOf(value != null ? value.getAge() : 0)));
        Pandora pandora = Pandora.INSTANCE;
        pandora.newEvent(EventNames.eventGameFloatingBallProfileVisits).putParams(map).send();
    }

    @Override
    public ViewBinding getBinding() {
        return this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Intent values are read before configActivity so the orientation uses them, and the
        // window is set up before super.onCreate; analytics runs after it.
        handleIntent();
        configActivity();
        super.onCreate(bundle);
        trackAnalytics();
        // If no navigation host fragment is found, no graph is set.
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (findFragmentById != null) {
            NavController findNavController = FragmentKt.findNavController(findFragmentById);
            if (findNavController != null) {
                NavController navController = findNavController;
                NavGraph inflate = findNavController.getNavInflater().inflate(R.navigation.root);
                // The start destination follows mIsLandScape: the landscape or the portrait main
                // screen.
                inflate.setStartDestination(this.mIsLandScape ? R.id.game_assistant_main_land : R.id.game_assistant_main_port);
                Bundle bundle2 = new Bundle();
                // Graph arguments are gId as a long and package_name, with null turned into an
                // empty string.
                bundle2.putLong("gId", this.mGameId);
                String packageName = this.mGamePackageName;
                if (packageName == null) {
                    packageName = "";
                }
                bundle2.putString("package_name", packageName);
                navController.setGraph(inflate, bundle2);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the fields are refreshed, from the new intent. The orientation and the graph
        // arguments set in onCreate are not rebuilt here.
        setIntent(intent);
        handleIntent();
    }
}

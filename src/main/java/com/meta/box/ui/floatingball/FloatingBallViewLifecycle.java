/*
 * Runs a game's floating ball overlay: a collapsible ball and, optionally, a screen-record view,
 * both handed to the host through a FloatingViewHost adapter. createFloatingBallView builds the
 * binding and a main-thread handler. The touch listener, the transition listener, showFloatingBall
 * and the record-enable observer all dereference that binding, so it must run first. Touches drag
 * the ball along y and clamp it. A tap opens the ball, or, once it is open, goes to the quit
 * prompt or the record-permission screen. A touch outside folds the ball. An attached
 * FloatingViewCallback changes both the reported package name and what quitting does.
 */
package com.meta.box.ui.floatingball;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.analytics.Pandora;
import app.floatingball.FloatingBallController;
import kotlin.collections.SetsKt;
import com.meta.box.databinding.FloatingBallLayoutBinding;
import com.meta.box.party.R;
import com.meta.box.ui.gameassistant.main.BaseGameScreenRecordLifecycle;
import com.meta.box.ui.main.MainActivity;
import com.meta.box.ui.permission.GamePermissionActivity;
import kotlin.ResultKt;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import app.kv.SettingsStore;
import app.dalraria.OnGame2AppCoroutine;
import timber.log.Timber;
import app.overlay.FloatingViewCallback;
import app.overlay.FloatingViewHost;
import app.realname.RealNameDialogManager;
import app.talnonia.QuitGameDialog;
import mgs.callback.MgsCancelListener;
import app.analytics2.EventNames;
import app.ui.handlers.ViewExtKt;

public final class FloatingBallViewLifecycle extends BaseGameScreenRecordLifecycle {
    private final Application app;
    private final Application metaApp;

    /**
     * Resolved through Koin on first use only.
     */
    private final Lazy viewModel$delegate;

    /**
     * Computed once, on first use. The game id and package name captured then stay in the map even
     * if the interceptor attaches later.
     */
    private final Lazy analyticMap$delegate;

    private final Set<String> blackSet;
    FloatingBallLayoutBinding binding;
    /**
     * When present and attached, its title stands in for the package name, and quitting
     * re-attaches it instead of opening MainActivity.
     */
    private FloatingViewCallback onFloatingBallInterceptor;
    /**
     * Set to true in the constructor. It makes the adapter report two views and lets quitting stop
     * recording.
     */
    private boolean showScreenRecord;
    private final FloatingViewHost floatingBallAdapter;
    Handler handler;
    private boolean isGameRecordEnable;
    /**
     * Ball's y position in pixels, as returned by the adapter's getViewY(0). Dragging keeps it at
     * or above minTopY.
     */
    private int lpY;
    private final View.OnTouchListener onTouchListener;
    /**
     * Starts at 30 until createFloatingBallView replaces it with 30 dp converted to pixels.
     */
    private int minTopY;

    public FloatingBallViewLifecycle(Application app, Application metaApp) {
        super(app, metaApp);
        this.app = app;
        this.metaApp = metaApp;
        this.viewModel$delegate = LazyKt.lazy(FloatingBallViewLifecycle$viewModel$2.INSTANCE);
        // Game id is stored as a string here, e.g. {"gameid": "1234", "packagename": "..."}.
        this.analyticMap$delegate = LazyKt.lazy(() -> {
            String packageName = getPackageName(this.app);
            String gameId = String.valueOf(getMGameId());
            return MapsKt.hashMapOf(new Pair<>("gameid", gameId), new Pair<>("packagename", packageName));
        });
        // Exact fully qualified activity class names checked by blackActivity.
        this.blackSet = SetsKt.setOf(new String[]{"com.bytedance.sdk.openadsdk.activity.TTDelegateActivity"});
        this.minTopY = 30;
        this.showScreenRecord = true;
        // Index 0 is the ball and any other index is the record view. The ball is placed at x 0
        // and lpY, and its height of -2 is WRAP_CONTENT.
        this.floatingBallAdapter = new FloatingViewHost() {
            @Override
            public View createView(int i) {
                return i == 0 ? FloatingBallViewLifecycle.this.createFloatingBallView() : FloatingBallViewLifecycle.this.createRecordView();
            }

            @Override
            public int getViewHeight(int i) {
                return i == 0 ? -2 : FloatingBallViewLifecycle.this.getRootHeight();
            }

            @Override
            public int getCount() {
                return FloatingBallViewLifecycle.this.showScreenRecord ? 2 : 1;
            }

            @Override
            public int getViewX(int i) {
                return i == 0 ? 0 : FloatingBallViewLifecycle.this.getRecordViewX();
            }

            @Override
            public int getViewY(int i) {
                return i == 0 ? FloatingBallViewLifecycle.this.lpY : FloatingBallViewLifecycle.this.getLpYRecord();
            }
        };
        // Drags the ball vertically; a tap without dragging counts as a click.
        this.onTouchListener = new View.OnTouchListener() {
            // Raw y of the last applied position. It is reset after every applied move, so each
            // move adds only the new delta.
            private float touchDownY;
            private boolean dragging;
            private int touchSlop = ViewConfiguration.get(FloatingBallViewLifecycle.this.metaApp).getScaledTouchSlop();

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                // Action codes handled: 0 down, 1 up, 2 move, 3 cancel, 4 outside.
                if (action == 0) {
                    Timber.Forest.d("setOnTouchListener ACTION_DOWN action:%s", motionEvent);
                    this.touchDownY = motionEvent.getRawY();
                } else if (action != 1) {
                    if (action == 2) {
                        Timber.Forest.d("setOnTouchListener ACTION_MOVE action:%s", motionEvent);
                        float rawY = motionEvent.getRawY() - this.touchDownY;
                        if (!this.dragging && Math.abs(rawY) > ((float) this.touchSlop)) {
                            this.dragging = true;
                            // The slop is taken off the first drag step so the ball does not jump.
                            // With a slop of 8 px and a delta of 20 px, it moves 12 px.
                            rawY += rawY > 0.0f ? (float) (-this.touchSlop) : (float) this.touchSlop;
                        }
                        if (this.dragging) {
                            FloatingBallViewLifecycle floatingBallViewLifecycle = FloatingBallViewLifecycle.this;
                            floatingBallViewLifecycle.lpY = floatingBallViewLifecycle.lpY + ((int) rawY);
                            if (FloatingBallViewLifecycle.this.lpY < FloatingBallViewLifecycle.this.minTopY) {
                                FloatingBallViewLifecycle floatingBallViewLifecycle2 = FloatingBallViewLifecycle.this;
                                floatingBallViewLifecycle2.lpY = floatingBallViewLifecycle2.minTopY;
                            }
                            Context context = FloatingBallViewLifecycle.this.metaApp;
                            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                            int i = displayMetrics.heightPixels;
                            // The bottom limit applies only when width is less than height. For
                            // example, at 1080x2400 a y of 2500 becomes 2400, while in landscape
                            // no bottom limit is applied.
                            if (FloatingBallViewLifecycle.this.lpY > i) {
                                Context context2 = FloatingBallViewLifecycle.this.metaApp;
                                DisplayMetrics displayMetrics2 = context2.getResources().getDisplayMetrics();
                                if (displayMetrics2.widthPixels < i) {
                                    FloatingBallViewLifecycle.this.lpY = i;
                                }
                            }
                            FloatingBallViewLifecycle.this.updateView();
                            this.touchDownY = motionEvent.getRawY();
                        }
                    } else if (action != 3) {
                        if (action == 4) {
                            Timber.Forest.d("setOnTouchListener ACTION_OUTSIDE action:%s", motionEvent);
                            FloatingBallLayoutBinding floatingBallLayoutBinding = FloatingBallViewLifecycle.this.binding;
                            // Folds only when the ball is not already collapsed. The pending timed
                            // fold is cleared before animating so it cannot fire afterwards.
                            if (floatingBallLayoutBinding.motionLayout.getCurrentState() != R.id.floating_ball_start) {
                                EventDescriptor eventDescriptor = EventNames.suspensionballFold;
                                HashMap analyticMap = FloatingBallViewLifecycle.this.getAnalyticMap();
                                EventBuilder newEvent = Pandora.instance.newEvent(eventDescriptor);
                                if (analyticMap != null) {
                                    newEvent.putParams(analyticMap);
                                }
                                newEvent.send();
                                Handler handler = FloatingBallViewLifecycle.this.handler;
                                handler.removeCallbacksAndMessages(null);
                                FloatingBallLayoutBinding floatingBallLayoutBinding2 = FloatingBallViewLifecycle.this.binding;
                                floatingBallLayoutBinding2.motionLayout.transitionToState(R.id.floating_ball_start);
                            }
                        }
                    } else {
                        Timber.Forest.d("setOnTouchListener ACTION_CANCEL action:%s", motionEvent);
                        // A cancel ends the drag without producing a click.
                        if (this.dragging) {
                            this.dragging = false;
                        }
                    }
                } else {
                    Timber.Forest.d("setOnTouchListener ACTION_UP action:%s", motionEvent);
                    // An up after a drag only ends the drag. An up without one is a tap, passed on
                    // in view-local coordinates.
                    if (this.dragging) {
                        this.dragging = false;
                    } else {
                        FloatingBallViewLifecycle.this.onClickFloatingBall((int) motionEvent.getX(), (int) motionEvent.getY());
                    }
                }
                // Every event is consumed, so the ball keeps receiving move and up events after a
                // down.
                return true;
            }
        };
    }

    /**
     * Collapsed is 28x28 dp; expanded is 78x91 dp.
     */
    final void changeLayoutSize(boolean z) {
        MotionLayout motionLayout = this.binding.motionLayout;
        ViewExtKt.setSize(motionLayout, z ? ViewExtKt.getDp(28) : ViewExtKt.getDp(78), z ? ViewExtKt.getDp(28) : ViewExtKt.getDp(91));
    }

    /**
     * Sends the record click with a numeric game id and snaps the ball shut with a zero-duration
     * transition. It then opens the permission screen with the virtual app's label. If the label
     * lookup throws, null is passed to String.valueOf(Object), so the screen receives the text
     * "null".
     */
    private final void checkStartScreenRecord() {
        Map params = MapsKt.mapOf(new Pair<>("gameid", Long.valueOf(getMGameId())));
        EventDescriptor eventDescriptor = EventNames.eventGameFloatingRecordClick;
        Pandora.instance.newEvent(eventDescriptor).putParams(params).send();
        FloatingBallLayoutBinding floatingBallLayoutBinding = this.binding;
        floatingBallLayoutBinding.motionLayout.transitionToState(R.id.floating_ball_start, 0);
        String packageName = getPackageName(this.app);
        boolean isAttached = this.onFloatingBallInterceptor != null && this.onFloatingBallInterceptor.isAttached();
        long gameId = getMGameId();
        Context virtualApp = getVirtualApp();
        Object applicationLabel;
        try {
            PackageManager packageManager = virtualApp.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(virtualApp.getPackageName(), 0);
            applicationLabel = packageManager.getApplicationLabel(applicationInfo);
        } catch (Throwable th) {
            applicationLabel = ResultKt.createFailure(th);
        }
        GamePermissionActivity.Companion.start(packageName, isAttached, gameId, String.valueOf(!(applicationLabel instanceof Result.Failure) ? applicationLabel : null), 2);
    }

    /**
     * Stops recording first when showScreenRecord is set. Without an attached interceptor, it
     * returns to MainActivity with the game package, clears real-name dialog state, starts the
     * game-to-app coroutine and closes the controller. With one attached, it only re-attaches the
     * interceptor.
     */
    private final void clickQuiteGame() {
        EventDescriptor eventDescriptor = EventNames.suspensionballQuitGameClick;
        HashMap<String, String> analyticMap = getAnalyticMap();
        EventBuilder newEvent = Pandora.instance.newEvent(eventDescriptor);
        if (analyticMap != null) {
            newEvent.putParams(analyticMap);
        }
        newEvent.send();
        if (this.showScreenRecord) {
            stopRecord();
        }
        if (this.onFloatingBallInterceptor == null || !this.onFloatingBallInterceptor.isAttached()) {
            Context context = this.metaApp;
            String packageName = getPackageName(this.app);
            Intent intent = new Intent(context, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity is brought forward
            // instead of stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (!(context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK: the platform requires it when starting an
                // activity from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra("KEY_GAME_PACKAGE_NAME", packageName);
            context.startActivity(intent);
            RealNameDialogManager.instance.clearLastGame();
            RealNameDialogManager.instance.dismissPendingDialogs();
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnGame2AppCoroutine(null));
            FloatingBallController.instance.close();
            return;
        }
        FloatingViewCallback floatingViewCallback = this.onFloatingBallInterceptor;
        if (floatingViewCallback != null) {
            floatingViewCallback.attach(this.metaApp);
        }
    }

    /**
     * Each call replaces the handler and binding and resets the ball to the top limit. For
     * example, at density 2.75, (2.75 * 30 + 0.5) truncates to 83 px.
     */
    private final View createFloatingBallView() {
        this.handler = new Handler(Looper.getMainLooper());
        FloatingBallLayoutBinding inflate = FloatingBallLayoutBinding.inflate(LayoutInflater.from(this.metaApp));
        this.binding = inflate;
        DisplayMetrics displayMetrics = this.app.getResources().getDisplayMetrics();
        // 30dp converted to pixels
        int i = (int) ((displayMetrics.density * 30.0f) + 0.5f);
        this.minTopY = i;
        this.lpY = i;
        FloatingBallLayoutBinding floatingBallLayoutBinding = this.binding;
        floatingBallLayoutBinding.motionLayout.addTransitionListener(new FloatingBallViewLifecycle$createFloatingBallView$1(this));
        this.binding.getRoot().setOnTouchListener(this.onTouchListener);
        return this.binding.getRoot();
    }

    final HashMap<String, String> getAnalyticMap() {
        return (HashMap) this.analyticMap$delegate.getValue();
    }

    private final FloatingBallViewModel getViewModel() {
        return (FloatingBallViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * getHitRect gives the view's bounds in its parent's coordinates, so x and y must already be
     * in that parent's space.
     */
    private final boolean isPointInViewRect(View view, int x, int y) {
        Rect rect = new Rect();
        view.getHitRect(rect);
        return rect.contains(x, y);
    }

    /**
     * Updates only the expanded constraint set. The
     * collapsed layout is never changed here.
     */
    private static final void onGameRecordEnableChanged(FloatingBallViewLifecycle lifecycle, Boolean enabled) {
        // Auto-unboxing means a null value from the LiveData would throw here. The binding must
        // already exist, because it is read below.
        lifecycle.isGameRecordEnable = enabled;
        String message = "\u662f\u5426\u663e\u793a\u5f55\u5c4f\u56fe\u6807\uff1a" + enabled;
        Timber.Forest logger = Timber.Forest;
        logger.i(message, new Object[0]);
        logger.i("\u662f\u5426\u663e\u793a\u5f55\u5c4f\u56fe\u68072\uff1a" + lifecycle.showScreenRecord);
        FloatingBallLayoutBinding floatingBallLayoutBinding = lifecycle.binding;
        floatingBallLayoutBinding.motionLayout.getConstraintSet(R.id.floating_ball_end).setVisibility(R.id.cL_screen_record, !enabled.booleanValue() ? ConstraintSet.GONE : ConstraintSet.VISIBLE);
    }

    /**
     * A tap on a ball that is not expanded grows the layout before animating open, so the expanded
     * content has room. On an open ball, the quit area is tested first, then the record area; a
     * tap anywhere else does nothing.
     */
    private final void onClickFloatingBall(int i, int i2) {
        int currentState = this.binding.motionLayout.getCurrentState();
        if (currentState != R.id.floating_ball_end) {
            changeLayoutSize(false);
            this.binding.motionLayout.transitionToState(R.id.floating_ball_end);
            EventDescriptor eventDescriptor = EventNames.suspensionballOpenClick;
            HashMap<String, String> analyticMap = getAnalyticMap();
            EventBuilder newEvent = Pandora.instance.newEvent(eventDescriptor);
            if (analyticMap != null) {
                newEvent.putParams(analyticMap);
            }
            newEvent.send();
        } else {
            ConstraintLayout constraintLayout = this.binding.quiteGame;
            MotionLayout motionLayout = this.binding.motionLayout;
            ViewGroup.LayoutParams layoutParams = motionLayout.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            // Touch x is relative to the root, so remove the motion layout's left margin
            if (isPointInViewRect(constraintLayout, i - (marginLayoutParams == null ? 0 : marginLayoutParams.leftMargin), i2)) {
                // the quit prompt over the game: its confirm quits, its cancel folds the ball
                Activity activity = getCurResumedActivity();
                // No dialog appears when there is no resumed activity.
                if (activity != null) new QuitGameDialog(this.metaApp, activity, true, new MgsCancelListener() {
                    @Override
                    public void onCancel() {
                        FloatingBallViewLifecycle.this.binding.motionLayout.transitionToState(R.id.floating_ball_start);
                    }

                    @Override
                    public void onConfirm() {
                        clickQuiteGame();
                    }
                }).show();
            } else {
                ConstraintLayout constraintLayout2 = this.binding.cLScreenRecord;
                MotionLayout motionLayout2 = this.binding.motionLayout;
                ViewGroup.LayoutParams layoutParams2 = motionLayout2.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams2 = layoutParams2 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams2 : null;
                if (isPointInViewRect(constraintLayout2, i - (marginLayoutParams2 != null ? marginLayoutParams2.leftMargin : 0), i2)) {
                    checkStartScreenRecord();
                }
            }
        }
    }

    @Override
    public boolean blackActivity(Activity activity) {
        // Matches the exact runtime class name, so subclasses of a listed activity are not
        // excluded.
        return this.blackSet.contains(activity.getClass().getName());
    }

    @Override
    public FloatingViewHost getFloatingBallAdapter() {
        return this.floatingBallAdapter;
    }

    public final FloatingViewCallback getOnFloatingBallInterceptor() {
        return this.onFloatingBallInterceptor;
    }

    /**
     * Never returns null. A null title from an attached interceptor becomes the empty string.
     */
    @Override
    public String getPackageName(Context context) {
        String str;
        if (this.onFloatingBallInterceptor == null || !this.onFloatingBallInterceptor.isAttached()) {
            str = context.getPackageName();
        } else {
            FloatingViewCallback floatingViewCallback = this.onFloatingBallInterceptor;
            if (floatingViewCallback != null) {
                str = floatingViewCallback.getTitle(context);
            } else {
                str = null;
            }
        }
        return str != null ? str : "";
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        SettingsStore settings = getMetaKV().getSettingsStore();
        long currentTimeMillis = System.currentTimeMillis();
        // Records the pause time in the settings store each time an activity pauses.
        settings.lastPlayGameActivityPausedTimestamp.setValue(settings, SettingsStore.$$delegatedProperties[4], Long.valueOf(currentTimeMillis));
    }

    @Override
    public void onAfterApplicationCreated(Application application) {
        super.onAfterApplicationCreated(application);
        // Requests the record-enable flag for this game, then observes it with observeForever,
        // which receives values regardless of any lifecycle owner.
        if (this.showScreenRecord) {
            getViewModel().isGameRecordEnable(getMGameId());
            getViewModel().isGameRecordEnableLiveData().observeForever(enabled -> onGameRecordEnableChanged(this, enabled));
        }
    }

    public final void setOnFloatingBallInterceptor(FloatingViewCallback floatingViewCallback) {
        this.onFloatingBallInterceptor = floatingViewCallback;
    }

    @Override
    public void showFloatingBall(boolean z) {
        // Only the record icon's visibility in the expanded constraint set changes, and only while
        // recording is enabled. The ball itself is not shown or hidden here.
        if (this.isGameRecordEnable) {
            this.binding.motionLayout.getConstraintSet(R.id.floating_ball_end).setVisibility(R.id.cL_screen_record, z ? ConstraintSet.VISIBLE : ConstraintSet.GONE);
        }
    }

    @Override
    public boolean needCheckViewVisible() {
        return true;
    }
}

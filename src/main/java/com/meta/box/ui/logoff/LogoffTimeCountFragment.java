/*
 * Shows how long is left before an account logoff takes effect, and lets the user cancel it. init
 * runs initView and then initData. initView wires the back and cancel buttons, and initData
 * observes the view model's logoff status. loadFirstData asks the view model for that status. A
 * positive remaining time starts a one-second CountDownTimer that rewrites a red-highlighted
 * countdown text and navigates up when it ends, while any other value shows a failure toast. The
 * timer field is shared between the observer and onDestroyView, which cancels it.
 */
package com.meta.box.ui.logoff;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.FragmentKt;

import account.LoginStatus;
import app.analytics2.EventNames;
import app.util2.DateTimeUtils;
import app.ui.handlers.ToastExtKt;
import app.ui.handlers.CommonUtils;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import app.event.EventDescriptor;
import app.event.EventBuilder;
import app.analytics.Pandora;

import com.meta.box.databinding.FragmentLogoffTimeCountBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import android.text.Spanned;

public final class LogoffTimeCountFragment extends BaseFragment {
    /**
     * Property metadata for the binding delegate; getBinding passes element 0 so the delegate can
     * resolve the binding property.
     */
    public static final KProperty<Object>[] $$delegatedProperties =
            new KProperty[]{Reflection.property1(new PropertyReference1Impl(LogoffTimeCountFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentLogoffTimeCountBinding;", 0))};

    /**
     * Resolved on the first getViewModel call; both the store and factory providers use this
     * fragment as the owner, so the view model is kept in the fragment's own ViewModelStore.
     */
    private final Lazy viewModel$delegate;
    /**
     * Built with a BindingInflater, which inflates the layout whenever the delegate asks it to.
     */
    private final LifecycleViewBindingProperty binding$delegate;
    /**
     * Countdown currently running, or null; the observer sets it, and onDestroyView cancels and
     * clears it.
     */
    private CountDownTimer timer;

    public LogoffTimeCountFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LogoffViewModel.class), new ViewModelStoreProvider(ownerProducer), new ViewModelFactoryProvider(ownerProducer, null, null, AndroidKoinScopeExtKt.getKoinScope(this)));
        this.binding$delegate = new LifecycleViewBindingProperty<>(new BindingInflater(this));
    }

    final LogoffViewModel getViewModel() {
        return (LogoffViewModel) this.viewModel$delegate.getValue();
    }

    private final void initData() {
        // The view lifecycle owner is used so that LiveData stops delivering values once the view
        // is destroyed, and the handler never reaches a dead binding.
        getViewModel().getLogoffStatusLiveData().observe(getViewLifecycleOwner(), l -> showLeftTime(this, l));
    }

    /**
     * Handles one emitted remaining time l, which logoffTimer treats as seconds.
     */
    private static final void showLeftTime(LogoffTimeCountFragment fragment, Long l) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(l, "it");
        // Only a strictly positive value starts a countdown, and zero or a negative value falls
        // through to the failure toast; for example, l = 90 makes the text visible and runs a
        // 90000 ms timer.
        if (l.longValue() > 0) {
            TextView tvLogoffTimeCountTime = fragment.getBinding().tvLogoffTimeCountTime;
            Intrinsics.checkNotNullExpressionValue(tvLogoffTimeCountTime, "binding.tvLogoffTimeCountTime");
            // initView hid this text until a valid time arrives.
            tvLogoffTimeCountTime.setVisibility(View.VISIBLE);
            CountDownTimer logoffTimer = fragment.logoffTimer(l.longValue());
            // Stored so that onDestroyView can cancel it later.
            fragment.timer = logoffTimer;
            if (logoffTimer != null) {
                logoffTimer.start();
                return;
            }
            return;
        }
        ToastExtKt.toast(fragment, R.string.logoff_get_left_time_failed);
    }

    private final void initView() {
        TextView tvLogoffTimeCountTime = getBinding().tvLogoffTimeCountTime;
        Intrinsics.checkNotNullExpressionValue(tvLogoffTimeCountTime, "binding.tvLogoffTimeCountTime");
        // Hidden, so no empty countdown shows before the first value arrives.
        tvLogoffTimeCountTime.setVisibility(View.GONE);
        ImageView ivLogoffTimeCountBack = getBinding().ivLogoffTimeCountBack;
        Intrinsics.checkNotNullExpressionValue(ivLogoffTimeCountBack, "binding.ivLogoffTimeCountBack");
        final class BackClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // The back arrow only pops this destination off the navigation stack.
                FragmentKt.findNavController(LogoffTimeCountFragment.this).navigateUp();
                return Unit.INSTANCE;
            }

            public BackClick() {
                super(1);
            }
        }
        CommonUtils.setClickListenerDefault$default(ivLogoffTimeCountBack, 0, new BackClick(), 1);
        TextView tvLogoffTimeCountCancel = getBinding().tvLogoffTimeCountCancel;
        Intrinsics.checkNotNullExpressionValue(tvLogoffTimeCountCancel, "binding.tvLogoffTimeCountCancel");
        final class CancelClick extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                EventNames eventNames = EventNames.instance;
                EventDescriptor event = EventNames.logoffSuccessClick;
                Intrinsics.checkNotNullParameter(event, "event");
                Pandora pandora = Pandora.instance;
                // Logs the cancel click first, then sends a second event that carries the current
                // account status under the key status.
                pandora.newEvent(event).send();
                LoginStatus accountStatus = LoginStatus.INSTANCE;
                EventDescriptor statusEvent = EventNames.eventAccountSettingLogoffRevert;
                Pair[] pairs = new Pair[1];
                Integer status = LoginStatus.getStatus();
                Pair pair = new Pair<>("status", status);
                int i = 0;
                pairs[0] = pair;
                Intrinsics.checkNotNullParameter(statusEvent, "event");
                EventBuilder builder = pandora.newEvent(statusEvent);
                for (; i < 1; i++) {
                    Pair entry = pairs[i];
                    builder.put((String) entry.getFirst(), entry.getSecond());
                }
                builder.send();
                LifecycleOwner viewLifecycleOwner = LogoffTimeCountFragment.this.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                // Runs CancelLogoffCoroutine in the view's lifecycle scope, so the coroutine is
                // cancelled if the view is destroyed before it finishes.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> new CancelLogoffCoroutine(LogoffTimeCountFragment.this).run(continuation));
                return Unit.INSTANCE;
            }

            public CancelClick() {
                super(1);
            }
        }
        CommonUtils.setClickListenerDefault$default(tvLogoffTimeCountCancel, 0, new CancelClick(), 1);
    }

    /**
     * Builds, but does not start, a timer from j seconds: j2 = j * 1000 ms in total with a 1000 ms
     * tick, so j = 3 gives ticks at about 3000, 2000 and 1000 ms left, then onFinish.
     */
    private final CountDownTimer logoffTimer(long j) {
        final long j2 = j * 1000;
        final long j3 = 1000;
        return new CountDownTimer(j2, j3) {
            @Override
            public void onFinish() {
                // When the wait is over, the user gets a toast and is sent back up the navigation
                // stack.
                ToastExtKt.toast(LogoffTimeCountFragment.this, R.string.logoff_finish);
                androidx.navigation.NavController nav = FragmentKt.findNavController(LogoffTimeCountFragment.this);
                nav.navigateUp();
            }

            @Override
            public void onTick(long j2) {
                // This j2 shadows the total and holds the milliseconds still left, formatted as
                // days, hours and minutes.
                String parseDateToDate = DateTimeUtils.INSTANCE.formatDaysHoursMinutes(j2);
                SpannableString spannableString = new SpannableString(LogoffTimeCountFragment.this.getString(R.string.logoff_time, parseDateToDate));
                // Colours the first parseDateToDate.length() characters red
                // (SPAN_EXCLUSIVE_EXCLUSIVE); this covers the time only if the logoff_time string
                // puts its argument at the very start.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(LogoffTimeCountFragment.this.requireContext(), R.color.color_FF0000)), 0, parseDateToDate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                LogoffTimeCountFragment.this.getBinding().tvLogoffTimeCountTime.setText(spannableString);
            }
        };
    }

    @Override
    public void init() {
        // View setup runs first so the countdown text is already hidden before the observer can
        // show it.
        initView();
        initData();
    }

    @Override
    public void loadFirstData() {
        // Asks the view model for the logoff status; values on getLogoffStatusLiveData reach the
        // observer registered in initData.
        getViewModel().getLogoffStatus();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onTick and onFinish from using the binding or NavController after
        // the view is gone, and nulling the field drops the reference.
        CountDownTimer c = this.timer;
        if (c != null) {
            c.cancel();
        }
        this.timer = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventNames eventNames = EventNames.instance;
        EventDescriptor event = EventNames.logoffSuccessShow;
        Intrinsics.checkNotNullParameter(event, "event");
        // The logoff success show event is sent on every resume, not just the first.
        Pandora.instance.newEvent(event).send();
    }

    @Override
    public String getFragmentName() {
        // Fixed name returned for this screen.
        return "账号注销-注销成功界面";
    }

    @Override
    public FragmentLogoffTimeCountBinding getBinding() {
        // Reads the binding through the delegate, using the metadata held in
        // $$delegatedProperties.
        return (FragmentLogoffTimeCountBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    // Called by the shared LiveData observer with the remaining logoff time
    public static void dispatchLogoffStatus(LogoffTimeCountFragment fragment, Long l) {
        // Forwards to showLeftTime so that code outside this class can pass in a remaining
        // time.
        showLeftTime(fragment, l);
    }
}

/*
 * Shows a screen for sending a friend request to one user whose avatar, name, number, uuid and
 * game package name come from the navigation arguments. The user can type an optional note. A text
 * watcher shortens the note once it grows past 40 width units. The send button logs an analytics
 * event, checks the network and passes uuid, package name and note to FriendApplyViewModel. The
 * view model's apply-state callback, observed for the view's lifetime, drives the loading view,
 * the toasts and the return on success. Arguments, view model, binding and watcher are all lazy
 * and are first used from init.
 */
package com.meta.box.ui.im.friendapply;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import com.bumptech.glide.Glide;
import com.meta.box.databinding.FragmentFriendApplyBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.util.extension.LifecycleCallback;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import app.analytics.Pandora;

import kotlin.text.StringsKt;

import app.event.EventDescriptor;
import app.event.EventBuilder;

import kotlin.LazyKt;
import app.util2.NetworkMonitor;

import java.util.Arrays;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;

import app.analytics2.EventNames;

import org.koin.core.scope.Scope;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.functions.Function1;

import app.ui.handlers.ToastExtKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.ui.handlers.CommonUtils;

public final class FriendApplyFragment extends BaseFragment {
    public static final Companion Companion;
    /**
     * Used only in the limit toast; the check itself counts 40 units, which equals 20 two-unit
     * characters.
     */
    public static final int CHAR_LIMIT = 20;
    private final NavArgsLazy argsDelegate;
    private final LifecycleViewBindingProperty bindingDelegate;
    public static final KProperty<Object>[] $$delegatedProperties;

    public FriendApplyFragment() {
        // Arguments are read from the fragment's bundle on the first getArgs call, not here.
        this.argsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(FriendApplyFragmentArgs.class), new FriendApplyFragment$special$$inlined$navArgs$1(this));
        FriendApplyFragment$special$$inlined$viewModels$default$1 ownerProducer = new FriendApplyFragment$special$$inlined$viewModels$default$1(this);
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        FriendApplyFragment$special$$inlined$viewModels$default$3 factoryProducer = new FriendApplyFragment$special$$inlined$viewModels$default$3(ownerProducer, null, null, scope);
        // The view model is scoped to this fragment, because ownerProducer returns the fragment,
        // and is built by a factory taken from the fragment's Koin scope.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FriendApplyViewModel.class), new FriendApplyFragment$special$$inlined$viewModels$default$2(ownerProducer), factoryProducer);
        // The binding is inflated on the first getBinding call and is tied to the view lifecycle.
        this.bindingDelegate = new LifecycleViewBindingProperty(new FriendApplyFragment$special$$inlined$viewBinding$1(this));
        // One watcher for the fragment's life, so the instance added in initView is the same one
        // removed in onDestroyView, even when the view is rebuilt.
        this.inputListenerDelegate = LazyKt.lazy(() -> getTextWatcher());
    }

    private final Lazy viewModelDelegate;

    private final Lazy inputListenerDelegate;

    private final FriendApplyFragmentArgs getArgs() {
        return (FriendApplyFragmentArgs) this.argsDelegate.getValue();
    }

    private final FriendApplyViewModel getViewModel() {
        return ((FriendApplyViewModel) this.viewModelDelegate.getValue());
    }

    private final TextWatcher getInputListener() {
        return (TextWatcher) this.inputListenerDelegate.getValue();
    }

    @SuppressLint("ClickableViewAccessibility")
    private final void initView() {
        getBinding().titleBar.getTitleView().setText(getString(R.string.friend_apply));
        getBinding().titleBar.setOnBackClickedListener((Function1<View, Unit>) view -> onBackClick(this, view));
        // Loading through the fragment's Glide retriever ties the avatar request to this
        // fragment's lifecycle.
        Glide.with(this).load(getArgs().getAvator()).into(getBinding().ivAvatar);
        getBinding().tvFriendName.setText(getArgs().getUserName());
        TextView tv233Count = getBinding().tv233Count;
        String string = getString(R.string._233_number_formatted);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string._233_number_formatted)");
        // The number string is filled with one argument, the metaNumber from the arguments.
        String string2 = String.format(string, Arrays.copyOf(new Object[]{getArgs().getMetaNumber()}, 1));
        Intrinsics.checkNotNullExpressionValue(string2, "format(this, *args)");
        tv233Count.setText(string2);
        getBinding().etApply.addTextChangedListener(getInputListener());
        getBinding().etApply.setOnTouchListener((view, motionEvent) -> onApplyInputTouch(view, motionEvent));
        AppCompatTextView tvSend = getBinding().tvSend;
        Intrinsics.checkNotNullExpressionValue(tvSend, "binding.tvSend");
        CommonUtils.setClickListenerDefault$default(tvSend, 0, view -> onSendClick(this, view), 1);
    }

    /**
     * Back press logs the cancel event with version 2 and then leaves the screen.
     */
    private static Unit onBackClick(FriendApplyFragment friendApplyFragment, View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        EventDescriptor event = EventNames.eventFriendApplyClickCancel;
        kotlin.Pair[] params = new kotlin.Pair[1];
        params[0] = new kotlin.Pair<>("version", 2);
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder builder = Pandora.INSTANCE.event(event);
        for (int i = 0; i < 1; i++) {
            kotlin.Pair param = params[i];
            builder.put((String) param.getFirst(), param.getSecond());
        }
        builder.send();
        FragmentKt.findNavController(friendApplyFragment).navigateUp();
        return Unit.INSTANCE;
    }

    private static boolean onApplyInputTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Only ACTION_UP counts, so one event is logged per tap rather than per move. Returning
        // false lets the EditText still handle the touch for focus and cursor.
        if (action == MotionEvent.ACTION_UP) {
            EventDescriptor event = EventNames.eventFriendApplyClickEditText;
            kotlin.Pair[] params = new kotlin.Pair[1];
            params[0] = new kotlin.Pair<>("version", 2);
            Intrinsics.checkNotNullParameter(event, "event");
            EventBuilder builder = Pandora.INSTANCE.event(event);
            if (!(params.length == 0)) {
                for (kotlin.Pair param : params) {
                    builder.put((String) param.getFirst(), param.getSecond());
                }
            }
            builder.send();
        }
        return false;
    }

    private static Unit onSendClick(FriendApplyFragment friendApplyFragment, View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        friendApplyFragment.applyFriend();
        return Unit.INSTANCE;
    }

    private final TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Runs on every change, including the setText that checkApplyContent itself makes
                // when it shortens the text.
                FriendApplyFragment.this.checkApplyContent(String.valueOf(sequence));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }
        };
    }

    @Override
    public void init() {
        // The views and the watcher are set up before the state callback is observed.
        initView();
        initData();
    }

    private final void checkApplyContent(String string) {
        Pair<Boolean, Integer> pair;
        // A null or whitespace-only note is never shortened.
        if ((string != null && !StringsKt.isBlank(string) ? 0 : 1) != 0) {
            return;
        }
        Intrinsics.checkNotNullParameter(string, "string");
        // Whitespace and line breaks are skipped when counting, so they never use up the limit.
        int length = string.length();
        // ASCII characters count as one unit, all others as two; remember where 40 units are reached
        int units = 0;
        int cutIndex = 0;
        for (int i = 0; i < length; i = i + 1) {
            char ch = string.charAt(i);
            if (ch == ' ' || ch == '\t' || ch == '\n' || ch == '\u000b' || ch == '\f' || ch == '\r') {
                continue;
            }
            if (ch < '\u0080') {
                units++;
            } else {
                units += 2;
            }
            // Units rise by 1 or 2, so going past 40 means either landing exactly on 40 or a
            // two-unit character jumping from 39 to 41. The index is therefore always set, and set
            // once, whenever units ends above 40. Example: 21 non-ASCII characters give 42 units,
            // and cutIndex is 19 when units reach 40.
            if (40 == units) {
                cutIndex = i;
            } else if (ch >= '\u0080' && 41 == units) {
                cutIndex = i - 1;
            }
        }
        // The pair holds whether the limit was passed and how many characters to keep. For the
        // 21-character example this is (true, 20).
        pair = new Pair<>(Boolean.valueOf(units > 40), Integer.valueOf(cutIndex + 1));
        if (pair.first.booleanValue()) {
            EditText editText = getBinding().etApply;
            // The cut length is applied to the string as it was typed.
            String substring = string.substring(0, pair.second.intValue());
            editText.setText(substring);
            // This moves the cursor to the end of the shortened text so typing continues there.
            editText.setSelection(editText.length());
            String message = getString(R.string.friends_attach_edit_text_limit, new Object[]{Integer.valueOf(CHAR_LIMIT)});
            ToastExtKt.toast(this, message);
        }
    }

    private final void applyFriend() {
        // The finish event is logged before any check, so every tap is counted even when no
        // request is made.
        EventDescriptor event = EventNames.eventFriendApplyClickFinish;
        kotlin.Pair[] params = new kotlin.Pair[1];
        params[0] = new kotlin.Pair<>("version", 2);
        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder builder = Pandora.INSTANCE.event(event);
        if (!(params.length == 0)) {
            for (int i = 0; i < params.length; i++) {
                kotlin.Pair param = params[i];
                builder.put((String) param.getFirst(), param.getSecond());
            }
        }
        builder.send();
        if (!NetworkMonitor.INSTANCE.isNetworkAvailable()) {
            ToastExtKt.toast(this, R.string.net_unavailable);
            return;
        }
        String uuid = getArgs().getUuid();
        // With no uuid in the arguments the tap does nothing and gives no feedback.
        if (uuid == null) {
            return;
        }
        // The note is sent exactly as typed and may be empty.
        getViewModel().applyAddFriend(uuid, getArgs().getGamePackageName(), getBinding().etApply.getText().toString());
    }

    private final void initData() {
        LifecycleCallback<Function1<FriendApplyViewModel.ApplyState, Unit>> lifecycleCallback = getViewModel().getApplyStateCallback();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Observing with the view's lifecycle owner stops the callbacks when the view and its
        // binding are destroyed.
        lifecycleCallback.observe(viewLifecycleOwner, applyState -> onApplyStateChanged(this, applyState));
    }

    private static Unit onApplyStateChanged(FriendApplyFragment friendApplyFragment, FriendApplyViewModel.ApplyState applyState) {
        Intrinsics.checkNotNullParameter(applyState, "it");
        int ordinal = applyState.ordinal();
        // State ordinal 0 shows the loading view.
        if (ordinal == 0) {
            LoadingView lv2 = friendApplyFragment.getBinding().lv;
            Intrinsics.checkNotNullExpressionValue(lv2, "binding.lv");
            CommonUtils.setVisibleAnimatedDefault$default(lv2, false, false, 3);
            friendApplyFragment.getBinding().lv.showLoading(false);
        } else if (ordinal == 1) {
            LoadingView lv3 = friendApplyFragment.getBinding().lv;
            Intrinsics.checkNotNullExpressionValue(lv3, "binding.lv");
            CommonUtils.setVisibleAnimatedDefault$default(lv3, false, false, 2);
            ToastExtKt.toast(friendApplyFragment, applyState.getMessage());
        } else if (ordinal == 2) {
            LoadingView lv4 = friendApplyFragment.getBinding().lv;
            Intrinsics.checkNotNullExpressionValue(lv4, "binding.lv");
            CommonUtils.setVisibleAnimatedDefault$default(lv4, false, false, 2);
            ToastExtKt.toast(friendApplyFragment, R.string.friend_apply_success);
            FragmentKt.findNavController(friendApplyFragment).navigateUp();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public void onDestroyView() {
        // The watcher is removed before super, while the binding is still reachable.
        getBinding().etApply.removeTextChangedListener(getInputListener());
        super.onDestroyView();
    }

    @Override
    public FragmentFriendApplyBinding getBinding() {
        // Delegates to the lifecycle-bound binding property, using the metadata stored at index 0
        // by the static block.
        return (FragmentFriendApplyBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public String getFragmentName() {
        // Returns a fixed screen name as is.
        return "申请添加好友页面";
    }

    static {
        // Builds the property metadata for the binding delegate, read by getBinding.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(FriendApplyFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentFriendApplyBinding;", 0);
        properties[0] = Reflection.property1(bindingProperty);
        $$delegatedProperties = properties;
        Companion = new Companion(null);
    }

    /**
     * An empty holder with no members.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

/*
 * Runs the chat settings screen for one conversation partner, who is identified by the uuid nav
 * argument. The view model is created lazily in this fragment's own store. loadFirstData requests
 * the partner's user info, and onChatSettingState stores the resulting friendInfo and reveals the
 * content. Each row sends an analytics event and then opens the remark dialog, opens the partner's
 * profile, toggles pinning, or shows a confirmation dialog whose confirm button calls clearMessage
 * or removeFriend. Every exit goes through pop, which hands the caller a bundle holding the clear
 * flag, the delete flag and the current remark.
 */
package com.meta.box.ui.im.chatsetting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavArgsLazy;

import com.bumptech.glide.Glide;
import com.meta.box.biz.friend.model.FriendInfo;
import com.meta.box.data.model.im.ImUpdate;
import com.meta.box.data.model.im.ImUpdateType;
import com.meta.box.databinding.FragmentChatSettingBinding;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.ui.dialog.SimpleDialogFragment;
import com.meta.box.ui.im.friendadd.UserInfoDialogArgs;
import com.meta.box.ui.view.LoadingView;
import com.meta.box.ui.view.SettingLineView;
import com.meta.box.util.extension.LifecycleCallback;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.analytics.Pandora;
import kotlin.LazyKt;
import app.util2.NetworkMonitor;
import app.community.nav.CommunityNavigator;
import app.community.nav.RemarkResultListener;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.ui.handlers.ToastExtKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import app.interactor.ImInteractor;
import org.koin.core.scope.Scope;
import app.analytics2.EventNames;
import app.analytics2.AnalyticsTracker;
import app.ui.handlers.CommonUtils;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class ChatSettingFragment extends BaseFragment {

    /**
     * Keys of the result bundle built in pop. pop writes these same strings as literals, so a
     * change here must be repeated there.
     */
    public static final String KEY_CHATSETTING_RESULT_CLEAR_MSG = "msg.clear.result.chatsetting";
    public static final String KEY_CHATSETTING_RESULT_DELETE_FRIEND = "delete.friend.result.chatsetting";
    public static final String KEY_CHATSETTING_RESULT_REMARK = "remark.result.chatsetting";

    /**
     * Property metadata for the binding delegate. Index 0 is the binding property, and the static
     * initializer below fills it before any instance can read it.
     */
    public static final KProperty<Object>[] $$delegatedProperties;

    /**
     * Holds the binding that BindingInflater creates on first access. getBinding reads it through
     * the metadata at index 0.
     */
    private final LifecycleViewBindingProperty bindingDelegate =
            new LifecycleViewBindingProperty<>(new BindingInflater(this));

    @Override
    public FragmentChatSettingBinding getBinding() {
        return (FragmentChatSettingBinding) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    static {
        KProperty<Object>[] kPropArr = new KProperty[1];
        PropertyReference1Impl property0Impl = new PropertyReference1Impl(ChatSettingFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentChatSettingBinding;", 0);

        kPropArr[0] = property0Impl;
        $$delegatedProperties = kPropArr;
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Reads ChatSettingFragmentArgs from the fragment arguments on first access.
     * FragmentArgumentsGetter throws if the fragment has no arguments.
     */
    private final NavArgsLazy argsDelegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ChatSettingFragmentArgs.class), new FragmentArgumentsGetter(this));

    private final ChatSettingFragmentArgs getArgs() {
        return (ChatSettingFragmentArgs) argsDelegate.getValue();
    }

    private final Lazy viewmodelDelegate;

    /**
     * The fragment itself is the store owner, and the factory uses the scope KoinGetter returns
     * for this fragment. The view model therefore lives in this fragment's store, not the
     * activity's.
     */
    public ChatSettingFragment() {
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(this);
        ViewModelFactoryProvider factoryProducer = new ViewModelFactoryProvider(ownerProducer, null, null, koinScope);
        this.viewmodelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChatSettingViewModel.class), new ViewModelStoreProvider(ownerProducer), factoryProducer);
    }

    private final ChatSettingViewModel getViewmodel() {
        return (ChatSettingViewModel)viewmodelDelegate.getValue();
    }

    /**
     * Resolved through InjectImInteractor the first time getImInteractor is called.
     */
    private final Lazy imInteractorDelegate = LazyKt.lazy(new InjectImInteractor(this, null, null));

    final ImInteractor getImInteractor() {
        return (ImInteractor)imInteractorDelegate.getValue();
    }

    /**
     * Becomes true once an IM update of type DELETE_MESSAGE arrives, so pop can tell the previous
     * screen that the history was cleared. Nothing here resets it to false.
     */
    private boolean clearMsg;

    /**
     * Null until a GetUserInfoSuccess state carries a value. While it is null, the remark row
     * ignores taps and pop reports a null remark.
     */
    FriendInfo friendInfo;

    /**
     * Kotlin Lazy caches its value, so every registration in initView gets the same callback
     * object.
     */
    private final Lazy backPressedCallbackDelegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return getBackPressed();
        }
    });

    /**
     * Also cached, so updateMsgCheckState reattaches the same listener each time.
     */
    private final Lazy msgOnCheckedChangeListenerDelegate = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return getMsgCheckedChanageListener();
        }
    });


    @Override
    public String getFragmentName() {
        return "聊天设置";
    }

    @Override
    public void init() {
        initView();
        initData();
    }

    private final void initView() {
        getBinding().titleBar.getTitleView().setText(getString(R.string.friend_chat_setting));

        // The title-bar arrow and the system back button both leave through pop(false), so the
        // caller always receives a result bundle.
        getBinding().titleBar.setOnBackClickedListener(new Function1() {
            @Override
            public Object invoke(Object o) {
                View it = (View) o;
                Intrinsics.checkNotNullParameter(it, "it");

                pop(false);
                return Unit.INSTANCE;
            }

        });

        SettingLineView slRemarks = getBinding().slRemarks;
        String string = getString(R.string.friend_chat_remark_setting);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.friend_chat_remark_setting)");
        slRemarks.setTitle(string);
        slRemarks.setDividerVisibility(false);
        Function1 listener = new Function1() {
            @Override
            public Object invoke(Object o) {
                View it = (View) o;
                Intrinsics.checkNotNullParameter(it, "it");

                FriendInfo friendInfo = ChatSettingFragment.this.friendInfo;
                // Taps before user info has loaded do nothing and send no event.
                if (friendInfo != null) {
                    ChatSettingFragment fragment = ChatSettingFragment.this;
                    EventDescriptor event = EventNames.CHAT_SETTING_REMARK_CLICK;
                    Pair[] pairs = new Pair[1];
                    Pair pair = new Pair<>("version", 2);
                    int i = 0;
                    pairs[0] = pair;

                    Intrinsics.checkNotNullParameter(event, "event");
                    EventBuilder eventBuilder = Pandora.instance.newEvent(event);
                    // The loop bound equals the length of pairs. Adding a parameter means
                    // enlarging both.
                    while (i < 1) {
                        Pair pair1 = pairs[i];
                        eventBuilder.putParam((String) pair1.getFirst(), pair1.getSecond());

                        i++;
                    }
                    eventBuilder.send();

                    // A null name or remark becomes an empty string in the dialog arguments.
                    String name = friendInfo.getName();
                    if (!(name != null)) {
                        name = "";
                    }
                    String remark = friendInfo.getRemark();
                    if (!(remark != null)) {
                        remark = "";
                    }
                    String uuid = fragment.getArgs().getUuid();
                    // A uuid is required here. A null uuid throws before any navigation happens.
                    Intrinsics.checkNotNull(uuid);
                    RemarkResultListener resultListener = new RemarkResultListener(new RemarkSaveCallback(fragment, friendInfo));

                    Intrinsics.checkNotNullParameter(fragment, "fragment");
                    // The listener is registered under the same request key that is passed to the
                    // remark dialog. That is how the dialog's result reaches RemarkSaveCallback
                    // along with this friendInfo, so the two strings must stay equal.
                    FragmentKt.setFragmentResultListener(fragment, "default_remark_request", resultListener);
                    androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(R.id.remarkAlert, new RemarkAlertFragmentArgs(name, remark, uuid, "default_remark_request").toBundle());
                }
                return Unit.INSTANCE;
            }
        };
        CommonUtils.setClickListenerDefault(slRemarks, 0, listener, 1);

        View viewAvatarBg = getBinding().viewAvatarBg;
        Intrinsics.checkNotNullExpressionValue(viewAvatarBg, "binding.viewAvatarBg");
        CommonUtils.setClickListenerDefault(viewAvatarBg, 0, new Function1() {
            @Override
            public Object invoke(Object o) {
                View it = (View) o;
                Intrinsics.checkNotNullParameter(it, "it");

                String uuid = ChatSettingFragment.this.getArgs().getUuid();
                if (uuid != null) {
                    ChatSettingFragment fragment = ChatSettingFragment.this;
                    AnalyticsTracker.GameCircleTracker gameCircleTracker = AnalyticsTracker.GameCircleTracker.INSTANCE;
                    // The game circle open event is sent whenever uuid is present, whichever
                    // destination the toggle picks.
                    AnalyticsTracker.GameCircleTracker.trackGameCircleOpen();
                    Intrinsics.checkNotNullParameter(fragment, "fragment");

                    // With the toggle on, the circle homepage opens. Otherwise the user info
                    // dialog opens, with false as its second argument.
                    if (PandoraToggle.INSTANCE.isOpenGameCircle()) {
                        CommunityNavigator.INSTANCE.navigateToCircleHomepage(fragment, uuid);
                    } else {
                        androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(R.id.dialog_user_info, new UserInfoDialogArgs(uuid, false).toBundle());
                    }
                }
                return Unit.INSTANCE;
            }
        }, 1);

        SettingLineView slMessageTop = getBinding().slMessageTop;
        String string2 = getString(R.string.friend_chat_message_top);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.friend_chat_message_top)");
        slMessageTop.setTitle(string2);
        slMessageTop.setDividerVisibility(false);

        // The switch starts unchecked with its listener attached. The actual pinned state arrives
        // later through messageToTopCallback.
        updateMsgCheckState(false);
        SettingLineView slNoDisturb = getBinding().slNoDisturb;
        String string3 = getString(R.string.friend_chat_message_no_disturb);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.friend_chat_message_no_disturb)");
        slNoDisturb.setTitle(string3);
        slNoDisturb.setDividerVisibility(false);
        // The no-disturb switch always starts off, and its changes go to the shared
        // CHAT_SETTING_TOGGLE listener.
        slNoDisturb.setSwitch(false);
        slNoDisturb.getSwitch().setOnCheckedChangeListener(ChatSettingFragment::trackNoDisturbClick);

        SettingLineView slClearMessage = getBinding().slClearMessage;
        String string4 = getString(R.string.friend_chat_clear_message);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.friend_chat_clear_message)");
        slClearMessage.setTitle(string4);
        slClearMessage.setDividerVisibility(false);
        Function1 listener1 = new Function1() {
            @Override
            public Object invoke(Object o) {
                View it = (View) o;
                Intrinsics.checkNotNullParameter(it, "it");

                EventDescriptor event = EventNames.CHAT_SETTING_CLEAR_MESSAGE_CLICK;
                Pair[] pairs = new Pair[1];
                Pair pair = new Pair<>("version", 2);
                int i2 = 0;
                pairs[0] = pair;

                Intrinsics.checkNotNullParameter(event, "event");
                EventBuilder eventBuilder = Pandora.instance.newEvent(event);
                while (i2 < 1) {
                    Pair pair1 = pairs[i2];
                    eventBuilder.putParam((String) pair1.getFirst(), pair1.getSecond());

                    i2++;
                }
                eventBuilder.send();

                // false selects the clear-messages wording, and the confirm button then calls
                // clearMessage.
                showReSureDialog(false);
                return Unit.INSTANCE;
            }
        };
        CommonUtils.setClickListenerDefault(slClearMessage, 0, listener1, 1);

        SettingLineView slDeleteFriend = getBinding().slDeleteFriend;
        String string5 = getString(R.string.friend_chat_delete);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.friend_chat_delete)");
        slDeleteFriend.setTitle(string5);
        slDeleteFriend.setDividerVisibility(false);
        Function1 listener2 = new Function1() {
            @Override
            public Object invoke(Object o) {
                View it = (View) o;
                Intrinsics.checkNotNullParameter(it, "it");

                EventDescriptor event = EventNames.DELETE_FRIEND_CLICK;
                Pair[] pairs = new Pair[2];
                Pair pair = new Pair<>("location", 1);
                int i3 = 0;
                pairs[0] = pair;
                Pair pair1 = new Pair<>("version", 2);
                pairs[1] = pair1;

                Intrinsics.checkNotNullParameter(event, "event");
                EventBuilder eventBuilder = Pandora.instance.newEvent(event);
                while (i3 < 2) {
                    Pair pair2 = pairs[i3];
                    eventBuilder.putParam((String) pair2.getFirst(), pair2.getSecond());

                    i3++;
                }
                eventBuilder.send();

                // true selects the delete wording, and the confirm button then calls removeFriend.
                showReSureDialog(true);
                return Unit.INSTANCE;
            }
        };
        CommonUtils.setClickListenerDefault(slDeleteFriend, 0, listener2, 1);

        // Retrying from the generic error page reloads with no network check. The net-error retry
        // below checks connectivity first and only shows a toast while the device is still
        // offline.
        getBinding().lv.setOnClickRetry(new Function0() {
            @Override
            public Object invoke() {
                getViewmodel().getUserInfo(getArgs().getUuid());
                return Unit.INSTANCE;
            }

        });

        getBinding().lv.setNetErrorClickRetry(new Function0() {
            @Override
            public Object invoke() {
                if (!NetworkMonitor.INSTANCE.isNetworkAvailable()) {
                    ToastExtKt.toast(ChatSettingFragment.this, R.string.net_unavailable);
                    return Unit.INSTANCE;
                }

                getViewmodel().getUserInfo(getArgs().getUuid());
                return Unit.INSTANCE;
            }
        });

        // Requests the pinned state. The messageToTopCallback observer registered in initData
        // applies the answer.
        String uuid = getArgs().getUuid();
        if (uuid != null) {
            getViewmodel().getConversationTopState(uuid);
        }

        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and added again with the next view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), getBackPressedCallback());
    }

    private final void initData() {
        LifecycleCallback<Function1<Boolean, Unit>> messageToTopCallback = getViewmodel().getMessageToTopCallback();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");

        // Values go through updateMsgCheckState. A state change pushed from the server therefore
        // sends neither the click event nor a new pin request.
        messageToTopCallback.observe(viewLifecycleOwner, new Function1() {
            @Override
            public Object invoke(Object o) {
                boolean toTop = ((Boolean) o).booleanValue();
                updateMsgCheckState(toTop);
                return Unit.INSTANCE;
            }

        });

        // Both streams are observed with the view lifecycle owner, so they stop at onDestroyView
        // and restart with the next view.
        getViewmodel().getChatSettingLiveData().observe(getViewLifecycleOwner(), state -> onChatSettingState(this, state));

        getViewmodel().getImUpdateLiveData().observe(getViewLifecycleOwner(), update -> onImUpdate(this, update));
    }

    private final OnBackPressedCallback getBackPressed() {
        // Created enabled, so it takes every back press while it is registered and routes it
        // through pop.
        return new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ChatSettingFragment.this.pop(false);
            }
        };
    }

    private final OnBackPressedCallback getBackPressedCallback() {
        return (OnBackPressedCallback)backPressedCallbackDelegate.getValue();
    }

    private final CompoundButton.OnCheckedChangeListener getMsgOnCheckedChangeListener() {
        return (CompoundButton.OnCheckedChangeListener)msgOnCheckedChangeListenerDelegate.getValue();
    }

    /**
     * Runs only on user toggles, since updateMsgCheckState detaches it during programmatic
     * changes. It sends the pin click event, then asks to pin or unpin according to isChecked.
     * When uuid is null, only the event is sent.
     */
    private final CompoundButton.OnCheckedChangeListener getMsgCheckedChanageListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                EventDescriptor event = EventNames.CHAT_SETTING_MESSAGE_TOP_CLICK;
                Pair[] pairs = new Pair[1];
                Pair pair = new Pair<>("version", 2);
                int i = 0;
                pairs[0] = pair;

                Intrinsics.checkNotNullParameter(event, "event");
                EventBuilder eventBuilder = Pandora.instance.newEvent(event);
                while (i < 1) {
                    Pair pair1 = pairs[i];
                    eventBuilder.putParam((String) pair1.getFirst(), pair1.getSecond());

                    i++;
                }
                eventBuilder.send();

                String uuid = getArgs().getUuid();
                if (uuid != null) {
                    getViewmodel().conersationToTop(uuid, isChecked);
                }
            }
        };
    }

    /**
     * Shows the remark unless it is null or blank, otherwise the name. For example, remark "  "
     * with name "player01" shows player01, and remark "pal" shows pal.
     */
    final void updateRemarkText() {
        FriendInfo friendInfo = this.friendInfo;
        if (friendInfo != null) {
            TextView tvFriendName = getBinding().tvFriendName;
            String remark = friendInfo.getRemark();
            boolean remarkBlank = remark == null || StringsKt.isBlank(remark);
            tvFriendName.setText(remarkBlank ? friendInfo.getName() : friendInfo.getRemark());
        }
    }

    private final void updateMsgCheckState(boolean checked) {
        SettingLineView slMessageTop = getBinding().slMessageTop;
        // Detach the listener so that setting the state does not count as a user toggle
        slMessageTop.getSwitch().setOnCheckedChangeListener(null);
        slMessageTop.setSwitch(checked);
        slMessageTop.getSwitch().setOnCheckedChangeListener(getMsgOnCheckedChangeListener());
    }

    private final void showReSureDialog(boolean deleteFriend) {
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(this);
        String string = getResources().getString(deleteFriend ? R.string.friend_delete_resure : R.string.friend_clear_msg_resure);
        // Only the title is shown, because the content is cleared and hidden below.
        builder.setTitle(string, true);
        builder.setContent(null, false);
        builder.setLeftBtn(getResources().getString(R.string.dialog_cancel), true, false, android.graphics.Color.WHITE);
        builder.setRightBtn(getResources().getString(R.string.dialog_confirm), true, true, android.graphics.Color.WHITE);
        // The cancel button only sends the matching cancel event. The confirm button calls
        // removeFriend or clearMessage on this fragment.
        builder.setOnLeftClick(new ReSureDialogTrack(deleteFriend));
        builder.setOnRightClick(new ReSureDialogConfirm(deleteFriend, this));
        builder.navigate2(null);
    }

    /**
     * The confirm event is sent before the network check, so it is recorded even when the device
     * is offline. clearMsg is not set here; it changes only when the DELETE_MESSAGE update reaches
     * onUpdate.
     */
    final void clearMessage() {
        EventDescriptor event = EventNames.CHAT_SETTING_CLEAR_MESSAGE_CONFIRM;
        Pair[] pairs = new Pair[1];
        Pair pair = new Pair<>("version", 2);
        int i = 0;
        pairs[0] = pair;

        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder eventBuilder = Pandora.instance.newEvent(event);
        while (i < 1) {
            Pair pair1 = pairs[i];
            eventBuilder.putParam((String) pair1.getFirst(), pair1.getSecond());

            i++;
        }
        eventBuilder.send();

        if (!NetworkMonitor.INSTANCE.isNetworkAvailable()) {
            ToastExtKt.toast(this, R.string.net_unavailable);
            return;
        }
        String uuid = getArgs().getUuid();
        if (uuid != null) {
            getViewmodel().clearMessages(uuid);
        }
    }

    /**
     * Same order as clearMessage: track, check the network, then call the view model only if uuid
     * is present. The only path that pops with deleteFriend true is the DeleteFriendSuccess state
     * in onChatSettingState.
     */
    final void removeFriend() {
        EventDescriptor event = EventNames.DELETE_FRIEND_CONFIRM;
        Pair[] pairs = new Pair[2];
        Pair pair = new Pair<>("location", 1);
        int i = 0;
        pairs[0] = pair;
        Pair pair1 = new Pair<>("version", 2);
        pairs[1] = pair1;

        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder eventBuilder = Pandora.instance.newEvent(event);
        while (i < 2) {
            Pair pair2 = pairs[i];
            eventBuilder.putParam((String) pair2.getFirst(), pair2.getSecond());

            i++;
        }
        eventBuilder.send();

        if (!NetworkMonitor.INSTANCE.isNetworkAvailable()) {
            ToastExtKt.toast(this, R.string.net_unavailable);
            return;
        }
        String uuid = getArgs().getUuid();
        if (uuid != null) {
            getViewmodel().removeFriend(uuid);
        }
    }

    /**
     * Publishes the bundle under the key the caller passed in the args, then pops. For example,
     * after a history clear, a back press delivers clear=true, delete=false and the current remark
     * of friendInfo.
     */
    private final void pop(boolean deleteFriend) {
        String resultKey = getArgs().getChatSettingResultKey();
        Bundle bundle = new Bundle();
        bundle.putBoolean("msg.clear.result.chatsetting", clearMsg);
        bundle.putBoolean("delete.friend.result.chatsetting", deleteFriend);
        FriendInfo friendInfo = this.friendInfo;
        bundle.putString("remark.result.chatsetting", friendInfo != null ? friendInfo.getRemark() : null);
        FragmentKt.setFragmentResult(this, resultKey, bundle);
        androidx.navigation.fragment.FragmentKt.findNavController(this).popBackStack();
    }

    @Override
    public void loadFirstData() {
        String uuid = getArgs().getUuid();
        if (uuid != null) {
            getViewmodel().getUserInfo(uuid);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the pin listener before teardown, so a switch change during teardown cannot
        // send a pin request.
        getBinding().slMessageTop.getSwitch().setOnCheckedChangeListener(null);
        super.onDestroyView();
    }

    /**
     * Has the OnCheckedChangeListener shape but only sends the no-disturb click event. Both
     * arguments are ignored.
     */
    public static void trackNoDisturbClick(CompoundButton buttonView, boolean isChecked) {
        EventDescriptor event = EventNames.CHAT_SETTING_NO_DISTURB_CLICK;
        Pair[] pairs = new Pair[1];
        Pair pair = new Pair<>("version", 2);
        int i = 0;
        pairs[0] = pair;

        Intrinsics.checkNotNullParameter(event, "event");
        EventBuilder eventBuilder = Pandora.instance.newEvent(event);
        while (i < 1) {
            Pair pair1 = pairs[i];
            eventBuilder.putParam((String) pair1.getFirst(), pair1.getSecond());

            i++;
        }
        eventBuilder.send();
    }

    /**
     * The fragment is passed in explicitly rather than used as this. The loading view goes through
     * the visibility helper for every state, and a null state does nothing further.
     */
    public static void onChatSettingState(ChatSettingFragment fragment, ChatSettingViewModel.ChatSettingState loadState) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LoadingView lv = fragment.getBinding().lv;
        Intrinsics.checkNotNullExpressionValue(lv, "binding.lv");
        CommonUtils.setVisibleAnimatedDefault(lv, false, false, 2);

        if (loadState != null) {
            switch (loadState) {
                // Start passes the loading view to the helper again with different arguments, then
                // shows its loading state.
                case Start:
                    LoadingView loadingView = fragment.getBinding().lv;
                    Intrinsics.checkNotNullExpressionValue(loadingView, "binding.lv");
                    CommonUtils.setVisibleAnimatedDefault(loadingView, false, false, 3);
                    fragment.getBinding().lv.showLoading(false);
                    break;
                case Failed:
                    // Failed only shows the message as a toast. The loading view and the content
                    // are left as they are.
                    ToastExtKt.toast(fragment, loadState.message);
                    break;
                case DeleteFriendSuccess:
                    fragment.pop(true);
                    break;
                case GetUserInfoSuccess:
                    FriendInfo friendInfo = loadState.friendInfo;
                    // friendInfo is replaced even with null, but the avatar, the name and the
                    // content group update only for a non-null value.
                    fragment.friendInfo = friendInfo;
                    if (friendInfo != null) {
                        Glide.with(fragment).load(friendInfo.getAvatar()).into(fragment.getBinding().ivAvatar);

                        fragment.updateRemarkText();

                        Group groupContent = fragment.getBinding().groupContent;
                        Intrinsics.checkNotNullExpressionValue(groupContent, "binding.groupContent");
                        CommonUtils.setVisibleAnimatedDefault(groupContent, false, false, 3);
                    }
                    break;
                case GetUserInfoFailed:
                    // The error page is chosen by current connectivity, matching the two retry
                    // handlers set in initView.
                    if (NetworkMonitor.INSTANCE.isNetworkAvailable()) {
                        fragment.getBinding().lv.showError();
                    } else {
                        fragment.getBinding().lv.showNetError();
                    }
                    break;
            }
        }
    }

    public static void onImUpdate(ChatSettingFragment fragment, ImUpdate imUpdate) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        ChatSettingFragment chatSettingFragment = fragment;
        // The "it" check throws on a null update before anything is forwarded.
        Intrinsics.checkNotNullExpressionValue(imUpdate, "it");

        chatSettingFragment.onUpdate(imUpdate);
    }

    public final void onUpdate(ImUpdate imUpdate) {
        Intrinsics.checkNotNullParameter(imUpdate, "imUpdate");

        // Only DELETE_MESSAGE is handled: it sets clearMsg for pop and shows a success toast. All
        // other types are ignored.
        switch (imUpdate.getUpdateType()) {
            case DELETE_MESSAGE:
                clearMsg = true;
                ToastExtKt.toast(this, R.string.friend_msg_clear_success);
                break;
            default:
                break;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}

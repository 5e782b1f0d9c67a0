/*
 * Shows a small centred dialog with another user's profile and a button to chat with them or to
 * send a friend request. Setup registers click handlers and an observer on the view model's friend
 * info live data. Loading asks the view model for the user whose uuid comes from the navigation
 * arguments, and each posted result fills in the avatar, name, number, optional portrait frame and
 * button states. The account interactor supplies the signed-in user, so the dialog can tell
 * whether it shows the viewer's own profile and whether adding a friend is allowed. Chat and apply
 * both navigate using the last loaded info and fall back to argument values when fields are
 * missing.
 */
package com.meta.box.ui.im.friendadd;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import app.interactor.AccountInteractor;
import app.ui.handlers.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ly123.tes.mgs.quavonia.model.DressUseOther;
import com.ly123.tes.mgs.quavonia.model.PortraitFrameUse;
import com.meta.box.biz.friend.model.FriendInfo;
import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.databinding.DialogUserInfoBinding;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.ui.friend.conversation.ConversationFragmentArgs;
import com.meta.box.ui.im.friendapply.FriendApplyFragmentArgs;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.util2.PackageUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.ui.handlers.ToastExtKt;

import java.util.Arrays;
import android.view.Gravity;

public final class UserInfoDialog extends BaseDialogFragment {
    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty(new BindingInflater(this));
    /**
     * Property metadata for the binding delegate; entry 0 describes the binding property and is
     * passed with each read in getBinding.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(UserInfoDialog.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogUserInfoBinding;", 0))};
    /**
     * The interactor is resolved through AccountInteractorProvider on first access and then reused
     * by the lazy.
     */
    private final Lazy accountInteractor$delegate = PackageUtils.createLazyWithMode(1, new AccountInteractorProvider(this, null, null));
    /**
     * Navigation arguments are parsed from the fragment's bundle on first read; a missing bundle
     * throws inside ArgumentsProvider.
     */
    private final NavArgsLazy args$delegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(UserInfoDialogArgs.class), new ArgumentsProvider(this));
    /**
     * The view model is kept in this dialog's own ViewModelStore rather than the activity's, and a
     * Koin factory builds it from this fragment's scope, so it is cleared together with the
     * dialog.
     */
    private final Lazy vm$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FriendInfoViewModel.class), new ViewModelStoreProvider(new OwnerProvider(this)), new ViewModelCreator(new OwnerProvider(this), null, null, AndroidKoinScopeExtKt.getKoinScope(this)));

    private final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractor$delegate.getValue();
    }

    private final UserInfoDialogArgs getArgs() {
        return (UserInfoDialogArgs) this.args$delegate.getValue();
    }

    @Override
    public DialogUserInfoBinding getBinding() {
        return (DialogUserInfoBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final FriendInfoViewModel getVm() {
        return (FriendInfoViewModel) this.vm$delegate.getValue();
    }

    /**
     * Renders one friend info result. On success with data it sets the button states, avatar, name
     * and formatted number, then shows the portrait frame when ornaments are enabled and a frame
     * URL exists, and clears the frame otherwise. On failure or missing data it clears the frame
     * and shows a load error toast.
     */
    private static final void onFriendInfoLoaded(UserInfoDialog dialog, DataResult result) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        boolean success = result.isSuccess();
        String frameUrlToLoad = null;
        if (success && result.getData() != null) {
            FriendInfo data = (FriendInfo) result.getData();
            dialog.updateBtnView(data);
            Glide.with(dialog).load(data.getAvatar())
                    .into(dialog.getBinding().ivUserAvatar);
            dialog.getBinding().tvUserName.setText(data.getName());
            TextView tvMetaNumber = dialog.getBinding().tvMetaNumber;
            String string = dialog.getString(com.meta.box.party.R.string.my_233_number_formatted);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.my_233_number_formatted)");
            String metaNumberText = String.format(string, Arrays.copyOf(new Object[]{data.getMetaNumber()}, 1));
            Intrinsics.checkNotNullExpressionValue(metaNumberText, "format(this, *args)");
            tvMetaNumber.setText(metaNumberText);
            if (PandoraToggle.INSTANCE.isControlOrnament()) {
                DressUseOther dressUse = ((FriendInfo) result.getData()).getDressUse();
                PortraitFrameUse portraitFrameUse;
                CharSequence frameUrl;
                // If either the dress use or its frame use is missing, frameUrl stays null and
                // control falls through to the clearing step below.
                if (dressUse != null && (portraitFrameUse = dressUse.getPortraitFrameUse()) != null) {
                    frameUrl = portraitFrameUse.getFrameUrl();
                } else {
                    frameUrl = null;
                }
                // The portrait frame is only loaded when it has a URL
                if (frameUrl != null && frameUrl.length() != 0) {
                    RequestManager requestManager = Glide.with(dialog);
                    DressUseOther currentDressUse = ((FriendInfo) result.getData()).getDressUse();
                    if (currentDressUse != null) {
                        PortraitFrameUse currentFrameUse = currentDressUse.getPortraitFrameUse();
                        if (currentFrameUse != null) {
                            frameUrlToLoad = currentFrameUse.getFrameUrl();
                        }
                    }
                    requestManager.load(frameUrlToLoad).into(dialog.getBinding().imgHeadDress);
                    // Returning here skips the clearing below, which runs when ornaments are off,
                    // when there is no frame use, or when the URL is empty.
                    return;
                }
            }
            // Clearing the image stops a frame from an earlier result from staying on screen when
            // this user has none.
            dialog.getBinding().imgHeadDress.setImageDrawable(null);
        } else {
            dialog.getBinding().imgHeadDress.setImageDrawable(null);
            ToastExtKt.toast(dialog, com.meta.box.party.R.string.failed_to_load_user_info);
        }
    }

    /**
     * Opens the conversation with the user from the arguments; the display name comes from the
     * last loaded info and is null when no data has been loaded.
     */
    private final void toChatting() {
        DataResult<FriendInfo> value = getVm().getFriendInfoLiveData().getValue();
        FriendInfo data = value != null ? value.getData() : null;
        String uuid = getArgs().getUuid();
        String name = data != null ? data.getName() : null;
        Intrinsics.checkNotNullParameter(uuid, "otherUid");
        FragmentKt.findNavController(this)
                .navigate(com.meta.box.party.R.id.conversation_fragment,
                new ConversationFragmentArgs(uuid, name).toBundle());
    }

    /**
     * Sets the chat and apply buttons from friendship and login state. Chat shows only for mutual
     * friends, and only when the arguments allow it. Apply is gone whenever chat shows, invisible
     * but still taking space on the viewer's own profile or for mutual friends, and visible
     * otherwise. Example: mutual friends with showChatting false gives chat gone and apply
     * invisible.
     */
    private final void updateBtnView(FriendInfo friendInfo) {
        String uuid = getArgs().getUuid();
        MetaUserInfo currentUser = getAccountInteractor().getUserInfo().getValue();
        // True when the profile shown is the signed-in user's own; when no user info is loaded,
        // the uuid is compared with null, which is false for any non-null uuid.
        boolean areEqual = Intrinsics.areEqual(uuid, currentUser != null ? currentUser.getUuid() : null);
        boolean isLoggedInUser = getAccountInteractor().isLoggedInUser();
        TextView textView2 = getBinding().tvChatting;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvChatting");
        // getBothFriend is a nullable Boolean, so null counts as not being friends.
        textView2.setVisibility((Intrinsics.areEqual(friendInfo.getBothFriend(), Boolean.TRUE) && getArgs().getShowChatting()) ? View.VISIBLE : View.GONE);
        TextView textView3 = getBinding().tvApply;
        TextView textView4 = getBinding().tvChatting;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvChatting");
        textView3.setVisibility(textView4.getVisibility() == View.VISIBLE ? View.GONE : (areEqual || Intrinsics.areEqual(friendInfo.getBothFriend(), Boolean.TRUE)) ? View.INVISIBLE : View.VISIBLE);
        TextView textView5 = getBinding().tvApply;
        // Adding is enabled only for a logged-in viewer on someone else's profile; guests see the
        // log-in label, but the button stays disabled for them.
        textView5.setEnabled(isLoggedInUser && !areEqual);
        textView5.setText(getString(isLoggedInUser ? com.meta.box.party.R.string.friend_add : com.meta.box.party.R.string.login_for_add_friend));
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void init() {
        String uuid = getArgs().getUuid();
        MetaUserInfo currentUser = getAccountInteractor().getUserInfo().getValue();
        TextView textView = getBinding().tvApply;
        textView.setVisibility(Intrinsics.areEqual(uuid, currentUser != null ? currentUser.getUuid() : null) ? View.INVISIBLE : View.VISIBLE);
        AppCompatImageView appCompatImageView = getBinding().ivClose;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.ivClose");
        final class CloseClickAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // Closing pops this dialog off the navigation back stack.
                FragmentKt.findNavController(UserInfoDialog.this).navigateUp();
                return Unit.INSTANCE;
            }

            public CloseClickAction() {
                super(1);
            }
        }
        CommonUtils.setClickListenerDefault$default(appCompatImageView, 0, new CloseClickAction(), 1);
        TextView textView2 = getBinding().tvChatting;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvChatting");
        final class ChattingClickAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                UserInfoDialog.this.toChatting();
                return Unit.INSTANCE;
            }

            public ChattingClickAction() {
                super(1);
            }
        }
        CommonUtils.setClickListenerDefault$default(textView2, 0, new ChattingClickAction(), 1);
        TextView textView3 = getBinding().tvApply;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvApply");
        final class ApplyClickAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // The dialog leaves the back stack before the apply screen is pushed, so going
                // back from that screen does not return here.
                FragmentKt.findNavController(UserInfoDialog.this).navigateUp();
                DataResult<FriendInfo> value = UserInfoDialog.this.getVm().getFriendInfoLiveData().getValue();
                FriendInfo info = null;
                if (value != null) {
                    info = value.getData();
                }
                UserInfoDialog dialog = UserInfoDialog.this;
                String avatar;
                // Missing info or missing fields become empty strings, so the apply arguments
                // always receive non-null text.
                if (info == null || (avatar = info.getAvatar()) == null) {
                    avatar = "";
                }
                String name;
                if (info == null || (name = info.getName()) == null) {
                    name = "";
                }
                String metaNumber;
                if (info == null || (metaNumber = info.getMetaNumber()) == null) {
                    metaNumber = "";
                }
                String friendUuid;
                // The uuid falls back to the one this dialog was opened with, so the target user
                // is known even when no info has loaded.
                if (info == null || (friendUuid = info.getUuid()) == null) {
                    friendUuid = UserInfoDialog.this.getArgs().getUuid();
                }
                Intrinsics.checkNotNullParameter(dialog, "fragment");
                Intrinsics.checkNotNullParameter(friendUuid, "uuid");
                FragmentKt.findNavController(dialog)
                        .navigate(com.meta.box.party.R.id.applyFriend,
                        new FriendApplyFragmentArgs(avatar, name, metaNumber, friendUuid, "").toBundle());
                return Unit.INSTANCE;
            }

            public ApplyClickAction() {
                super(1);
            }
        }
        CommonUtils.setClickListenerDefault$default(textView3, 0, new ApplyClickAction(), 1);
        // Results are observed with the view's lifecycle, so updates stop when the dialog's view
        // is destroyed.
        getVm().getFriendInfoLiveData().observe(getViewLifecycleOwner(), result -> onFriendInfoResult(this, result));
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void loadFirstData() {
        // Requests the profile for the uuid from the arguments; the result arrives through the
        // live data observed in init.
        getVm().loadFriendInfo(getArgs().getUuid());
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public int windowWidth(Context context) {
        // Converts 236 dp to pixels and rounds to the nearest whole pixel: at density 2.625, 619.5
        // + 0.5 = 620 px.
        return (int) (context.getResources().getDisplayMetrics().density * 236.0F + 0.5F);
    }

    /**
     * Used by the live data observer; it forwards to the static renderer and passes the dialog
     * explicitly.
     */
    public static void onFriendInfoResult(UserInfoDialog dialog, DataResult result) {
        onFriendInfoLoaded(dialog, result);
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }
}

/*
 * Full-screen dialog that shows a player's profile card in a game: avatar, nickname with a gender
 * icon, signature, a sideways list of their buildings and one action button. The constructor does
 * all of the setup in one pass. It creates lazy delegates, inflates the binding, configures the
 * window, fills the views, picks the button's text, icon and status code, wires the separate
 * Lambda click handlers and sends a show event. The same parameter map goes to
 * LoginOrEditClickAction, so its events match the show event. dismiss sends its own close event.
 */
package app.talnonia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.meta.biz.mgs.data.model.MgsPlayerInfo;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.databinding.DialogMgsPlayerInfoBinding;
import com.meta.box.party.R;
import com.meta.box.ui.mgs.adapter.PlayerBuildingAdapter;

import app.analytics.Pandora;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.ui.handlers.CommonUtils;
import app.interactor.AccountInteractor;
import mgs.callback.MgsPlayerListener;
import app.analytics2.EventNames;
import app.util2.PackageUtils;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class PlayerInfoDialog extends Dialog implements KoinComponent {
    public final Activity activity;
    /**
     * The PlayerBuildingAdapter is created on the first getAdapter call, which happens only when
     * the player has buildings.
     */
    public final Lazy adapter$delegate;
    /**
     * Set once in the constructor, and only when a window exists; each read checks it and throws
     * an uninitialized-property exception if it is still null.
     */
    public DialogMgsPlayerInfoBinding binding;
    /**
     * Used for strings, drawables, inflation and image loading; activity is kept apart because it
     * owns the dialog window and the toast.
     */
    public final Context context;
    public final MetaAppInfoEntity gameInfo;
    /**
     * Caches whether the logged-in user's uuid equals playerInfo's uuid. It is computed once, so a
     * later login or account switch does not change the result.
     */
    public final Lazy isSelf$delegate;
    public final MgsPlayerInfo playerInfo;
    public final MgsPlayerListener listener;
    /**
     * The AccountInteractor is resolved from Koin through ViewModelInitializer on the first
     * getAccountInteractor call.
     */
    public final Lazy accountInteractor$delegate;

    public PlayerInfoDialog(Context context, Activity activity, MetaAppInfoEntity metaAppInfoEntity, MgsPlayerInfo playerInfo, MgsPlayerListener listener) {
        // The dialog is built on the activity, so its window belongs to that activity; context is
        // used only for resources and inflation.
        super(activity, 16973832);
        this.context = context;
        this.activity = activity;
        this.gameInfo = metaAppInfoEntity;
        this.playerInfo = playerInfo;
        this.listener = listener;
        this.accountInteractor$delegate = PackageUtils.createLazyWithMode(1, new ViewModelInitializer(this, null, null));
        // true when the shown player is the logged-in user
        final class IsSelfInitializer extends Lambda implements Function0 {
            IsSelfInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                MetaUserInfo value = getAccountInteractor().getUserInfo().getValue();
                return Intrinsics.areEqual(value != null ? value.getUuid() : null, PlayerInfoDialog.this.playerInfo.getUuid());
            }
        }
        this.isSelf$delegate = PackageUtils.createLazy(new IsSelfInitializer());
        this.adapter$delegate = PackageUtils.createLazy(BuildingAdapterFactory.INSTANCE);
        // With no window there is nothing to show, so the dialog dismisses at once. dismiss still
        // sends the close event, binding stays unset, and no view setup or show event happens.
        if (getWindow() == null) {
            dismiss();
        } else {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            // Inflated with the passed context, not the dialog's own, so the views take that
            // context's resources and theme.
            DialogMgsPlayerInfoBinding inflate = DialogMgsPlayerInfoBinding.inflate(LayoutInflater.from(context));
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(metaApp))");
            this.binding = inflate;
            RelativeLayout root = inflate.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            Window window = getWindow();
            if (window != null) {
                // requestFeature must run before setContentView, so the title is removed first and
                // the content is set last in this block.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                WindowManager.LayoutParams mLP = window.getAttributes();
                // From Android P on, the dialog copies the activity's display cutout mode, so it
                // lays out around a cutout the same way the activity does.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    mLP.layoutInDisplayCutoutMode = activity.getWindow().getAttributes().layoutInDisplayCutoutMode;
                }
                mLP.flags = 201332480;
                window.addFlags(201327624);
                window.setBackgroundDrawable(ContextCompat.getDrawable(context, 17170445));
                window.getDecorView().setPadding(0, 0, 0, 0);
                // Match-parent width and height let the full-screen layout fill the window.
                // Gravity and dimAmount go on the same attributes before setAttributes applies
                // them.
                mLP.width = WindowManager.LayoutParams.MATCH_PARENT;
                mLP.height = WindowManager.LayoutParams.MATCH_PARENT;
                mLP.dimAmount = 0.75f;
                mLP.gravity = Gravity.CENTER;
                window.setAttributes(mLP);
                window.setContentView(root);
            }
            // binding was assigned and checked non-null above, so this and the repeated checks
            // below cannot throw here.
            DialogMgsPlayerInfoBinding dialogMgsPlayerInfoBinding2 = this.binding;
            if (dialogMgsPlayerInfoBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogMgsPlayerInfoBinding2 = null;
            }
            TextView textView = dialogMgsPlayerInfoBinding2.tvPlayerPersonalSignature;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvPlayerPersonalSignature");
            DialogMgsPlayerInfoBinding dialogMgsPlayerInfoBinding3 = this.binding;
            if (dialogMgsPlayerInfoBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogMgsPlayerInfoBinding3 = null;
            }
            ImageView imageView = dialogMgsPlayerInfoBinding3.ivPlayerHead;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivPlayerHead");
            DialogMgsPlayerInfoBinding dialogMgsPlayerInfoBinding4 = this.binding;
            if (dialogMgsPlayerInfoBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogMgsPlayerInfoBinding4 = null;
            }
            TextView textView2 = dialogMgsPlayerInfoBinding4.tvPlayerName;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvPlayerName");
            DialogMgsPlayerInfoBinding dialogMgsPlayerInfoBinding5 = this.binding;
            if (dialogMgsPlayerInfoBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogMgsPlayerInfoBinding5 = null;
            }
            TextView textView3 = dialogMgsPlayerInfoBinding5.tvAddFriend;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvAddFriend");
            DialogMgsPlayerInfoBinding dialogMgsPlayerInfoBinding6 = this.binding;
            if (dialogMgsPlayerInfoBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogMgsPlayerInfoBinding6 = null;
            }
            ImageView imageView2 = dialogMgsPlayerInfoBinding6.ivAddFriend;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.ivAddFriend");
            DialogMgsPlayerInfoBinding dialogMgsPlayerInfoBinding7 = this.binding;
            if (dialogMgsPlayerInfoBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogMgsPlayerInfoBinding7 = null;
            }
            LinearLayout linearLayout = dialogMgsPlayerInfoBinding7.llAddFriend;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llAddFriend");
            DialogMgsPlayerInfoBinding dialogMgsPlayerInfoBinding8 = this.binding;
            if (dialogMgsPlayerInfoBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogMgsPlayerInfoBinding8 = null;
            }
            ImageView imageView3 = dialogMgsPlayerInfoBinding8.ivCloseDialog;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivCloseDialog");
            // The close icon and the background view both dismiss, while the card itself gets a
            // handler that does nothing.
            CommonUtils.setClickListenerDefault(imageView3, 0, new DismissClickAction(this), 1);
            DialogMgsPlayerInfoBinding dialogMgsPlayerInfoBinding9 = this.binding;
            if (dialogMgsPlayerInfoBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogMgsPlayerInfoBinding9 = null;
            }
            View view = dialogMgsPlayerInfoBinding9.viewClickBack;
            Intrinsics.checkNotNullExpressionValue(view, "binding.viewClickBack");
            CommonUtils.setClickListenerDefault(view, 0, new BackClickAction(this), 1);
            DialogMgsPlayerInfoBinding dialogMgsPlayerInfoBinding10 = this.binding;
            if (dialogMgsPlayerInfoBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogMgsPlayerInfoBinding10 = null;
            }
            ConstraintLayout constraintLayout = dialogMgsPlayerInfoBinding10.clPlayerCard;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clPlayerCard");
            CommonUtils.setClickListenerDefault(constraintLayout, 0, EmptyClickAction.INSTANCE, 1);
            DialogMgsPlayerInfoBinding dialogMgsPlayerInfoBinding11 = this.binding;
            if (dialogMgsPlayerInfoBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogMgsPlayerInfoBinding11 = null;
            }
            // Picking the heading text calls isSelf, which runs the lazy uuid comparison and the
            // AccountInteractor lookup at this point.
            dialogMgsPlayerInfoBinding11.tvPlayerBuilding.setText(context.getString(isSelf() ? R.string.build_works_me : R.string.build_works_ta));
            DialogMgsPlayerInfoBinding dialogMgsPlayerInfoBinding12 = this.binding;
            if (dialogMgsPlayerInfoBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogMgsPlayerInfoBinding12 = null;
            }
            TextView textView4 = dialogMgsPlayerInfoBinding12.tvPlayerBuilding;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvPlayerBuilding");
            Collection ugcGameList = playerInfo.getUgcGameList();
            // The heading and the list are hidden together when ugcGameList is null or empty. An
            // empty list, for example, gives GONE for both, and the adapter setup below is
            // skipped.
            textView4.setVisibility(!(ugcGameList == null || ugcGameList.isEmpty()) ? View.VISIBLE : View.GONE);
            DialogMgsPlayerInfoBinding dialogMgsPlayerInfoBinding13 = this.binding;
            if (dialogMgsPlayerInfoBinding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogMgsPlayerInfoBinding13 = null;
            }
            RecyclerView recyclerView = dialogMgsPlayerInfoBinding13.rvPlayerBuilding;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvPlayerBuilding");
            Collection ugcGameList2 = playerInfo.getUgcGameList();
            recyclerView.setVisibility(!(ugcGameList2 == null || ugcGameList2.isEmpty()) ? View.VISIBLE : View.GONE);
            Collection ugcGameList3 = playerInfo.getUgcGameList();
            if (!(ugcGameList3 == null || ugcGameList3.isEmpty())) {
                DialogMgsPlayerInfoBinding dialogMgsPlayerInfoBinding14 = this.binding;
                if (dialogMgsPlayerInfoBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    dialogMgsPlayerInfoBinding14 = null;
                }
                RecyclerView recyclerView2 = dialogMgsPlayerInfoBinding14.rvPlayerBuilding;
                // A horizontal LinearLayoutManager makes the buildings scroll sideways in one row.
                LinearLayoutManager $this$layoutManager = new LinearLayoutManager(getContext());
                $this$layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView2.setLayoutManager($this$layoutManager);
                DialogMgsPlayerInfoBinding dialogMgsPlayerInfoBinding15 = this.binding;
                if (dialogMgsPlayerInfoBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    dialogMgsPlayerInfoBinding15 = null;
                }
                // The adapter is attached and then given the list. Only ivBuilding is registered
                // for child clicks, so only taps on that image inside a row reach
                // BuildingClickAction.
                dialogMgsPlayerInfoBinding15.rvPlayerBuilding.setAdapter(getAdapter());
                getAdapter().setNewInstance(playerInfo.getUgcGameList());
                getAdapter().addChildClickViewIds(R.id.ivBuilding);
                CommonUtils.setItemChildClickHandler(getAdapter(), 0, new BuildingClickAction(this), 1);
            }
            // The gender icon goes to the right of the name. When playerIsBoy and playerIsGirl are
            // both false, drawable stays null and no icon is shown.
            Drawable drawable = null;
            if (playerInfo.playerIsBoy()) {
                drawable = ContextCompat.getDrawable(context, R.drawable.icon_male);
            } else if (playerInfo.playerIsGirl()) {
                drawable = ContextCompat.getDrawable(context, R.drawable.icon_female);
            }
            textView2.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
            textView2.setText(playerInfo.getNickname());
            ((RequestBuilder) Glide.with(context).load(playerInfo.getAvatar()).transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(imageView);
            String signature = playerInfo.getSignature();
            // The signature view is GONE when the signature is null or empty, so no blank line is
            // left on the card.
            textView.setVisibility(!(signature == null || signature.length() == 0) ? View.VISIBLE : View.GONE);
            textView.setText(playerInfo.getSignature());
            // The button is enabled by default only when the player can receive a friend
            // application and the user is logged in; the isSelf branch below overrides this with
            // true.
            linearLayout.setEnabled(playerInfo.canApplyForFriend() && getAccountInteractor().isLoggedInUser());
            // Status code sent with every event from this card: 0 for the user's own card or when
            // getFriendRelation is 1, 2 when logged out, 3 when already friends, 4 when a friend
            // can be added.
            int extraParams = 0;
            if (isSelf()) {
                imageView2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.go_dress_up));
                textView3.setText(getAccountInteractor().isLoggedInUser() ? context.getString(R.string.go_player_edit) : context.getString(R.string.login_for_player_edit));
                // On the user's own card the button always works: it edits, or asks to log in.
                linearLayout.setEnabled(true);
                extraParams = 0;
            } else if (!getAccountInteractor().isLoggedInUser()) {
                extraParams = 2;
                imageView2.setVisibility(View.GONE);
                textView3.setText(context.getString(R.string.login_for_add_friend));
            } else if (playerInfo.isFriend()) {
                extraParams = 3;
                imageView2.setVisibility(View.GONE);
                textView3.setText(context.getString(R.string.already_is_friend));
            } else if (playerInfo.getFriendRelation() == 1) {
                extraParams = 0;
                imageView2.setVisibility(View.GONE);
                textView3.setText(context.getString(R.string.meta_mgs_apply));
            } else {
                extraParams = 4;
                imageView2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.player_info_add_friend));
                textView3.setText(context.getString(R.string.friend_add));
            }
            Pair[] pairs = new Pair[5];
            String displayName;
            // Missing game info gives an empty gameName, but gameId and gamepkg pass through
            // String.valueOf, so a null entity gives the text "null" for both.
            if (metaAppInfoEntity == null || (displayName = metaAppInfoEntity.getDisplayName()) == null) {
                displayName = "";
            }
            pairs[0] = new Pair("gameName", displayName);
            pairs[1] = new Pair("gameId", String.valueOf(metaAppInfoEntity != null ? Long.valueOf(metaAppInfoEntity.getId()) : null));
            pairs[2] = new Pair("gamepkg", String.valueOf(metaAppInfoEntity != null ? metaAppInfoEntity.getPackageName() : null));
            pairs[3] = new Pair("location", "user_info_card");
            pairs[4] = new Pair("status", Integer.valueOf(extraParams));
            // The same map is sent with the show event and passed to the button handler, so later
            // click events carry the status computed here.
            HashMap hashMap = MapsKt.hashMapOf(pairs);
            CommonUtils.setClickListenerDefault(linearLayout, 0, new LoginOrEditClickAction(this, hashMap), 1);
            EventDescriptor showEvent = EventNames.eventShowUserCard;
            Intrinsics.checkNotNullParameter(showEvent, "event");
            Pandora.INSTANCE.newEvent(showEvent).params(hashMap).send();
        }
    }

    /**
     * Resolves the interactor on the first call and returns the cached instance after that.
     */
    public final AccountInteractor getAccountInteractor() {
        return (AccountInteractor) this.accountInteractor$delegate.getValue();
    }

    public final PlayerBuildingAdapter getAdapter() {
        return (PlayerBuildingAdapter) this.adapter$delegate.getValue();
    }

    /**
     * Runs the uuid comparison on the first call and returns the cached Boolean after that.
     */
    public final boolean isSelf() {
        return ((Boolean) this.isSelf$delegate.getValue()).booleanValue();
    }

    /**
     * Sends the close event before super.dismiss. Unlike the show event, a null gameInfo gives
     * "null" for gameName as well, and no location or status is sent.
     */
    @Override
    public void dismiss() {
        EventDescriptor closeEvent = EventNames.eventClickCloseMgsUser;
        Pair[] pairArr = new Pair[3];
        MetaAppInfoEntity metaAppInfoEntity = this.gameInfo;
        pairArr[0] = new Pair("gameName", String.valueOf(metaAppInfoEntity != null ? metaAppInfoEntity.getDisplayName() : null));
        MetaAppInfoEntity metaAppInfoEntity2 = this.gameInfo;
        pairArr[1] = new Pair("gameId", String.valueOf(metaAppInfoEntity2 != null ? Long.valueOf(metaAppInfoEntity2.getId()) : null));
        MetaAppInfoEntity metaAppInfoEntity3 = this.gameInfo;
        pairArr[2] = new Pair("gamepkg", String.valueOf(metaAppInfoEntity3 != null ? metaAppInfoEntity3.getPackageName() : null));
        Map map = MapsKt.mapOf(pairArr);
        Intrinsics.checkNotNullParameter(closeEvent, "event");
        EventBuilder builder = Pandora.INSTANCE.newEvent(closeEvent);
        builder.params(map);
        builder.send();
        super.dismiss();
    }

    /**
     * Koin instance used by ViewModelInitializer; this dialog is a KoinComponent but not a
     * KoinScopeComponent, so the lookup goes to the root scope.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}

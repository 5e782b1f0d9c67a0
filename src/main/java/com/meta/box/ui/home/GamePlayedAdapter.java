/*
 * Binds the list of played games; each row shows an icon, a name, download progress and update
 * badges. A full bind runs all four update helpers. When DiffUtil finds a changed item,
 * getChangePayload returns a list of CHANGED_* tags and the payload convert reruns only the
 * matching helpers, while a bare Float payload updates just the progress. The type field (1 for
 * the home layout, any other value for the other layout) sets icon size and name styling. Badge
 * state reads per-user flags from the DataStores resolved through Koin at construction, and an
 * optional itemShow callback reports each row as it is attached to the window.
 */
package com.meta.box.ui.home;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.meta.box.data.model.MyPlayedGame;
import com.meta.box.databinding.AdapterPlayedBinding;
import com.meta.box.function.pandora.PandoraToggle;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;
import com.meta.box.ui.view.GameLoadingView;

import app.ui.handlers.ViewExtKt;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.kv.DataStores;
import app.kv.UserStore;
import app.ui.handlers.CommonUtils;
import app.util2.PreDownloadProgress;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class GamePlayedAdapter extends BaseDifferAdapter<MyPlayedGame, AdapterPlayedBinding> {
    /**
     * Change tags produced by getChangePayload and matched by the payload convert; both sides rely
     * on these exact strings.
     */
    private static final String CHANGED_CAN_UPDATE = "CHANGED_CAN_UPDATE";
    private static final String CHANGED_ICON = "CHANGED_ICON";
    private static final String CHANGED_LOAD_PERCENT = "CHANGED_LOAD_PERCENT";
    private static final String CHANGED_NAME = "CHANGED_NAME";
    public static final Companion Companion = new Companion(null);
    /**
     * Items match by gameId. Contents compare every field the row displays, so any difference
     * leads through getChangePayload to a rebind.
     */
    private static final DiffUtil.ItemCallback<MyPlayedGame> DIFF_CALLBACK = new DiffUtil.ItemCallback<MyPlayedGame>() {

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(MyPlayedGame oldItem, MyPlayedGame newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getGameId() == newItem.getGameId();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(MyPlayedGame oldItem, MyPlayedGame newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.getLoadPercent() == newItem.getLoadPercent() && oldItem.isRecommend() == newItem.isRecommend() && oldItem.isHighLight() == newItem.isHighLight() && Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl()) && Intrinsics.areEqual(oldItem.getName(), newItem.getName()) && oldItem.getCanUpdate() == newItem.getCanUpdate() && oldItem.getNeedUpdate() == newItem.getNeedUpdate();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public Object getChangePayload(MyPlayedGame oldItem, MyPlayedGame newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            ArrayList arrayList = new ArrayList();
            // Progress and the recommend flag share one tag because updatePercent uses both to
            // choose the icon saturation.
            if (oldItem.getLoadPercent() != newItem.getLoadPercent() || oldItem.isRecommend() != newItem.isRecommend()) {
                arrayList.add(GamePlayedAdapter.CHANGED_LOAD_PERCENT);
            }
            if (!Intrinsics.areEqual(oldItem.getIconUrl(), newItem.getIconUrl())) {
                arrayList.add(GamePlayedAdapter.CHANGED_ICON);
            }
            if (!Intrinsics.areEqual(oldItem.getName(), newItem.getName())) {
                arrayList.add(GamePlayedAdapter.CHANGED_NAME);
            }
            // A change in either update flag produces the tag, since updateCanUpdate reads both.
            if (!(oldItem.getCanUpdate() == newItem.getCanUpdate() && oldItem.getNeedUpdate() == newItem.getNeedUpdate())) {
                arrayList.add(GamePlayedAdapter.CHANGED_CAN_UPDATE);
            }
            // No tags can still happen when only isHighLight differs. Null is then returned
            // instead of an empty list, so the row is rebound without a payload.
            if (arrayList.isEmpty()) {
                return null;
            }
            return arrayList;
        }
    };
    /**
     * Values for type. TYPE_HOME selects the 60dp layout with white names; any other value selects
     * the 63dp layout with dark names.
     */
    public static final int TYPE_CHOICE_HOME = 2;
    public static final int TYPE_HOME = 1;
    /**
     * Called with each attached item and its data position; stays null until setItemShowListener
     * is called.
     */
    private Function2<? super MyPlayedGame, ? super Integer, Unit> itemShow;
    private final DataStores metaKV;
    private final int type;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Default-argument entry: when bit 0 of defaultMask is set, the given type is ignored and
     * TYPE_HOME (1) is used.
     */
    public GamePlayedAdapter(int type, int defaultMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultMask & 1) != 0 ? 1 : type);
    }

    /**
     * Equivalent to GamePlayedAdapter(TYPE_HOME).
     */
    public GamePlayedAdapter() {
        this(0, 1, null);
    }

    /**
     * Koin must be started before construction; otherwise the IllegalStateException below is
     * thrown and no adapter is created.
     */
    public GamePlayedAdapter(int type) {
        super(DIFF_CALLBACK);
        this.type = type;
        // the store is resolved from the dependency container
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        // DataStores is taken from Koin's root scope with no qualifier and no parameters.
        this.metaKV = (DataStores) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }

    @Override
    public AdapterPlayedBinding viewBinding(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        AdapterPlayedBinding inflate = AdapterPlayedBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return inflate;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterPlayedBinding> baseVBViewHolder, MyPlayedGame myPlayedGame) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(myPlayedGame, "item");
        updateIcon(baseVBViewHolder, myPlayedGame);
        updateName(baseVBViewHolder, myPlayedGame);
        updatePercent(baseVBViewHolder, myPlayedGame.getLoadPercent(), myPlayedGame.getGameId(), myPlayedGame.isRecommend(), myPlayedGame.isHighLight());
        updateCanUpdate(baseVBViewHolder, myPlayedGame);
    }

    @Override
    public void onViewAttachedToWindow(BaseVBViewHolder<AdapterPlayedBinding> baseVBViewHolder) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        super.onViewAttachedToWindow(baseVBViewHolder);
        // Header rows are subtracted so the position indexes the data list; no callback fires when
        // getItemOrNull returns null.
        int layoutPosition = baseVBViewHolder.getLayoutPosition() - getHeaderLayoutCount();
        MyPlayedGame itemOrNull = getItemOrNull(layoutPosition);
        if (itemOrNull != null) {
            Function2<? super MyPlayedGame, ? super Integer, Unit> itemShow = this.itemShow;
            if (itemShow != null) {
                itemShow.invoke(itemOrNull, Integer.valueOf(layoutPosition));
            }
        }
    }

    @Override // com.meta.box.ui.base.BaseDifferAdapter
    public void convert(BaseVBViewHolder<AdapterPlayedBinding> baseVBViewHolder, MyPlayedGame myPlayedGame, List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(myPlayedGame, "item");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Only the first payload is examined. A Float carries a new progress value directly,
        // instead of the item's loadPercent, and a non-empty tag list reruns the helpers it names.
        Object payload = list.get(0);
        if (payload instanceof Float) {
            updatePercent(baseVBViewHolder, ((Number) payload).floatValue(), myPlayedGame.getGameId(), myPlayedGame.isRecommend(), myPlayedGame.isHighLight());
        } else if ((payload instanceof List) && !((Collection) payload).isEmpty()) {
            for (Object change : (Iterable) payload) {
                if (Intrinsics.areEqual(change, CHANGED_NAME)) {
                    updateName(baseVBViewHolder, myPlayedGame);
                } else if (Intrinsics.areEqual(change, CHANGED_ICON)) {
                    updateIcon(baseVBViewHolder, myPlayedGame);
                } else if (Intrinsics.areEqual(change, CHANGED_LOAD_PERCENT)) {
                    updatePercent(baseVBViewHolder, myPlayedGame.getLoadPercent(), myPlayedGame.getGameId(), myPlayedGame.isRecommend(), myPlayedGame.isHighLight());
                } else if (Intrinsics.areEqual(change, CHANGED_CAN_UPDATE)) {
                    updateCanUpdate(baseVBViewHolder, myPlayedGame);
                }
            }
        }
        // Badges are refreshed after every payload bind, including a progress-only one, so they
        // follow the item's current loadPercent.
        updateCanUpdate(baseVBViewHolder, myPlayedGame);
    }

    private final void updateIcon(BaseVBViewHolder<AdapterPlayedBinding> baseVBViewHolder, MyPlayedGame myPlayedGame) {
        Context context = getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        // Rounds the 16dp corner radius to pixels: at density 2.75, 2.75 × 16 + 0.5 = 44.5, which
        // truncates to 44px.
        int radius = (int) (displayMetrics.density * 16.0f + 0.5f);
        // Placeholder and error use the same drawable, so a failed load looks like a pending one.
        Glide.with(baseVBViewHolder.itemView).load(myPlayedGame.getIconUrl()).placeholder(R.drawable.placeholder_corner_16).error(R.drawable.placeholder_corner_16).transform(new RoundedCorners(radius)).into(baseVBViewHolder.getBinding().iv);
        // The home layout uses a 60dp icon and loader with a 16dp loader radius; the other layout
        // uses 63dp and 13dp.
        if (this.type == 1) {
            ImageView iv = baseVBViewHolder.getBinding().iv;
            Intrinsics.checkNotNullExpressionValue(iv, "holder.binding.iv");
            CommonUtils.setSize(iv, ViewExtKt.dpToPxInt(60), ViewExtKt.dpToPxInt(60));
            GameLoadingView loading = baseVBViewHolder.getBinding().loading;
            Intrinsics.checkNotNullExpressionValue(loading, "holder.binding.loading");
            CommonUtils.setSize(loading, ViewExtKt.dpToPxInt(60), ViewExtKt.dpToPxInt(60));
            baseVBViewHolder.getBinding().loading.setRadius((float) ViewExtKt.dpToPxInt(16));
            return;
        }
        ImageView choiceIv = baseVBViewHolder.getBinding().iv;
        Intrinsics.checkNotNullExpressionValue(choiceIv, "holder.binding.iv");
        CommonUtils.setSize(choiceIv, ViewExtKt.dpToPxInt(63), ViewExtKt.dpToPxInt(63));
        GameLoadingView choiceLoading = baseVBViewHolder.getBinding().loading;
        Intrinsics.checkNotNullExpressionValue(choiceLoading, "holder.binding.loading");
        CommonUtils.setSize(choiceLoading, ViewExtKt.dpToPxInt(63), ViewExtKt.dpToPxInt(63));
        baseVBViewHolder.getBinding().loading.setRadius((float) ViewExtKt.dpToPxInt(13));
    }

    private final void updateName(BaseVBViewHolder<AdapterPlayedBinding> baseVBViewHolder, MyPlayedGame myPlayedGame) {
        baseVBViewHolder.getBinding().tvGameName.setText(myPlayedGame.getName());
        // Home rows get white 11sp names; other rows get color_333333 names at 12sp.
        if (this.type == 1) {
            baseVBViewHolder.getBinding().tvGameName.setTextColor(getContext().getResources().getColor(android.R.color.white));
            baseVBViewHolder.getBinding().tvGameName.setTextSize(11.0f);
            return;
        }
        baseVBViewHolder.getBinding().tvGameName.setTextColor(getContext().getResources().getColor(R.color.color_333333));
        baseVBViewHolder.getBinding().tvGameName.setTextSize(12.0f);
    }

    private final void updatePercent(BaseVBViewHolder<AdapterPlayedBinding> baseVBViewHolder, float progress, long gameId, boolean isRecommend, boolean isHighLight) {
        ColorMatrixColorFilter colorMatrixColorFilter;
        ColorMatrix colorMatrix = new ColorMatrix();
        // The icon is in full color once any progress exists, or when the game is both recommended
        // and highlighted; otherwise it is grayscale. For example, progress 0 on a recommended but
        // not highlighted game stays gray.
        if (progress > 0.0f || (isRecommend && isHighLight)) {
            colorMatrix.setSaturation(1.0f);
            colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        } else {
            colorMatrix.setSaturation(0.0f);
            colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);
        }
        baseVBViewHolder.getBinding().iv.setColorFilter(colorMatrixColorFilter);
        GameLoadingView gameLoadingView = baseVBViewHolder.getBinding().loading;
        Intrinsics.checkNotNullExpressionValue(gameLoadingView, "holder.binding.loading");
        // The loading overlay is visible only strictly between 0 and 1, so both an unstarted
        // download at 0 and a finished one at 1.0 hide it.
        CommonUtils.setVisibleAnimatedDefault(gameLoadingView, progress > 0.0f && progress < 1.0f, false, 2);
        // Progress is converted to percent before adjustment: 0.42 becomes 42.0. That value goes
        // with the gameId to PreDownloadProgress.adjustProgress, and the result is truncated to
        // int.
        baseVBViewHolder.getBinding().loading.setProgress((int) PreDownloadProgress.instance.adjustProgress(progress * 100.0f, gameId));
    }

    private final void updateCanUpdate(BaseVBViewHolder<AdapterPlayedBinding> baseVBViewHolder, MyPlayedGame myPlayedGame) {
        ImageView imageView = baseVBViewHolder.getBinding().ivCanUpdate;
        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.ivCanUpdate");
        // The can-update icon follows canUpdate regardless of download progress.
        CommonUtils.setVisibleAnimatedDefault(imageView, myPlayedGame.getCanUpdate(), false, 2);
        // Only fully downloaded games, with loadPercent of at least 1, can show the new or red-dot
        // badges; otherwise both are hidden below.
        if (myPlayedGame.getLoadPercent() >= 1.0f) {
            UserStore accountCache = this.metaKV.getAccountCache();
            long gameId = myPlayedGame.getGameId();
            // per-user flag stored once the game was clicked in the played list
            boolean clicked = accountCache.mmkv.getBoolean(new StringBuilder("key_user_is_clicked_my_game_prefix_").append(accountCache.getUuid()).append('_').append(gameId).toString(), false);
            // A game counts as seen when the per-user clicked flag is set or the account cache
            // records it as played.
            int seen = 0;
            if (clicked || getMetaKV().getAccountCache().hasPlayedGame(myPlayedGame.getGameId())) {
                seen = 1;
            }
            ImageView ivNew = baseVBViewHolder.getBinding().ivNew;
            Intrinsics.checkNotNullExpressionValue(ivNew, "holder.binding.ivNew");
            // The new badge needs a pending update, a seen game and the download-update toggle on.
            // The red dot needs an unseen game and the red-point toggle on, so the two never show
            // together.
            CommonUtils.setVisibleAnimatedDefault(ivNew, myPlayedGame.getNeedUpdate() && seen != 0 && PandoraToggle.INSTANCE.isOpenDownloadUpdate(), false, 2);
            ImageView ivRed = baseVBViewHolder.getBinding().ivRed;
            Intrinsics.checkNotNullExpressionValue(ivRed, "holder.binding.ivRed");
            CommonUtils.setVisibleAnimatedDefault(ivRed, (seen != 0 || !PandoraToggle.INSTANCE.isOpenDownloadRedPoint()) ? false : true, false, 2);
            return;
        }
        ImageView hiddenRed = baseVBViewHolder.getBinding().ivRed;
        Intrinsics.checkNotNullExpressionValue(hiddenRed, "holder.binding.ivRed");
        CommonUtils.hide(hiddenRed);
        ImageView hiddenNew = baseVBViewHolder.getBinding().ivNew;
        Intrinsics.checkNotNullExpressionValue(hiddenNew, "holder.binding.ivNew");
        CommonUtils.hide(hiddenNew);
    }

    public final DataStores getMetaKV() {
        return this.metaKV;
    }

    /**
     * Replaces any earlier listener. It is invoked from onViewAttachedToWindow, not during
     * binding.
     */
    public final void setItemShowListener(Function2<? super MyPlayedGame, ? super Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.itemShow = listener;
    }
}

/*
 * Binds archived game entries to list cards with a banner, a name, an audit-status badge and an
 * optional guide overlay. Each bind also sends analytics events and attaches a press-scale touch
 * animation. Rows are matched by id, and their contents are compared by equality, so the differ
 * can update only rows that changed. The key-value store is looked up from the global Koin
 * container in the constructor, so Koin must already be started.
 */
package com.meta.box.ui.archived.all;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import app.analytics.Pandora;
import app.analytics2.EventNames;
import app.event.EventBuilder;
import app.kv.DataStores;
import app.kv.AppStateStore;
import app.ui.handlers.CommonUtils;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.archived.ArchivedMainInfo.Games;
import com.meta.box.databinding.AdapterArchivedMyBuildAllBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class ArchivedMyBuildAllAdapter extends BaseDifferAdapter<Games, AdapterArchivedMyBuildAllBinding> implements LoadMoreModule {

    public static final Companion Companion = new Companion(null);

    /**
     * Two games are treated as the same row when their ids match. For example, ids 7 and 7 give
     * the same row, and a changed name then only triggers a rebind.
     */
    private static final DiffUtil.ItemCallback<Games> DIFF_ITEM_CALLBACK = new DiffUtil.ItemCallback<Games>() {

        @Override
        public boolean areItemsTheSame(Games oldItem, Games newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(Games oldItem, Games newItem) {
            // Intrinsics.areEqual is true when both are null, and otherwise it uses equals.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    private final RequestManager glide;

    /**
     * Read in convert to check whether the archived-list guide has been shown.
     */
    private final DataStores metaKV;

    public ArchivedMyBuildAllAdapter(RequestManager glide) {
        super(DIFF_ITEM_CALLBACK);
        this.glide = glide;
        // Resolve the key-value store from the global Koin container
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            // Without a started Koin instance the adapter cannot get its store, so it fails at
            // construction rather than on the first bind.
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        // Root-scope lookup by class, with no qualifier and no parameters.
        this.metaKV = (DataStores) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }

    private final void setStatus(BaseVBViewHolder<AdapterArchivedMyBuildAllBinding> holder, Games games) {
        CharSequence auditStatusDesc = games.getAuditStatusDesc();
        // A null or empty description hides the badge. Its drawables are then left as set by the
        // last bind of this recycled holder.
        boolean hasStatus = auditStatusDesc != null && auditStatusDesc.length() > 0;
        TextView tvStatus = holder.getBinding().tvStatus;
        CommonUtils.setVisibleAnimatedDefault$default(tvStatus, hasStatus, false, 2);
        holder.getBinding().tvStatus.setText(games.getAuditStatusDesc());
        if (hasStatus) {
            Integer auditStatus = games.getAuditStatus();
            Drawable icon;
            Drawable background;
            // Statuses 2, 3 and 4 each pick their own icon and background. Any other value,
            // including null, keeps the fallback background and shows no icon.
            if (auditStatus != null && auditStatus.intValue() == 2) {
                icon = ContextCompat.getDrawable(getContext(), R.drawable.archive_state_wait);
                background = ContextCompat.getDrawable(getContext(), R.drawable.bg_corner_e6ff7210_2);
            } else if (auditStatus != null && auditStatus.intValue() == 3) {
                icon = ContextCompat.getDrawable(getContext(), R.drawable.archive_state_published);
                background = ContextCompat.getDrawable(getContext(), R.drawable.bg_corner_e601d44a_2);
            } else if (auditStatus != null && auditStatus.intValue() == 4) {
                icon = ContextCompat.getDrawable(getContext(), R.drawable.archive_state_forbidden);
                background = ContextCompat.getDrawable(getContext(), R.drawable.bg_corner_4d000000_2);
            } else {
                background = ContextCompat.getDrawable(getContext(), R.drawable.bg_corner_4d000000_2);
                icon = null;
            }
            // Sets the start (left) drawable only and clears the other three.
            holder.getBinding().tvStatus.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
            holder.getBinding().tvStatus.setBackground(background);
        }
    }

    private final void setClickAnim(BaseVBViewHolder<AdapterArchivedMyBuildAllBinding> holder) {
        // Replaces any previous touch listener on the recycled root, so there is one listener per
        // holder.
        holder.getBinding().getRoot().setOnTouchListener((view, event) -> animateClick(view, event));
    }

    private static final boolean animateClick(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Shrink on press, restore on release or cancel
        if (action != 0) {
            // Codes 1 and 3 are ACTION_UP and ACTION_CANCEL, so a cancelled press also restores
            // full scale.
            if (action == 1 || action == 3) {
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
            }
        } else {
            view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).start();
        }
        // Returning false leaves the event unconsumed, so the root's normal click handling still
        // runs.
        return false;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterArchivedMyBuildAllBinding> holder, Games item) {
        ((RequestBuilder) this.glide.load(item.getBanner()).centerCrop()).into(holder.getBinding().iv);
        holder.getBinding().tvGameName.setText(item.getUgcGameName());
        setStatus(holder, item);
        EventNames eventNames = EventNames.instance;
        // The audit id is sent as a string, and the source is fixed at 2. This card-show event is
        // sent every time the row is bound, including rebinds.
        Map<String, ? extends Object> params = MapsKt.mapOf(new Pair<>("source", 2), new Pair<>("file_id", String.valueOf(item.getAuditId())));
        EventBuilder eventBuilder = Pandora.instance.newEvent(eventNames.yhCardShow);
        eventBuilder.putParams(params);
        eventBuilder.send();
        setClickAnim(holder);
        AppStateStore profileStore = this.metaKV.getProfileStore();
        // The guide shows only when it has not yet been marked as shown, the row is at layout
        // position 0 and the item is unpublished. For example, an unpublished first row with the
        // flag false shows it, but the same item at position 1 does not.
        boolean showGuide = !(profileStore.isArchivedListGuideShowed() || holder.getLayoutPosition() != 0 || !item.isUnPublish());
        if (showGuide) {
            EventNames eventNames2 = EventNames.instance;
            // Sent on each bind that shows the guide, so a rebind of the first row sends it again.
            Pandora.instance.newEvent(eventNames2.yhMineWorkGuideShow).send();
        }
        ConstraintLayout constraintLayout = holder.getBinding().clGuide;
        // Hides the overlay as well when showGuide is false, which clears a guide left on a
        // recycled holder.
        CommonUtils.setVisibleAnimatedDefault$default(constraintLayout, showGuide, false, 2);
    }

    @Override // com.meta.box.ui.base.BaseDifferAdapter
    public AdapterArchivedMyBuildAllBinding viewBinding(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because the RecyclerView attaches the row view itself.
        return AdapterArchivedMyBuildAllBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

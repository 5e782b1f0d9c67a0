/*
 * Lists published archived games in a differ-based adapter with load-more support, showing each
 * game's banner, name and formatted like count. Rows are matched by id and then compared by full
 * equality. Every bind also sends an analytics card-show event and installs a touch listener that
 * scales the row while it is pressed. Banners load through the Glide request manager passed in, so
 * their requests follow that manager's lifecycle.
 */
package com.meta.box.ui.archived.published;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestBuilder;
import com.meta.box.data.model.archived.ArchivedMainInfo;
import com.meta.box.databinding.AdapterArchivedPublishedBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.analytics.Pandora;
import app.event.EventBuilder;
import app.event.EventDescriptor;
import app.analytics2.EventNames;
import app.util2.FormatUtil;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.internal.Intrinsics;

public final class ArchivedPublishAdapter extends BaseDifferAdapter<ArchivedMainInfo.Games, AdapterArchivedPublishedBinding>
        implements LoadMoreModule {

    public static final Companion Companion = new Companion(null);

    /**
     * Matching on id lets a game whose other fields changed be updated in place rather than
     * removed and re-inserted.
     */
    private static final DiffUtil.ItemCallback<ArchivedMainInfo.Games> DIFF_ITEM_CALLBACK =
            new DiffUtil.ItemCallback<ArchivedMainInfo.Games>() {
                @Override
                public boolean areItemsTheSame(ArchivedMainInfo.Games oldItem, ArchivedMainInfo.Games newItem) {
                    return oldItem.getId() == newItem.getId();
                }

                @Override
                public boolean areContentsTheSame(ArchivedMainInfo.Games oldItem, ArchivedMainInfo.Games newItem) {
                    return Intrinsics.areEqual(oldItem, newItem);
                }
            };

    private final com.bumptech.glide.RequestManager glide;

    public ArchivedPublishAdapter(com.bumptech.glide.RequestManager glide) {
        super(DIFF_ITEM_CALLBACK);
        this.glide = glide;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterArchivedPublishedBinding> holder, ArchivedMainInfo.Games item) {
        ((RequestBuilder) glide.load(item.getBanner())
                .centerCrop())
                .into(
                        holder.getBinding().iv
                );
        holder.getBinding().tvGameName.setText(item.getUgcGameName());
        holder.getBinding().tvLikeNum.setText(FormatUtil.formatCount(item.getLoveQuantity()));
        // The event is sent on every bind, so a card that is scrolled away and bound again is
        // reported again.
        EventNames events = EventNames.instance;
        EventDescriptor event = EventNames.yhCardShow;
        Pair[] params = new Pair[2];
        // The source is always 3 for cards from this adapter, while file_id carries the game id so
        // that events for different games can be told apart.
        params[0] = new Pair<>("source", 3L);
        params[1] = new Pair<>("file_id", item.getId());
        Map map = MapsKt.mapOf(params);
        EventBuilder eventBuilder = Pandora.INSTANCE.event(event);
        eventBuilder.putParams(map);
        eventBuilder.send();
        // The listener is set again on each bind and replaces the one left on the recycled root
        // view.
        setClickAnim(holder);
    }

    @Override
    public AdapterArchivedPublishedBinding viewBinding(ViewGroup parent, int viewType) {
        return AdapterArchivedPublishedBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
    }

    // shrinks the item while it is pressed
    private void setClickAnim(BaseVBViewHolder<AdapterArchivedPublishedBinding> holder) {
        // Pressing scales the root to 95% over 100 ms, and release or cancel restores full size;
        // other actions such as moves leave the scale unchanged.
        holder.getBinding().getRoot().setOnTouchListener((view, event) -> {
            int action = event.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(100L).start();
                }
            } else {
                view.animate().scaleX(0.95F).scaleY(0.95F).setDuration(100L).start();
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // runs.
            return false;
        });
    }

    /**
     * Holder with no members; the marker argument is ignored.
     */
    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }
}

/*
 * Lists UGC games as rows with a banner, a name and a like count, diffed by game id. Each bind of
 * a row also sends an item-show analytics event carrying the game id, so scrolling a row back into
 * view reports it again. Banner images load through the Glide RequestManager supplied at
 * construction.
 */
package com.meta.box.ui.editor.published;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.editor.UgcGameInfo;
import com.meta.box.databinding.AdapterEditorPublishedBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.analytics.Pandora;

import app.analytics2.EventNames;

import app.event.EventBuilder;

import app.util2.FormatUtil;

import kotlin.Pair;

import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditorPublishAdapter extends BaseDifferAdapter<UgcGameInfo.Games, AdapterEditorPublishedBinding> implements LoadMoreModule {
    public static final Companion Companion = new Companion(null);
    /**
     * Supplied by the caller; Glide ties requests made through it to the lifecycle it was obtained
     * for, so banner loads stop along with that owner.
     */
    private final RequestManager glide;

    private static final DiffUtil.ItemCallback<UgcGameInfo.Games> DIFF_ITEM_CALLBACK = new DiffUtil.ItemCallback<UgcGameInfo.Games>() {

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(UgcGameInfo.Games games, UgcGameInfo.Games games2) {
            Intrinsics.checkNotNullParameter(games, "oldItem");
            Intrinsics.checkNotNullParameter(games2, "newItem");
            // Same id means same row; content changes are then judged by Games.equals below.
            return games.getId() == games2.getId();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(UgcGameInfo.Games games, UgcGameInfo.Games games2) {
            Intrinsics.checkNotNullParameter(games, "oldItem");
            Intrinsics.checkNotNullParameter(games2, "newItem");
            return Intrinsics.areEqual(games, games2);
        }
    };

    public EditorPublishAdapter(RequestManager glide) {
        super(DIFF_ITEM_CALLBACK);
        Intrinsics.checkNotNullParameter(glide, "glide");
        this.glide = glide;
    }

    @Override
    public AdapterEditorPublishedBinding viewBinding(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        AdapterEditorPublishedBinding inflate = AdapterEditorPublishedBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return inflate;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterEditorPublishedBinding> baseVBViewHolder, UgcGameInfo.Games games) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(games, "item");
        // Event parameters as key/value pairs; only the game id, under the key ugcid, is sent.
        Pair<?, ?>[] params = new Pair<?, ?>[]{new Pair<>("ugcid", games.getId())};
        EventBuilder eventBuilder = Pandora.INSTANCE.newEvent(EventNames.ugcMyEstablishItemShow);
        if (params.length != 0) {
            // The first value of each pair is cast to String and used as the event key.
            for (Pair<?, ?> param : params) {
                eventBuilder.put((String) param.getFirst(), param.getSecond());
            }
        }
        // Sent on every convert call, so a row shown many times yields many events.
        eventBuilder.send();
        ((RequestBuilder) this.glide.load(games.getBanner()).centerCrop()).into(baseVBViewHolder.getBinding().iv);
        baseVBViewHolder.getBinding().tvGameName.setText(games.getUgcGameName());
        baseVBViewHolder.getBinding().tvLikeNum.setText(FormatUtil.formatCount(games.getLoveQuantity()));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}

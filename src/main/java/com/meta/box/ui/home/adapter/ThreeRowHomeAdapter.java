/*
 * Shows recommended games as rows with a name and a rounded icon loaded through Glide. The diff
 * callback matches games by id and compares four display fields. When the name or icon URL
 * changed, it returns a list of change keys. The payload-aware convert reads those keys and
 * redraws only the matching views, while the plain convert redraws both.
 */
package com.meta.box.ui.home.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.recommend.RecommendGameInfo;
import com.meta.box.databinding.AdapterHomeBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseVBViewHolder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ThreeRowHomeAdapter extends BaseHomeAdapter<AdapterHomeBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds no state, so one static instance serves every adapter; the constructor passes it to
     * the base adapter.
     */
    private static final DiffUtil.ItemCallback<RecommendGameInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<RecommendGameInfo>() {
        @Override
        public boolean areItemsTheSame(RecommendGameInfo recommendGameInfo, RecommendGameInfo recommendGameInfo2) {
            Intrinsics.checkNotNullParameter(recommendGameInfo, "oldItem");
            Intrinsics.checkNotNullParameter(recommendGameInfo2, "newItem");
            // Identity depends on id alone, so a game whose name or icon changes stays the same
            // row and is treated as a change rather than a removal plus an insertion.
            return recommendGameInfo.getId() == recommendGameInfo2.getId();
        }

        @Override
        public boolean areContentsTheSame(RecommendGameInfo recommendGameInfo, RecommendGameInfo recommendGameInfo2) {
            Intrinsics.checkNotNullParameter(recommendGameInfo, "oldItem");
            Intrinsics.checkNotNullParameter(recommendGameInfo2, "newItem");
            // Contents match only when name, icon URL, image and tags all match. If only the image
            // or tags differ, the rows differ but no key is added below, so getChangePayload
            // returns null.
            return Intrinsics.areEqual(recommendGameInfo.getDisplayName(), recommendGameInfo2.getDisplayName()) && Intrinsics.areEqual(recommendGameInfo.getIconUrl(), recommendGameInfo2.getIconUrl()) && Intrinsics.areEqual(recommendGameInfo.getImage(), recommendGameInfo2.getImage()) && Intrinsics.areEqual(recommendGameInfo.getTagVos(), recommendGameInfo2.getTagVos());
        }

        @Override
        public Object getChangePayload(RecommendGameInfo recommendGameInfo, RecommendGameInfo recommendGameInfo2) {
            Intrinsics.checkNotNullParameter(recommendGameInfo, "oldItem");
            Intrinsics.checkNotNullParameter(recommendGameInfo2, "newItem");
            String stringPlus = "getChangePayload, " + recommendGameInfo.getDisplayName();
            Object[] objArr = new Object[0];
            timber.log.Timber.Tree logger2 = timber.log.Timber.Forest;
            logger2.d(stringPlus, objArr);
            ArrayList arrayList = new ArrayList();
            // Each differing field adds one key. A new name with the same icon URL gives
            // [CHANGED_DISPLAY_NAME], and changing both gives [CHANGED_DISPLAY_NAME,
            // CHANGED_ICON].
            if (!Intrinsics.areEqual(recommendGameInfo.getDisplayName(), recommendGameInfo2.getDisplayName())) {
                arrayList.add("CHANGED_DISPLAY_NAME");
                logger2.d("getChangePayload, CHANGED_DISPLAY_NAME");
            }
            if (!Intrinsics.areEqual(recommendGameInfo.getIconUrl(), recommendGameInfo2.getIconUrl())) {
                arrayList.add("CHANGED_ICON");
                logger2.d("getChangePayload, CHANGED_ICON");
            }
            // Returns null rather than an empty list when neither field changed, so no empty key
            // list is handed on as a payload.
            return arrayList.isEmpty() ? null : arrayList;
        }
    };
    private final RequestManager glide;

    public ThreeRowHomeAdapter(RequestManager glideRequests) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(glideRequests, "glide");
        this.glide = glideRequests;
    }

    private final void setDisplayName(BaseVBViewHolder<AdapterHomeBinding> baseVBViewHolder, RecommendGameInfo recommendGameInfo) {
        baseVBViewHolder.getBinding().tvGameName.setText(recommendGameInfo.getDisplayName());
    }

    private final void setIcon(BaseVBViewHolder<AdapterHomeBinding> baseVBViewHolder, RecommendGameInfo recommendGameInfo) {
        com.bumptech.glide.request.BaseRequestOptions requestOptions = (RequestBuilder) this.glide.load(recommendGameInfo.getIconUrl()).placeholder(R.drawable.placeholder_corner_16);
        Context context = getContext();
        // At density 2.75 the radius is 2.75 × 16 + 0.5 = 44.5, truncated to 44 px; adding 0.5
        // makes the int cast round to the nearest pixel.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // 16dp corner radius converted to pixels
        int radius = (int) (displayMetrics.density * 16.0F + 0.5F);
        ((RequestBuilder) requestOptions.transform(new RoundedCorners(radius))).into(baseVBViewHolder.getBinding().iv);
    }

    @Override
    public AdapterHomeBinding viewBinding(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates with the parent's context and attachToParent false, because RecyclerView
        // attaches the item view itself.
        AdapterHomeBinding inflate = AdapterHomeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return inflate;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterHomeBinding> baseVBViewHolder, RecommendGameInfo recommendGameInfo) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(recommendGameInfo, "item");
        // A full bind sets both fields, while the payload overload below narrows this to the
        // fields that changed.
        setDisplayName(baseVBViewHolder, recommendGameInfo);
        setIcon(baseVBViewHolder, recommendGameInfo);
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterHomeBinding> baseVBViewHolder, RecommendGameInfo recommendGameInfo, List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(recommendGameInfo, "item");
        Intrinsics.checkNotNullParameter(list, "payloads");
        boolean z = true;
        // Only the first payload is examined, and only when it is a non-empty ArrayList; any other
        // payload leaves the row untouched in this method.
        if (!list.isEmpty()) {
            Object obj = list.get(0);
            ArrayList arrayList = null;
            if (obj instanceof ArrayList) {
                arrayList = (ArrayList) obj;
            }
            if (arrayList != null && !arrayList.isEmpty()) {
                z = false;
            }
            if (!z) {
                // Each key maps to one setter, so [CHANGED_ICON] reloads only the image and keeps
                // the current name text; unknown keys are skipped.
                for (Object obj2 : arrayList) {
                    if (Intrinsics.areEqual(obj2, "CHANGED_ICON")) {
                        setIcon(baseVBViewHolder, recommendGameInfo);
                    } else if (Intrinsics.areEqual(obj2, "CHANGED_DISPLAY_NAME")) {
                        setDisplayName(baseVBViewHolder, recommendGameInfo);
                    }
                }
                timber.log.Timber.Tree logger2 = timber.log.Timber.Forest;
                logger2.d("convert payload:" + arrayList, new Object[0]);
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}

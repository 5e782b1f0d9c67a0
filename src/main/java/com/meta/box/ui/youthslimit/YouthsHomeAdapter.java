/*
 * Binds YouthsResult.Data items to AdapterHomeBinding cells for the youths home grid. Each cell
 * shows the display name and loads the icon URL through the glide handle given at construction,
 * with a placeholder and a corner transform.
 */
package com.meta.box.ui.youthslimit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.youths.YouthsResult;
import com.meta.box.databinding.AdapterHomeBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import app.crash.CrashReporter;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class YouthsHomeAdapter extends BaseAdapter<YouthsResult.Data, AdapterHomeBinding> {
    /**
     * Supplied by the caller and reused for every cell's icon load.
     */
    private final RequestManager glide;

    public YouthsHomeAdapter(RequestManager glide) {
        super(null, 1, null);
        this.glide = glide;
    }

    public final RequestManager getGlide() {
        return this.glide;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterHomeBinding> baseVBViewHolder, YouthsResult.Data data) {
        baseVBViewHolder.getBinding().tvGameName.setText(data.getDisplayName());
        // Game icon with rounded corners
        this.glide.load(data.getIconUrl()).placeholder(R.drawable.placeholder_corner_16).transform(new RoundedCorners(CrashReporter.dpToPxInt(12))).into(baseVBViewHolder.getBinding().iv);
    }

    @Override
    public AdapterHomeBinding viewBinding(ViewGroup viewGroup, int i) {
        // attachToParent is false because the RecyclerView adds the row itself.
        return AdapterHomeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }
}

/*
 * Binds YouthsResult.Data items to AdapterHomeBinding cells for the youths home grid. Each cell
 * shows the display name and loads the icon URL through the glide handle given at construction,
 * with a placeholder and a corner transform.
 */
package com.meta.box.ui.youthslimit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.h_2;
import com.bumptech.glide.i_2;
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
    private final i_2 glide;

    public YouthsHomeAdapter(i_2 glide) {
        super(null, 1, null);
        this.glide = glide;
    }

    public final i_2 getGlide() {
        return this.glide;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterHomeBinding> baseVBViewHolder, YouthsResult.Data data) {
        baseVBViewHolder.getBinding().tvGameName.setText(data.getDisplayName());
        // Game icon with rounded corners
        ((h_2) ((h_2) this.glide.h(data.getIconUrl()).o(R.drawable.placeholder_corner_16)).z(new RoundedCorners(CrashReporter.dpToPxInt(12)), true)).J(baseVBViewHolder.getBinding().iv);
    }

    @Override
    public AdapterHomeBinding viewBinding(ViewGroup viewGroup, int i) {
        // attachToParent is false because the RecyclerView adds the row itself.
        AdapterHomeBinding inflate = AdapterHomeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return inflate;
    }
}

/*
 * Feeds the preview pager. Each item is an image URL string, each row uses AdapterImgPreBinding,
 * and convert loads the URL into the row's iv view as a bitmap through Glide.
 */
package com.meta.box.ui.detail.preview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.AdapterImgPreBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import java.util.List;

public final class ImgPreAdapter extends BaseAdapter<String, AdapterImgPreBinding> {

    public ImgPreAdapter(List<String> data) {
        super(data);
    }

    @Override
    public AdapterImgPreBinding viewBinding(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView inside the pager attaches rows itself.
        return AdapterImgPreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterImgPreBinding> holder, String item) {
        // Glide.with(view) ties the load to the view, and into() replaces any earlier request on a
        // recycled row.
        com.bumptech.glide.Glide.with(holder.getBinding().iv).asBitmap().load(item).into(holder.getBinding().iv);
    }

}

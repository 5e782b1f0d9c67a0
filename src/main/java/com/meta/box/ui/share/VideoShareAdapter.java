/*
 * Shows each VideoShareType as a list item with its icon and name. The base adapter asks
 * viewBinding for a new item binding and then calls convert to fill it for each position.
 */
package com.meta.box.ui.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meta.box.data.model.share.VideoShareType;
import com.meta.box.databinding.ViewShareVideoItemBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import java.util.List;

public final class VideoShareAdapter extends BaseAdapter<VideoShareType, ViewShareVideoItemBinding> {
    public VideoShareAdapter(List<VideoShareType> data) {
        super(data);
    }

    @Override
    public void convert(BaseVBViewHolder<ViewShareVideoItemBinding> baseDataBindingHolder, VideoShareType videoShareType) {
        // Both the icon and the label come from resource ids on the type, and the label is
        // resolved through the adapter's context.
        baseDataBindingHolder.getBinding().ivShareIcon.setImageResource(videoShareType.getDrawableId());
        TextView textView = baseDataBindingHolder.getBinding().tvShareName;
        Context context = getContext();
        textView.setText(context.getString(videoShareType.getStringResId()));
    }

    @Override
    public ViewShareVideoItemBinding viewBinding(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view to the parent itself.
        return ViewShareVideoItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
    }
}

package com.meta.box.ui.screenrecord;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.meta.box.databinding.ItemMyScreenRecordBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import p3.e_2;

import yn.i_2;

/**
 * Row adapter for screen recordings. Rows are matched by file path and are rebound only when a
 * shown field changes.
 */
public final class MyScreenRecordAdapter extends BaseDifferAdapter<MyScreenRecordViewModel.FileInfo, ItemMyScreenRecordBinding> implements e_2 {
    public static final Companion Companion = new Companion(null);
    private static final DiffUtil.ItemCallback<MyScreenRecordViewModel.FileInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<MyScreenRecordViewModel.FileInfo>() {
        @Override
        public boolean areItemsTheSame(MyScreenRecordViewModel.FileInfo fileInfo, MyScreenRecordViewModel.FileInfo fileInfo2) {
            i_2.f(fileInfo, "oldItem");
            i_2.f(fileInfo2, "newItem");
            // A row's identity is its file path, so two entries with the same path count as one
            // item even if their other fields differ.
            return i_2.b(fileInfo.pathFile, fileInfo2.pathFile);
        }

        @Override
        public boolean areContentsTheSame(MyScreenRecordViewModel.FileInfo fileInfo, MyScreenRecordViewModel.FileInfo fileInfo2) {
            i_2.f(fileInfo, "oldItem");
            i_2.f(fileInfo2, "newItem");
            // Compares every field the row shows. A field newly displayed in convert must be added
            // here too, or a change to it will not rebind the row.
            return i_2.b(fileInfo.pathFile, fileInfo2.pathFile) && i_2.b(fileInfo.nameShow, fileInfo2.nameShow) && i_2.b(fileInfo.timeStr, fileInfo2.timeStr) && i_2.b(fileInfo.fileSize, fileInfo2.fileSize) && i_2.b(fileInfo.lengthStr, fileInfo2.lengthStr);
        }
    };

    public MyScreenRecordAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void convert(BaseVBViewHolder<ItemMyScreenRecordBinding> baseVBViewHolder, MyScreenRecordViewModel.FileInfo fileInfo) {
        i_2.f(baseVBViewHolder, "holder");
        i_2.f(fileInfo, "item");
        // The cover is loaded from the video file path itself, not from a separate thumbnail file.
        com.bumptech.glide.Glide.with(baseVBViewHolder.getBinding().ivVideoCover).load(fileInfo.pathFile).into(baseVBViewHolder.getBinding().ivVideoCover);
        baseVBViewHolder.getBinding().tvVideoName.setText(fileInfo.nameShow);
        baseVBViewHolder.getBinding().tvVideoTime.setText(fileInfo.timeStr);
        // fileSize already holds megabytes to one decimal and lengthStr holds "HH:mm:ss", so
        // 5,242,880 bytes and 187 s show as "大小 5.0MB  时长 00:03:07".
        baseVBViewHolder.getBinding().tvVideoInfo.setText("大小 " + fileInfo.fileSize + "MB  时长 " + fileInfo.lengthStr);
    }

    @Override
    public ItemMyScreenRecordBinding viewBinding(ViewGroup viewGroup, int viewType) {
        i_2.f(viewGroup, "parent");
        // attachToRoot must stay false because RecyclerView adds item views to the parent itself.
        ItemMyScreenRecordBinding binding = ItemMyScreenRecordBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        i_2.e(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return binding;
    }

    public static final class Companion {
        public Companion(yn.e_2 defaultConstructorMarker) {
        }
    }
}

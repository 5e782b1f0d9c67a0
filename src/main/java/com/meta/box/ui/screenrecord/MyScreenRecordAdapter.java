/*
 * Binds screen-record FileInfo entries to list rows through a diffing base adapter. DIFF_CALLBACK
 * treats items with the same path as the same row and compares all five fields to decide whether a
 * row must be rebound; convert then loads a cover from the video path with Glide and fills name,
 * time and a size and duration line. Rows are inflated from ItemMyScreenRecordBinding.
 */
package com.meta.box.ui.screenrecord;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.meta.box.databinding.ItemMyScreenRecordBinding;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import kotlin.jvm.internal.Intrinsics;

public final class MyScreenRecordAdapter extends BaseDifferAdapter<MyScreenRecordViewModel.FileInfo, ItemMyScreenRecordBinding> implements LoadMoreModule {
    public static final Companion Companion = new Companion(null);
    private static final DiffUtil.ItemCallback<MyScreenRecordViewModel.FileInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<MyScreenRecordViewModel.FileInfo>() {
        @Override
        public boolean areItemsTheSame(MyScreenRecordViewModel.FileInfo fileInfo, MyScreenRecordViewModel.FileInfo fileInfo2) {
            Intrinsics.checkNotNullParameter(fileInfo, "oldItem");
            Intrinsics.checkNotNullParameter(fileInfo2, "newItem");
            // Identity is the file path, so rows whose path survives a delete or reload keep their
            // position instead of being recreated.
            return Intrinsics.areEqual(fileInfo.pathFile, fileInfo2.pathFile);
        }

        @Override
        public boolean areContentsTheSame(MyScreenRecordViewModel.FileInfo fileInfo, MyScreenRecordViewModel.FileInfo fileInfo2) {
            Intrinsics.checkNotNullParameter(fileInfo, "oldItem");
            Intrinsics.checkNotNullParameter(fileInfo2, "newItem");
            // Same field set as FileInfo.equals; any difference, such as a changed size string
            // after a reload, makes that row rebind through convert.
            return Intrinsics.areEqual(fileInfo.pathFile, fileInfo2.pathFile) && Intrinsics.areEqual(fileInfo.nameShow, fileInfo2.nameShow) && Intrinsics.areEqual(fileInfo.timeStr, fileInfo2.timeStr) && Intrinsics.areEqual(fileInfo.fileSize, fileInfo2.fileSize) && Intrinsics.areEqual(fileInfo.lengthStr, fileInfo2.lengthStr);
        }
    };

    public MyScreenRecordAdapter() {
        // Hands the callback to the base adapter, which diffs each submitted list with it.
        super(DIFF_CALLBACK);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void convert(BaseVBViewHolder<ItemMyScreenRecordBinding> baseVBViewHolder, MyScreenRecordViewModel.FileInfo fileInfo) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(fileInfo, "item");
        // Glide is given the video file path itself for the cover, and into replaces any earlier
        // request on the same recycled image view.
        com.bumptech.glide.Glide.with(baseVBViewHolder.getBinding().ivVideoCover).load(fileInfo.pathFile).into(baseVBViewHolder.getBinding().ivVideoCover);
        baseVBViewHolder.getBinding().tvVideoName.setText(fileInfo.nameShow);
        baseVBViewHolder.getBinding().tvVideoTime.setText(fileInfo.timeStr);
        // Example: fileSize 3.5 and lengthStr 00:01:05 render as 大小 3.5MB  时长 00:01:05.
        baseVBViewHolder.getBinding().tvVideoInfo.setText("大小 " + fileInfo.fileSize + "MB  时长 " + fileInfo.lengthStr);
    }

    @Override
    public ItemMyScreenRecordBinding viewBinding(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so layout params are resolved against it.
        ItemMyScreenRecordBinding binding = ItemMyScreenRecordBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return binding;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}

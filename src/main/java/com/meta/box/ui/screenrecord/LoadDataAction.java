/*
 * Coroutine body that scans a save directory for screen-record videos and posts them as a full
 * refresh of the view model's list. It lists regular files, sorts them newest first with
 * FileModifiedComparator and keeps names the view model accepts as recordings. For each it builds
 * a FileInfo with display name, formatted modification time, size in MB and duration read through
 * MediaMetadataRetriever. The list is posted with LoadType.Refresh, replacing whatever
 * DeleteVideoFileAction last posted.
 */
package com.meta.box.ui.screenrecord;

import android.media.MediaMetadataRetriever;

import com.meta.box.data.base.LoadType;

import kotlin.text.StringsKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;


import kotlin.Unit;

import kotlin.collections.ArraysKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import timber.log.Timber;

@DebugMetadata(c = "com.meta.box.ui.screenrecord.MyScreenRecordViewModel$loadData$1", f = "MyScreenRecordViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadDataAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $savePath;
    public final MyScreenRecordViewModel viewModel;

    public LoadDataAction(String savePath, MyScreenRecordViewModel myScreenRecordViewModel, Continuation<? super LoadDataAction> continuation) {
        super(2, (Continuation) continuation);
        this.$savePath = savePath;
        this.viewModel = myScreenRecordViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadDataAction(this.$savePath, this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Ignores the first argument, builds a new instance for the given continuation and runs
        // its body once on the calling thread.
        LoadDataAction loadDataAction = new LoadDataAction(this.$savePath, this.viewModel, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadDataAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // checked exceptions (e.g. from MediaMetadataRetriever.release()) are passed on unchanged
        try {
            Long duration;
            kotlin.ResultKt.throwOnFailure(obj);
            // listFiles returns null when the path is not a directory or cannot be read; that case
            // ends with an empty list posted rather than an error.
            File[] files = new File(this.$savePath).listFiles(File::isFile);
            // Sorting is skipped for zero or one file because the order cannot change.
            if (files != null && files.length > 1) {
                ArraysKt.sortWith(files, new FileModifiedComparator<>());
            }
            ArrayList<MyScreenRecordViewModel.FileInfo> fileInfoList = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            sb.append("file size: ");
            sb.append(files == null ? 0 : files.length);
            Timber.Forest.d(sb.toString(), new Object[0]);
            if (files != null) {
                MyScreenRecordViewModel myScreenRecordViewModel = this.viewModel;
                for (File file : files) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(file, "it");
                    if (myScreenRecordViewModel.isScreenRecordVideoFile(file)) {
                        String absolutePath = file.getAbsolutePath();
                        String name = file.getName();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "it.name");
                        // The display name is the text before the first underscore, e.g. a file
                        // named game_1234.mp4 shows as game.
                        List parts = StringsKt.split(name, new String[]{"_"}, false, 0);
                        String nameShow = !parts.isEmpty() ? (String) parts.get(0) : "";
                        SimpleDateFormat simpleDateFormat = myScreenRecordViewModel.getSimpleDateFormat();
                        long lastModified = file.lastModified();
                        String timeStr = simpleDateFormat.format(new Long(lastModified));
                        // Size in MiB with one decimal, formatted in the default locale: 3,670,016
                        // bytes / 1,048,576 = 3.5.
                        String fileSize = String.format("%.1f", new Float(((float) file.length()) / ((float) 1048576)));
                        // The file can vanish between the earlier existence check and here; the
                        // duration then stays null.
                        if (!file.exists()) {
                            Timber.Forest.e("视频文件不存在", new Object[0]);
                            duration = null;
                        } else {
                            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                            try {
                                mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                                // The duration is in milliseconds
                                String durationText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                // A missing duration key fails checkNotNull and a non-numeric
                                // value fails parseLong; both land in the catch and leave a null
                                // duration.
                                kotlin.jvm.internal.Intrinsics.checkNotNull(durationText);
                                duration = Long.parseLong(durationText);
                            } catch (Exception e) {
                                e.printStackTrace();
                                duration = null;
                            } finally {
                                // release runs on every path so the retriever's native resources
                                // are freed even when reading fails.
                                mediaMetadataRetriever.release();
                            }
                        }
                        // A null duration is shown as 00:00:00.
                        String lengthStr = myScreenRecordViewModel.getFormatTimeStr(duration == null ? 0L : duration.longValue());
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "filePath");
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(timeStr, "timeStr");
                        fileInfoList.add(new MyScreenRecordViewModel.FileInfo(absolutePath, nameShow, timeStr, fileSize, lengthStr));
                    }
                }
            }
            // Posted even when the list is empty, so an empty or missing folder still produces a
            // Refresh with no entries.
            this.viewModel._fileInfo.postValue(new kotlin.Pair<>(LoadType.Refresh, fileInfoList));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // The generic cast is unchecked at runtime, so the original throwable leaves unchanged; the
    // RuntimeException return type only lets callers write throw.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

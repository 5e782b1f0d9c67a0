/*
 * Coroutine body that deletes one recorded video and, when the delete succeeds, posts the view
 * model's file list without that path plus a success toast. It reads the current value of
 * _fileInfo, filters it by pathFile and posts the result tagged LoadType.Update, so observers can
 * tell an in-place change from a full Refresh. A missing file or a failed delete only logs and
 * leaves the list untouched.
 */
package com.meta.box.ui.screenrecord;

import androidx.lifecycle.MutableLiveData;

import com.meta.box.data.base.LoadType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import timber.log.Timber;

@DebugMetadata(c = "com.meta.box.ui.screenrecord.MyScreenRecordViewModel$deleteVideoFile$1", f = "MyScreenRecordViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteVideoFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $filePath;
    public final MyScreenRecordViewModel viewModel;

    // Captures the path to delete and the view model whose LiveData it updates.
    public DeleteVideoFileAction(String filePath, MyScreenRecordViewModel myScreenRecordViewModel, Continuation<? super DeleteVideoFileAction> continuation) {
        super(2, (Continuation) continuation);
        this.$filePath = filePath;
        this.viewModel = myScreenRecordViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteVideoFileAction(this.$filePath, this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Ignores the first argument, builds a new instance bound to the given continuation and
        // runs its body once on the calling thread.
        DeleteVideoFileAction deleteVideoFileAction = new DeleteVideoFileAction(this.$filePath, this.viewModel, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        deleteVideoFileAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any file is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        File file = new File(this.$filePath);
        if (file.exists()) {
            if (file.delete()) {
                kotlin.Pair<LoadType, List<MyScreenRecordViewModel.FileInfo>> value = this.viewModel._fileInfo.getValue();
                List<MyScreenRecordViewModel.FileInfo> fileInfoList = value == null ? null : value.getSecond();
                // An unset LiveData counts as an empty list, so a successful delete before any
                // load still posts an empty Update.
                if (fileInfoList == null) {
                    fileInfoList = new ArrayList<>();
                }
                MutableLiveData mutableLiveData = this.viewModel._fileInfo;
                LoadType loadType = LoadType.Update;
                String deletedPath = this.$filePath;
                Collection remainingList = new ArrayList();
                // keep every entry except the deleted file
                for (Object item : fileInfoList) {
                    // Matching is by exact path string, so every entry with the deleted path is
                    // dropped.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(((MyScreenRecordViewModel.FileInfo) item).pathFile, deletedPath)) {
                        remainingList.add(item);
                    }
                }
                // postValue is needed because deleteVideoFile launches this on the IO dispatcher.
                // The filtered copy is a new list, so the earlier value is not changed. Example:
                // entries a_1.mp4 and b_2.mp4, deleting b_2.mp4, posts (Update, [a_1.mp4]).
                mutableLiveData.postValue(new kotlin.Pair<>(loadType, kotlin.collections.CollectionsKt.toMutableList(remainingList)));
                this.viewModel._toastStr.postValue("视频删除成功");
            } else {
                Timber.Forest.d("delete screen record video failed", new Object[0]);
            }
        } else {
            Timber.Forest.d("delete screen record video file not exit", new Object[0]);
        }
        return Unit.INSTANCE;
    }
}

package com.meta.box.ui.screenrecord;

import androidx.lifecycle.MutableLiveData;

import com.meta.box.data.base.LoadType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.crash.f_2;

import mn.n_2;

import pn.d_2;

import rn.e_2;
import rn.i_2;

import xn.p_2;

import xp.a;

/**
 * Coroutine body for deleteVideoFile. It deletes the file, then posts the current list without
 * that path.
 */
@e_2(c = "com.meta.box.ui.screenrecord.MyScreenRecordViewModel$deleteVideoFile$1", f = "MyScreenRecordViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteVideoFileAction extends i_2 implements p_2 {
    public final String $filePath;
    public final MyScreenRecordViewModel this$0;

    public DeleteVideoFileAction(String filePath, MyScreenRecordViewModel myScreenRecordViewModel, d_2<? super DeleteVideoFileAction> continuation) {
        super(2, (d_2) continuation);
        this.$filePath = filePath;
        this.this$0 = myScreenRecordViewModel;
    }

    @Override
    public final d_2<n_2> create(Object obj, d_2<?> continuation) {
        return (d_2<n_2>) (d_2) new DeleteVideoFileAction(this.$filePath, this.this$0, (d_2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body directly, returning Unit.
        DeleteVideoFileAction deleteVideoFileAction = new DeleteVideoFileAction(this.$filePath, this.this$0, (d_2) obj2);
        n_2 unit = n_2.a;
        deleteVideoFileAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f_2.r(obj);
        File file = new File(this.$filePath);
        // A missing file or a failed delete is only logged. The list and the toast are left
        // unchanged.
        if (file.exists()) {
            if (file.delete()) {
                // Rebuilds from the last posted list. If nothing was loaded yet, an empty list is
                // posted.
                mn.f_2<LoadType, List<MyScreenRecordViewModel.FileInfo>> value = this.this$0._fileInfo.getValue();
                List<MyScreenRecordViewModel.FileInfo> fileInfoList = value == null ? null : (List<MyScreenRecordViewModel.FileInfo>) value.b;
                if (fileInfoList == null) {
                    fileInfoList = new ArrayList<>();
                }
                MutableLiveData mutableLiveData = this.this$0._fileInfo;
                // Posted as Update rather than Refresh, so observers can tell a removal from a
                // full reload.
                LoadType loadType = LoadType.Update;
                String deletedPath = this.$filePath;
                Collection remainingList = new ArrayList();
                // keep every entry except the deleted file
                for (Object item : fileInfoList) {
                    // Every entry with this path is dropped, so duplicates go together.
                    if (!yn.i_2.b(((MyScreenRecordViewModel.FileInfo) item).pathFile, deletedPath)) {
                        remainingList.add(item);
                    }
                }
                mutableLiveData.postValue(new mn.f_2<>(loadType, nn.n_2.Q(remainingList)));
                // The toast is posted only after a successful delete.
                this.this$0._toastStr.postValue("视频删除成功");
            } else {
                a.d.a("delete screen record video failed", new Object[0]);
            }
        } else {
            a.d.a("delete screen record video file not exit", new Object[0]);
        }
        return n_2.a;
    }
}

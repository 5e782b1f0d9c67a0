package com.meta.box.ui.screenrecord;


import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.util.c_2;

import com.meta.box.data.base.LoadType;
import com.meta.box.util.SingleLiveData;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import app.util2.i0_2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists recorded videos in a folder and deletes them. Results go out through LiveData, and the
 * worker actions post rather than set values.
 */
public final class MyScreenRecordViewModel extends ViewModel {
    /**
     * Package-visible so DeleteVideoFileAction and LoadDataAction can post to it. Other callers
     * get only the read-only fileInfo and toastStr.
     */
    final MutableLiveData<Pair<LoadType, List<FileInfo>>> _fileInfo;
    final SingleLiveData<String> _toastStr;
    private final LiveData<Pair<LoadType, List<FileInfo>>> fileInfo;
    private final Lazy simpleDateFormat$delegate;
    private final LiveData<String> toastStr;

    /**
     * Display data for one recording, with every field a preformatted string.
     */
    public static final class FileInfo {
        public final String pathFile;
        public final String nameShow;
        public final String timeStr;
        public final String fileSize;
        public final String lengthStr;

        public FileInfo(String pathFile, String nameSHow, String timeStr, String fileSize, String lengthStr) {
            Intrinsics.checkNotNullParameter(nameSHow, "nameSHow");
            Intrinsics.checkNotNullParameter(lengthStr, "lengthStr");
            this.pathFile = pathFile;
            this.nameShow = nameSHow;
            this.timeStr = timeStr;
            this.fileSize = fileSize;
            this.lengthStr = lengthStr;
        }

        /**
         * Equality covers the same five fields as the adapter's contents check.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FileInfo)) {
                return false;
            }
            FileInfo fileInfo = (FileInfo) obj;
            return Intrinsics.areEqual(this.pathFile, fileInfo.pathFile) && Intrinsics.areEqual(this.nameShow, fileInfo.nameShow) && Intrinsics.areEqual(this.timeStr, fileInfo.timeStr) && Intrinsics.areEqual(this.fileSize, fileInfo.fileSize) && Intrinsics.areEqual(this.lengthStr, fileInfo.lengthStr);
        }

        public int hashCode() {
            // Calls pathFile.hashCode() and lengthStr.hashCode() directly, so hashing an entry
            // needs both to be non-null.
            return this.lengthStr.hashCode() + c_2.a(this.fileSize, c_2.a(this.timeStr, c_2.a(this.nameShow, this.pathFile.hashCode() * 31, 31), 31), 31);
        }

        public String toString() {
            StringBuilder sb = new StringBuilder("FileInfo(pathFile=");
            sb.append(this.pathFile);
            sb.append(", nameSHow=");
            sb.append(this.nameShow);
            sb.append(", timeStr=");
            sb.append(this.timeStr);
            sb.append(", fileSize=");
            sb.append(this.fileSize);
            sb.append(", lengthStr=");
            return androidx.activity.result.a.a(sb, this.lengthStr, ')');
        }
    }

    public MyScreenRecordViewModel() {
        MutableLiveData<Pair<LoadType, List<FileInfo>>> mutableLiveData = new MutableLiveData<>();
        this._fileInfo = mutableLiveData;
        this.fileInfo = mutableLiveData;
        SingleLiveData<String> singleLiveData = new SingleLiveData<>();
        this._toastStr = singleLiveData;
        this.toastStr = singleLiveData;
        this.simpleDateFormat$delegate = i0_2.e(DateFormatProvider.INSTANCE);
    }

    /**
     * Hours are not wrapped at 24. For example, 3,725,000 ms gives hours 1, minutes 62 % 60 = 2
     * and seconds 3725 % 60 = 5, which is "01:02:05", and 90,000,000 ms gives "25:00:00".
     */
    final String getFormatTimeStr(long millis) {
        long hours = millis / 3600000;
        long minutes = millis / 60000 % 60;
        return androidx.camera.core.impl.utils.a.c(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf((millis / 1000) % 60)}, 3, "%02d:%02d:%02d", "format(format, *args)");
    }

    final SimpleDateFormat getSimpleDateFormat() {
        return (SimpleDateFormat) this.simpleDateFormat$delegate.getValue();
    }

    /**
     * Missing files and empty names are rejected before the name check. The "_" matters because
     * LoadDataAction uses the text before the first "_" as the display name.
     */
    final boolean isScreenRecordVideoFile(File file) {
        String name = file.getName();
        if (!file.exists()) {
            return false;
        }
        if (name == null || name.length() == 0) {
            return false;
        }
        Intrinsics.checkNotNullExpressionValue(name, "fileName");
        return StringsKt.z0(name, "_", false, 2) && StringsKt.l0(name, ".mp4", false, 2);
    }

    /**
     * The result arrives through getFileInfo and getToastStr, not through the returned job.
     */
    public final Job deleteVideoFile(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        return kotlinx.coroutines.BuildersKt.f(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), 0, new DeleteVideoFileAction(filePath, this, null), 2, null);
    }

    public final LiveData<Pair<LoadType, List<FileInfo>>> getFileInfo() {
        return this.fileInfo;
    }

    public final LiveData<String> getToastStr() {
        return this.toastStr;
    }

    /**
     * Rescans savePath and replaces the whole list, posted as LoadType.Refresh.
     */
    public final Job loadData(String savePath) {
        Intrinsics.checkNotNullParameter(savePath, "savePath");
        return kotlinx.coroutines.BuildersKt.f(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), 0, new LoadDataAction(savePath, this, null), 2, null);
    }
}

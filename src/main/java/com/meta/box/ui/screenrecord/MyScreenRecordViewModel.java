/*
 * Holds the state of the screen-record list and starts the background jobs that change it.
 * loadData and deleteVideoFile each launch a coroutine on the IO dispatcher in viewModelScope;
 * those coroutines write the package-visible _fileInfo and _toastStr with postValue, while the UI
 * observes the read-only fileInfo and toastStr views of the same objects. getFormatTimeStr,
 * getSimpleDateFormat and isScreenRecordVideoFile are called from the load coroutine to filter
 * files and build FileInfo entries.
 */
package com.meta.box.ui.screenrecord;


import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.meta.box.data.base.LoadType;
import com.meta.box.util.SingleLiveData;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class MyScreenRecordViewModel extends ViewModel {
    /**
     * Pair of load type and list: Refresh after a full scan, Update after a delete;
     * package-visible so the coroutine classes can post to it.
     */
    final MutableLiveData<Pair<LoadType, List<FileInfo>>> _fileInfo;
    /**
     * Receives the toast text posted after a successful delete.
     */
    final SingleLiveData<String> _toastStr;
    private final LiveData<Pair<LoadType, List<FileInfo>>> fileInfo;
    /**
     * Lazy holder over DateFormatProvider, so the formatter is built on the first
     * getSimpleDateFormat call and then reused by later loads.
     */
    private final Lazy simpleDateFormat$delegate;
    private final LiveData<String> toastStr;

    public static final class FileInfo {
        public final String pathFile;
        public final String nameShow;
        public final String timeStr;
        public final String fileSize;
        public final String lengthStr;

        /**
         * Only nameSHow and lengthStr are null-checked here; the other three values are stored as
         * given.
         */
        public FileInfo(String pathFile, String nameSHow, String timeStr, String fileSize, String lengthStr) {
            Intrinsics.checkNotNullParameter(nameSHow, "nameSHow");
            Intrinsics.checkNotNullParameter(lengthStr, "lengthStr");
            this.pathFile = pathFile;
            this.nameShow = nameSHow;
            this.timeStr = timeStr;
            this.fileSize = fileSize;
            this.lengthStr = lengthStr;
        }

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
            // Combines all five field hashes with the usual multiplier of 31, matching the fields
            // compared in equals.
            return (((this.pathFile.hashCode() * 31 + this.nameShow.hashCode()) * 31 + this.timeStr.hashCode()) * 31 + this.fileSize.hashCode()) * 31 + this.lengthStr.hashCode();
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
            return sb.append(this.lengthStr).append(')').toString();
        }
    }

    public MyScreenRecordViewModel() {
        MutableLiveData<Pair<LoadType, List<FileInfo>>> mutableLiveData = new MutableLiveData<>();
        this._fileInfo = mutableLiveData;
        this.fileInfo = mutableLiveData;
        SingleLiveData<String> singleLiveData = new SingleLiveData<>();
        this._toastStr = singleLiveData;
        this.toastStr = singleLiveData;
        this.simpleDateFormat$delegate = LazyKt.lazy(DateFormatProvider.INSTANCE);
    }

    /**
     * Example: 3,725,000 ms gives hours 1, minutes 62 % 60 = 2, seconds 3725 % 60 = 5, so
     * 01:02:05; hours are not wrapped, so 100 hours shows as 100:00:00.
     */
    final String getFormatTimeStr(long millis) {
        long hours = millis / 3600000;
        long minutes = millis / 60000 % 60;
        return String.format("%02d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf((millis / 1000) % 60));
    }

    final SimpleDateFormat getSimpleDateFormat() {
        return (SimpleDateFormat) this.simpleDateFormat$delegate.getValue();
    }

    /**
     * A recording is an existing file whose name contains an underscore and ends in .mp4,
     * case-sensitively: game_1.mp4 passes, game.mp4 and game_1.MP4 do not.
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
        return StringsKt.contains(name, "_", false) && StringsKt.endsWith(name, ".mp4", false);
    }

    public final Job deleteVideoFile(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // Runs DeleteVideoFileAction on the IO dispatcher; the returned Job lets a caller wait for
        // or cancel the delete.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteVideoFileAction(filePath, this, null));
    }

    public final LiveData<Pair<LoadType, List<FileInfo>>> getFileInfo() {
        return this.fileInfo;
    }

    public final LiveData<String> getToastStr() {
        return this.toastStr;
    }

    public final Job loadData(String savePath) {
        Intrinsics.checkNotNullParameter(savePath, "savePath");
        // Each call starts a new scan whose result arrives through fileInfo as a Refresh.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadDataAction(savePath, this, null));
    }
}

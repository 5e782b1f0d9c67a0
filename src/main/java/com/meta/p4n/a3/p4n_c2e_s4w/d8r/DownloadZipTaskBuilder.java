/*
 * Configures and creates a zip download task on top of the generic DownloadTask.Builder. Every
 * generic setter is overridden to forward to its Zip-suffixed twin, which calls the base setter
 * through super and returns this typed as IDownloadZipTaskBuilder, so a chain can mix generic and
 * zip-specific calls. Seven zip callbacks live in volatile fields, and each of their setters swaps
 * a null argument for a static default. build() validates the save file, then hands the builder,
 * the parsed URL, the base settings and all callbacks to the DownloadZipTask constructor.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import app.callbacks.DownloadCallbacks;
import app.callbacks.DownloadKind;
import app.callbacks.FileKind;
import app.callbacks.ReportCallbacks;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.FileException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.InvalidException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.NullException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.__ErrorCodeException__;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadQueue;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTask;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadZipTaskBuilder;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadCheckHash;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFakeInterrupt;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadFirstProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadSpeed;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipChunkComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipFinalCheck;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPreChunkComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPreChunkFilter;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPriority;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipRebuildComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipRebuildFilter;


import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Set;


public class DownloadZipTaskBuilder extends DownloadTask.Builder implements IDownloadZipTaskBuilder {

  /**
   * Error code carried by the InvalidException that build() throws when it meets an IOException.
   */
  public static final long ERROR_CODE = 5;

  /**
   * Defaults for the zip callbacks; each setter below falls back to the matching one when given
   * null.
   */
  private static final IDownloadZipPriority priorityGetterEmpty = DownloadKind.KIND_6;
  private static final IDownloadZipChunkComplete onZipChunkCompleteEmpty = FileKind.KIND_4;
  private static final IDownloadZipRebuildFilter zipRebuildFilterEmpty = DownloadCallbacks.ZIP_INSTANCE;
  private static final IDownloadZipRebuildComplete onRebuildCompleteEmpty = ReportCallbacks.ERROR_INSTANCE;
  /**
   * isPreChunk answers false for every name, so by default no entry is reported as pre-chunk.
   */
  private static final IDownloadZipPreChunkFilter zipPreChunkFilterEmpty = DownloadZipTaskBuilder::isPreChunk;
  /**
   * The default pre-chunk and final-check objects end in the empty static handlers at the bottom
   * of this class.
   */
  private static final IDownloadZipPreChunkComplete onZipPreChunkCompleteEmpty = EmptyPreChunkCallback.emptyInstance;
  private static final IDownloadZipFinalCheck onFinalCheckEmpty = EmptyFinalCheckCallback.emptyInstance;

  /**
   * Volatile, so a value set on one thread is visible to the thread that later calls build(). None
   * of these fields can become null, since every setter replaces null with its default.
   */
  private volatile IDownloadZipPriority priorityGetter = priorityGetterEmpty;
  private volatile IDownloadZipChunkComplete onZipChunkComplete = onZipChunkCompleteEmpty;
  private volatile IDownloadZipRebuildFilter zipRebuildFilter = zipRebuildFilterEmpty;
  private volatile IDownloadZipRebuildComplete onRebuildComplete = onRebuildCompleteEmpty;
  private volatile IDownloadZipPreChunkFilter zipPreChunkFilter = zipPreChunkFilterEmpty;
  private volatile IDownloadZipPreChunkComplete onZipPreChunkComplete = onZipPreChunkCompleteEmpty;
  private volatile IDownloadZipFinalCheck onFinalCheck = onFinalCheckEmpty;

  /**
   * In DownloadZipInfo.initZipFrom, a negative priority from an IDownloadZipPriority drops an
   * entry, and larger values are fetched first.
   */
  @Override
  public IDownloadZipTaskBuilder addZipChunkPriority(IDownloadZipPriority zipChunkPriority) {
    this.priorityGetter = zipChunkPriority == null ? priorityGetterEmpty : zipChunkPriority;
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder addZipPreChunkFilter(IDownloadZipPreChunkFilter zipPreChunkFilter) {
    this.zipPreChunkFilter = zipPreChunkFilter == null ? zipPreChunkFilterEmpty : zipPreChunkFilter;
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder addZipRebuildFilter(IDownloadZipRebuildFilter zipRebuildFilter) {
    this.zipRebuildFilter = zipRebuildFilter == null ? zipRebuildFilterEmpty : zipRebuildFilter;
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder onRebuildComplete(IDownloadZipRebuildComplete onRebuildComplete) {
    this.onRebuildComplete = onRebuildComplete == null ? onRebuildCompleteEmpty : onRebuildComplete;
    return this;
  }

  @Override
  public IDownloadTask build() throws FileException, InvalidException, NullException {
    // Runs before the URL is parsed, so a save-file problem surfaces before any URL error.
    checkSaveFile();
    try {
      // new URL throws MalformedURLException, an IOException, for a bad url string. That
      // exception, or any IOException from the task constructor, is rethrown as InvalidException
      // with ERROR_CODE.
      return new DownloadZipTask(
          this,
          new URL(url),
          url, saveFile, fileSize, threadCount, segSize, lastProgress, startTimeMs,
          hashCalc, hashContent,
          queue, queueOnlyKey, queuePriority, downloadTotalSize,
          zipPreChunkFilter,
          onZipPreChunkComplete,
          priorityGetter,
          onZipChunkComplete,
          zipRebuildFilter,
          onRebuildComplete,
          onCheckHash, onComplete, onInterrupt, onProgress, onSpeed, onFinalCheck,
          onFirstProgress
      );
    } catch (IOException e) {
      throw new InvalidException(e, ERROR_CODE);
    }
  }

  @Override
  public IDownloadTaskBuilder checkHash(IDownloadCheckHash onCheckHash) {
    // Each generic override delegates to its Zip twin, and the twin must call super. Calling the
    // unqualified generic method there instead would bounce between the two forever.
    return checkHashZip(onCheckHash);
  }

  @Override
  public IDownloadTaskBuilder fileSize(long fileSize) {
    return fileSizeZip(fileSize);
  }

  @Override
  public IDownloadTaskBuilder lastProgress(long lastCompleteSize, long lastStartTime) throws InvalidException {
    return lastProgressZip(lastCompleteSize, lastStartTime);
  }

  @Override
  public IDownloadTaskBuilder saveFile(File saveFile) throws NullException {
    return saveFileZip(saveFile);
  }

  @Override
  public IDownloadTaskBuilder segSize(long segSize) {
    return segSizeZip(segSize);
  }

  @Override
  public IDownloadTaskBuilder setQueue(IDownloadQueue queue, String queueOnlyKey, int queuePriority, long downloadTotalSize) {
    return setQueueZip(queue, queueOnlyKey, queuePriority, downloadTotalSize);
  }

  @Override
  public IDownloadTaskBuilder setStatistics(long downloadTotalSize) {
    return setStatisticsZip(downloadTotalSize);
  }

  @Override
  public IDownloadTaskBuilder setTag(Object tag) {
    // setTag has no Zip twin, so it calls the base directly and returns this.
    super.setTag(tag);
    return this;
  }

  @Override
  public IDownloadTaskBuilder threadCount(int threadCount) {
    return threadCountZip(threadCount);
  }

  @Override
  public IDownloadTaskBuilder url(String url) {
    return urlZip(url);
  }

  @Override
  public IDownloadTaskBuilder verifyHash(String hashCalc, String hashContent) throws __ErrorCodeException__ {
    return verifyHashZip(hashCalc, hashContent);
  }

  @Override
  public IDownloadTaskBuilder whenComplete(IDownloadComplete onComplete) {
    return whenCompleteZip(onComplete);
  }

  @Override
  public IDownloadTaskBuilder whenFakeInterrupt(IDownloadFakeInterrupt onFakeInterrupt) {
    return whenFakeInterruptZip(onFakeInterrupt);
  }

  @Override
  public IDownloadTaskBuilder whenFirstProgress(IDownloadFirstProgress onFirstProgress) {
    return whenFirstProgressZip(onFirstProgress);
  }

  @Override
  public IDownloadTaskBuilder whenProgress(IDownloadProgress onProgress) {
    return whenProgressZip(onProgress);
  }

  @Override
  public IDownloadTaskBuilder whenSpeedMessage(IDownloadSpeed onSpeed) {
    return whenSpeedMessageZip(onSpeed);
  }

  @Override
  public IDownloadZipTaskBuilder checkHashZip(IDownloadCheckHash onCheckHash) {
    // super.checkHash reaches DownloadTask.Builder directly, skipping the override above.
    super.checkHash(onCheckHash);
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder fileSizeZip(long fileSize) {
    super.fileSize(fileSize);
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder lastProgressZip(long lastCompleteSize, long lastStartTime) throws InvalidException {
    super.lastProgress(lastCompleteSize, lastStartTime);
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder saveFileZip(File saveFile) throws NullException {
    super.saveFile(saveFile);
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder segSizeZip(long segSize) {
    super.segSize(segSize);
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder setQueueZip(IDownloadQueue queue, String queueOnlyKey, int queuePriority, long downloadTotalSize) {
    super.setQueue(queue, queueOnlyKey, queuePriority, downloadTotalSize);
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder setStatisticsZip(long downloadTotalSize) {
    super.setStatistics(downloadTotalSize);
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder threadCountZip(int threadCount) {
    super.threadCount(threadCount);
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder urlZip(String url) {
    super.url(url);
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder verifyHashZip(String hashCalc, String hashContent) throws __ErrorCodeException__ {
    super.verifyHash(hashCalc, hashContent);
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder whenCompleteZip(IDownloadComplete onComplete) {
    super.whenComplete(onComplete);
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder whenFakeInterruptZip(IDownloadFakeInterrupt onFakeInterrupt) {
    super.whenFakeInterrupt(onFakeInterrupt);
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder whenFirstProgressZip(IDownloadFirstProgress empty) {
    // Like the other twins, it stores the callback through the base builder, which build() later
    // reads as onFirstProgress.
    super.whenFirstProgress(empty);
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder whenProgressZip(IDownloadProgress onProgress) {
    super.whenProgress(onProgress);
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder whenSpeedMessageZip(IDownloadSpeed onSpeed) {
    super.whenSpeedMessage(onSpeed);
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder whenZipChunkComplete(IDownloadZipChunkComplete onZipChunkComplete) {
    // Only the zip-specific setters touch this class's own fields. The generic settings stay in
    // the base builder.
    this.onZipChunkComplete = onZipChunkComplete == null ? onZipChunkCompleteEmpty : onZipChunkComplete;
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder whenZipPreChunkComplete(IDownloadZipPreChunkComplete onZipPreChunkComplete) {
    this.onZipPreChunkComplete = onZipPreChunkComplete == null ? onZipPreChunkCompleteEmpty : onZipPreChunkComplete;
    return this;
  }

  @Override
  public IDownloadZipTaskBuilder whenFinalCheck(IDownloadZipFinalCheck onFinalCheck) {
    this.onFinalCheck = onFinalCheck == null ? onFinalCheckEmpty : onFinalCheck;
    return this;
  }

  // 空回调的默认实现
  public static void handlePreChunk(Set<String> fileNames) {
  }

  /**
   * Takes a file name and byte range and ignores them.
   */
  public static void handleChunkComplete(String fileName, long begin, long end) {
  }

  /**
   * Used as zipPreChunkFilterEmpty. Answering false keeps every entry out of the pre-chunk set
   * built in DownloadZipInfo.initZipFrom.
   */
  public static boolean isPreChunk(String fileName) {
    return false;
  }

  /**
   * Called by EmptyFinalCheckCallback.check, so the default final check has no effect.
   */
  public static void runFinalCheck() {
  }

  public static void handleRebuildComplete(File file) {
  }

  /**
   * Returns null for every file name.
   */
  public static File filterRebuild(String fileName) {
    return null;
  }

  /**
   * Returns 0 for every name. In DownloadZipInfo.initZipFrom, priority 0 keeps an entry and equals
   * the gap's priority, so touching entries merge.
   */
  public static int getPriority(String fileName) {
    return 0;
  }
}

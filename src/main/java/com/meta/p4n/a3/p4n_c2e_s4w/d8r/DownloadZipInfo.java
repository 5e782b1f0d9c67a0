/*
 * Builds and restores the download plan for a zip archive: initZipFrom turns the archive's
 * local-file entries into download segments ordered by priority, and tryGetFrom restores a plan
 * through the base class from an image file and a log. initZipFrom first reports which entries the
 * pre-chunk filter selects. It then makes one segment per entry with a non-negative priority, plus
 * a priority-0 gap before the earliest entry, and sorts them by offset. Touching neighbours of
 * equal priority are merged, everything is clipped at segEnd, cut into pieces of about sigSize
 * bytes, and the pieces are ordered by descending priority.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.zip.SimZipLocalFile;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.BytesException;
import com.meta.p4n.a3.p4n_c2e_s4w.c4n.exception.FileException;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPreChunkComplete;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPreChunkFilter;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPriority;

import timber.log.Timber;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class DownloadZipInfo extends DownloadInfo {

  /**
   * Hands a fresh DownloadZipInfo to the base tryGetFrom together with imgFile and rafLog; the
   * cast relies on the base method returning that instance or null.
   */
  public static DownloadZipInfo tryGetFrom(
      File imgFile,
      RandomAccessFile rafLog
  ) {
    return (DownloadZipInfo) DownloadInfo.tryGetFrom(new DownloadZipInfo(), imgFile, rafLog);
  }

  public static DownloadZipInfo initZipFrom(
      List<SimZipLocalFile> zipList,
      IDownloadZipPreChunkFilter zipPreChunkFilter,
      IDownloadZipPreChunkComplete onZipPreChunkComplete,
      IDownloadZipPriority fileInputStreamPriority,
      String url,
      byte[] secretKey,
      long segEnd,
      long fileSize,
      long sigSize
  ) {
    final DownloadZipInfo rs = new DownloadZipInfo();
    final List<PrioritySegInfo> sigInfoList = new ArrayList<>();

    // 找出 pre-chunk 列表
    final HashSet<String> preChunkNames = new HashSet<>();
    for (SimZipLocalFile fileInputStream : zipList) {
      // Only the entry's file name is tested; a name present in several entries is kept once,
      // since the set drops duplicates.
      if (zipPreChunkFilter.isPre(fileInputStream.fileName)) {
        preChunkNames.add(fileInputStream.fileName);
      }
    }

    // 回调 pre-chunk 列表
    onZipPreChunkComplete.handle(preChunkNames);

    // 按文件优先级生成片段，首个文件之前的区间优先级为 0
    long preSegBegin = Long.MAX_VALUE;
    for (SimZipLocalFile localFile : zipList) {
      // A negative priority leaves the entry out of the plan, but its begin still counts toward
      // the earliest offset found here.
      final int priority = fileInputStreamPriority.get(localFile.fileName);
      final long segBegin = localFile.begin;
      if (segBegin < preSegBegin) {
        preSegBegin = segBegin;
      }
      if (priority >= 0) {
        final PrioritySegInfo sigInfo = new PrioritySegInfo(segBegin, localFile.end, priority);
        sigInfoList.add(sigInfo);
      }
    }
    // With an empty zipList, preSegBegin stays Long.MAX_VALUE, so the single segment [0,
    // Long.MAX_VALUE) is added and later clipped to [0, segEnd).
    if (preSegBegin > 0) {
      sigInfoList.add(new PrioritySegInfo(0, preSegBegin, 0));
    }

    // 排序
    Collections.sort(sigInfoList, (l, r) -> Long.compare(l.begin, r.begin));

    // 清理相邻且优先级相等的片段
    {
      PrioritySegInfo sigInfoLast = null;
      final Iterator<PrioritySegInfo> it = sigInfoList.iterator();
      while (it.hasNext()) {
        boolean moveNext = true;
        final PrioritySegInfo sigInfo = it.next();
        if (sigInfoLast != null) {
          // Only segments that touch exactly and share a priority merge: [0,100) p2 and [100,300)
          // p2 become [0,300). The last segment is not advanced on a merge, so a third touching
          // segment extends the same one.
          if (sigInfoLast.end == sigInfo.begin
              && sigInfoLast.priority == sigInfo.priority) {
            sigInfoLast.end = sigInfo.end;
            it.remove();
            moveNext = false;
          }
        }
        if (moveNext) {
          sigInfoLast = sigInfo;
        }
      }
    }

    // 按分片大小拆分
    final List<PrioritySegInfo> segTrueList = new ArrayList<>();
    for (PrioritySegInfo sigInfo : sigInfoList) {
      // Segments starting at or after segEnd are dropped, and a segment crossing segEnd is cut
      // there.
      if (sigInfo.begin >= segEnd) {
        continue;
      }
      if (sigInfo.end > segEnd) {
        sigInfo.end = segEnd;
      }
      long begin = sigInfo.begin;
      while (begin < sigInfo.end) {
        final long chunkSize = Math.min(sigSize, sigInfo.end - begin);
        final long end = begin + chunkSize;
        final PrioritySegInfo sigInfo2 = new PrioritySegInfo(begin, end, sigInfo.priority);
        begin = end;
        segTrueList.add(sigInfo2);
        // A remainder under half a piece is folded into the piece just made. With sigSize 100,
        // [0,240) gives [0,100) and [100,240), while [0,250) gives [0,100), [100,200) and
        // [200,250).
        if (sigInfo.end - begin < sigSize / 2) {
          sigInfo2.end = sigInfo.end;
          break;
        }
      }
    }

    // 从大到小排序
    Collections.sort(segTrueList, (sig_a, sig_b) -> sig_b.priority - sig_a.priority);

    // The sum of piece lengths is only logged. It falls below fileSize when entries are skipped or
    // segEnd stops short of the file end.
    long totalDownloadSize = 0;
    for (PrioritySegInfo segInfo : segTrueList) {
      Timber.Forest.d("<h4xd6d> %s", segInfo);
      totalDownloadSize += segInfo.end - segInfo.begin;
    }
    Timber.Forest.d("<h4xd6d> initZipFrom fileSize:%s, totalDownloadSize:%s, segEnd:%s, segSize:%s, sigInfoSize:%s", fileSize, totalDownloadSize, segEnd, sigSize, segTrueList.size());

    // The pieces arrive highest priority first. The sort is stable, so pieces of equal priority
    // keep their ascending offset order.
    rs.segments.addAll(segTrueList);
    rs.url = url;
    rs.baseFileSize = fileSize;
    rs.secretKey = secretKey;
    return rs;
  }

  @Override
  public DownloadInfo.SegInfo alloc() {
    return super.alloc();
  }

  @Override
  public boolean isComplete() {
    return super.isComplete();
  }

  /**
   * Narrows the base return type so callers keep a DownloadZipInfo.
   */
  @Override
  public DownloadZipInfo initFile(RandomAccessFile logRaf, long completed, boolean hasCRC32) throws BytesException, FileException {
    super.initFile(logRaf, completed, hasCRC32);
    return this;
  }

  public static class PrioritySegInfo extends DownloadInfo.SegInfo {

    private PrioritySegInfo(long begin, long end, int priority) {
      super(begin, end, 0);
      this.priority = priority;
    }

    /**
     * Sorted in descending order by initZipFrom. It is never negative, because entries with a
     * negative priority never get a segment.
     */
    private volatile int priority;
  }
}

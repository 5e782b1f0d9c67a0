/*
 * Default callback object: handle passes the pre-chunk name set to
 * DownloadZipTaskBuilder.handlePreChunk, which ignores it, and as a FileVisitor it passes each
 * visited file to Cleanup.clean.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import com.meta.p4n.a3.p4n_c2e_s4w.b2e.file.callback.FileVisitor;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipPreChunkComplete;

import java.io.File;
import java.util.Set;

public final class EmptyPreChunkCallback implements FileVisitor, IDownloadZipPreChunkComplete {

  public static final EmptyPreChunkCallback defaultInstance = new EmptyPreChunkCallback();
  public static final EmptyPreChunkCallback emptyInstance = new EmptyPreChunkCallback();

  @Override
  public void handle(Set<String> fileNames) {
    DownloadZipTaskBuilder.handlePreChunk(fileNames);
  }

  @Override
  public void on(File file) {
    Cleanup.clean(file);
  }
}

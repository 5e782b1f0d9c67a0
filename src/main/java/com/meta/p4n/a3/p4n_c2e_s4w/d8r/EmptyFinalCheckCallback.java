/*
 * Default callback object: as IDownloadZipFinalCheck, its check calls
 * DownloadZipTaskBuilder.runFinalCheck, which does nothing, and as IDownloadProgress, it passes
 * each update to DownloadTask.ignoreSpeed.
 */
package com.meta.p4n.a3.p4n_c2e_s4w.d8r;

import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadProgress;
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.callbacks.IDownloadZipFinalCheck;

public final class EmptyFinalCheckCallback implements IDownloadProgress, IDownloadZipFinalCheck {

  public static final EmptyFinalCheckCallback defaultInstance = new EmptyFinalCheckCallback();
  public static final EmptyFinalCheckCallback emptyInstance = new EmptyFinalCheckCallback();

  @Override
  public void check() {
    DownloadZipTaskBuilder.runFinalCheck();
  }

  @Override
  public void on(long completed, long speed) {
    DownloadTask.ignoreSpeed(completed, speed);
  }
}

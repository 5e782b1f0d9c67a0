/*
 * Share callbacks: a generated code, a long delay, a failure message, a share result and a URL.
 */
package mgs.callback;

import com.meta.biz.mgs.data.model.MgsGameShareResult;

public interface MgsShareListener {
    void onCodeGenerated(String str);

    void onDelay(long j);

    void onFailed(String str);

    void onShareResult(MgsGameShareResult mgsGameShareResult);

    void onShareUrl(String str);
}

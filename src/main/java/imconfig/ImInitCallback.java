package imconfig;

import com.ly123.tes.mgs.quavonia.MetaIM;

/** Logs how the IM kit's set-up went (the kit is set up before the SDK logs in). */
public final class ImInitCallback implements MetaIM.InitCallback {
    @Override
    public void onInitResult(boolean success, String message) {
        timber.log.Timber.Forest.d("MetaIM init success:%s %s", success, message);
    }
}

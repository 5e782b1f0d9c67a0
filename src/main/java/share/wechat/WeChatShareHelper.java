package share.wechat;

import android.graphics.Bitmap;

import app.interactor.WeChatHolder;
import app.util2.PackageUtils;

import com.meta.box.data.model.share.WeChatShareBean;

import java.io.ByteArrayOutputStream;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;

public final class WeChatShareHelper {
    public static final WeChatShareHelper INSTANCE = new WeChatShareHelper();
    /**
     * Resolved on the first getShareService call, not when the class loads.
     */
    public static final Lazy shareServiceLazy = PackageUtils.createLazy(ShareServiceFactory.INSTANCE);

    public final WeChatHolder getShareService() {
        return (WeChatHolder) shareServiceLazy.getValue();
    }

    /**
     * A non-empty gamePackageName is returned unchanged. Otherwise the result is type followed by
     * the current millis, or the millis alone when type is null: "web" at 123456 gives
     * "web123456".
     */
    public final String buildTransactionId(String type, String gamePackageName) {
        if (gamePackageName == null || gamePackageName.length() == 0) {
            if (type == null) {
                gamePackageName = String.valueOf(System.currentTimeMillis());
            } else {
                gamePackageName = type + System.currentTimeMillis();
            }
        }
        return gamePackageName;
    }

    public final int toWxScene(WeChatShareBean.WechatScene scene) {
        // 0, 1 and 2 are the scene codes the WeChat SDK reads from SendMessageToWX.Req.scene. A
        // null scene throws NullPointerException.
        switch (scene) {
            case FRIEND:
                return 0;
            case MOMENTS:
                return 1;
            case FAVORITE:
                return 2;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final byte[] compressToBytes(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        int quality = 100;
        // Keeps the PNG when its size in whole kilobytes is 31 or fewer (under 32768 bytes); else
        // encodes JPEG at qualities 100, 90 and down to 20, at most 9 passes, stopping at the first
        // result that small. After the 20 pass the result is returned whatever its size.
        while (bos.toByteArray().length / 1024 > 31 && quality != 10) {
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            quality -= 10;
        }
        return bos.toByteArray();
    }
}

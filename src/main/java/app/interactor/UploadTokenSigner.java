/*
 * Supplies OSS request signing from a server-provided upload token instead of computing a
 * signature locally.
 */
package app.interactor;

import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.meta.box.data.model.UploadTokenResult;

public final class UploadTokenSigner extends OSSCustomSignerCredentialProvider {
    public final UploadTokenResult uploadToken;

    public UploadTokenSigner(UploadTokenResult uploadToken) {
        super();
        this.uploadToken = uploadToken;
    }

    @Override
    public String signContent(String s) {
        // 直接使用服务端下发的签名
        String authorization = uploadToken.getAuthorization();
        // A missing authorization yields an empty signature rather than null.
        return authorization == null ? "" : authorization;
    }
}

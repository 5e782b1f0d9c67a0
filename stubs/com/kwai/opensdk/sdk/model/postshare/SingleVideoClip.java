// Stand-in for the Kwai (Kuaishou) open SDK's SingleVideoClip (com.kwai.opensdk.sdk.model.postshare): the
// request that posts one video to Kuaishou's clip editor.
package com.kwai.opensdk.sdk.model.postshare;

import com.kwai.opensdk.sdk.model.base.BaseReq;

public class SingleVideoClip {
    public static class Req extends BaseReq {
        public PostShareMediaInfo mediaInfo;
    }
}

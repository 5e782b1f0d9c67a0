// Stand-in for the Douyin open SDK's Share (com.bytedance.sdk.open.aweme.share): a share request with its
// media, hashtags and state.
package com.bytedance.sdk.open.aweme.share;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

import java.util.ArrayList;

public class Share {
    public static class Request {
        public MediaContent mMediaContent;
        public ArrayList<String> mHashTagList;
        public String mState;
    }

    /** Douyin's answer to a share (type 4), with a finer error code beside the common one. */
    public static class Response extends BaseResp {
        public int subErrorCode;

        @Override
        public int getType() {
            return 4;
        }
    }
}

// Stand-in for the Douyin open SDK's MediaContent (com.bytedance.sdk.open.aweme.base): the media a share
// request carries. Douyin is not on this machine.
package com.bytedance.sdk.open.aweme.base;

public class MediaContent {
    public VideoObject mMediaObject;
}

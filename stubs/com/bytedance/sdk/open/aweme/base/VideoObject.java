// Stand-in for the Douyin open SDK's VideoObject (com.bytedance.sdk.open.aweme.base): the local paths of
// the videos to share.
package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

public class VideoObject {
    public ArrayList<String> mVideoPaths;
}

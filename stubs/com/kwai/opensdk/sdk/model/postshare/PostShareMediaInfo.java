// Stand-in for the Kwai (Kuaishou) open SDK's PostShareMediaInfo (com.kwai.opensdk.sdk.model.postshare):
// the files and tag text of a post.
package com.kwai.opensdk.sdk.model.postshare;

import java.util.ArrayList;

public class PostShareMediaInfo {
    public ArrayList<String> mMultiMediaAssets;
    public String mTag;
}

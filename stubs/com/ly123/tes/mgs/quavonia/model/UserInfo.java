// Stand-in for the IM SDK's (com.ly123.tes.mgs.quavonia) user model, which cannot be had here: the
// id, shown name and portrait of a chat user, with the remark, avatar and dress-up the app attaches.
package com.ly123.tes.mgs.quavonia.model;

import android.net.Uri;

public class UserInfo {
    private String userId;
    private String name;
    private Uri portraitUri;
    private String remark;
    private String avatar;
    private DressUseOther dressUseOther;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Uri getPortraitUri() { return portraitUri; }
    public void setPortraitUri(Uri portraitUri) { this.portraitUri = portraitUri; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public DressUseOther getDressUseOther() { return dressUseOther; }
    public void setDressUseOther(DressUseOther dressUseOther) { this.dressUseOther = dressUseOther; }
}

// Stand-in for the IM SDK's (com.ly123.tes.mgs.quavonia) mention model, which cannot be had here:
// whether a message mentions everyone or some users, and which.
package com.ly123.tes.mgs.quavonia.model;

import java.util.List;

public class MentionedInfo {

    public enum MentionedType { NONE, ALL, PART }

    private final MentionedType type;
    private final List<String> mentionedUserIdList;

    public MentionedInfo(MentionedType type, List<String> mentionedUserIdList) {
        this.type = type;
        this.mentionedUserIdList = mentionedUserIdList;
    }

    public MentionedType getType() { return type; }
    public List<String> getMentionedUserIdList() { return mentionedUserIdList; }
}

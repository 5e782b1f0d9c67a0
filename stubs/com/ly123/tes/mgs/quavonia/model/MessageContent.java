// Stand-in for the IM SDK's (com.ly123.tes.mgs.quavonia) message content base class, which cannot
// be had here: the body of a message, its sender's user info, its mentions, and its encoding.
package com.ly123.tes.mgs.quavonia.model;

public abstract class MessageContent {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;
    private boolean destruct;

    /** The content as the bytes sent over the wire. */
    public abstract byte[] encode();

    public UserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }
    public MentionedInfo getMentionedInfo() { return mentionedInfo; }
    public void setMentionedInfo(MentionedInfo mentionedInfo) { this.mentionedInfo = mentionedInfo; }
    /** Whether the message burns after reading. */
    public boolean isDestruct() { return destruct; }
    public void setDestruct(boolean destruct) { this.destruct = destruct; }
}

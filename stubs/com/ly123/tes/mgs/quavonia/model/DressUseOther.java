// Stand-in for the IM SDK's (com.ly123.tes.mgs.quavonia) dress-up model, which cannot be had
// here: the chat bubble and portrait frame another user wears.
package com.ly123.tes.mgs.quavonia.model;

public class DressUseOther {
    private ChatBubbleUse chatBubbleUse;
    private PortraitFrameUse portraitFrameUse;

    public DressUseOther(ChatBubbleUse chatBubbleUse, PortraitFrameUse portraitFrameUse) {
        this.chatBubbleUse = chatBubbleUse;
        this.portraitFrameUse = portraitFrameUse;
    }

    public ChatBubbleUse getChatBubbleUse() {
        return chatBubbleUse;
    }

    public void setChatBubbleUse(ChatBubbleUse chatBubbleUse) {
        this.chatBubbleUse = chatBubbleUse;
    }

    public PortraitFrameUse getPortraitFrameUse() {
        return portraitFrameUse;
    }

    public void setPortraitFrameUse(PortraitFrameUse portraitFrameUse) {
        this.portraitFrameUse = portraitFrameUse;
    }
}

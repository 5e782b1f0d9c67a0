// Stand-in for the IM SDK's (com.ly123.tes.mgs.quavonia) chat-bubble model, which cannot be had
// here: the bubble's .9.png address and its text colour.
package com.ly123.tes.mgs.quavonia.model;

public class ChatBubbleUse {
    private String nineBit;
    private String textColor;

    public ChatBubbleUse(String nineBit, String textColor) {
        this.nineBit = nineBit;
        this.textColor = textColor;
    }

    public String getNineBit() {
        return nineBit;
    }

    public void setNineBit(String nineBit) {
        this.nineBit = nineBit;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }
}

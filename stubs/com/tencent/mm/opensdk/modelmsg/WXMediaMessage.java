// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the message body that WeChat carries.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public String messageExt;
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** The content a message carries: text, an image or a web page. */
    public interface IMediaObject {
    }
}

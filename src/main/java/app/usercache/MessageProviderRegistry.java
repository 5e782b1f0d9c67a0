/*
 * Maps each MessageContent class to the renderer that draws it and to the ProviderTag read from
 * that renderer's class. getInstance creates one shared registry on first use, and register fills
 * both maps under the same key.
 */
package app.usercache;

import com.ly123.tes.mgs.im.model.ProviderTag;
import com.ly123.tes.mgs.quavonia.model.MessageContent;

import app.chat.list.MessageRenderer.BaseMessageRenderer;

import java.util.HashMap;
import java.util.Map;

public class MessageProviderRegistry {
    public static MessageProviderRegistry instance;
    public Map<Class<? extends MessageContent>, BaseMessageRenderer> converters = new HashMap<>();
    public Map<Class<? extends MessageContent>, ProviderTag> tags = new HashMap<>();

    public static MessageProviderRegistry getInstance() {
        if (instance == null) {
            instance = new MessageProviderRegistry();
        }
        return instance;
    }

    public void register(BaseMessageRenderer provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new RuntimeException("ProviderTag not def MessageContent type");
        }
        this.converters.put(tag.messageContent(), provider);
        this.tags.put(tag.messageContent(), tag);
    }
}

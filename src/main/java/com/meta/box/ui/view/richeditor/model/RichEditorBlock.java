package com.meta.box.ui.view.richeditor.model;

import java.util.ArrayList;

/**
 * One block of the rich editor's content: a text block (blockType "block_normal_text",
 * "block_headline", "block_quote") with its text and inline styles, or an image, video or game
 * block ("img", "video", "game") whose bean is blockImageSpanObtainObject.
 */
public class RichEditorBlock {
    private String blockType;
    private String text;
    private ArrayList<InlineStyleEntitiesBean> inlineStyleEntityList;
    private IBlockImageSpanObtainObject blockImageSpanObtainObject;

    public String getBlockType() {
        return blockType;
    }

    public void setBlockType(String blockType) {
        this.blockType = blockType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ArrayList<InlineStyleEntitiesBean> getInlineStyleEntityList() {
        return inlineStyleEntityList;
    }

    public void setInlineStyleEntityList(ArrayList<InlineStyleEntitiesBean> inlineStyleEntityList) {
        this.inlineStyleEntityList = inlineStyleEntityList;
    }

    public IBlockImageSpanObtainObject getBlockImageSpanObtainObject() {
        return blockImageSpanObtainObject;
    }

    public void setBlockImageSpanObtainObject(IBlockImageSpanObtainObject blockImageSpanObtainObject) {
        this.blockImageSpanObtainObject = blockImageSpanObtainObject;
    }
}

/*
 * One block of article content: a blockType string plus optional payloads, namely text with inline
 * style entities, a game, an image, a link or a video. Every field starts null, has a plain setter
 * and is never checked. The nested LinkBean holds a link's description, icon URL, title and URL in
 * the same getter/setter form.
 */
package com.meta.box.data.model.community;

import com.meta.box.ui.view.richeditor.model.GameBean;
import com.meta.box.ui.view.richeditor.model.ImageBean;
import com.meta.box.ui.view.richeditor.model.InlineStyleEntitiesBean;
import com.meta.box.ui.view.richeditor.model.VideoBean;

import java.util.ArrayList;

/**
 * Nothing ties the payload fields to blockType, so several payloads can be set at once and no rule
 * keeps them consistent with the block type.
 */
public final class ArticleContentBean {
    private String blockType;
    private GameBean game;
    private ImageBean img;
    /**
     * The setter stores the caller's ArrayList reference itself, so later changes the caller makes
     * to that list show up here.
     */
    private ArrayList<InlineStyleEntitiesBean> inlineStyleEntities;
    private LinkBean link;
    private String text;
    private VideoBean video;

    /**
     * A static nested class, so a LinkBean holds no reference to the ArticleContentBean that
     * contains it and can be built on its own.
     */
    public static final class LinkBean {
        private String desc;
        private String iconUrl;
        private String title;
        private String url;

        public final String getDesc() {
            return this.desc;
        }

        public final String getIconUrl() {
            return this.iconUrl;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getUrl() {
            return this.url;
        }

        public final void setDesc(String desc) {
            this.desc = desc;
        }

        public final void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final void setUrl(String url) {
            this.url = url;
        }
    }

    public final String getBlockType() {
        return this.blockType;
    }

    public final GameBean getGame() {
        return this.game;
    }

    public final ImageBean getImg() {
        return this.img;
    }

    public final ArrayList<InlineStyleEntitiesBean> getInlineStyleEntities() {
        return this.inlineStyleEntities;
    }

    public final LinkBean getLink() {
        return this.link;
    }

    public final String getText() {
        return this.text;
    }

    public final VideoBean getVideo() {
        return this.video;
    }

    public final void setBlockType(String blockType) {
        this.blockType = blockType;
    }

    public final void setGame(GameBean gameBean) {
        this.game = gameBean;
    }

    public final void setImg(ImageBean imageBean) {
        this.img = imageBean;
    }

    public final void setInlineStyleEntities(ArrayList<InlineStyleEntitiesBean> arrayList) {
        this.inlineStyleEntities = arrayList;
    }

    public final void setLink(LinkBean linkBean) {
        this.link = linkBean;
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final void setVideo(VideoBean videoBean) {
        this.video = videoBean;
    }
}

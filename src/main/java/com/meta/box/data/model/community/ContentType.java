/*
 * String constants for the kinds of content blocks and for inline text-style kinds, kept in a
 * singleton with no behaviour of its own.
 */
package com.meta.box.data.model.community;

public final class ContentType {
    public static final String COMMENT = "comment";
    public static final String CONTENT_GAME = "game";
    /**
     * CONTENT_LINK and TEXT_LINKE have the same value "link", so comparing a string against them
     * cannot tell a link block from a link text style unless the caller also knows which field the
     * string came from.
     */
    public static final String CONTENT_IMG = "img";
    public static final String CONTENT_LINK = "link";
    public static final String CONTENT_TEXT = "block_normal_text";
    public static final String CONTENT_VIDEO = "video";
    public static final ContentType INSTANCE = new ContentType();
    public static final String TEXT_BOLD = "bold";
    public static final String TEXT_CORLOR = "color";
    public static final String TEXT_DELETELINE = "strike_through";
    public static final String TEXT_DOWNLOAD_LINK = "downloadLink";
    public static final String TEXT_ITALIC = "italic";
    public static final String TEXT_LINKE = "link";
    public static final String TEXT_POST = "post";
    public static final String TEXT_SIZE = "size";
    public static final String TEXT_UNDLINE = "underline";

    private ContentType() {
    }
}

// Stand-in for PictureSelector 2.x's MediaExtraInfo (not on Maven Central): a picked file's width and height.
package com.luck.picture.lib.entity;

public final class MediaExtraInfo {
    private int width;
    private int height;

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}

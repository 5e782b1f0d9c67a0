/*
 * Reports a tapped picture with its selection mode, folder and image list.
 */
package app.picker;

import java.util.List;

import media.Picture;

public interface OnItemClickListener {
    void onItemClick(int position, boolean selectionMode, long folderId, String folderTitle, List<Picture> images);
}

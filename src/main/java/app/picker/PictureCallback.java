/*
 * Callbacks for taking a photo, tapping a picture and changing the selection.
 */
package app.picker;

import java.util.List;

/**
 * @描述： 图片选择回调
 */
public interface PictureCallback<T> {

    void onTakePhoto();

    void onPictureClick(T picture, int position);

    void onChange(List<T> selectImages);

}

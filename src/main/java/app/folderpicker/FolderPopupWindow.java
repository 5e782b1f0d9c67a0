/*
 * A dropdown popup that lists media folders in a RecyclerView, with a background view that fades
 * in and out and an arrow icon that flips between its up and down states. The constructor reads
 * the shared picture-selection config, inflates the layout and chooses the arrow drawables.
 * setFolders fills the adapter and sizes the list, and getFolder and getFolders read the data
 * back. showAsDropDown and dismiss change the arrow and the background fade as a pair, and the
 * dismissing flag prevents dismiss from running twice.
 */
package app.folderpicker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.adapter.PictureAlbumDirectoryAdapter;

import java.util.List;

import app.anim.CollectionSizes;
import app.listener.FragmentClickListener;
import app.media.MediaFolder;
import app.theme.ThemeAttrs;
import app.util4.GlUtil;
import com.luck.picture.lib.config.PictureSelectionConfig;

public class FolderPopupWindow extends PopupWindow {
    public int maxHeight;
    public View contentView;
    public RecyclerView folderList;
    public PictureAlbumDirectoryAdapter folderAdapter;
    public View rootViewBg;
    public Context context;
    public PictureSelectionConfig pictureConfig;
    public int chooseMode;
    public ImageView arrowView;
    public Drawable arrowUp;
    public Drawable arrowDown;
    public boolean dismissing = false;

    /**
     * Width fills the parent and height wraps the content, and the window is focusable and
     * touchable outside, so a tap outside the list closes it.
     */
    public FolderPopupWindow(Context context) {
        this.context = context;
        pictureConfig = PictureSelectionConfig.getInstance();
        this.chooseMode = pictureConfig.a_4;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.picture_window_folder, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PictureThemeWindowStyle);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // When the config's N flag is set, a fixed pair of arrow icons is used. Otherwise, each
        // arrow uses the config's drawable id if that id is non-zero, and falls back to the theme
        // attribute or a default drawable.
        if (pictureConfig.N) {
            arrowUp = ContextCompat.getDrawable(context, R.drawable.picture_icon_wechat_up);
            arrowDown = ContextCompat.getDrawable(context, R.drawable.picture_icon_wechat_down);
        } else {
            if (pictureConfig.M0 != 0) {
                arrowUp = ContextCompat.getDrawable(context, pictureConfig.M0);
            } else {
                arrowUp = ThemeAttrs.resolveDrawable(context, R.attr.picture_arrow_up_icon, R.drawable.picture_icon_arrow_up);
            }
            if (pictureConfig.N0 != 0) {
                arrowDown = ContextCompat.getDrawable(context, pictureConfig.N0);
            } else {
                arrowDown = ThemeAttrs.resolveDrawable(context, R.attr.picture_arrow_down_icon, R.drawable.picture_icon_arrow_down);
            }
        }
        // The list is capped at 60% of the content height; for example, a content height of 2000
        // px gives maxHeight 1200.
        maxHeight = (int) (GlUtil.getContentHeight(context) * 0.6);
        rootViewBg = contentView.findViewById(R.id.rootViewBg);
        folderAdapter = new PictureAlbumDirectoryAdapter(pictureConfig);
        folderList = contentView.findViewById(R.id.folder_list);
        folderList.setLayoutManager(new LinearLayoutManager(this.context));
        folderList.setAdapter(folderAdapter);
        contentView.findViewById(R.id.rootView);
        rootViewBg.setOnClickListener(new FragmentClickListener(this, 1));
    }

    /**
     * Lists of more than 8 folders get the fixed maxHeight and scroll inside it. Lists of 8 or
     * fewer, and null lists, wrap their content.
     */
    public void setFolders(List<MediaFolder> folders) {
        folderAdapter.setChooseMode(chooseMode);
        folderAdapter.bindFolderData(folders);
        ViewGroup.LayoutParams params = folderList.getLayoutParams();
        params.height = (folders != null && folders.size() > 8)
            ? maxHeight
            : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Returns null when the adapter holds no folders or when position is at or past the end of the
     * list.
     */
    public MediaFolder getFolder(int position) {
        return folderAdapter.getFolderData().size() > 0
                && position < folderAdapter.getFolderData().size() ? (MediaFolder) folderAdapter.getFolderData().get(position) : null;
    }

    public List<MediaFolder> getFolders() {
        return folderAdapter.getFolderData();
    }

    /**
     * The dismissing flag makes any call that arrives while super.dismiss() is running return at
     * once. The flag is cleared afterwards so that a later dismiss still works. The background
     * fades out over 50 ms and the arrow turns back to its down state.
     */
    @Override
    public void dismiss() {
        if(dismissing){
            return;
        }
        rootViewBg.animate().alpha(0.0F).setDuration(50L).start();
        arrowView.setImageDrawable(arrowDown);
        CollectionSizes.rotateArrow(arrowView, false);
        dismissing = true;
        super.dismiss();
        dismissing = false;
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Any exception thrown while showing is printed and swallowed; in that case the arrow and
        // the fade-in are not applied.
        try {
            // On API 24 the popup is placed below the anchor by hand
            if (Build.VERSION.SDK_INT == 24) {
                // The y offset is the anchor's top in the window plus its height; for example, a
                // top of 100 and a height of 56 place the popup at y 156.
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
            } else {
                super.showAsDropDown(anchor);
            }
            dismissing = false;
            arrowView.setImageDrawable(arrowUp);
            CollectionSizes.rotateArrow(arrowView, true);
            // The background fades in over 250 ms after a 250 ms delay.
            rootViewBg.animate().alpha(1.0F).setDuration(250L).setStartDelay(250L).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * On click, runs the image-save action carried by the sheet item, then dismisses the sheet's
 * dialog.
 */
package dialog;

import android.view.View;

import com.m7.imkfsdk.chat.ImageViewLookActivity$c;

/**
 * 保存图片
 */
public class SaveImageClickListener implements View.OnClickListener {

    public final ActionSheet dialog;
    public final ActionSheet.SheetAction item;

    /**
     * The which argument is not stored.
     */
    public SaveImageClickListener(ActionSheet dialog, ActionSheet.SheetAction item, int which) {
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The cast throws ClassCastException if item is any other SheetAction.
        ImageViewLookActivity$c saveImageItem = (ImageViewLookActivity$c) item;
        saveImageItem.this$0.saveImage(saveImageItem.val$a);
        dialog.dialog.dismiss();
    }
}

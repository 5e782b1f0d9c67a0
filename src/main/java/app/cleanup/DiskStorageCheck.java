/*
 * Checks internal free space and, at or below 100 MiB, shows a one-button dialog that can open a
 * security center screen. The right button's label depends on whether that intent could be built.
 * A click hands off to StorageSettingsAction, which does nothing when the intent is null.
 * checkStorage does not read dialogShown itself, so callers use canCheckStorage to avoid showing
 * the dialog more than once.
 */
package app.cleanup;

import android.content.Intent;

import com.meta.box.ui.base.BaseActivity;
import com.meta.box.ui.dialog.SimpleDialogFragment;

import app.util2.PermissionIntents;
import app.util2.StorageSpaceUtil;

import logging.Logger2;

/**
 * 设备存储空间检测和引导
 */
public final class DiskStorageCheck {

    /** Set once the low-storage dialog has shown: it shows at most once a process. */
    private boolean dialogShown;

    /**
     * True until checkStorage has found storage low and shown the dialog once.
     */
    public final boolean canCheckStorage() {
        return !dialogShown;
    }

    /** Shows the low-storage dialog over [activity] when free space is at or below 100 MiB. */
    public final void checkStorage(BaseActivity activity) {
        if (isStorageNotEnough()) {
            // The flag is set before the dialog is built, so it records the attempt even if
            // showing fails.
            dialogShown = true;
            showLowStorageDialog(activity);
        }
    }

    public final void showLowStorageDialog(BaseActivity activity) {
        PermissionIntents permissionIntents = PermissionIntents.INSTANCE;
        // Can be null; both the button label and StorageSettingsAction handle that case.
        Intent intent = PermissionIntents.createSecurityCenterIntent(activity);
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder(null);
        builder.setLeftBtn(null, false, false, android.graphics.Color.WHITE);
        builder.setTitle("\u5b58\u50a8\u7a7a\u95f4\u4e0d\u8db3100MB", true);
        builder.setContent(
                "\u4e3a\u4fdd\u8bc1\u8f6f\u4ef6\u6b63\u5e38\u8fd0\u884c\uff0c\u8bf7\u4f18\u5316\u7a7a\u95f4", true);
        builder.setRightBtn(
                intent != null ? "\u7acb\u5373\u4f18\u5316" : "\u77e5\u9053\u4e86", true, true, android.graphics.Color.WHITE);
        builder.setOnRightClick(new StorageSettingsAction(intent, activity));
        // The tag names this dialog in the activity's fragment manager.
        builder.show(activity, "DiskStorageCheckTask");
    }

    public final boolean isStorageNotEnough() {
        StorageSpaceUtil storageSpaceUtil = StorageSpaceUtil.INSTANCE;
        long internalMemoryFreeSize = StorageSpaceUtil.getAvailableBytes();
        boolean storageNotEnough;
        // 104857600 = 100 × 1024 × 1024; the comparison includes equality, so exactly 100 MiB free
        // counts as not enough.
        if (internalMemoryFreeSize <= 104857600L) {
            storageNotEnough = true;
        } else {
            storageNotEnough = false;
        }
        String message = "storageNotEnough " + storageNotEnough + ", internalMemoryFreeSize:" + internalMemoryFreeSize + ", Limit:104857600";
        Object[] args = new Object[0];
        Logger2.appLog.debug(message, args);
        return storageNotEnough;
    }
}

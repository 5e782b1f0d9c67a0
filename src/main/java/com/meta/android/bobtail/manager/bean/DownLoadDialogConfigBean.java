package com.meta.android.bobtail.manager.bean;

/**
 * Button texts of a download guide dialog, from the SDK's business config; an empty text leaves
 * the dialog's own label (or, for close, no close button).
 */
public class DownLoadDialogConfigBean {

    private String confirmText;
    private String cancelText;
    private String closeText;

    public String getConfirmText() {
        return confirmText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public String getCloseText() {
        return closeText;
    }
}

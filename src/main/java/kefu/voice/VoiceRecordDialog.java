/*
 * Holds a Dialog and its icon and text views for recording hints. Both methods act only while the
 * dialog is showing, so calls made before it is shown or after dismissal do nothing.
 */
package kefu.voice;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.imkfsdk.R;

public class VoiceRecordDialog {

    public Context context;
    public Dialog dialog;
    public ImageView volumeIcon, recordingIcon;
    public TextView hintText, titleText;
    public boolean active = false;

    public VoiceRecordDialog(Context context) {
        this.context = context;
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Clearing the reference turns later dismissDialog and showTooShort calls into no-ops;
            // a dialog that exists but is not showing is kept.
            dialog = null;
        }
    }

    public void showTooShort() {
        if (dialog != null && dialog.isShowing()) {
            // The icon and text fields must already be set, because they are used here without
            // null checks.
            volumeIcon.setVisibility(View.VISIBLE);
            recordingIcon.setVisibility(View.GONE);
            hintText.setVisibility(View.VISIBLE);
            volumeIcon.setImageResource(R.drawable.kf_voice_to_short);
            hintText.setText("录音时间太短");
        }
    }
}

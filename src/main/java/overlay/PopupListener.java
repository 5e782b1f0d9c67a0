/*
 * Callbacks a popup reports to: shown, hidden, click, touch down and up, a result with a message,
 * and dismissal.
 */
package overlay;

import android.view.MotionEvent;
import android.view.View;

public interface PopupListener {
    void dismiss();

    void onClick(View view);

    void onHidden(View view);

    void onResult(boolean result, String message, View view);

    void onShown(View view);

    void onTouchDown(View view, MotionEvent motionEvent);

    void onTouchUp(View view, MotionEvent motionEvent);
}

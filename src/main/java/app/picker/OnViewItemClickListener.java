/*
 * Reports a click on an item view together with its position.
 */
package app.picker;

import android.view.View;

public interface OnViewItemClickListener {
    void onItemClick(View view, int position);
}

/*
 * Single callback reporting which MgsTabEnum tab was selected.
 */
package mgs.callback;

import com.meta.box.data.model.mgs.MgsTabEnum;

public interface MgsTabListener {
    void onTabSelected(MgsTabEnum mgsTabEnum);
}

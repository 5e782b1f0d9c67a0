package extension;

import android.view.View;

/** The input panel's plugin board: whether it was opened once, its view, and that view's visibility (GONE before it exists). */
public class PluginPanelState {
    private boolean shown;
    private View view;

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public int getVisibility() {
        return view == null ? View.GONE : view.getVisibility();
    }

    public void setVisibility(int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}

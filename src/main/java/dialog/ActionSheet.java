/*
 * Holds the state of an action sheet: its context, dialog, layout and item list. The constructor
 * sets only context and display, so dialog, layout and items stay null until something assigns
 * them.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.List;

public class ActionSheet {

	public Context context;
	public Dialog dialog;
	public LinearLayout layout;
	public List<SheetItem> items;
	public Display display;

	public ActionSheet(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * SheetItem is a non-static inner class, so each instance needs an enclosing ActionSheet.
	 */
	public class SheetItem {
		public SheetAction action;
		public String text;
		public int color;

		/**
		 *
		 * @param text
		 *            文本内容
		 * @param color
		 *            文字颜色
		 */
		public SheetItem(String text, int color, SheetAction action) {
			this.text = text;
			this.color = color;
			this.action = action;
		}
	}

	/**
	 * SheetAction declares no methods. Click listeners cast it to a concrete type to act on it.
	 */
	public interface SheetAction {}
}

/*
 * Adapts a string array to menu rows, inflating one row per item. Callers set textSize, textColor
 * and the selection fields directly, and getView reads them on every call, so a change appears
 * once the list redraws. When showSelected is true, the row at selectedIndex shows its icon. That
 * row's text takes selectedColor, or the theme color when selectedColor is 0 or already equals it.
 */
package app.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.imkfsdk.R;

import theme.ThemeUtils;

public class MenuAdapter extends BaseAdapter {
    // 上下文
    public Context context;

    // 菜单内容
    public String[] items;

    // TextView文字大小
    public int textSize;

    // TextView文字颜色
    public int textColor;

    //是否显示选中的item
    public boolean showSelected;
    // 选中的索引
    public int selectedIndex;
    //选中的颜色
    public int selectedColor;
    // 选中的按钮
    public int selectedIconRes;

    /**
     * The defaults are black text at size 15. The selection fields start at 0, so once
     * showSelected is true, index 0 counts as selected.
     */
    public MenuAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
        this.textColor = Color.BLACK;
        this.textSize = 15;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so no earlier
        // selection styling can carry over.
        View view = LayoutInflater.from(context).inflate(R.layout.kf_menu_list_item, parent, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_menu_item);

        tv.setTextSize(textSize);
        tv.setTextColor(textColor);
        tv.setText(items[position]);
        if (showSelected) {
            if (selectedIndex == position) {
                ImageView iv = (ImageView) view.findViewById(R.id.iv_menu_select);
                iv.setVisibility(View.VISIBLE);
                // A selectedColor of 0 means "unset" and falls back to the theme color.
                if (selectedColor != 0 && selectedColor != ThemeUtils.getThemeColor(context, R.attr.ykf_theme_color_default)) {
                    tv.setTextColor(selectedColor);
                } else {
                    tv.setTextColor(ThemeUtils.getThemeColor(context, R.attr.ykf_theme_color_default));
                }
                // When selectedIconRes is 0, the icon keeps the image set in the layout.
                if (selectedIconRes != 0) {
                    iv.setImageResource(selectedIconRes);
                }
            }

        }
        return view;
    }
}

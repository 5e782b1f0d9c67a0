/*
 * Bundles a view reference with six lists, stored as passed and not copied; the fields are final,
 * but the lists stay mutable.
 */
package app.selector;

import com.m7.imkfsdk.view.bottomselectview.e_2;

import java.util.ArrayList;

public class SelectViewData implements AccountInteractor {

    public final e_2 view;
    public final ArrayList items;
    public final ArrayList selectedItems;
    public final ArrayList titles;
    public final ArrayList icons;
    public final ArrayList colors;
    public final ArrayList tags;

    public SelectViewData(e_2 bottomSelectView, ArrayList items, ArrayList unSelectItems, ArrayList titles, ArrayList icons, ArrayList colors, ArrayList tags) {
        this.view = bottomSelectView;
        this.items = items;
        // Holds the constructor's unSelectItems argument.
        selectedItems = unSelectItems;
        this.titles = titles;
        this.icons = icons;
        this.colors = colors;
        this.tags = tags;
    }

}

/*
 * Common base for the item adapters inside a choice card, binding ChoiceGameInfo rows through
 * BaseAdapter; the no-argument constructor passes null as the initial data.
 */
package com.meta.box.ui.editorschoice.choice.adapter;

import androidx.viewbinding.ViewBinding;

import com.meta.box.data.model.choice.ChoiceGameInfo;
import com.meta.box.ui.base.BaseAdapter;

import java.util.List;

public abstract class BaseEditorsChoiceItemAdapter<VB extends ViewBinding>
        extends BaseAdapter<ChoiceGameInfo, VB> {

    public BaseEditorsChoiceItemAdapter(List<ChoiceGameInfo> data) {
        super(data);
    }

    public BaseEditorsChoiceItemAdapter() {
        this(null);
    }
}

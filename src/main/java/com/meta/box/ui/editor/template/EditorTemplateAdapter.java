/*
 * Shows editor templates as rows with an icon, a name and a selected marker, and diffs list
 * updates by template id. The diff callback treats two items with the same id as one row. When the
 * items are equal under equals, it returns a payload list instead of asking for a full rebind. The
 * payload form of convert then only refreshes the selected state, so the icon is not reloaded.
 * Other changes fall back to the plain convert, which binds every view. The Glide manager passed
 * in at construction loads every icon.
 */
package com.meta.box.ui.editor.template;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meta.box.data.model.editor.EditorTemplate;
import com.meta.box.databinding.AdapterEditorTemplateBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class EditorTemplateAdapter extends BaseDifferAdapter<EditorTemplate, AdapterEditorTemplateBinding> implements LoadMoreModule {
    /**
     * This is the one marker that getChangePayload adds and the payload convert looks for, so the
     * two stay matched through this constant.
     */
    public static final String CHANGED_LOAD_LIKE = "CHANGED_TEMPLATE_CHECK";
    public static final Companion Companion = new Companion(null);
    /**
     * Contents count as the same only when equals holds and the checked flags agree, so a checked
     * change alone still reaches getChangePayload.
     */
    private static final DiffUtil.ItemCallback<EditorTemplate> DIFF_ITEM_CALLBACK = new DiffUtil.ItemCallback<EditorTemplate>() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(EditorTemplate oldItem, EditorTemplate newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(EditorTemplate oldItem, EditorTemplate newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem) && oldItem.isChecked() == newItem.isChecked();
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public Object getChangePayload(EditorTemplate oldItem, EditorTemplate newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Only a change of the checked state alone gets a payload; any other change (a name or
            // icon) gives null, so the row is fully rebound.
            ArrayList arrayList = new ArrayList();
            if (oldItem.isChecked() != newItem.isChecked()) {
                arrayList.add(EditorTemplateAdapter.CHANGED_LOAD_LIKE);
            }
            // An equal pair whose checked flags match gives an empty list, which the payload
            // convert ignores.
            return Intrinsics.areEqual(oldItem, newItem) ? arrayList : null;
        }
    };
    /**
     * The caller supplies this Glide manager, and it loads every row's icon.
     */
    private final RequestManager glide;

    public EditorTemplateAdapter(RequestManager glide) {
        super(DIFF_ITEM_CALLBACK);
        Intrinsics.checkNotNullParameter(glide, "glide");
        this.glide = glide;
    }

    /**
     * This sets only the selector's selected flag and leaves the icon and the name untouched.
     */
    private final void updateCheckState(BaseVBViewHolder<AdapterEditorTemplateBinding> holder, EditorTemplate item) {
        holder.getBinding().cbTemplate.setSelected(item.isChecked());
    }

    @Override
    public AdapterEditorTemplateBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because the RecyclerView adds the row view itself.
        AdapterEditorTemplateBinding inflate = AdapterEditorTemplateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return inflate;
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterEditorTemplateBinding> holder, EditorTemplate item, List<? extends Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // This convert expects at least one payload and reads only the first. For example, a first
        // payload of [CHANGED_TEMPLATE_CHECK] refreshes the selector, and a payload that is not a
        // list does nothing.
        Object obj = payloads.get(0);
        if (obj instanceof List) {
            Iterable iterable = (Iterable) obj;
            if (!((Collection) iterable).isEmpty()) {
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // Each occurrence of the marker refreshes the selected state, and other
                    // entries are skipped.
                    if (Intrinsics.areEqual(it.next(), CHANGED_LOAD_LIKE)) {
                        updateCheckState(holder, item);
                    }
                }
            }
        }
    }

    @Override
    public void convert(BaseVBViewHolder<AdapterEditorTemplateBinding> holder, EditorTemplate item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ((RequestBuilder) ((RequestBuilder) this.glide.load(item.getIcon()).placeholder(R.drawable.placeholder_corner_12)).centerCrop()).into(holder.getBinding().ivTemplate);
        holder.getBinding().tvTemplateName.setText(item.getName());
        // The full bind also sets the selected state, so a row rebound without payloads still
        // shows the right check.
        holder.getBinding().cbTemplate.setSelected(item.isChecked());
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}

/*
 * Diffing adapter for the landscape menu rows, one row per FloatingMenuInfo. DIFF_ITEM_CALLBACK
 * matches rows by type and compares the title, selected flag, both icons and the description. When
 * a row has changed, the callback returns a list of payload keys naming the parts that changed.
 * The plain convert draws every part of a row, while the payload convert redraws only the parts
 * named by those keys. Both use the same four update helpers, and every helper except the
 * description one depends on the item's selected flag.
 */
package com.meta.box.ui.gameassistant.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.meta.box.data.model.gameassistant.FloatingMenuInfo;
import com.meta.box.databinding.ItemGameAssistantMenuLandscapeBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.handlers.CommonUtils;

public final class GameAssistantMenuLandscapeAdapter extends BaseDifferAdapter<FloatingMenuInfo, ItemGameAssistantMenuLandscapeBinding> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * These four keys are written by getChangePayload and matched by the switch in the payload
     * convert, so both places must use the same strings.
     */
    private static final String PAYLOAD_ICON_URL = "PAYLOAD_ICON_URL";
    private static final String PAYLOAD_MENU_DESC = "PAYLOAD_MENU_DESC";
    private static final String PAYLOAD_MENU_TITLE = "PAYLOAD_MENU_TITLE";
    private static final String PAYLOAD_SELECT_STATE = "PAYLOAD_SELECT_STATE";
    private static final DiffUtil.ItemCallback<FloatingMenuInfo> DIFF_ITEM_CALLBACK = new DiffUtil.ItemCallback<FloatingMenuInfo>() {
        @Override
        public boolean areItemsTheSame(FloatingMenuInfo oldItem, FloatingMenuInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // A row's identity is its type alone. Two items with equal types count as the same row
            // even if every other field differs.
            return Intrinsics.areEqual(oldItem.getType(), newItem.getType());
        }

        @Override
        public boolean areContentsTheSame(FloatingMenuInfo oldItem, FloatingMenuInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // These are exactly the fields that the update helpers draw. If any of them differs,
            // DiffUtil asks getChangePayload for that row.
            return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && oldItem.isSelected() == newItem.isSelected() && Intrinsics.areEqual(oldItem.getIcon(), newItem.getIcon()) && Intrinsics.areEqual(oldItem.getIconSelected(), newItem.getIconSelected()) && Intrinsics.areEqual(oldItem.getDescription(), newItem.getDescription());
        }

        @Override
        public Object getChangePayload(FloatingMenuInfo oldItem, FloatingMenuInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // A change to the selected flag alone touches three parts. Selecting a row whose text
            // and icons are unchanged gives [PAYLOAD_MENU_TITLE, PAYLOAD_ICON_URL,
            // PAYLOAD_SELECT_STATE].
            List arrayList = new ArrayList();
            if (!Intrinsics.areEqual(oldItem.getDescription(), newItem.getDescription())) {
                arrayList.add(GameAssistantMenuLandscapeAdapter.PAYLOAD_MENU_DESC);
            }
            // The title key covers selection changes too, because updateMenuTitle picks the text
            // color from isSelected.
            if (!Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) || oldItem.isSelected() != newItem.isSelected()) {
                arrayList.add(GameAssistantMenuLandscapeAdapter.PAYLOAD_MENU_TITLE);
            }
            // The icon key covers selection changes too, because isSelected decides which of the
            // two icon URLs is loaded.
            if (oldItem.isSelected() != newItem.isSelected() || !Intrinsics.areEqual(oldItem.getIcon(), newItem.getIcon()) || !Intrinsics.areEqual(oldItem.getIconSelected(), newItem.getIconSelected())) {
                arrayList.add(GameAssistantMenuLandscapeAdapter.PAYLOAD_ICON_URL);
            }
            if (oldItem.isSelected() != newItem.isSelected()) {
                arrayList.add(GameAssistantMenuLandscapeAdapter.PAYLOAD_SELECT_STATE);
            }
            return arrayList.isEmpty() ? null : arrayList;
        }
    };

    public GameAssistantMenuLandscapeAdapter() {
        super(DIFF_ITEM_CALLBACK);
    }

    private final void updateMenuDesc(BaseVBViewHolder<ItemGameAssistantMenuLandscapeBinding> baseVBViewHolder, FloatingMenuInfo floatingMenuInfo) {
        baseVBViewHolder.getBinding().tvDesc.setText(floatingMenuInfo.getDescription());
    }

    private final void updateMenuIcon(BaseVBViewHolder<ItemGameAssistantMenuLandscapeBinding> baseVBViewHolder, FloatingMenuInfo floatingMenuInfo) {
        // isSelected picks iconSelected or icon. The current drawable is used as the placeholder,
        // so the old icon stays visible while Glide loads the new one.
        Glide.with(getContext()).load(floatingMenuInfo.isSelected() ? floatingMenuInfo.getIconSelected() : floatingMenuInfo.getIcon()).placeholder(baseVBViewHolder.getBinding().ivMenuIcon.getDrawable()).into(baseVBViewHolder.getBinding().ivMenuIcon);
    }

    private final void updateMenuTitle(BaseVBViewHolder<ItemGameAssistantMenuLandscapeBinding> baseVBViewHolder, FloatingMenuInfo floatingMenuInfo) {
        baseVBViewHolder.getBinding().tvTitle.setText(floatingMenuInfo.getTitle());
        // Selected rows use color_FF4200 for the title and unselected rows use color_555555.
        baseVBViewHolder.getBinding().tvTitle.setTextColor(ContextCompat.getColor(getContext(), floatingMenuInfo.isSelected() ? R.color.color_FF4200 : R.color.color_555555));
    }

    private final void updateSelectState(BaseVBViewHolder<ItemGameAssistantMenuLandscapeBinding> baseVBViewHolder, FloatingMenuInfo floatingMenuInfo) {
        // A selected row gets a white background and an unselected row a transparent one. The
        // bottom, top and left lines are then shown according to the same flag through
        // CommonUtils.setVisible.
        baseVBViewHolder.getBinding().rlItemParent.setBackgroundColor(ContextCompat.getColor(getContext(), floatingMenuInfo.isSelected() ? R.color.white : R.color.transparent));
        View view = baseVBViewHolder.getBinding().viewLineBottom;
        Intrinsics.checkNotNullExpressionValue(view, "holder.binding.viewLineBottom");
        CommonUtils.setVisible(view, floatingMenuInfo.isSelected(), false, 2);
        View view2 = baseVBViewHolder.getBinding().viewLineTop;
        Intrinsics.checkNotNullExpressionValue(view2, "holder.binding.viewLineTop");
        CommonUtils.setVisible(view2, floatingMenuInfo.isSelected(), false, 2);
        View view3 = baseVBViewHolder.getBinding().viewLineLeft;
        Intrinsics.checkNotNullExpressionValue(view3, "holder.binding.viewLineLeft");
        CommonUtils.setVisible(view3, floatingMenuInfo.isSelected(), false, 2);
    }

    @Override
    public ItemGameAssistantMenuLandscapeBinding viewBinding(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The parent is used only for layout params, and attachToRoot is false because
        // RecyclerView attaches the item view itself.
        ItemGameAssistantMenuLandscapeBinding inflate = ItemGameAssistantMenuLandscapeBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return inflate;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void convert(BaseVBViewHolder<ItemGameAssistantMenuLandscapeBinding> baseVBViewHolder, FloatingMenuInfo floatingMenuInfo) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(floatingMenuInfo, "item");
        updateMenuTitle(baseVBViewHolder, floatingMenuInfo);
        updateMenuDesc(baseVBViewHolder, floatingMenuInfo);
        updateMenuIcon(baseVBViewHolder, floatingMenuInfo);
        updateSelectState(baseVBViewHolder, floatingMenuInfo);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemGameAssistantMenuLandscapeBinding> baseVBViewHolder, FloatingMenuInfo floatingMenuInfo, List<? extends Object> list) {
        List list2;
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        Intrinsics.checkNotNullParameter(floatingMenuInfo, "item");
        Intrinsics.checkNotNullParameter(list, "payloads");
        if (!list.isEmpty()) {
            Object obj = list.get(0);
            if (obj instanceof List) {
                list2 = (List) obj;
            } else {
                list2 = null;
            }
            if (!(list2 == null || list2.isEmpty())) {
                // Only refresh the parts named in the payload
                for (String str : (List<String>) list2) {
                    switch (str) {
                        case PAYLOAD_ICON_URL:
                            updateMenuIcon(baseVBViewHolder, floatingMenuInfo);
                            break;
                        case PAYLOAD_MENU_DESC:
                            updateMenuDesc(baseVBViewHolder, floatingMenuInfo);
                            break;
                        case PAYLOAD_MENU_TITLE:
                            updateMenuTitle(baseVBViewHolder, floatingMenuInfo);
                            break;
                        case PAYLOAD_SELECT_STATE:
                            updateSelectState(baseVBViewHolder, floatingMenuInfo);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
}

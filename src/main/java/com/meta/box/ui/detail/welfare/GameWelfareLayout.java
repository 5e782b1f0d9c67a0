/*
 * Shows a game's welfare activities as a row of tabs above a list, with a loading view for the
 * empty and error states. setWelfareData keeps only activities whose act type matches a known
 * ActType and stores the groups that still have activities. It then rebuilds one tab per group
 * plus an "all" tab, and renders the group named by the text saved on the entity's
 * GameWelfareInfo. Selecting a tab saves its tag as that text and rebuilds the list through
 * buildItems and showItems, so the choice carries into the next setWelfareData call.
 * updateJoinInfo refreshes a single row, and clicks and retries leave through
 * WelfareActionCallback.
 */
package com.meta.box.ui.detail.welfare;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.meta.box.data.model.game.MetaAppInfoEntity;
import com.meta.box.data.model.welfare.ActType;
import com.meta.box.data.model.welfare.GameWelfareInfo;
import com.meta.box.data.model.welfare.SpaceItemBean;
import com.meta.box.data.model.welfare.WelfareGroupInfo;
import com.meta.box.data.model.welfare.WelfareInfo;
import com.meta.box.data.model.welfare.WelfareJoinInfo;
import com.meta.box.data.model.welfare.WelfareTitleBean;
import com.meta.box.databinding.LayoutGameWelfareBinding;
import com.meta.box.databinding.ViewTabWelfareGameDetailBinding;
import com.meta.box.party.R;
import com.meta.box.ui.view.LoadingView;

import app.util2.NetworkMonitor;
import app.util2.PackageUtils;

import app.welfare.GameWelfareAdapterFactory;
import app.welfare.GameWelfareCallbackCAction;
import app.welfare.GameWelfareCallbackDAction;
import app.welfare.WelfareActionClickListener;
import app.welfare.WelfareItemClickListener;

import app.ui.handlers.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class GameWelfareLayout extends LinearLayout implements TabLayout.OnTabSelectedListener {

    /**
     * Receives the clicks on a welfare row and on its action button, with the row's adapter
     * position, plus retry requests from the error view.
     */
    public interface WelfareActionCallback {
        void onActionClick(WelfareInfo bean, int itemPosition);

        void onItemClick(WelfareInfo bean, int itemPosition);

        void onRetry();
    }

    public LayoutGameWelfareBinding binding;
    public int bottomPadding;
    public MetaAppInfoEntity metaAppInfo;
    public WelfareActionCallback actionCallback;

    /**
     * Holds only the filtered groups from the last successful setWelfareData call, and buildItems
     * reads it on every tab change.
     */
    public final ArrayList<WelfareGroupInfo> groupList = new ArrayList<>();
    /**
     * The adapter is built on the first getMAdapter call and is then shared by the RecyclerView,
     * the click handlers and updateJoinInfo.
     */
    public final Lazy adapterLazy = PackageUtils.createLazy(GameWelfareAdapterFactory.INSTANCE);

    public GameWelfareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GameWelfareLayout);
            // Index 0 of the GameWelfareLayout styleable, defaulting to 0 px; the same value pads
            // the loading view's bottom and sizes the trailing spacer row.
            bottomPadding = typedArray.getDimensionPixelSize(0, 0);
            typedArray.recycle();
        }
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater from = LayoutInflater.from(context);
        LayoutGameWelfareBinding inflate = LayoutGameWelfareBinding.inflate(from, this, true);
        binding = inflate;
        // register this layout as tab selection listener only once
        TabLayout tabLayout = binding.tabLayout;
        // addOnTabSelectedListener skips a listener already registered, so this layout never runs
        // every selection handler twice.
        tabLayout.addOnTabSelectedListener(this);
        binding.loadingView.setNetErrorClickRetry(new GameWelfareCallbackCAction(this));
        binding.loadingView.setOnClickRetry(new GameWelfareCallbackDAction(this));
        binding.loadingView.setPadding(0, 0, 0, bottomPadding);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(getMAdapter());
        // Child clicks fire only for registered view ids, so without this the action button would
        // never reach the child click handler.
        getMAdapter().addChildClickViewIds(R.id.tv_action);
        CommonUtils.setItemClickHandler$default(getMAdapter(), 0, new WelfareItemClickListener(this), 1);
        CommonUtils.setItemChildClickHandler$default(getMAdapter(), 0, new WelfareActionClickListener(this), 1);
    }

    private final GameWelfareAdapter getMAdapter() {
        return (GameWelfareAdapter) this.adapterLazy.getValue();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        updateTabStyle(tab, true);
        MetaAppInfoEntity metaAppInfoEntity = this.metaAppInfo;
        if (metaAppInfoEntity != null) {
            // When the entity has no welfare info yet, an empty GameWelfareInfo is created and
            // this tab's tag is not stored; later selections do store their tag as the group text.
            if (metaAppInfoEntity.getWelfareInfo() == null) {
                metaAppInfoEntity.setWelfareInfo(new GameWelfareInfo(0, 0, null));
            } else {
                GameWelfareInfo welfareInfo = metaAppInfoEntity.getWelfareInfo();
                if (welfareInfo != null) {
                    welfareInfo.setGroupText((String) tab.getTag());
                }
            }
        }
        View customView = tab.getCustomView();
        TextView textView;
        CharSequence text;
        String type;
        // Any missing link in the tab view chain falls back to "". buildItems then keeps only
        // groups whose text equals "", which usually leaves the list empty and shows the empty
        // state.
        if (customView == null || (textView = (TextView) customView.findViewById(R.id.tabTextView)) == null
                || (text = textView.getText()) == null || (type = text.toString()) == null) {
            type = "";
        }
        showItems(buildItems(type));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        updateTabStyle(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * The same text serves as the visible label and as the tag, so onTabSelected can read either
     * one and get the same group name.
     */
    public final TabLayout.Tab createTab(String desc) {
        ViewTabWelfareGameDetailBinding inflate = ViewTabWelfareGameDetailBinding.inflate(LayoutInflater.from(getContext()));
        TabLayout.Tab tab = binding.tabLayout.newTab();
        tab.setCustomView(inflate.getRoot());
        inflate.tabTextView.setText(desc);
        tab.setTag(desc);
        return tab;
    }

    /**
     * Looks up the label by id and returns without change if the tab has no custom view or no such
     * TextView.
     */
    public final void updateTabStyle(final TabLayout.Tab tab, final boolean isChecked) {
        View customView = tab.getCustomView();
        TextView textView = null;
        TextView textView2 = customView != null ? (TextView) customView.findViewById(R.id.tabTextView) : null;
        if (textView2 instanceof TextView) {
            textView = textView2;
        }
        if (textView == null) {
            return;
        }
        textView.setTextColor(ContextCompat.getColor(getContext(), isChecked ? R.color.color_FF7310 : R.color.color_333333));
        textView.setBackgroundResource(isChecked ? R.drawable.shape_color_ff7310_12_round : R.drawable.shape_color_999999_12_round);
    }

    /**
     * Flattens the chosen groups into rows: for each group a title bean with its activity count,
     * then its activities, then one spacer at the end. For example, groups A with 2 and B with 3
     * give 8 rows for "all", 5 rows for "B", and an empty list for an unknown name.
     */
    public final List<MultiItemEntity> buildItems(String type) {
        ArrayList<WelfareGroupInfo> arrayList = new ArrayList<>();
        // The "all" string is the localized resource, so the tab label and this check must use the
        // same resource to match.
        if (!Objects.equals(type, getContext().getString(R.string.archived_all))) {
            ArrayList<WelfareGroupInfo> arrayList2 = this.groupList;
            ArrayList<WelfareGroupInfo> arrayList3 = new ArrayList<>();
            for (WelfareGroupInfo obj : arrayList2) {
                if (Objects.equals(obj.getGroupText(), type)) {
                    arrayList3.add(obj);
                }
            }
            for (WelfareGroupInfo welfareGroupInfo : arrayList3) {
                arrayList.add(welfareGroupInfo);
            }
        } else {
            arrayList.addAll(this.groupList);
        }
        ArrayList arrayList4 = new ArrayList();
        for (WelfareGroupInfo welfareGroupInfo2 : arrayList) {
            List<WelfareInfo> activityList = welfareGroupInfo2.getActivityList();
            // A null list counts as empty, so the group still gets a title with count 0 but adds
            // no activity rows.
            boolean isEmpty = activityList == null || activityList.isEmpty();
            arrayList4.add(new WelfareTitleBean(welfareGroupInfo2.getGroupText(), isEmpty ? 0 : activityList.size()));
            if (!isEmpty) {
                arrayList4.addAll(activityList);
            }
        }
        // The spacer is added only when there are rows, so an empty result stays empty and
        // showItems can detect it.
        if (!arrayList4.isEmpty()) {
            arrayList4.add(new SpaceItemBean(this.bottomPadding));
        }
        return arrayList4;
    }

    /**
     * Hands the list to the adapter's diff update first, then shows the loading view in its empty
     * state when the list is empty and hides it otherwise.
     */
    public final void showItems(final List<MultiItemEntity> welfare) {
        getMAdapter().setDiffNewData(welfare);
        if (welfare.isEmpty()) {
            LoadingView loadingView = binding.loadingView;
            CommonUtils.setVisibleAnimatedDefault$default(loadingView, true, false, 2);
            LoadingView loadingView2 = binding.loadingView;
            loadingView2.showEmpty(getContext().getString(R.string.welfare_empty_desc), R.drawable.ic_welfare_empty);
            return;
        }
        LoadingView loadingView3 = binding.loadingView;
        CommonUtils.setVisibleAnimatedDefault$default(loadingView3, false, false, 2);
    }

    /**
     * On error, only the loading view changes, so the previous groups, tabs and rows stay in
     * place. On success, the groups, tabs and list are rebuilt from data.
     */
    public final void setWelfareData(MetaAppInfoEntity metaAppInfoEntity, List<WelfareGroupInfo> data, boolean hasError) {
        this.metaAppInfo = metaAppInfoEntity;
        if (hasError) {
            LoadingView loadingView = binding.loadingView;
            CommonUtils.setVisibleAnimatedDefault$default(loadingView, true, false, 2);
            // The error view depends on connectivity: a network error view when offline, a generic
            // error view otherwise.
            if (NetworkMonitor.INSTANCE.isNetworkAvailable()) {
                binding.loadingView.showError();
                return;
            } else {
                binding.loadingView.showNetError();
                return;
            }
        }
        this.groupList.clear();
        ArrayList<WelfareGroupInfo> arrayList = this.groupList;
        ArrayList arrayList2 = new ArrayList();
        // Groups with a null or empty activity list are dropped at once and never get a tab.
        for (WelfareGroupInfo info : data) {
            List<WelfareInfo> activityList = info.getActivityList();
            if (activityList != null && !activityList.isEmpty()) {
                ArrayList arrayListTemp = new ArrayList();
                for (WelfareInfo welfareInfo : activityList) {
                    // keep only activities whose type is one of the known ActType values
                    boolean bl = false;
                    // An activity is kept only if its non-empty act type equals the string of some
                    // ActType constant, so an unknown or blank type is dropped.
                    if (welfareInfo.getActType().length() > 0) {
                        ActType[] types = ActType.values();
                        List<String> list = new ArrayList<String>(types.length);
                        for (ActType actType : types) {
                            list.add(actType.getActType());
                        }
                        bl = list.contains(welfareInfo.getActType());
                    }
                    if (bl) arrayListTemp.add(welfareInfo);
                }

                if (!arrayListTemp.isEmpty()) {
                    // The kept activities replace the list inside the caller's own group object
                    // instead of a copy, so the filtered list is also what data now holds.
                    info.getActivityList().clear();
                    info.getActivityList().addAll(arrayListTemp);
                    arrayList2.add(info);
                }
            }
        }
        arrayList.addAll(arrayList2);
        binding.tabLayout.removeAllTabs();
        MetaAppInfoEntity metaAppInfoEntity1 = this.metaAppInfo;
        GameWelfareInfo welfareInfo;
        String string;
        // The saved group text wins; with no entity, no welfare info or no text, the "all" tab is
        // the one chosen.
        if (metaAppInfoEntity1 == null || (welfareInfo = metaAppInfoEntity1.getWelfareInfo()) == null
                || (string = welfareInfo.getGroupText()) == null) {
            string = getContext().getString(R.string.archived_all);
        }
        // The "all" tab is added only when at least one group survived the filter, so an empty
        // result leaves the tab bar empty.
        if (!this.groupList.isEmpty()) {
            TabLayout tabLayout = binding.tabLayout;
            tabLayout.addTab(createTab(getContext().getString(R.string.archived_all)), Objects.equals(string, getContext().getString(R.string.archived_all)));
        }
        for (WelfareGroupInfo welfareGroupInfo : this.groupList) {
            // The second argument marks the tab whose group text matches the saved choice as
            // selected. If no group matches, no tab is marked, yet buildItems below still filters
            // by the saved text.
            binding.tabLayout.addTab(createTab(welfareGroupInfo.getGroupText()), Objects.equals(welfareGroupInfo.getGroupText(), string));
        }
        MetaAppInfoEntity metaAppInfoEntity2 = this.metaAppInfo;
        GameWelfareInfo welfareInfo2;
        String string3;
        if (metaAppInfoEntity2 == null || (welfareInfo2 = metaAppInfoEntity2.getWelfareInfo()) == null
                || (string3 = welfareInfo2.getGroupText()) == null) {
            string3 = getContext().getString(R.string.archived_all);
        }
        // The list is rendered here from the saved choice, using the same fallback to "all" as
        // above.
        showItems(buildItems(string3));
    }

    /**
     * Searches the adapter rows in order for the first WelfareInfo whose activity id equals id,
     * skipping titles and spacers. A miss leaves position at -1 and changes nothing.
     */
    public final void updateJoinInfo(String id, WelfareJoinInfo welfareJoinInfo) {
        List<MultiItemEntity> dataList = getMAdapter().getData();
        Iterator<MultiItemEntity> it = dataList.iterator();
        int position = 0;
        while (true) {
            if (!it.hasNext()) {
                position = -1;
                break;
            }
            MultiItemEntity item = it.next();
            if (item instanceof WelfareInfo && Objects.equals(((WelfareInfo) item).getActivityId(), id)) {
                break;
            }
            position++;
        }
        if (position >= 0) {
            Object item = getMAdapter().getData().get(position);
            WelfareInfo bean = null;
            if (item instanceof WelfareInfo) {
                bean = (WelfareInfo) item;
            }
            if (bean != null) {
                // The bean is changed in place, and notifyItemChanged redraws only that row
                // instead of running a full diff.
                bean.updateJoinData(welfareJoinInfo);
                getMAdapter().notifyItemChanged(position);
            }
        }
    }

    public final WelfareActionCallback getActionCallback() {
        return this.actionCallback;
    }

    public final void setActionCallback(WelfareActionCallback welfareActionCallback) {
        this.actionCallback = welfareActionCallback;
    }

    /**
     * Exposes the lazily built adapter to code outside this class.
     */
    public static final GameWelfareAdapter adapterOf(GameWelfareLayout layout) {
        return layout.getMAdapter();
    }
}

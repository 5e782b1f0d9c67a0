/*
 * Shows a full-screen view of an app's name, version, developer, privacy-policy link and
 * permissions, taken from an AdAppInfoBean, and passes download, close, back and privacy clicks to
 * an AppDetailListener. onCreate sets the layout first. loadAppInfo then copies the bean into
 * string fields and the permissions map, using resource placeholders when the bean is null.
 * initViews then binds a list header, wires the clicks and calls showPermissions, which builds the
 * ListView adapter. Nothing here dismisses the dialog, so with no listener set the buttons and the
 * back key do nothing.
 */
package com.meta.android.bobtail.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meta.android.bobtail.R;
import com.meta.android.bobtail.manager.bean.base.AdAppInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用详情
 */
public class AppDetailDialog extends AlertDialog {
    /**
     * 应用详情的回调
     */
    private AppDetailListener listener;
    /**
     * Keyed by permission name, with the description as value; being a HashMap, the row order is
     * not the bean's list order.
     */
    private final Map<String, String> permissions = new HashMap<>();
    /**
     * May be null; loadAppInfo checks it before reading any field.
     */
    private final AdAppInfoBean appInfo;
    private String appName;
    private String versionName;
    private String developerName;
    /**
     * Stays null when the bean is null; initViews uses it to choose between a clickable link and a
     * greyed placeholder.
     */
    private String privacyUrl;

    private ListView permissionList;
    /**
     * Backing list shared with the adapter; showPermissions empties and refills it.
     */
    private final List<AppPermissionItem> permissionItems = new ArrayList<>();

    private TextView nameView;
    private TextView versionView;
    private TextView appNameView;
    private TextView privacyView;
    private Button downloadButton;
    private ImageView backView;

    /**
     * Inflated apart from the dialog content and added as the list header, so the app details
     * scroll together with the permission rows.
     */
    private View headerView;

    /**
     * The bean is only stored here; it is first read in onCreate through loadAppInfo.
     */
    public AppDetailDialog(Context context, AdAppInfoBean appInfo) {
        super(context, R.style.DialogFullscreen);
        this.appInfo = appInfo;
    }

    /**
     * 加载应用信息
     */
    private void loadAppInfo() {
        // These placeholders survive only when appInfo is null; a non-null bean overwrites all
        // three with its own values, even null or empty ones.
        appName = getContext().getResources().getString(R.string.bobtail_no_content);
        versionName = getContext().getResources().getString(R.string.bobtail_no_content);
        developerName = getContext().getResources().getString(R.string.bobtail_in_addition);
        if (appInfo != null) {
            appName = appInfo.getAppName();
            versionName = appInfo.getAppVersion();
            developerName = appInfo.getDeveloperName();
            privacyUrl = appInfo.getPrivacyAgreement();
            // A null or empty permission list leaves the map empty, which showPermissions turns
            // into a single placeholder row.
            if (appInfo.getPermissions() != null && appInfo.getPermissions().size() > 0) {
                AdAppInfoBean.PermissionInfo item;
                for (int i = 0; i < appInfo.getPermissions().size(); i++) {
                    item = appInfo.getPermissions().get(i);
                    // A repeated name replaces the earlier entry, so two items named "Camera" give
                    // one row carrying the second description.
                    permissions.put(item.getName(), item.getDesc());
                }
            }
        }
    }

    /**
     * 应用权限
     */
    private void showPermissions(Map<String, String> data) {
        // Clearing first keeps a repeated call from doubling the rows.
        if (this.permissionItems != null && this.permissionItems.size() > 0) {
            this.permissionItems.clear();
        }
        if (data != null && data.size() > 0) {
            for (String key : data.keySet()) {
                permissionItems.add(new AppPermissionItem(key, data.get(key)));
            }
        } else {
            // Placeholder row with an empty description, so the list is never empty.
            permissionItems.add(new AppPermissionItem(getContext().getResources().getString(R.string.bobtail_in_addition), ""));
        }
        // Both branches above leave at least one item, so the adapter is set on every call.
        if (permissionItems != null && permissionItems.size() > 0) {
            PermissionAdapter permissionAdapter = new PermissionAdapter(getContext(), R.layout.bobtail_app_detail_listview_item, permissionItems);
            permissionList.setAdapter(permissionAdapter);
        }
    }

    /**
     * 应用详情页面 包含应用名称，开发者，版本号，隐私政策，应用权限
     */
    private void initViews() {
        // Header views are looked up in the inflated header, the others in the dialog content,
        // which must already be set by onCreate.
        headerView = getLayoutInflater().inflate(R.layout.bobtail_app_detail_full_dialog_list_head, null);
        // appNameView is bound to the developer TextView and receives the developer text below.
        appNameView = headerView.findViewById(R.id.bobtailAppDeveloperTv);
        privacyView = headerView.findViewById(R.id.bobtailAppPrivacyUrlTv);
        nameView = headerView.findViewById(R.id.bobtailAppNameTv);
        versionView = headerView.findViewById(R.id.bobtailAppVersionTv);
        downloadButton = findViewById(R.id.bobtailDownloadAppBtn);
        permissionList = findViewById(R.id.bobtailPrivacyLv);
        backView = findViewById(R.id.bobtailAppDetailBackIv);

        // Added before showPermissions sets the adapter, the order older ListView versions require
        // for header views.
        permissionList.addHeaderView(headerView);

        // 设置数据
        if (nameView != null) {
            // 应用名称
            nameView.setText(String.format(getContext().getResources().getString(R.string.bobtail_open_app_name), appName));
        }
        if (versionView != null) {
            // 版本号
            versionView.setText(String.format(getContext().getResources().getString(R.string.bobtail_open_app_version), versionName));
        }
        if (appNameView != null) {
            // 开发者
            appNameView.setText(String.format(getContext().getResources().getString(R.string.bobtail_open_app_detail_developer), developerName));
        }
        // A non-null URL is shown as text; an empty string passes here and is then replaced by the
        // placeholder below.
        if (privacyUrl != null) {
            // 隐私政策
            privacyView.setText(privacyUrl);
        }
        downloadButton.setOnClickListener(v -> handleDownloadClick(this, v));
        backView.setOnClickListener(v -> handleCloseClick(this, v));
        // isEmpty covers both null and "", and in either case the privacy text gets no click
        // listener and is greyed.
        if (TextUtils.isEmpty(privacyUrl)) {
            // 没有隐私政策
            privacyView.setText(getContext().getResources().getString(R.string.bobtail_in_addition));
            privacyView.setTextColor(getContext().getResources().getColor(R.color.bobtail_background_text));
        } else {
            privacyView.setOnClickListener(v -> handlePrivacyClick(this, v));
        }
        showPermissions(permissions);
    }

    /**
     * Passes the dialog rather than the clicked view; whether to dismiss is left to the listener.
     */
    private void notifyDownload(View v) {
        if (listener != null) {
            listener.onDownload(this);
        }
    }

    public static void handleDownloadClick(AppDetailDialog w, View v) {
        w.notifyDownload(v);
    }

    private void notifyClose(View v) {
        if (listener != null) {
            listener.onClose(this);
        }
    }

    public static void handleCloseClick(AppDetailDialog w, View v) {
        w.notifyClose(v);
    }

    private void notifyPrivacy(View v) {
        if (listener != null) {
            listener.onPrivacy(this);
        }
    }

    public static void handlePrivacyClick(AppDetailDialog w, View v) {
        w.notifyPrivacy(v);
    }

    public void setListener(AppDetailListener listener) {
        this.listener = listener;
    }

    /**
     * No super call, so the back key never dismisses the dialog by itself; it only reports
     * onClose.
     */
    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onClose(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initViews looks up views, and loadAppInfo before
        // initViews reads the fields it fills.
        super.onCreate(savedInstanceState);
        // 布局
        setContentView(R.layout.bobtail_app_detail_full_dialog);
        // 加载应用信息
        loadAppInfo();
        // 初始化
        initViews();
    }

    /**
     * 应用详情的回调
     */
    public interface AppDetailListener {
        /**
         * 点击下载
         *
         * @param dialog 弹框
         */
        void onDownload(AlertDialog dialog);

        /**
         * 点击关闭
         *
         * @param dialog 弹框
         */
        void onClose(AlertDialog dialog);

        /**
         * 点击了隐私政策
         *
         * @param dialog 弹框
         */
        void onPrivacy(AlertDialog dialog);
    }

    /**
     * 应用权限
     */
    public static class AppPermissionItem {
        /**
         * key is shown as the row title (the permission name), value as its description.
         */
        private final String key;
        private final String value;

        public AppPermissionItem(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * getView inflates the item layout itself and binds both TextViews, rather than using
     * ArrayAdapter's default single-TextView binding.
     */
    public static class PermissionAdapter extends ArrayAdapter<AppPermissionItem> {

        public PermissionAdapter(Context context, int resource, List<AppPermissionItem> items) {
            super(context, resource, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AppPermissionItem item = getItem(position);
            PermissionViewHolder permissionViewHolder;
            // A recycled row keeps its holder in the view tag, so the child lookups run only when
            // a row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.bobtail_app_detail_listview_item, parent, false);
                permissionViewHolder = new PermissionViewHolder();
                permissionViewHolder.titleView = convertView.findViewById(R.id.bobtailItemTitleTv);
                permissionViewHolder.descView = convertView.findViewById(R.id.bobtailItemDescTv);
                convertView.setTag(permissionViewHolder);
            } else {
                permissionViewHolder = (PermissionViewHolder) convertView.getTag();
            }
            permissionViewHolder.titleView.setText(item.getKey());
            permissionViewHolder.descView.setText(item.getValue());
            return convertView;
        }

        public static class PermissionViewHolder {
            public TextView titleView;
            public TextView descView;
        }
    }
}

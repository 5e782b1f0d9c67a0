package com.meta.android.bobtail.ui.activity;

import android.view.View;

import com.meta.android.bobtail.ui.view.AppDownloadDialog;
import com.meta.box.ad.entrance.activity.fragment.BrandVideoFragment;
import com.meta.box.ui.aboutus.AboutUsFragment;
import com.meta.box.ui.accountsetting.AccountSwitchFragment;
import com.meta.box.ui.archived.ArchivedHomeTabFragment;
import com.meta.box.ui.archived.all.ArchivedAllDialog;
import com.meta.box.ui.archived.published.ArchivedPublishDialog;
import com.meta.box.ui.community.homepage.CircleHomepageFragment;
import com.meta.box.ui.community.profile.EditProfileFragment;
import com.meta.box.ui.detail.base.FullScreenGameDetailVideoPlayFragment;
import com.meta.box.ui.developer.DemoFragment;
import com.meta.box.ui.setting.SettingFragment;
import com.meta.box.ui.web.WebFragment;

/**
 * Maps an index to a click handler. The target must be of the type that index expects, or the cast
 * fails when the view is clicked.
 */
public final class ZenleLor implements View.OnClickListener {
public final int index;
public final Object target;
public ZenleLor(Object target, int i) {
super();
this.index = i;
this.target = target;
}

@Override
public final void onClick(View v) {
// Each index from 0 to 12 selects one handler, and any other value, negative ones included, goes
// to the WebFragment handler.
switch (index) {
  case 0:
    BobFullScreenActivity.handleSoundClick((BobFullScreenActivity)target, v);
    break;
  case 1:
    AppDownloadDialog.handlePrivacyClick((AppDownloadDialog)target, v);
    break;
  case 2:
    BrandVideoFragment.onShareClick((BrandVideoFragment)target, v);
    break;
  case 3:
    AboutUsFragment.onBackClick((AboutUsFragment)target, v);
    break;
  case 4:
    AccountSwitchFragment.onBackClicked((AccountSwitchFragment)target, v);
    break;
  case 5:
    ArchivedHomeTabFragment.handleClick((ArchivedHomeTabFragment)target, v);
    break;
  case 6:
    ArchivedAllDialog.editClick((ArchivedAllDialog)target, v);
    break;
  case 7:
    ArchivedPublishDialog.onCancelClick((ArchivedPublishDialog)target, v);
    break;
  case 8:
    CircleHomepageFragment.onMorePopUpClick((CircleHomepageFragment)target, v);
    break;
  case 9:
    EditProfileFragment.onTimeFinishClick((EditProfileFragment)target, v);
    break;
  case 10:
    FullScreenGameDetailVideoPlayFragment.onPlayClick((FullScreenGameDetailVideoPlayFragment)target, v);
    break;
  case 11:
    DemoFragment.showDallaVel((DemoFragment)target, v);
    break;
  case 12:
    SettingFragment.onNavigationClick((SettingFragment)target, v);
    break;
  default:
    // An unlisted index with a target that is not a WebFragment throws ClassCastException here.
    WebFragment.onNavigationClick((WebFragment)target, v);
    break;
}
}
}

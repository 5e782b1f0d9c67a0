/*
 * Binds the view_member_exposure layout: a RelativeLayout root with a close image and three text
 * views for title, content and a recharge action. Inflation hands the root to bind, which checks
 * each required child in turn and then either builds the binding or throws.
 */
package com.meta.box.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.ad.R;

public final class ViewMemberExposureBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final ImageView imgMemberClose;
   @NonNull
   public final RelativeLayout llRootMemberExposure;
   @NonNull
   public final TextView tcMemberRecharge;
   @NonNull
   public final TextView tvMemberContent;
   @NonNull
   public final TextView tvMemberTitle;

   private ViewMemberExposureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMemberClose, @NonNull RelativeLayout llRootMemberExposure, @NonNull TextView tcMemberRecharge, @NonNull TextView tvMemberContent, @NonNull TextView tvMemberTitle) {
      this.rootView = rootView;
      this.imgMemberClose = imgMemberClose;
      this.llRootMemberExposure = llRootMemberExposure;
      this.tcMemberRecharge = tcMemberRecharge;
      this.tvMemberContent = tvMemberContent;
      this.tvMemberTitle = tvMemberTitle;
   }

   @NonNull
   public static ViewMemberExposureBinding bind(@NonNull View view) {
      // Lookups run in a fixed order: close image, recharge, content, title. id is overwritten
      // before each one, so on the first miss it still names the view that failed.
      int id = R.id.img_member_close;
      ImageView imgMemberClose = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imgMemberClose != null) {
         // The root is not looked up. The bound view itself becomes both rootView and
         // llRootMemberExposure.
         RelativeLayout rootLayout = (RelativeLayout)view;
         id = R.id.tc_member_recharge;
         TextView tcMemberRecharge = (TextView)ViewBindings.findChildViewById(view, id);
         if (tcMemberRecharge != null) {
            id = R.id.tv_member_content;
            TextView tvMemberContent = (TextView)ViewBindings.findChildViewById(view, id);
            if (tvMemberContent != null) {
               id = R.id.tv_member_title;
               TextView tvMemberTitle = (TextView)ViewBindings.findChildViewById(view, id);
               if (tvMemberTitle != null) {
                  return new ViewMemberExposureBinding(rootLayout, imgMemberClose, rootLayout, tcMemberRecharge, tvMemberContent, tvMemberTitle);
               }
            }
         }
      }

      // This is reached only when a lookup returned null. For example, if the close image and the
      // recharge text exist but tv_member_content does not, id holds R.id.tv_member_content and
      // the message names that resource.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @NonNull
   public static ViewMemberExposureBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ViewMemberExposureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The root is inflated unattached and added only when attachToParent is true, so in that
      // case a parent must be supplied.
      View root = inflater.inflate(R.layout.view_member_exposure, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}

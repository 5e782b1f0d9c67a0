/*
 * Binds the view_ad_free_float_notice_layout layout, whose LinearLayout root contains a
 * notification-count TextView. Inflation produces the root, bind finds the text view by ID, and
 * the constructor stores the root in two fields.
 */
package com.meta.box.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.ad.R;

public final class ViewAdFreeDallaVelLayoutBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final LinearLayout dallaVelRootLayout;
   @NonNull
   public final TextView tvNotificationCount;

   private ViewAdFreeDallaVelLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dallaVelRootLayout, @NonNull TextView tvNotificationCount) {
      this.rootView = rootView;
      this.dallaVelRootLayout = dallaVelRootLayout;
      this.tvNotificationCount = tvNotificationCount;
   }

   @NonNull
   public static ViewAdFreeDallaVelLayoutBinding bind(@NonNull View view) {
      // The root is exposed twice, so dallaVelRootLayout and getRoot() return the same object.
      LinearLayout rootLayout = (LinearLayout)view;
      // Only the count text view is searched for. The root needs no lookup because the passed view
      // is the root itself; it is cast directly, which throws ClassCastException if it is not a
      // LinearLayout.
      int id = R.id.tv_notification_count;
      TextView tvNotificationCount = (TextView)ViewBindings.findChildViewById(view, id);
      if (tvNotificationCount != null) {
         // Passing rootLayout for both root parameters is what makes the two root references the
         // same object.
         return new ViewAdFreeDallaVelLayoutBinding(rootLayout, rootLayout, tvNotificationCount);
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
   }

   @NonNull
   public static ViewAdFreeDallaVelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ViewAdFreeDallaVelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflated resource is view_ad_free_float_notice_layout, not a layout named after this
      // class. bind depends on that layout containing tv_notification_count.
      View root = inflater.inflate(R.layout.view_ad_free_float_notice_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}

/*
 * Binds the view_ad_free layout, a RelativeLayout root holding one ImageView, to typed fields.
 * Both inflate overloads lead into bind, which looks up the image child by ID and throws when it
 * is absent, so a constructed binding holds non-null views.
 */
package com.meta.box.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meta.box.ad.R;

public final class ViewAdFreeBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final ImageView imgAdFree;

   private ViewAdFreeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAdFree) {
      this.rootView = rootView;
      this.imgAdFree = imgAdFree;
   }

   @NonNull
   public static ViewAdFreeBinding bind(@NonNull View view) {
      // The ID is held in a variable so that the failure message can name the resource that was
      // not found.
      int id = R.id.img_ad_free;
      ImageView imgAdFree = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imgAdFree != null) {
         return new ViewAdFreeBinding((RelativeLayout)view, imgAdFree);
      } else {
         throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
      }
   }

   @NonNull
   public static ViewAdFreeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ViewAdFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false still lets the parent supply layout parameters. The
      // view is attached by hand afterwards, so bind gets the inflated root in either case.
      View root = inflater.inflate(R.layout.view_ad_free, parent, false);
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

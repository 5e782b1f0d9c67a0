/*
 * Hosts a BrandVideoFragment. Companion.start builds an intent carrying a URL, the game package
 * and the caller's simple class name. onCreate then passes those intent extras unchanged as the
 * fragment's arguments.
 */
package com.meta.box.ad.entrance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meta.box.party.R;
import com.meta.box.ad.entrance.activity.fragment.BrandVideoFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BrandVideoActivity extends AppCompatActivity {
   public static final BrandVideoActivity.Companion Companion = new BrandVideoActivity.Companion((DefaultConstructorMarker)null);

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_brand_video);
      Bundle extras = this.getIntent().getExtras();
      // The fragment is added only on a fresh start. After recreation the FragmentManager restores
      // the earlier fragment, and adding it again would stack a second copy. Without extras the
      // container stays empty.
      if (extras != null && savedInstanceState == null) {
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
         Fragment fragment = new BrandVideoFragment();
         fragment.setArguments(extras);
         transaction.add(R.id.fragment_container_view, fragment);
         transaction.commit();
      }

   }

   /** The same start, for Kotlin callers (the Java field Companion is hidden there behind the class of that name). */
   public static void start(Activity activity, String gamePkg) {
      Companion.start(activity, gamePkg);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

      public final void start(Activity activity, String gamePkg) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         Intrinsics.checkNotNullParameter(gamePkg, "gamePkg");
         // The "type" extra is the launching activity's simple class name; a caller of class
         // MainActivity, for example, sends "MainActivity".
         String type = activity.getClass().getSimpleName();
         Intent intent = new Intent(activity, BrandVideoActivity.class);
         // The URL is fixed; only gamePkg and type change from call to call.
         intent.putExtra("url", "https://www.app.example/apiserv/api/deliveryTest/ABTest?id=pinpai");
         intent.putExtra("game_pkg", gamePkg);
         intent.putExtra("type", type);
         activity.startActivity(intent);
      }
   }
}

package com.app.dictionary.animation;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.i;

/**
 * AdMob interstitial, shown as soon as it has loaded.
 */
public final class InterstitialAdManager {
   private final Activity activity;

   public InterstitialAdManager(Activity activity) {
      this.activity = activity;
   }

   public void load() {
      final i interstitialAd = new i(activity);
      interstitialAd.a(AdUnitIds.GOOGLE_INTERSTITIAL_ID);
      interstitialAd.a(new b_2() {
         @Override
         public void a() {
            interstitialAd.b();
         }
      });
      interstitialAd.a(new d_2.a_2().a());
   }

   /** Loads a banner into the container, then the interstitial. */
   public void loadAd(FrameLayout container) {
      new AdHelper(activity).showBanner(container);
      load();
   }
}

package com.app.dictionary.animation;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

/**
 * Audience Network ads: banners in the screens' ad containers and an interstitial shown between
 * screens once one has loaded.
 */
public final class AdHelper {
   private final Context context;
   private final InterstitialAd interstitialAd;
   private ViewGroup adContainer;

   public AdHelper(Context context) {
      this.context = context;
      interstitialAd = new InterstitialAd(context, AdUnitIds.FACEBOOK_INTERSTITIAL_ID);
   }

   public void setAdContainer(ViewGroup container) {
      adContainer = container;
   }

   /** Loads the interstitial, and a banner into the container when one is set. */
   public void loadAd() {
      if (adContainer != null) {
         showBanner(adContainer);
      }
      interstitialAd.loadAd();
   }

   public void showAd() {
      if (interstitialAd.isAdLoaded()) {
         interstitialAd.show();
      }
   }

   public void showBanner(ViewGroup container) {
      showAdIn(container);
   }

   public void showAdIn(ViewGroup container) {
      loadBanner(container, AdUnitIds.FACEBOOK_BANNER_ID);
   }

   public void showSecondAdIn(ViewGroup container) {
      loadBanner(container, AdUnitIds.FACEBOOK_SECOND_BANNER_ID);
   }

   private void loadBanner(ViewGroup container, String placementId) {
      AdView adView = new AdView(context, placementId);
      container.removeAllViews();
      container.addView(adView);
      adView.loadAd();
   }
}

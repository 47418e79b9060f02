// Stand-in for the Audience Network SDK (not served): the interstitial's callbacks.
package com.facebook.ads;

public interface InterstitialAdListener {
   void onAdClicked(Ad ad);

   void onAdLoaded(Ad ad);

   void onError(Ad ad, AdError error);

   void onInterstitialDismissed(Ad ad);

   void onInterstitialDisplayed(Ad ad);

   void onLoggingImpression(Ad ad);
}

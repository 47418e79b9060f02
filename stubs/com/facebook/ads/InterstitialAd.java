// Stand-in for the Audience Network SDK (not served): an interstitial that never fills. loadAd
// reports NO_FILL to the listener on the main thread, later, as the SDK's network answer would.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
   private InterstitialAdListener listener;

   public InterstitialAd(Context context, String placementId) {
   }

   public void setAdListener(InterstitialAdListener listener) {
      this.listener = listener;
   }

   public void loadAd() {
      new Handler(Looper.getMainLooper()).post(() -> {
         if (listener != null) {
            listener.onError(this, AdError.NO_FILL);
         }
      });
   }

   public boolean isAdLoaded() {
      return false;
   }

   public void show() {
   }
}

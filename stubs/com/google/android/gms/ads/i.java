// Stand-in for the Google Mobile Ads SDK (not served), named as its callers write it: i is an
// interstitial that never fills. a(String) sets its unit id, a(b_2) its listener, a(d_2) loads it:
// the load reports error 3 (no fill) to the listener on the main thread, later, as the SDK's
// network answer would; b() shows it, which needs a loaded ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {
   public static final int ERROR_CODE_NO_FILL = 3;
   private b_2 listener;

   public i(Context context) {
   }

   public void a(String adUnitId) {
   }

   public void a(b_2 listener) {
      this.listener = listener;
   }

   public void a(d_2 request) {
      new Handler(Looper.getMainLooper()).post(() -> {
         if (listener != null) {
            listener.a(ERROR_CODE_NO_FILL);
         }
      });
   }

   public void b() {
   }
}

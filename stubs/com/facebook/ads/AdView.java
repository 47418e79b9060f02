// Stand-in for the Audience Network SDK (not served): a banner that never fills, so it stays an
// empty view, gone from its container.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
   public AdView(Context context, String placementId) {
      super(context);
      setVisibility(GONE);
   }

   public void loadAd() {
   }
}

// Stand-in for the Google Mobile Ads SDK (not served), named as its callers write it: j is the
// SDK's entry point; a(context, appId) initialises it, which the stand-in has nothing to do for.
package com.google.android.gms.ads;

import android.content.Context;

public class j {
   public static void a(Context context, String applicationId) {
   }
}

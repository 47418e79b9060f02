// Stand-in for the Google Mobile Ads SDK (not served), named as its callers write it: d_2 is an ad
// request, built by d_2.a_2().a().
package com.google.android.gms.ads;

public class d_2 {
   public static class a_2 {
      public d_2 a() {
         return new d_2();
      }
   }
}

// Stand-in for the Google Mobile Ads SDK (not served), named as its callers write it: b_2 is the
// ad listener; a() loaded, a(int) failed to load with an error code, b(), c(), d() the other
// ad events (closed, opened, left the app), which the stand-in never fires.
package com.google.android.gms.ads;

public abstract class b_2 {
   public void a() {
   }

   public void a(int errorCode) {
   }

   public void b() {
   }

   public void c() {
   }

   public void d() {
   }
}

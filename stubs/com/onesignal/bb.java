// Stand-in for the OneSignal push service (not served), named as its callers write it: bb is the
// service's entry point and bb.l the handler of opened notifications. a(handler) keeps the handler
// the application registers; b(result) is what the service does when the user taps a
// notification: it hands the opened notification to that handler.
package com.onesignal;

public class bb {
   private static l notificationOpenedHandler;

   public interface l {
      void a(am result);
   }

   public static void a(l handler) {
      notificationOpenedHandler = handler;
   }

   public static void b(am result) {
      if (notificationOpenedHandler != null) {
         notificationOpenedHandler.a(result);
      }
   }
}

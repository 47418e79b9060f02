// Stand-in for the OneSignal push service (not served), named as its callers write it: am is an
// opened notification; a is the notification, whose payload d carries the additional data f, and
// b is the action taken.
package com.onesignal;

import org.json.JSONObject;

public class am {
   public final Notification a;
   public final al b;

   public am(JSONObject additionalData, al action) {
      a = new Notification(new Payload(additionalData));
      b = action;
   }

   public static class Notification {
      public final Payload d;

      Notification(Payload payload) {
         d = payload;
      }
   }

   public static class Payload {
      public final JSONObject f;

      Payload(JSONObject additionalData) {
         f = additionalData;
      }
   }
}

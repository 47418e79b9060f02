// Stand-in for the OneSignal push service (not served), named as its callers write it: al is the
// action a user took on a notification, a its type and b the id of the button pressed.
package com.onesignal;

public class al {
   public enum a_2 {
      Opened,
      ActionTaken
   }

   public final a_2 a;
   public final String b;

   public al(a_2 type, String actionId) {
      a = type;
      b = actionId;
   }
}

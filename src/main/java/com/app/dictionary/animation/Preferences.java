package com.app.dictionary.animation;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, read by the keys in PrefKeys; an unset key reads as "".
 */
public final class Preferences {
   private final SharedPreferences preferences;

   public Preferences(Context context) {
      preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
   }

   public String getPref(String key) {
      return preferences.getString(key, "");
   }
}

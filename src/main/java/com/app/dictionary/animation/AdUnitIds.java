package com.app.dictionary.animation;

/**
 * Ad placement ids, zeroed placeholders like the ids written in the splash.
 */
public final class AdUnitIds {
   public static final String FACEBOOK_INTERSTITIAL_ID = "000000000000000_0000000000000000";
   public static final String FACEBOOK_BANNER_ID = "000000000000000_0000000000000001";
   public static final String FACEBOOK_SECOND_BANNER_ID = "000000000000000_0000000000000002";
   public static final String GOOGLE_INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000001";
}

/*
 * Shared key names, so settings are written and read under one spelling.
 */
package com.app.dictionary.animation;

public final class PrefKeys {
   public static final String ADS_KEY = "ads";
}

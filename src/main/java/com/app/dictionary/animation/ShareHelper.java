/*
 * Wraps the Android calls behind the app's store, share, clipboard and network actions. The
 * instance methods start activities or use the clipboard through the context given at
 * construction. The two static helpers take a context on each call instead, so they need no
 * instance.
 */
package com.app.dictionary.animation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * Store links, sharing, the clipboard and the network check.
 */
public final class ShareHelper {
   /** The publisher's store id, a zeroed placeholder like the ad ids. */
   private static final String PUBLISHER_ID = "0000000000000000000";
   private final Context context;

   public ShareHelper(Context context) {
      this.context = context;
   }

   public static String getAppLink(Context context) {
      return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
   }

   public static boolean isNetworkAvailable(Context context) {
      // getActiveNetworkInfo gives null when no network is active, and the null check turns that
      // into false. A network that exists but is not yet connected also counts as unavailable.
      NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      return network != null && network.isConnected();
   }

   public void rateApp() {
      // The market scheme needs an app that handles it; with none installed, startActivity throws
      // ActivityNotFoundException.
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
   }

   public void moreApps() {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://dev?id=" + PUBLISHER_ID)));
   }

   public void shareText(String text) {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_TEXT, text);
      context.startActivity(intent);
   }

   public void copyToClipboard(String text) {
      ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
      clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
   }
}

/*
 * Starts the app under Robolectric online and with no active network, then hands an opened
 * notification to the handler bb keeps. Both starts must open home on an English word found in the
 * engWords table. The online start must also leave the russiadb file in the app's database
 * directory.
 */
package com.app.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.app.dictionary.act.Rua_HomeActivity;
import com.onesignal.al;
import com.onesignal.am;
import com.onesignal.bb;
import com.translate.englishtorussiandictionary.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
   private static void assertHomeShowsBundledWord(Activity home) {
      assertTrue(home instanceof Rua_HomeActivity);
      String word = ((TextView) home.findViewById(R.id.english_word)).getText().toString();
      // A null result means the shown word is not in engWords.
      assertNotNull(App.column("engWords", "_id", "engWord", word));
   }

   @Test
   public void onlineStartCopiesTheDatabaseAndOpensHomeThroughTheAdFailures() {
      assertHomeShowsBundledWord(App.start());
      assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("russiadb").exists());
   }

   @Test
   public void offlineStartOpensHomeDirectly() {
      ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
      // A null active network makes the device look offline to anything that asks the
      // ConnectivityManager.
      shadowOf(connectivity).setActiveNetworkInfo(null);
      assertHomeShowsBundledWord(App.start());
   }

   @Test
   public void openedNotificationReachesTheRegisteredHandler() throws Exception {
      App.start();
      JSONObject data = new JSONObject("{\"customkey\":\"abc\"}");
      // ActionTaken with button id reply: the handler must toast the additional data and log both
      // the customkey value and a button press.
      bb.b(new am(data, new al(al.a_2.ActionTaken, "reply")));
      assertEquals(data.toString(), ShadowToast.getTextOfLatestToast());
      assertTrue(ShadowLog.getLogsForTag("OneSignalExample").stream().anyMatch(log -> log.msg.endsWith("value: abc")));
      assertTrue(ShadowLog.getLogsForTag("OneSignalExample").stream().anyMatch(log -> log.msg.startsWith("Button pressed")));
      // Data and button id are both null on a plain open; the test passes only if the handler does
      // not throw on them.
      bb.b(new am(null, new al(al.a_2.Opened, null)));
   }
}

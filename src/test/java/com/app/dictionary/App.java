package com.app.dictionary;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.app.dictionary.act.GujSplashActivity;
import com.translate.englishtorussiandictionary.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app as a user does: from the launcher, tapping views and following the activities started. */
final class App {
   static Activity start() {
      Activity activity = Robolectric.buildActivity(GujSplashActivity.class).setup().get();
      for (Activity next; (next = follow(activity)) != null; ) {
         activity = next;
      }
      return activity;
   }

   /** Builds the activity that the given one started, or gives null when it started none. */
   static Activity follow(Activity from) {
      Intent intent = shadowOf(from).getNextStartedActivity();
      if (intent == null) {
         return null;
      }
      try {
         return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
      } catch (ClassNotFoundException e) {
         throw new AssertionError(e);
      }
   }

   static Activity tap(Activity activity, int id) {
      activity.findViewById(id).performClick();
      return follow(activity);
   }

   static void idleUntil(BooleanSupplier done) throws InterruptedException {
      for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
         Thread.sleep(20);
         shadowOf(Looper.getMainLooper()).idle();
      }
      assertTrue(done.getAsBoolean());
   }

   static String snackbar(Activity activity) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      String text = ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
      // Lets it time out: material's snackbar queue outlives a test, and a snackbar left showing
      // would hold back the next test's.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
      return text;
   }

   static String spoken(TextToSpeech tts) {
      return shadowOf(tts).getLastSpokenText();
   }

   /** One value of the bundled table, read from the database file. */
   static String column(String table, String column, String where, String value) {
      String path = RuntimeEnvironment.getApplication().getDatabasePath("russiadb").getPath();
      try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
           Cursor cursor = db.rawQuery("SELECT " + column + " FROM " + table + " WHERE " + where + " = ?", new String[] {value})) {
         return cursor.moveToFirst() ? cursor.getString(0) : null;
      }
   }
}

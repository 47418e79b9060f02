/*
 * Drives the online translator screen against a local TranslationServer, started on a free port
 * before each test and stopped after it. Most tests reach the screen from home through the
 * online_square tile; one builds GujTransActivity on its own so it can recreate it. translate()
 * types text, presses a direction button and waits for the progress bar to go. Each result it
 * reads is therefore the server's answer, looked up word by word in its table.
 */
package com.app.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dictionary.act.GujTransActivity;
import com.app.dictionary.act.Rua_HomeActivity;
import com.app.dictionary.adapter.DataClassAdapter;
import com.translate.englishtorussiandictionary.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import translation.TranslationServer;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {
   private TranslationServer server;
   private Activity home;
   private Activity translator;

   @Before
   public void openTranslator() throws Exception {
      // A new server for each test, so a test that stops it leaves the next one unaffected; its
      // URL is set before App.start runs.
      server = new TranslationServer(0);
      System.setProperty("translate.url", server.url());
      home = App.start();
      translator = App.tap(home, R.id.online_square);
   }

   @After
   public void stopServer() {
      server.stop();
   }

   /**
    * The text is set first. The click shows the progress bar at once, and the wait ends when the
    * bar is gone; reading translated_txt earlier could return the previous result.
    */
   private String translate(String text, int button) throws InterruptedException {
      ((EditText) translator.findViewById(R.id.english_txt)).setText(text);
      translator.findViewById(button).performClick();
      View progress = translator.findViewById(R.id.progressbar);
      assertEquals(View.VISIBLE, progress.getVisibility());
      App.idleUntil(() -> progress.getVisibility() == View.GONE);
      return ((TextView) translator.findViewById(R.id.translated_txt)).getText().toString();
   }

   @Test
   public void translatesBothWaysAndSwapsTheDirection() throws Exception {
      assertEquals("мир", translate("world", R.id.sq_translation));
      translator.findViewById(R.id.translated_txt).performClick();
      assertEquals("ru", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getCurrentLanguage().getLanguage());
      assertEquals("world", translate("мир", R.id.english_header_Txt));
      // The server splits the text into two sentences and looks each word up in lower case,
      // answering "привет мир. " and "хороший утро!". The screen shows them joined.
      assertEquals("привет мир. хороший утро!", translate("Hello world. Good morning!", R.id.bangla_header_txt));
      translator.findViewById(R.id.transfer_lang).performClick();
      // After transfer_lang, sq_translation translates Russian to English. That is the reverse of
      // its direction at the start, where "world" gave "мир".
      assertEquals("book", translate("книга", R.id.sq_translation));

      translator.findViewById(R.id.translated_txt).performClick();
      assertEquals("book", App.spoken(ShadowTextToSpeech.getLastTextToSpeechInstance()));
      assertEquals("en", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getCurrentLanguage().getLanguage());
      translator.findViewById(R.id.translated_txt_copy).performClick();
      ClipboardManager clipboard = (ClipboardManager) translator.getSystemService(Context.CLIPBOARD_SERVICE);
      // Copy and share both carry the source text and the translation on two lines.
      assertEquals("книга\nbook", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
      translator.findViewById(R.id.translated_txt_share).performClick();
      assertEquals("книга\nbook", shadowOf(translator).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

      translator.findViewById(R.id.back_image).performClick();
      assertEquals(Rua_HomeActivity.class.getName(), shadowOf(translator).getNextStartedActivity().getComponent().getClassName());
   }

   @Test
   public void savedTranslationIsListedInFavourites() throws Exception {
      translate("cat", R.id.bangla_header_txt);
      View save = translator.findViewById(R.id.translater_ad_fav);
      save.performClick();
      assertEquals(translator.getString(R.string.add_fav), App.snackbar(translator));
      // The save button is disabled after one save; performClick below still calls its listener,
      // so the empty-text check runs.
      assertFalse(save.isEnabled());
      // The saved pair is found in engWords as a favourite: cat, with кошка in explanations.
      assertEquals("кошка", App.column("engWords", "explanations", "isFav = 1 AND engWord", "cat"));
      Activity favourites = App.tap(home, R.id.fav_square);
      assertEquals("cat", ((DataClassAdapter) ((androidx.recyclerview.widget.RecyclerView) favourites.findViewById(R.id.favRv)).getAdapter()).getItems().get(0).getWord());

      ((EditText) translator.findViewById(R.id.english_txt)).setText("");
      save.performClick();
      assertEquals(translator.getString(R.string.no_string), App.snackbar(translator));
   }

   @Test
   public void emptyTextAndNoNetworkRequestNothing() {
      translator.findViewById(R.id.bangla_header_txt).performClick();
      assertEquals(translator.getString(R.string.no_string), App.snackbar(translator));

      // With no active network the click must stop before any request: the snackbar reports
      // network_error and the progress bar is never shown.
      shadowOf((ConnectivityManager) translator.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
      ((EditText) translator.findViewById(R.id.english_txt)).setText("hello");
      translator.findViewById(R.id.bangla_header_txt).performClick();
      assertEquals(translator.getString(R.string.network_error), App.snackbar(translator));
      assertEquals(View.GONE, translator.findViewById(R.id.progressbar).getVisibility());
   }

   @Test
   public void recreatedScreenHoldsOneTranslatorAndTheOldOneIgnoresItsLateAnswer() throws Exception {
      // setup() takes the activity through create, start and resume without going through home, so
      // recreate() can be called on it directly.
      ActivityController<GujTransActivity> screen = Robolectric.buildActivity(GujTransActivity.class).setup();
      for (int answers = 1; answers <= 2; answers++) {
         TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
         ((EditText) screen.get().findViewById(R.id.english_txt)).setText("hello");
         screen.get().findViewById(R.id.sq_translation).performClick();
         // Recreating while the request is still out: the old text-to-speech engine must be shut
         // down and only one fragment may remain.
         screen.recreate();
         assertTrue(shadowOf(tts).isShutdown());
         assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
         // A final copy of the loop count for the lambda. ShadowLog keeps every entry of the test,
         // so the wait expects one response log after the first round and two after the second.
         int answered = answers;
         App.idleUntil(() -> ShadowLog.getLogsForTag("response").size() == answered);
         // Stopping the server after the first round makes the second round's request meet no
         // server.
         server.stop();
      }
   }

   @Test
   public void failedCallAsksToTryAgain() throws Exception {
      // With the server stopped before the call, the request fails and the screen asks to try
      // again.
      server.stop();
      translate("hello", R.id.bangla_header_txt);
      assertEquals("Please Try Again", App.snackbar(translator));
   }
}

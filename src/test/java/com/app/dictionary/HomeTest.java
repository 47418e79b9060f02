package com.app.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dictionary.act.GujDetailActivity;
import com.app.dictionary.act.Rua_HomeActivity;
import com.app.dictionary.adapter.DataClassAdapter;
import com.app.dictionary.model.DataClass;
import com.app.dictionary.model.Qoutes;
import com.google.gson.Gson;
import com.translate.englishtorussiandictionary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
   private Activity home;
   private TextToSpeech tts;

   @Before
   public void startApp() {
      home = App.start();
      tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
   }

   private String text(int id) {
      return ((TextView) home.findViewById(id)).getText().toString();
   }

   private Intent detailOpenedBy(int id) {
      home.findViewById(id).performClick();
      Intent intent = shadowOf(home).getNextStartedActivity();
      assertEquals(GujDetailActivity.class.getName(), intent.getComponent().getClassName());
      return intent;
   }

   private void assertRefreshShowsAnother(int refresh, int word) {
      Set<String> shown = new HashSet<>();
      for (int i = 0; i < 20; i++) {
         home.findViewById(refresh).performClick();
         shown.add(text(word));
      }
      assertTrue(shown.size() > 1);
   }

   @Test
   public void englishCardShowsSpeaksFavouritesAndOpensItsWord() {
      String word = text(R.id.english_word);
      String explanation = App.column("engWords", "explanations", "engWord", word);
      assertEquals(explanation.replace("[s]", "\n").replace("[/]", "\n"), text(R.id.eng_hindi_txt));

      home.findViewById(R.id.eng_hindi_txt).performClick();
      assertEquals(explanation.substring(explanation.indexOf("[s]") + 3, explanation.indexOf("[/]")), App.spoken(tts));

      home.findViewById(R.id.fav_eng_hindi_fav_more_txt).performClick();
      assertEquals("Favourited Successfully", App.snackbar(home));
      assertEquals("1", App.column("engWords", "isFav", "engWord", word));

      assertEquals(word, detailOpenedBy(R.id.english_random_rl).getStringExtra("selectedword"));
      assertRefreshShowsAnother(R.id.refresh_english_word, R.id.english_word);
   }

   @Test
   public void russianCardShowsSpeaksAndOpensTheFirstMeaning() {
      String meanings = App.column("gerWords", "explanation", "word", text(R.id.hindi_word));
      String first = meanings.split("\u0002")[0];
      assertEquals(first, text(R.id.hindi_eng_txt));

      home.findViewById(R.id.hindi_eng_txt).performClick();
      assertEquals(first, App.spoken(tts));
      assertEquals(first, detailOpenedBy(R.id.hindi_random_word).getStringExtra("selectedword"));
      assertRefreshShowsAnother(R.id.refresh_hindi_word, R.id.hindi_word);
   }

   @Test
   public void quoteShowsItsAuthorAndIsCopiedAndShared() throws Exception {
      App.idleUntil(() -> text(R.id.qoutes_txt).length() > 0);
      Qoutes quotes = new Gson().fromJson(new InputStreamReader(home.getAssets().open("q.json")), Qoutes.class);
      String quote = text(R.id.qoutes_txt);
      assertTrue(quote, quotes.getQ().stream().anyMatch(q -> quote.equals("“" + q.getStQuotes() + "” \n-"
            + ((Rua_HomeActivity) home).getAuthorName(quotes.getA(), q.getStId()))));
      assertFalse(quote.endsWith("-"));
      // a quote whose author is missing ends in a bare "-"
      assertEquals("", ((Rua_HomeActivity) home).getAuthorName(quotes.getA(), "no such author"));

      home.findViewById(R.id.copy_qoute).performClick();
      ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
      assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

      home.findViewById(R.id.share_img).performClick();
      Intent share = shadowOf(home).getNextStartedActivity();
      assertEquals(Intent.ACTION_SEND, share.getAction());
      assertEquals(quote, share.getStringExtra(Intent.EXTRA_TEXT));
   }

   @Test
   public void searchListsWordsStartingWithTheTextAndOpensThem() {
      EditText search = home.findViewById(R.id.searchEdt);
      RecyclerView list = home.findViewById(R.id.recyclerview);
      search.setText("HO");
      assertEquals(View.VISIBLE, list.getVisibility());
      Set<String> words = new HashSet<>();
      for (DataClass word : ((DataClassAdapter) list.getAdapter()).getItems()) {
         words.add(word.getWord());
      }
      assertEquals(Set.of("house", "hope", "home"), words);

      list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 480, 800);
      list.getChildAt(0).performClick();
      Intent detail = shadowOf(home).getNextStartedActivity();
      assertEquals(((TextView) list.getChildAt(0)).getText(), detail.getStringExtra("selectedword"));

      search.setText("zq");
      assertEquals(0, list.getAdapter().getItemCount());

      search.setText("");
      assertEquals(View.GONE, list.getVisibility());
   }

   @Test
   public void menuOpensTheStoreSharesTheAppAndAsksBeforeExit() {
      home.findViewById(R.id.rate_square).performClick();
      assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
      home.findViewById(R.id.more_square).performClick();
      assertTrue(shadowOf(home).getNextStartedActivity().getDataString().startsWith("market://dev?id="));
      home.findViewById(R.id.share_square).performClick();
      assertEquals(home.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + home.getPackageName(),
            shadowOf(home).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

      home.onBackPressed();
      Dialog dialog = ShadowDialog.getLatestDialog();
      dialog.findViewById(R.id.dialog_no).performClick();
      assertFalse(dialog.isShowing());
      assertFalse(home.isFinishing());

      home.onBackPressed();
      dialog = ShadowDialog.getLatestDialog();
      dialog.findViewById(R.id.dialog_feedback).performClick();
      assertNotNull(shadowOf(home).getNextStartedActivity().getData());
      dialog.findViewById(R.id.dialog_yes).performClick();
      assertTrue(home.isFinishing());
   }
}

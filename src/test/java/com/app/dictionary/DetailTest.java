/*
 * Drives the word detail screen end to end under Robolectric, starting each test from the splash
 * through App.start. A word is reached by typing into home's search and clicking the first row, or
 * by building the detail activity directly. Speech is checked through the shadowed engine's last
 * spoken text, and favourite state through App.column on the database file.
 */
package com.app.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dictionary.act.GujDetailActivity;
import com.app.dictionary.act.Rua_HomeActivity;
import com.app.dictionary.adapter.DataClassAdapter;
import com.app.dictionary.adapter.WordListAdapter;
import com.app.dictionary.model.DataClass;
import com.translate.englishtorussiandictionary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
   private Activity home;
   private TextToSpeech appTts;

   @Before
   public void startApp() {
      // Taken before any activity is built, so this is the engine made in the application's
      // onCreate. Activities built later may create their own engines, which the example-speaker
      // check reads instead.
      appTts = ShadowTextToSpeech.getLastTextToSpeechInstance();
      home = App.start();
   }

   /** Opens the word as home's search list does. */
   private Activity open(String word) {
      ((EditText) home.findViewById(R.id.searchEdt)).setText(word);
      RecyclerView list = home.findViewById(R.id.recyclerview);
      // Laying the list out creates its child rows; without it getChildAt(0) would be null.
      list.layout(0, 0, 480, 800);
      list.getChildAt(0).performClick();
      return App.follow(home);
   }

   private static String text(Activity activity, int id) {
      return ((TextView) activity.findViewById(id)).getText().toString();
   }

   private List<String> favourites() {
      Activity favourites = App.tap(home, R.id.fav_square);
      List<String> words = new ArrayList<>();
      RecyclerView list = favourites.findViewById(R.id.favRv);
      // An empty favourites screen hides the list and shows the no-words text instead, so the
      // empty case checks that text and returns an empty list.
      if (list.getVisibility() == View.VISIBLE) {
         for (DataClass word : ((DataClassAdapter) list.getAdapter()).getItems()) {
            words.add(word.getWord());
         }
      } else {
         assertEquals(View.VISIBLE, favourites.findViewById(R.id.no_words_txt).getVisibility());
      }
      favourites.findViewById(R.id.back_image).performClick();
      // Back must finish the favourites screen, leaving home in front for the next call.
      assertTrue(favourites.isFinishing());
      return words;
   }

   @Test
   public void wordShowsItsTranslationLinesAndExamplesAndSpeaksThem() {
      Activity detail = open("friend");
      assertEquals("friend", text(detail, R.id.eng_title));
      assertEquals("noun\nдруг\nподруга, приятель", text(detail, R.id.hindi_title));
      RecyclerView examples = detail.findViewById(R.id.detail_recyclerview);
      assertEquals(List.of("He is my best friend.", "A friend in need is a friend indeed."), ((WordListAdapter) examples.getAdapter()).getItems());

      detail.findViewById(R.id.word_img).performClick();
      assertEquals("friend", App.spoken(appTts));
      detail.findViewById(R.id.explain_img).performClick();
      // The explanation button speaks only the first translation line, not the whole text shown in
      // the title.
      assertEquals("друг", App.spoken(appTts));
      examples.layout(0, 0, 480, 800);
      examples.getChildAt(0).performClick();
      // Clicking an example row starts an activity carrying that sentence under the same
      // selectedword extra used for words.
      assertEquals("He is my best friend.", shadowOf(detail).getNextStartedActivity().getStringExtra("selectedword"));
      examples.getChildAt(1).findViewById(R.id.item_detail_image).performClick();
      // The example's speaker is not the application's engine, so the most recently created
      // instance is read here.
      assertEquals("A friend in need is a friend indeed.", App.spoken(ShadowTextToSpeech.getLastTextToSpeechInstance()));

      detail.findViewById(R.id.share_detailed_words).performClick();
      // The shared text is the word, " :: ", the shown translation, then a space and a newline.
      assertEquals("friend :: noun\nдруг\nподруга, приятель \n", shadowOf(detail).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

      detail.findViewById(R.id.back_image).performClick();
      assertEquals(Rua_HomeActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
   }

   @Test
   public void wordWithoutExamplesHidesTheExampleCard() {
      // Assumes the table holds no examples for bread; the whole card is then GONE, not just
      // empty.
      assertEquals(View.GONE, open("bread").findViewById(R.id.card_relative).getVisibility());
   }

   @Test
   public void wordNotInTheTableFallsBackToARandomWord() {
      // Built directly with a word no row holds; the screen then shows some other word, which must
      // exist in engWords.
      Intent intent = new Intent(home, GujDetailActivity.class).putExtra("selectedword", "Qwerty");
      Activity detail = Robolectric.buildActivity(GujDetailActivity.class, intent).setup().get();
      assertNotNull(App.column("engWords", "_id", "engWord", text(detail, R.id.eng_title)));
   }

   @Test
   public void favouriteIsAddedListedReopenedAndRemoved() {
      // Starts by checking that nothing is favourited, which the later exact-list checks depend
      // on.
      assertEquals(List.of(), favourites());

      Activity detail = open("cat");
      detail.findViewById(R.id.fav_image_0).performClick();
      assertEquals(View.VISIBLE, detail.findViewById(R.id.fav_image_1).getVisibility());
      assertEquals(View.GONE, detail.findViewById(R.id.fav_image_0).getVisibility());
      // App.snackbar also waits this snackbar out, so the next snackbar read is a fresh one.
      assertEquals("Favourited Successfully", App.snackbar(detail));
      assertEquals("1", App.column("engWords", "isFav", "engWord", "cat"));
      assertEquals(List.of("cat"), favourites());

      detail = open("cat");
      // Reopening shows the filled icon at once and announces the word as already a favourite.
      assertEquals(View.VISIBLE, detail.findViewById(R.id.fav_image_1).getVisibility());
      assertEquals("Is Favourite Word", App.snackbar(detail));
      detail.findViewById(R.id.fav_image_1).performClick();
      assertEquals(View.VISIBLE, detail.findViewById(R.id.fav_image_0).getVisibility());
      assertEquals("Remove From Favourite", App.snackbar(detail));
      assertEquals("0", App.column("engWords", "isFav", "engWord", "cat"));
      assertEquals(List.of(), favourites());
   }
}

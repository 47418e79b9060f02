/*
 * Drives the sentences screen under Robolectric. Each test opens the screen from the start screen,
 * then reads its list through shown(). shown() lays out every row and checks each row's
 * translation against the database table. The tests cover the random reload, the search box with
 * its clear button, and the suggestion chips, judging each by the English sentences listed.
 */
package com.app.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.translate.englishtorussiandictionary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SentencesTest {
   private Activity sentences;

   @Before
   public void openSentences() {
      // Opens a fresh sentences screen before each test by tapping the sentense_square tile on the
      // activity App.start returns.
      sentences = App.tap(App.start(), R.id.sentense_square);
   }

   /** The English text of each row shown, checking each row's translation against the table. */
   private List<String> shown() {
      RecyclerView list = sentences.findViewById(R.id.sentenceRv);
      // A 5000-pixel height lets the list bind every row, not only those a phone screen would fit;
      // the count check below fails if any row is left unbound.
      list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 480, 5000);
      List<String> english = new ArrayList<>();
      for (int i = 0; i < list.getChildCount(); i++) {
         String text = ((TextView) list.getChildAt(i).findViewById(R.id.item_english_exm)).getText().toString();
         assertEquals(App.column("sentenseList", "translation", "english", text),
               ((TextView) list.getChildAt(i).findViewById(R.id.item_translate_exm)).getText().toString());
         english.add(text);
      }
      assertEquals(list.getAdapter().getItemCount(), english.size());
      return english;
   }

   @Test
   public void opensOnTenRandomSentencesAndReloadsThem() {
      List<String> first = shown();
      assertEquals(10, first.size());
      sentences.findViewById(R.id.random_img).performClick();
      assertEquals("Load Random Sentence Successfully !", App.snackbar(sentences));
      assertEquals(10, shown().size());
      // The reload must change the sentences, not only keep the count at ten.
      assertNotEquals(first, shown());
      sentences.findViewById(R.id.back_image).performClick();
      assertTrue(sentences.isFinishing());
   }

   @Test
   public void searchListsSentencesContainingTheTextUntilCleared() {
      EditText search = sentences.findViewById(R.id.searchSentenceEdt);
      search.setText("love");
      // Matching ignores case: "Love conquers all." is listed for the lower-case query "love".
      assertEquals(List.of("I love you.", "Love conquers all.", "Love your neighbour."), shown());
      assertEquals(View.VISIBLE, sentences.findViewById(R.id.clear_edt).getVisibility());

      search.setText("no sentence has this");
      assertEquals(List.of(), shown());

      sentences.findViewById(R.id.clear_edt).performClick();
      assertEquals(View.GONE, sentences.findViewById(R.id.clear_edt).getVisibility());
      // Clearing hides the button and brings the list back to ten sentences.
      assertEquals(10, shown().size());
   }

   @Test
   public void suggestionChipListsSentencesStartingWithIt() {
      RecyclerView chips = sentences.findViewById(R.id.horizontal_suggestion);
      // A 4000-pixel width gives the third chip, index 2, room to be laid out, so getChildAt(2)
      // finds it; its title keeps a trailing space.
      chips.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
      chips.layout(0, 0, 4000, 200);
      TextView who = chips.getChildAt(2).findViewById(R.id.title_name);
      assertEquals("WHO ", who.getText().toString());
      who.performClick();
      assertEquals(List.of("Who is there?", "Who are you?"), shown());
   }
}

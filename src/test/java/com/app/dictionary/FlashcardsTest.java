/*
 * Exercises the flashcard screen opened from home's two squares. The English square must deal only
 * engWords rows and the other square only gerWords rows, six cards at a time. Card order is read
 * straight from the activity's cardAdapter. The front card is read from the last child of the card
 * stack view, the one drawn on top.
 */
package com.app.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dictionary.act.GujLearnWordsActivity;
import com.translate.englishtorussiandictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlashcardsTest {
   private static List<String> words(GujLearnWordsActivity cards) {
      List<String> words = new ArrayList<>();
      for (int i = 0; i < cards.cardAdapter.getCount(); i++) {
         words.add(cards.cardAdapter.getItem(i).getWord());
      }
      return words;
   }

   /** Taps the button, lets the cards move, and gives the word of the card in front. */
   private static String tap(GujLearnWordsActivity cards, int button) {
      cards.findViewById(button).performClick();
      // One second of main-looper time gives the cards time to finish moving before the front card
      // is read.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      ViewGroup stack = cards.findViewById(R.id.infinitecard);
      return ((TextView) stack.getChildAt(stack.getChildCount() - 1).findViewById(R.id.card_word)).getText().toString();
   }

   @Test
   public void englishSquareDealsEnglishWordsAndTheOtherRussianWords() {
      Activity home = App.start();
      for (String word : words((GujLearnWordsActivity) App.tap(home, R.id.sqare_english))) {
         assertNotNull(word, App.column("engWords", "_id", "engWord", word));
      }
      List<String> russian = words((GujLearnWordsActivity) App.tap(home, R.id.sqare_hindi));
      assertEquals(6, russian.size());
      for (String word : russian) {
         assertNotNull(word, App.column("gerWords", "_id", "word", word));
      }
   }

   @Test
   public void likeAndDislikeStepRoundTheCardsBothWays() {
      GujLearnWordsActivity cards = (GujLearnWordsActivity) App.tap(App.start(), R.id.sqare_english);
      List<String> words = words(cards);
      assertEquals(6, words.size());
      // With six cards and card 0 in front, dislike steps back and wraps: front goes 0 to 5, then
      // 4. Like steps forward: 4 to 5, then wraps 5 to 0, then 0 to 1.
      assertEquals(words.get(5), tap(cards, R.id.dislike_btn));
      assertEquals(words.get(4), tap(cards, R.id.dislike_btn));
      assertEquals(words.get(5), tap(cards, R.id.like_btn));
      assertEquals(words.get(0), tap(cards, R.id.like_btn));
      assertEquals(words.get(1), tap(cards, R.id.like_btn));
   }

   @Test
   public void reloadDealsANewSet() {
      GujLearnWordsActivity cards = (GujLearnWordsActivity) App.tap(App.start(), R.id.sqare_english);
      List<String> words = words(cards);
      String front = tap(cards, R.id.reload_btn);
      // Reload replaces the whole list, and afterwards the front card is the new list's first.
      assertNotEquals(words, words(cards));
      assertEquals(words(cards).get(0), front);
      cards.findViewById(R.id.back_image).performClick();
      assertTrue(cards.isFinishing());
   }
}

/*
 * Shows the detail screen for one word by placing a DetailFragment, built from the "selectedword"
 * intent extra, in the fragmentholder container. The activity also owns a TextToSpeech engine: it
 * is created in onCreate with the activity as its init listener, set to US English in onInit, used
 * by speak, and stopped and shut down in onDestroy. Pressing back opens the home activity rather
 * than simply closing this one.
 */
package com.app.dictionary.act;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.app.dictionary.detail.DetailFragment;
import com.translate.englishtorussiandictionary.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class GujDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
   private TextToSpeech textToSpeech;

   /**
    * Reads the text aloud through the engine created in onCreate; below API 21 (Lollipop) nothing
    * is spoken and only the first log line is written.
    */
   public final void speak(String speak) {
      Intrinsics.checkParameterIsNotNull(speak, "speak");
      Log.e("speak", "=>" + speak);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         // QUEUE_FLUSH: a new word cuts off any speech still playing.
         this.textToSpeech.speak(speak, TextToSpeech.QUEUE_FLUSH, null, "");
         Log.e("speak", "IN=>" + speak);
      }

   }

   // Returns to the home screen, clearing the activities above it
   @Override
   public void onBackPressed() {
      // super is not called, so the back press does not finish this activity by default; it is
      // removed only when the clear-top flag clears it from above an existing home activity.
      Intent intent = new Intent(this.getApplicationContext(), Rua_HomeActivity.class);
      // An existing home activity is reused rather than stacked again.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.startActivity(intent);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_trans);
      // Passing this as the listener routes the engine's readiness result to onInit.
      this.textToSpeech = new TextToSpeech(this, this);
      String selectedWord = this.getIntent().getStringExtra("selectedword");
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      // A missing extra makes this check throw, so callers must always put "selectedword" in the
      // intent.
      Intrinsics.checkExpressionValueIsNotNull(selectedWord, "getdetail");
      transaction.replace(R.id.fragmentholder, DetailFragment.newInstance(selectedWord, "")).commit();
   }

   @Override
   public void onDestroy() {
      // Stops any speech still playing and releases the engine so it does not outlive the
      // activity.
      if (this.textToSpeech != null) {
         this.textToSpeech.stop();
         this.textToSpeech.shutdown();
      }

      super.onDestroy();
   }

   @Override
   public void onInit(int status) {
      if (status == TextToSpeech.SUCCESS) {
         // A language result is checked only when the engine started; any other status is just
         // logged.
         int result = this.textToSpeech.setLanguage(Locale.US);
         // Both failures are only logged, and later speak calls still go ahead.
         if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            Log.e("TTS", "The Language specified is not supported!");
         }
      } else {
         Log.e("TTS", "Initilization Failed!");
      }

   }
}

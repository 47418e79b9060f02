package com.app.dictionary.act;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.dictionary.detail.DetailFragment;
import com.translate.englishtorussiandictionary.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one word in DetailFragment and can read text aloud with a US English voice once the speech
 * engine is ready.
 */
public final class GujDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
   private TextToSpeech textToSpeech;

   public final void speak(String speak) {
      Intrinsics.checkParameterIsNotNull(speak, "speak");
      Log.e("speak", "=>" + speak);
      // The four-argument speak() exists only from API 21, so older devices speak nothing.
      if (Build.VERSION.SDK_INT >= 21) {
         TextToSpeech tts = this.textToSpeech;
         if (tts == null) {
            Intrinsics.throwNpe();
         }

         // Queue mode 0 is QUEUE_FLUSH, so a new word cuts off any speech still playing.
         tts.speak((CharSequence)speak, 0, (Bundle)null, "");
         Log.e("speak", "IN=>" + speak);
      }

   }

   // Returns to the home screen, clearing the activities above it
   @Override
   public void onBackPressed() {
      Intent intent = new Intent(this.getApplicationContext(), Rua_HomeActivity.class);
      // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so an existing home activity is reused rather than
      // stacked again.
      intent.addFlags(67108864);
      this.startActivity(intent);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_trans);
      // speak() depends on this field, but speech only works after onInit reports success.
      this.textToSpeech = new TextToSpeech((Context)this, (TextToSpeech.OnInitListener)this);
      String selectedWord = this.getIntent().getStringExtra("selectedword");
      FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
      DetailFragment.Companion companion = DetailFragment.Companion;
      // A missing "selectedword" extra throws here, before any fragment is added.
      Intrinsics.checkExpressionValueIsNotNull(selectedWord, "getdetail");
      transaction.replace(R.id.fragmentholder, (Fragment)companion.newInstance(selectedWord, "")).commit();
   }

   @Override
   public void onDestroy() {
      // Stop queued speech, then shut down so the engine is released with the activity.
      TextToSpeech tts = this.textToSpeech;
      if (tts != null) {
         tts = this.textToSpeech;
         if (tts == null) {
            Intrinsics.throwNpe();
         }

         tts.stop();
         tts = this.textToSpeech;
         if (tts == null) {
            Intrinsics.throwNpe();
         }

         tts.shutdown();
      }

      super.onDestroy();
   }

   @Override
   public void onInit(int status) {
      String message;
      // 0 is TextToSpeech.SUCCESS.
      if (status == 0) {
         TextToSpeech tts = this.textToSpeech;
         if (tts == null) {
            Intrinsics.throwNpe();
         }

         status = tts.setLanguage(Locale.US);
         // -1 and -2 are LANG_MISSING_DATA and LANG_NOT_SUPPORTED. Both are only logged, and later
         // speak calls still go ahead.
         if (status == -1 || status == -2) {
            message = "The Language specified is not supported!";
            Log.e("TTS", message);
         }
      } else {
         message = "Initilization Failed!";
         Log.e("TTS", message);
      }

   }
}

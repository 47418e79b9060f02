/*
 * Sets up shared services once per process in onCreate: the database helper, a text-to-speech
 * engine and a notification-opened handler. It also stores itself in a static field, so
 * getInstance and Companion.getInstance return the same object. speak relies on the engine built
 * there. The US locale is applied only when the engine's initialisation reports success.
 */
package com.app.dictionary;

import android.app.Application;
import android.speech.tts.TextToSpeech;

import com.app.dictionary.animation.DatabaseHelper;
import com.app.dictionary.animation.NotificationOpenedHandler;
import com.onesignal.bb;

import java.util.Locale;

/**
 * The manifest's application: holds the one DatabaseHelper, speaks through a US English
 * TextToSpeech, and registers NotificationOpenedHandler with the push service.
 */
public class RussiaApplicationClass extends Application implements TextToSpeech.OnInitListener {
   public static final Companion Companion = new Companion();
   /**
    * Null until onCreate runs; both getInstance methods read this one field.
    */
   private static RussiaApplicationClass instance;
   private DatabaseHelper databaseHelper;
   private TextToSpeech textToSpeech;

   public static RussiaApplicationClass getInstance() {
      return instance;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      instance = this;
      databaseHelper = new DatabaseHelper(this);
      textToSpeech = new TextToSpeech(this, this);
      NotificationOpenedHandler handler = new NotificationOpenedHandler(this);
      // The handler's constructor leaves context unset, and its toast needs one.
      handler.context = this;
      bb.a(handler);
   }

   public DatabaseHelper getDatabaseHelper() {
      return databaseHelper;
   }

   public void speak(String text) {
      // QUEUE_FLUSH drops anything still being spoken, so each call replaces the previous
      // utterance instead of queueing after it.
      textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "");
   }

   @Override
   public void onInit(int status) {
      if (status == TextToSpeech.SUCCESS) {
         textToSpeech.setLanguage(Locale.US);
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public RussiaApplicationClass getInstance() {
         return instance;
      }
   }
}

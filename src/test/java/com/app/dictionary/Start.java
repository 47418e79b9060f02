/*
 * Sets translate.url to a local server, starts the app and fails unless home opens. It then waits
 * for home's quote, prints five text fields by resource entry name and renders the whole decor
 * view into a PNG under target.
 */
package com.app.dictionary;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.app.dictionary.act.Rua_HomeActivity;
import com.translate.englishtorussiandictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import translation.TranslationServer;

/**
 * The start: `mvn test -Dtest=Start`. Launches the manifest's launcher activity under Robolectric,
 * follows each activity it starts, prints home's word cards and quote and writes target/home.png.
 * The translator is pointed at the stand-in translation server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
   @Test
   public void start() throws Exception {
      // Port 0 makes the server take a free port, which url() then reports; the property is set
      // before the app starts.
      System.setProperty("translate.url", new TranslationServer(0).url());
      Activity activity = App.start();
      if (!(activity instanceof Rua_HomeActivity)) {
         throw new AssertionError("home did not open: " + activity);
      }
      TextView quote = activity.findViewById(R.id.qoutes_txt);
      // The quote is filled in after home opens, so the loop idles until its text is not empty;
      // printing earlier could show an empty line.
      App.idleUntil(() -> quote.getText().length() > 0);
      for (int id : new int[] {R.id.english_word, R.id.eng_hindi_txt, R.id.hindi_word, R.id.hindi_eng_txt, R.id.qoutes_txt}) {
         System.out.println(activity.getResources().getResourceEntryName(id) + ": " + ((TextView) activity.findViewById(id)).getText());
      }
      View root = activity.getWindow().getDecorView();
      // The bitmap takes the decor view's own laid-out size; with native graphics the draw yields
      // real pixels.
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      // The path is relative to the working directory, so target must already exist there or the
      // stream throws; PNG ignores the quality 100.
      try (FileOutputStream out = new FileOutputStream("target/home.png")) {
         bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("screenshot: target/home.png");
   }
}

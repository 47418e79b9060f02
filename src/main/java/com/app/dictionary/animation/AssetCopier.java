package com.app.dictionary.animation;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AssetCopier {
   /**
    * Copies the asset to the file at destinationPath, making its directory first. A failure is
    * only printed.
    */
   public static void copyAsset(Context context, String assetName, String destinationPath) {
      File destination = new File(destinationPath);
      destination.getParentFile().mkdirs();
      try (InputStream in = context.getAssets().open(assetName);
           OutputStream out = new FileOutputStream(destination)) {
         byte[] buffer = new byte[8192];
         int read;
         while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
         }
      } catch (IOException e) {
         e.printStackTrace();
      }
   }
}

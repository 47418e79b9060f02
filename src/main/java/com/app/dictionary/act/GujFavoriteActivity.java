/*
 * Shows the favourites screen by placing a FavouriteFragment in the frameholder container with an
 * open transition; the fragment loads the list itself and finishes this activity from its back
 * image.
 */
package com.app.dictionary.act;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.app.dictionary.detail.FavouriteFragment;
import com.translate.englishtorussiandictionary.R;

public final class GujFavoriteActivity extends AppCompatActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_ban_favorite);
      // With no back-stack entry, back closes the activity.
      this.getSupportFragmentManager().beginTransaction().replace(R.id.frameholder, FavouriteFragment.factory.newInstance("", "")).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
   }
}

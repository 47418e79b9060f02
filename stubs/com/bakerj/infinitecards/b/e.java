// Stand-in for the InfiniteCards library (not served), named as its callers write it: b.e is the
// plain move of a card towards the front: the further back, the smaller and the lower it sits.
package com.bakerj.infinitecards.b;

import android.view.View;

import com.bakerj.infinitecards.a_2;

public class e implements a_2 {
   @Override
   public void a(View card, float fraction, int cardWidth, int cardHeight, int fromPosition, int toPosition) {
      float position = fromPosition + (toPosition - fromPosition) * fraction;
      card.setScaleX(1f - 0.05f * position);
      card.setScaleY(1f - 0.05f * position);
      card.setTranslationY(0.05f * cardHeight * position);
   }

   @Override
   public void b(View card, float interpolatedFraction, int cardWidth, int cardHeight, int fromPosition, int toPosition) {
   }
}

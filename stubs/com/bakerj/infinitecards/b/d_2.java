// Stand-in for the InfiniteCards library (not served), named as its callers write it: b.d_2 is the
// plain move of a card towards the back: as b.e, swinging out sideways on the way.
package com.bakerj.infinitecards.b;

import android.view.View;

public class d_2 extends e {
   @Override
   public void a(View card, float fraction, int cardWidth, int cardHeight, int fromPosition, int toPosition) {
      super.a(card, fraction, cardWidth, cardHeight, fromPosition, toPosition);
      card.setTranslationX(0.6f * cardWidth * (float) Math.sin(Math.PI * fraction));
   }
}

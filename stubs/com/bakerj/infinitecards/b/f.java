// Stand-in for the InfiniteCards library (not served), named as its callers write it: b.f is the
// plain z-index of a card going back: it passes behind the others one by one.
package com.bakerj.infinitecards.b;

import com.bakerj.infinitecards.c_2;
import com.bakerj.infinitecards.d_2;

public class f implements d_2 {
   @Override
   public void a(c_2 card, float fraction, int cardWidth, int cardHeight, int fromPosition, int toPosition) {
      card.b = 1f + 0.01f * (fromPosition + (toPosition - fromPosition) * fraction);
   }

   @Override
   public void b(c_2 card, float interpolatedFraction, int cardWidth, int cardHeight, int fromPosition, int toPosition) {
   }
}

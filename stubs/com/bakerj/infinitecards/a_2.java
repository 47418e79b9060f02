// Stand-in for the InfiniteCards library (not served), named as its callers write it: a_2 moves a
// card's view while the card goes from one place of the stack to another (0 is the front). a gets
// the animation's plain fraction, b the fraction through the card view's interpolator.
package com.bakerj.infinitecards;

import android.view.View;

public interface a_2 {
   void a(View card, float fraction, int cardWidth, int cardHeight, int fromPosition, int toPosition);

   void b(View card, float interpolatedFraction, int cardWidth, int cardHeight, int fromPosition, int toPosition);
}

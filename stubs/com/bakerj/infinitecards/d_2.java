// Stand-in for the InfiniteCards library (not served), named as its callers write it: d_2 sets the
// z-index of a card going back in the stack, with the same arguments as a_2.
package com.bakerj.infinitecards;

public interface d_2 {
   void a(c_2 card, float fraction, int cardWidth, int cardHeight, int fromPosition, int toPosition);

   void b(c_2 card, float interpolatedFraction, int cardWidth, int cardHeight, int fromPosition, int toPosition);
}

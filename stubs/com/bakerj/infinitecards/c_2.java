// Stand-in for the InfiniteCards library (not served), named as its callers write it: c_2 is a card
// of the stack: its view a, its z-index b (the lower, the nearer the front) and its adapter
// position.
package com.bakerj.infinitecards;

import android.view.View;

public class c_2 {
   public final View a;
   public float b;
   final int adapterPosition;

   c_2(View view, int adapterPosition) {
      a = view;
      this.adapterPosition = adapterPosition;
   }
}

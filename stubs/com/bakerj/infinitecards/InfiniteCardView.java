// Stand-in for the InfiniteCards library (not served), named as its callers write it: a small card
// stack. It shows the adapter's cards, the first at the front. a(position) brings the card of that
// adapter position to the front, the others keeping the adapter's order round the stack, and
// animates the move through the transformers and the interpolator last set: cards that go back
// through the back transformers, the others through the front one.
package com.bakerj.infinitecards;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.bakerj.infinitecards.b.e;

import java.util.ArrayList;
import java.util.List;

public class InfiniteCardView extends FrameLayout {
   private final List<c_2> cards = new ArrayList<>();
   private Interpolator interpolator;
   private a_2 transformerToFront;
   private a_2 transformerToBack;
   private d_2 zIndexTransformerToBack;
   private ValueAnimator animator;

   public InfiniteCardView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /** The stand-in moves the cards the same way for every type. */
   public void setAnimType(int animType) {
   }

   public void setAnimInterpolator(Interpolator interpolator) {
      this.interpolator = interpolator;
   }

   public void setTransformerToFront(a_2 transformer) {
      transformerToFront = transformer;
   }

   public void setTransformerToBack(a_2 transformer) {
      transformerToBack = transformer;
   }

   public void setZIndexTransformerToBack(d_2 transformer) {
      zIndexTransformerToBack = transformer;
   }

   public void setAdapter(BaseAdapter adapter) {
      if (animator != null) {
         animator.cancel();
      }
      removeAllViews();
      cards.clear();
      for (int i = 0; i < adapter.getCount(); i++) {
         c_2 card = new c_2(adapter.getView(i, null, this), i);
         cards.add(card);
         addView(card.a);
      }
      settle();
   }

   public void a(int position) {
      final int count = cards.size();
      if (count == 0 || cards.get(0).adapterPosition == position) {
         return;
      }
      if (animator != null) {
         animator.end();
      }
      final List<c_2> moving = new ArrayList<>(cards);
      final int[] to = new int[count];
      for (int from = 0; from < count; from++) {
         c_2 card = moving.get(from);
         to[from] = Math.floorMod(card.adapterPosition - position, count);
         cards.set(to[from], card);
         if (to[from] < from) {
            card.b = 1f + 0.01f * to[from];
         }
      }
      animator = ValueAnimator.ofFloat(0f, 1f);
      animator.setDuration(500);
      animator.addUpdateListener(animation -> {
         float fraction = animation.getAnimatedFraction();
         float interpolated = interpolator.getInterpolation(fraction);
         for (int from = 0; from < count; from++) {
            c_2 card = moving.get(from);
            boolean back = to[from] > from;
            a_2 transformer = back ? transformerToBack : transformerToFront;
            transformer.a(card.a, fraction, getWidth(), getHeight(), from, to[from]);
            transformer.b(card.a, interpolated, getWidth(), getHeight(), from, to[from]);
            if (back) {
               zIndexTransformerToBack.a(card, fraction, getWidth(), getHeight(), from, to[from]);
               zIndexTransformerToBack.b(card, interpolated, getWidth(), getHeight(), from, to[from]);
            }
            card.a.setTranslationZ(-card.b);
         }
      });
      animator.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            settle();
         }
      });
      animator.start();
   }

   @Override
   protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
      super.onSizeChanged(width, height, oldWidth, oldHeight);
      settle();
   }

   /** Puts each card at rest in its place, the front card drawn last. */
   private void settle() {
      for (int position = cards.size() - 1; position >= 0; position--) {
         c_2 card = cards.get(position);
         card.b = 1f + 0.01f * position;
         card.a.setTranslationX(0f);
         card.a.setRotationX(0f);
         new e().a(card.a, 1f, getWidth(), getHeight(), position, position);
         card.a.setTranslationZ(-card.b);
         card.a.bringToFront();
      }
   }
}

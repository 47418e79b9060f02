/*
 * Runs view animations and a short vibration through calls on the companion object, each taking
 * the Activity or Context it needs. fadeIn and fadeOut load XML animations and change visibility
 * only in their end callbacks. slideDown and slideUp move one view and, from their start
 * callbacks, fade a second view in or out, so the two transitions overlap. No state is kept
 * between calls; each call builds a fresh animation and listener.
 */
package com.app.dictionary.animation

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import com.translate.englishtorussiandictionary.R

class AnimationHelper {

    companion object effects {
        /**
         * The view's visibility stays as it was while the fade plays and is set to VISIBLE only in
         * onAnimationEnd.
         */
        fun fadeIn(activity: Activity, view: View) {
            Log.e("view", "=>" + view.visibility + " :: " + view.id)
            val fadeIn = AnimationUtils.loadAnimation(activity, R.anim.fade_in)

            fadeIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    view.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            view.startAnimation(fadeIn)
        }

        fun slideDown(activity: Activity, view: View, second: View) {
            val slideDown = AnimationUtils.loadAnimation(activity, R.anim.slide_down)
            view.startAnimation(slideDown)
            slideDown.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    fadeIn(activity, second)
                }

                // The sliding view becomes GONE, and both views have their finished animations
                // cleared.
                override fun onAnimationEnd(animation: Animation) {
                    view.visibility = View.GONE
                    view.clearAnimation()
                    second.clearAnimation()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })

        }

        /**
         * Gives a 50 ms pulse: API 26 and above uses a one-shot VibrationEffect at default
         * amplitude, older releases use the plain duration overload.
         */
        fun vibrate(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                ((context.getSystemService(Context.VIBRATOR_SERVICE))as Vibrator).vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
            else ((context.getSystemService(Context.VIBRATOR_SERVICE))as Vibrator).vibrate(50)
        }

        /**
         * Works like fadeIn, except the view is set to GONE once the fade finishes.
         */
        fun fadeOut(activity: Activity, view: View) {
            Log.e("view", "=>" + view.visibility + " :: " + view.id)
            val fadeOut = AnimationUtils.loadAnimation(activity, R.anim.fade_out)
            view.startAnimation(fadeOut)
            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    view.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }

        fun slideUp(activity: Activity, view: View, secondgone: View) {
            view.visibility = View.VISIBLE
            // The view starts one full height below its resting place and moves up to offset 0, so
            // a 200 px view rises 200 px over 500 ms. The height is read before any new layout
            // pass, so a view that was never laid out gives 0 and does not slide.
            val animate =
                TranslateAnimation(
                    0f,  // fromXDelta
                    0f,  // toXDelta
                    view.height.toFloat(),  // fromYDelta
                    0f
                ) // toYDelta
            animate.duration = 500
            // fillAfter holds the final offset until onAnimationEnd clears it, and since that
            // offset is 0 the view does not jump.
            animate.fillAfter = true
            view.startAnimation(animate)
            animate.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    fadeOut(activity, secondgone)
                }

                override fun onAnimationEnd(animation: Animation?) {
                    view.clearAnimation()
                    secondgone.clearAnimation()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
    }
}

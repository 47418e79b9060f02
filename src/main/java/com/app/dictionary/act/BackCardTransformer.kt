/*
 * Computes a card view's scale, X-axis rotation and vertical offset from the animation fraction
 * and the card's place in a stack of totalLength cards. GujLearnWordsActivity installs it as the
 * to-back transformer in its overshoot setup.
 */
package com.app.dictionary.act

import android.view.View
import com.bakerj.infinitecards.a_2

class BackCardTransformer : a_2 {
    override fun a(
        card: View,
        fraction: Float,
        direction: Int,
        changeDirection: Int,
        totalLength: Int,
        currentPosition: Int
    ) {
        val clampFraction = 0.1f * fraction
        // Scale starts at 0.8 minus 0.1 per card and grows with fraction times the cards above
        // currentPosition; for totalLength 3, currentPosition 1 and fraction 0.5 it gives 0.5 +
        // 0.05 × 2 = 0.6.
        val toScale: Float = (0.8f - 0.1f * totalLength.toFloat()) + clampFraction * (totalLength - currentPosition)
        card.setScaleX(toScale)
        card.setScaleY(toScale)
        // Rotation rises from 0 to 90 degrees at fraction 0.5, then falls back to 0 at fraction 1.
        card.setRotationX(
            if (fraction < 0.5f) 180 * fraction else 180 * (1f - fraction)
        )
    }

    override fun b(
        card: View,
        fraction: Float,
        direction: Int,
        changeDirection: Int,
        totalLength: Int,
        currentPosition: Int
    ) {
        val toScale: Float = 0.8f - totalLength * 0.1f + 0.1f * fraction * (totalLength - currentPosition)
        val offset: Float = totalLength * 0.02f - fraction * 0.02f * (totalLength - currentPosition)
        // With totalLength 3, currentPosition 1 and fraction 1, toScale is 0.7 and offset is 0.02,
        // so translationY is -changeDirection × 0.05 - direction × 0.02.
        card.setTranslationY(
            -changeDirection * (0.8f - toScale) * 0.5f - direction * offset
        )
    }


}

/*
 * Sets the b value of a c_2 card from the animation fraction and the card's stack position in a,
 * while b leaves the card unchanged. GujLearnWordsActivity's overshoot setup installs it as the
 * z-index transformer to back.
 */
package com.app.dictionary.act

import com.bakerj.infinitecards.c_2
import com.bakerj.infinitecards.d_2

class ZIndexTransformer : d_2 {
    override fun a(
        card: c_2,
        fraction: Float,
        direction: Int,
        changeDirection: Int,
        totalLength: Int,
        currentPosition: Int
    ) {
        // With totalLength 3 and currentPosition 1, fraction 0.3 gives 1.03, and any fraction of
        // at least 0.4 gives 1.01.
        card.b = (if (fraction < 0.4f) totalLength.toFloat() else currentPosition.toFloat()) * 0.01f + 1f
    }

    override fun b(
        card: c_2,
        fraction: Float,
        direction: Int,
        changeDirection: Int,
        totalLength: Int,
        currentPosition: Int
    ) {
    }
}

/*
 * Fires a one-off burst of 100 square and round confetti pieces of size 8 from a point of a
 * KonfettiView. They spread over 0 to 359 degrees and live 1500 ms, fading out.
 */
package com.alvovan.lib.newdrawing

import android.graphics.Color
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/**
 * A burst of confetti from one point of a KonfettiView.
 */
object NewConfetti {

    fun show(konfettiView: KonfettiView, x: Float, y: Float) {
        konfettiView.build()
            .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.CYAN, Color.RED)
            .setDirection(0.0, 359.0)
            .setSpeed(1f, 5f)
            .setFadeOutEnabled(true)
            .setTimeToLive(1500L)
            .addShapes(Shape.Square, Shape.Circle)
            .addSizes(Size(8))
            .setPosition(x, y)
            .burst(100)
    }

    /**
     * Converts the Int coordinates and delegates to the Float version.
     */
    fun show(konfettiView: KonfettiView, x: Int, y: Int) = show(konfettiView, x.toFloat(), y.toFloat())
}

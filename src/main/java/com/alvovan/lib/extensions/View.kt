package com.alvovan.lib.extensions

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation

/**
 * A short sideways shake, to show that a tap was not taken.
 */
fun View.shake() {
    ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0f, 20f, -20f, 15f, -15f, 6f, -6f, 0f)
            .setDuration(400)
            .start()
}

/**
 * Starts the animation after delayMillis and calls onEnd when it has ended.
 */
fun View.startAnimation(animation: Animation, delayMillis: Long, onEnd: () -> Unit) {
    animation.startOffset = delayMillis
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationRepeat(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            onEnd()
        }
    })
    startAnimation(animation)
}

/*
 * Gives a view an endless breathing pulse: scaleX and scaleY go from 0.95 to 1 over 700 ms and
 * back again, repeating without end. The animator is started here and is not returned.
 */
@file:JvmName("LibrarySectionAdapterKt")

package alvovan.kids.learning.games.feature.ttk.list

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

fun View.setBreatheAnimation() {
    val pvhX = PropertyValuesHolder.ofFloat("scaleX", 0.95f, 1f)
    val pvhY = PropertyValuesHolder.ofFloat("scaleY", 0.95f, 1f)
    val anim: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(this, pvhX, pvhY).apply {
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        duration = 700
    }
    anim.start()
}

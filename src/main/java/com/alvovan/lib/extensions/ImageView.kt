/*
 * Tints the existing background with a color state list resource; mutate() keeps the tint from
 * spreading to other views that share the same drawable.
 */
package com.alvovan.lib.extensions

import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun ImageView.setCompatBackgroundTint(@ColorRes backgroundResId: Int) {
    val backgroundColorStateList = ContextCompat.getColorStateList(context, backgroundResId)
    val newBackground = DrawableCompat.wrap(background)
    DrawableCompat.setTintList(newBackground.mutate(), backgroundColorStateList)
    background = newBackground
}

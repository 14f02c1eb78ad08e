/*
 * Adds a view to a ConstraintLayout, or re-pins an existing child, by one sequence: set layout
 * params, assign an id, add the view, clone the layout's constraints into a ConstraintSet, connect
 * edges to the layout and apply the set back.
 */
package com.alvovan.lib.extensions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

fun ConstraintLayout.addHiddenFromLeft(view: View,
                                       aspectRatio: String,
                                       defaultId: Int? = null) {
    addHiddenFromSide(view, true, aspectRatio, defaultId)
}

fun ConstraintLayout.addHiddenFromRight(view: View,
                                        aspectRatio: String,
                                        defaultId: Int? = null) {
    addHiddenFromSide(view, false, aspectRatio, defaultId)
}

/**
 * Height 0 stretches the view between the layout's top and bottom, and its width comes from
 * aspectRatio: with "16:9" and a 900 px tall layout the width is 1600 px.
 */
fun ConstraintLayout.addHiddenFromSide(view: View,
                                       isHiddenFromLeft: Boolean,
                                       aspectRatio: String? = null,
                                       defaultId: Int? = null) {
    view.layoutParams = ConstraintLayout.LayoutParams(0, 0)
    val constraintSet = ConstraintSet()
    // The id is set before addView and clone so the cloned set includes this view.
    view.id = defaultId ?: View.generateViewId()
    this.addView(view)
    // Cloning after addView copies every current child's constraints, so applyTo keeps the other
    // children in place.
    constraintSet.clone(this)

    constraintSet.connect(view.id, ConstraintSet.TOP, this.id, ConstraintSet.TOP, 0)
    constraintSet.connect(view.id, ConstraintSet.BOTTOM, this.id, ConstraintSet.BOTTOM, 0)
    if (isHiddenFromLeft) {
        // Pinning the view's end to the layout's start puts it wholly past the left edge; the else
        // branch mirrors this past the right edge.
        constraintSet.connect(view.id, ConstraintSet.END, this.id, ConstraintSet.START, 0)
    }
    else {
        constraintSet.connect(view.id, ConstraintSet.START, this.id, ConstraintSet.END, 0)
    }
    aspectRatio?.let { constraintSet.setDimensionRatio(view.id, aspectRatio) }

    constraintSet.applyTo(this)
}

fun ConstraintLayout.addToPosition(view: View,
                                   top: Float,
                                   left: Float,
                                   width: Float,
                                   height: Float,
                                   defaultId: Int? = null) {
    // Float sizes are truncated, so 120.7 becomes 120 px; with no bottom or end constraint the
    // size stays fixed.
    view.layoutParams = ConstraintLayout.LayoutParams(width.toInt(), height.toInt())

    val constraintSet = ConstraintSet()
    view.id = defaultId ?: View.generateViewId()
    this.addView(view)
    constraintSet.clone(this)

    // top and left act as margins from the layout's top and start edges.
    constraintSet.connect(view.id, ConstraintSet.TOP, this.id, ConstraintSet.TOP, top.toInt())
    constraintSet.connect(view.id, ConstraintSet.START, this.id, ConstraintSet.START, left.toInt())

    constraintSet.applyTo(this)
}

fun ConstraintLayout.addWithMatchParent(view: View,
                                        defaultId: Int? = null) {
    view.layoutParams = ConstraintLayout.LayoutParams(0, 0)
    val constraintSet = ConstraintSet()
    view.id = defaultId ?: View.generateViewId()
    this.addView(view)
    constraintSet.clone(this)

    constraintSet.connect(view.id, ConstraintSet.TOP, this.id, ConstraintSet.TOP, 0)
    constraintSet.connect(view.id, ConstraintSet.BOTTOM, this.id, ConstraintSet.BOTTOM, 0)
    constraintSet.connect(view.id, ConstraintSet.START, this.id, ConstraintSet.START, 0)
    constraintSet.connect(view.id, ConstraintSet.END, this.id, ConstraintSet.END, 0)

    constraintSet.applyTo(this)
}

fun ConstraintLayout.resetToMatchParent(view: View) {
    view.layoutParams = ConstraintLayout.LayoutParams(0, 0)
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    // The view must already be a child with an id; clearing first drops old constraints such as a
    // side placement or ratio.
    constraintSet.clear(view.id)
    constraintSet.connect(view.id, ConstraintSet.TOP, this.id, ConstraintSet.TOP, 0)
    constraintSet.connect(view.id, ConstraintSet.BOTTOM, this.id, ConstraintSet.BOTTOM, 0)
    constraintSet.connect(view.id, ConstraintSet.START, this.id, ConstraintSet.START, 0)
    constraintSet.connect(view.id, ConstraintSet.END, this.id, ConstraintSet.END, 0)
    constraintSet.applyTo(this)
}

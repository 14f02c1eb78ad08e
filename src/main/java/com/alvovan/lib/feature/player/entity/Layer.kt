package com.alvovan.lib.feature.player.entity

/**
 * An image or GIF drawn over a slide. transform is the affine [a, b, c, d, tx, ty] that places the
 * layer's centre relative to the centre of the 1024x768 board; width and height are its size
 * there. loopType and showType are the ordinals of InteractiveLoopType and InteractiveShowType;
 * filePathRecording is played when the layer is tapped.
 */
class Layer(
    val filePath: String? = null,
    val filePathRecording: String? = null,
    val transform: List<Double> = listOf(1.0, 0.0, 0.0, 1.0, 0.0, 0.0),
    val width: Double = 0.0,
    val height: Double = 0.0,
    val loopType: Int = 0,
    val showType: Int = 0
)

package com.alvovan.lib.feature.player.entity

/**
 * A corner of a shape outline on the 1024 wide board.
 */
class PathPoint(val x: Float = 0f, val y: Float = 0f)

package com.alvovan.lib.feature.player.enums

import com.alvovan.lib.feature.player.entity.Layer

/**
 * An ordinal out of range gives the plain on-load type.
 */
fun Layer.interactiveLoopType(): InteractiveLoopType =
    InteractiveLoopType.values().getOrElse(loopType) { InteractiveLoopType.PlayOnLoad }

fun Layer.interactiveShowType(): InteractiveShowType =
    InteractiveShowType.values().getOrElse(showType) { InteractiveShowType.ShowOnLoad }

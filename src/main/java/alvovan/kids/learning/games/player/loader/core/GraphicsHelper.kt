package alvovan.kids.learning.games.player.loader.core

import android.graphics.Color

/**
 * Colours of the drawn answer shapes.
 */
object GraphicsHelper {
    /**
     * The outline colour of a shape: highlighted, or the plain one.
     */
    fun getColorByIndex(highlighted: Boolean): Int =
        if (highlighted) Color.rgb(255, 193, 7) else Color.rgb(33, 150, 243)
}

/*
 * Holds library rows plus the selected and pre-scrolled game pks.
 */
package alvovan.kids.learning.games.feature.library.viewmodel

import com.alvovan.lib.data.entity.TtkRow

class LibraryListParams(
    val list: List<TtkRow>,
    val selectedGamePk: Long = 0L,
    val prescrollGame: Long? = null
)

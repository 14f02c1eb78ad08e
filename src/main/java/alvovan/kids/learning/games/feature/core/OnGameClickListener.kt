/*
 * Callback contract for game item actions: opening an item, starting its download, and deleting
 * it.
 */
package alvovan.kids.learning.games.feature.core

import com.alvovan.lib.server.entities.ModelBase

interface OnGameClickListener {

    /**
     * globalPosition and sectionName have no defaults, so every caller must pass them.
     */
    fun itemClick(
            modelBase: ModelBase? = null,
            sectionId: String? = null,
            positionInSection: String? = null,
            globalPosition: Int?,
            sectionName: String?
    )


    fun downloadClicked(modelBase: ModelBase, iconPosition: IntArray)

    fun deleteClicked(modelBase: ModelBase? = null)

}

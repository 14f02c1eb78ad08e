/*
 * Drawer state contract; forceValue defaults to null, leaving the outcome to implementations.
 */
package alvovan.kids.learning.games.data.source

import io.reactivex.Single

interface SideMenuDataSource {
    fun setDrawerState(
        forceValue: Boolean? = null
    ): Single<Boolean>
}

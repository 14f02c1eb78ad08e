/*
 * Passes drawer state requests straight to the local source and returns its result unchanged.
 */
package alvovan.kids.learning.games.data.source

import io.reactivex.Single

class SideMenuRepository(
    private val localDataSource: SideMenuDataSource
) : SideMenuDataSource {
    override fun setDrawerState(forceValue: Boolean?): Single<Boolean> =
        localDataSource.setDrawerState(forceValue)
}

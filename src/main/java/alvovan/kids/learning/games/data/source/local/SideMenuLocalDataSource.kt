/*
 * Holds the drawer's open state in memory. A non-null forceValue sets it, null toggles it, and the
 * new value is emitted.
 */
package alvovan.kids.learning.games.data.source.local

import io.reactivex.Single

import alvovan.kids.learning.games.data.source.SideMenuDataSource

class SideMenuLocalDataSource : SideMenuDataSource {

    public var drawerOpened: Boolean = false


    override fun setDrawerState(forceValue: Boolean?): Single<Boolean> {

        drawerOpened = forceValue ?: !drawerOpened

        return Single.just(drawerOpened)
    }
}

/*
 * A PlayerDataSource with no state; the interface asks for no members.
 */
package alvovan.kids.learning.games.data.source.local

import alvovan.kids.learning.games.data.source.PlayerDataSource

class PlayerLocalDataSource : PlayerDataSource

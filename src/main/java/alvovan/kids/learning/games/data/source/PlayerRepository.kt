/*
 * Keeps a private PlayerDataSource and declares no members of its own.
 */
package alvovan.kids.learning.games.data.source

class PlayerRepository(private val dataSource: PlayerDataSource)

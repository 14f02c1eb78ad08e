package alvovan.kids.learning.games.data.source

/**
 * The player's own stored state; nothing reads it through this type yet.
 */
interface PlayerDataSource

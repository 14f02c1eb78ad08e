package alvovan.kids.learning.games.room

import androidx.room.RoomDatabase
import alvovan.kids.learning.games.room.dao.HistoryDao

/**
 * Played and seen games of the last week, sent with every library request. Version 3 (see
 * TtkModule.MIGRATION_2_3).
 */
abstract class HistoryDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao
}

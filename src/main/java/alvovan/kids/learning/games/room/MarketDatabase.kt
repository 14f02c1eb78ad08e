/*
 * Acts as the Room database handle that gives callers the curriculum, offer page and curriculum
 * metadata DAOs.
 */
package alvovan.kids.learning.games.room

import androidx.room.RoomDatabase
import alvovan.kids.learning.games.room.dao.CurriculumDao
import alvovan.kids.learning.games.room.dao.CurriculumMetadataDao
import alvovan.kids.learning.games.room.dao.OfferPageDao

/**
 * Being abstract, it relies on a subclass to implement each DAO getter.
 */
abstract class MarketDatabase : RoomDatabase() {
    abstract fun curriculumDao(): CurriculumDao
    abstract fun offerPageDao(): OfferPageDao
    abstract fun curriculumMetadataDao(): CurriculumMetadataDao

}

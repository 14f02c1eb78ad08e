/*
 * Declares Room access to offer pages: inserts that keep stored rows on conflict, and a one-page
 * load together with its offers.
 */
package alvovan.kids.learning.games.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.data.entity.OfferPageWithOffers
import com.alvovan.lib.data.entity.ServerOffer
import io.reactivex.Single

@Dao
abstract class OfferPageDao {

    /**
     * IGNORE skips a row that conflicts with a stored one instead of replacing it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun dbInsert(offerPage: OfferPage)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun dbInsertAll(offers: List<ServerOffer>)

    @Transaction
    @Query("SELECT * FROM OfferPages WHERE id = :id")
    abstract fun dbLoadOfferPage(id: Int): Single<OfferPageWithOffers>
}

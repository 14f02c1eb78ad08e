/*
 * Room entity and Gson model for an album's store listing, saved in the AlbumStores table keyed by
 * pk. The nested Album's columns are stored in the same row, while the @Ignore fields are held in
 * memory only and are not saved to or loaded from the table. The ModelBase overrides read display
 * values from album.fields, turning null into an empty string.
 */
package com.alvovan.lib.server.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "AlbumStores")
open class AlbumStore :
        ModelBase() {
    @SerializedName("play_count")
    var playCount: Long = 0
    @SerializedName("is_free")
    var isFree: Boolean = false
    @PrimaryKey
    @SerializedName("pk")
    var pk: Long = 0
    @SerializedName("price")
    var price: Float = 0.toFloat()
    @SerializedName("apple_product_id")
    var appleProductId: String = ""
    @SerializedName("public")
    var isPublic: Boolean = false
    @SerializedName("rank")
    var rank: Int = 0
    @SerializedName("likes_count")
    var likesCount: Int = 0
    /**
     * Embedded, so the album's columns become columns of the AlbumStores row rather than a
     * separate table.
     */
    @Embedded
    @SerializedName("album")
    var album: Album = Album()
    @Ignore
    var isLocked: Boolean = false
    @Ignore
    var isViewed: Boolean = false
    @Ignore
    var curriculumColor: Int = 0

    override fun getGameName(): String {
        return album.fields.name ?: ""
    }

    override fun getAuthorFullName(): String {
        return album.fields.user?.fullName ?: ""
    }

    override fun getAuthorAvatar(): String {
        return album.fields.user?.picture ?: ""
    }

    override fun getCoverImage(): String {
        return album.fields.coverImage ?: ""
    }

    override fun getDescription(): String {
        return album.fields.description ?: ""
    }

    override fun getAlbumStorePk(): Long {
        return pk
    }

    /**
     * Same value as getAlbumStorePk: the listing's pk doubles as the product id.
     */
    override fun getProductId(): Long {
        return pk
    }

    /**
     * The album's own key, distinct from this listing's pk.
     */
    override fun getAlbumPk(): Long {
        return album.fields.pk
    }

    override fun getIsViewed(): Boolean {
        return isViewed
    }

    override fun setIsViewed(isViewed: Boolean) {
        this.isViewed = isViewed
    }

    /**
     * Leaves out isLocked, isViewed and curriculumColor; the char toString calls yield single
     * characters, such as the closing quote after appleProductId.
     */
    override fun toString(): String {
        return "AlbumStore{" +
                "album=" + album +
                ", playCount=" + playCount +
                ", isFree=" + isFree +
                ", pk=" + pk +
                ", price=" + price +
                ", appleProductId='" + appleProductId + '\''.toString() +
                ", public=" + isPublic +
                ", rank=" + rank +
                ", likesCount=" + likesCount +
                '}'.toString()
    }
}

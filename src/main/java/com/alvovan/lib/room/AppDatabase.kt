/*
 * Declares the Room database with two DAOs, plus a migration from schema 1 to 2. The migration
 * drops and recreates five game tables empty. It then rebuilds AlbumStores through a temp table
 * and moves the stored-locally flag into a new AlbumStoreInfo table keyed by album pk. The order
 * is required: the temp table is filled before AlbumStores is dropped. Both copies back read from
 * the temp table before it is dropped last.
 */
package com.alvovan.lib.room

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.alvovan.lib.room.dao.AlbumStoreDao
import com.alvovan.lib.room.dao.GameDao

/**
 * The app's database "alvovan.db" (schema version 3): album stores and the stored games.
 * AppDatabase_Impl provides the DAOs.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the implementations of both DAO accessors, the function and the abstract
     * property alike.
     */
    abstract fun albumStoreDao(): AlbumStoreDao
    abstract val gameDao: GameDao
}

/**
 * Room runs migrate when it opens a version 1 database as version 2 with this migration supplied
 * to its builder.
 */
val APPDB_MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {

        // Dropping first lets the CREATE IF NOT EXISTS statements below apply the new columns even
        // where an old table existed. Any rows in these five tables are discarded.
        database.execSQL("DROP TABLE IF EXISTS `AlbumEntity`")
        database.execSQL("DROP TABLE IF EXISTS `AlbumStructure`")
        database.execSQL("DROP TABLE IF EXISTS `GameSlide`")
        database.execSQL("DROP TABLE IF EXISTS `GameActivity`")
        database.execSQL("DROP TABLE IF EXISTS `GameShape`")

        // These definitions must match the entities Room expects at version 2 in column names,
        // types, nullability and primary key. Otherwise Room's schema check fails when the
        // database is opened.
        database.execSQL("CREATE TABLE IF NOT EXISTS `AlbumEntity` (`pk` INTEGER NOT NULL, `albumStorePk` INTEGER NOT NULL, `albumShareImage` TEXT NOT NULL, `plistUrl` TEXT NOT NULL, `albumPlayLink` TEXT NOT NULL, `albumEmbedCode` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, `structureId` INTEGER NOT NULL, `siteUrl` TEXT NOT NULL, PRIMARY KEY(`pk`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `AlbumStructure` (`pk` INTEGER NOT NULL, `shuffleType` INTEGER NOT NULL, `musicFile` TEXT, `slidePkList` TEXT NOT NULL, `version` INTEGER NOT NULL, `disableEditing` INTEGER NOT NULL, `quizModeEnabled` INTEGER NOT NULL, `globalTimeLimit` REAL NOT NULL, `globalLivesLimit` INTEGER NOT NULL, `activityTimeLimit` REAL NOT NULL, PRIMARY KEY(`pk`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `GameSlide` (`filePathImageThumb` TEXT, `filePath` TEXT, `filePathImage` TEXT, `pk` INTEGER NOT NULL, `engineType` TEXT NOT NULL, `activityPkList` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `layers` TEXT NOT NULL, PRIMARY KEY(`pk`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `GameActivity` (`recordingDuration` REAL NOT NULL, `filePathIntroRecording` TEXT, `extendedInfo` TEXT, `shapePkList` TEXT NOT NULL, `pk` INTEGER NOT NULL, `settings` TEXT NOT NULL, `folderPath` TEXT NOT NULL, PRIMARY KEY(`pk`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `GameShape` (`path` TEXT NOT NULL, `filePathRecording2` TEXT, `filePathRecording1` TEXT, `filePathThumb` TEXT, `settings` TEXT NOT NULL, `pk` INTEGER NOT NULL, PRIMARY KEY(`pk`))")

        // The temp table mirrors the old AlbumStores columns, including isStoredLocally and
        // localPath. The SELECT below needs every listed column to exist in the old table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `AlbumStoresTemp` (`playCount` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `pk` INTEGER NOT NULL, `price` REAL NOT NULL, `appleProductId` TEXT NOT NULL, `isPublic` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `album_pk` INTEGER NOT NULL, `model` TEXT, `status` INTEGER NOT NULL, `hash` TEXT, `description` TEXT, `coverType` INTEGER, `originId` TEXT, `coverImage` TEXT, `languageLocale` TEXT, `shareImage` TEXT, `pubDate` TEXT, `slug` TEXT, `category` INTEGER NOT NULL, `ageGroupText` TEXT, `name` TEXT, `language` INTEGER NOT NULL, `ageGroup` INTEGER NOT NULL, `version` REAL NOT NULL, `playerVersion` REAL NOT NULL, `languageAbbrivation` TEXT, `uniqueId` TEXT, `fields_pk` INTEGER NOT NULL, `facebookId` INTEGER, `playsCount` INTEGER, `user_rank` INTEGER, `oldToken` TEXT, `newToken` TEXT, `token` TEXT, `isFollowed` INTEGER, `certified` INTEGER, `userPk` INTEGER, `picture` TEXT, `firstName` TEXT, `lastName` TEXT, `bio` TEXT, `userName` TEXT, `coverPhoto` TEXT, `isStoredLocally` INTEGER NOT NULL, `localPath` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`pk`))")
        database.execSQL("INSERT INTO AlbumStoresTemp (playCount, isFree, pk, price, appleProductId, isPublic, rank, likesCount, album_pk, model, status, hash, description, coverType, originId, coverImage, languageLocale, shareImage, pubDate, slug, category, ageGroupText, name, language, ageGroup, version, playerVersion, languageAbbrivation, uniqueId, fields_pk, facebookId, playsCount, user_rank, oldToken, newToken, token, isFollowed, certified, userPk, picture, firstName, lastName, bio, userName, coverPhoto, isStoredLocally, localPath) SELECT playCount, isFree, pk, price, appleProductId, isPublic, rank, likesCount, album_pk, model, status, hash, description, coverType, originId, coverImage, languageLocale, shareImage, pubDate, slug, category, ageGroupText, name, language, ageGroup, version, playerVersion, languageAbbrivation, uniqueId, fields_pk, facebookId, playsCount, user_rank, oldToken, newToken, token, isFollowed, certified, userPk, picture, firstName, lastName, bio, userName, coverPhoto, isStoredLocally, localPath FROM AlbumStores")
        database.execSQL("DROP TABLE IF EXISTS `AlbumStores`")
        database.execSQL("DROP TABLE IF EXISTS `AlbumStoreInfo`")
        // The new AlbumStores has neither isStoredLocally nor localPath. localPath is copied
        // nowhere else, so its values do not survive the migration.
        database.execSQL("CREATE TABLE IF NOT EXISTS `AlbumStores` (`playCount` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `pk` INTEGER NOT NULL, `price` REAL NOT NULL, `appleProductId` TEXT NOT NULL, `isPublic` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `album_pk` INTEGER NOT NULL, `model` TEXT, `status` INTEGER NOT NULL, `hash` TEXT, `description` TEXT, `coverType` INTEGER, `originId` TEXT, `coverImage` TEXT, `languageLocale` TEXT, `shareImage` TEXT, `pubDate` TEXT, `slug` TEXT, `category` INTEGER NOT NULL, `ageGroupText` TEXT, `name` TEXT, `language` INTEGER NOT NULL, `ageGroup` INTEGER NOT NULL, `version` REAL NOT NULL, `playerVersion` REAL NOT NULL, `languageAbbrivation` TEXT, `uniqueId` TEXT, `fields_pk` INTEGER NOT NULL, `facebookId` INTEGER, `playsCount` INTEGER, `user_rank` INTEGER, `oldToken` TEXT, `newToken` TEXT, `token` TEXT, `isFollowed` INTEGER, `certified` INTEGER, `userPk` INTEGER, `picture` TEXT, `firstName` TEXT, `lastName` TEXT, `bio` TEXT, `userName` TEXT, `coverPhoto` TEXT, PRIMARY KEY(`pk`))")
        database.execSQL("CREATE TABLE IF NOT EXISTS `AlbumStoreInfo` (`albumPk` INTEGER NOT NULL, `isStoredLocally` INTEGER NOT NULL, PRIMARY KEY(`albumPk`))")

        database.execSQL("INSERT INTO AlbumStores (playCount, isFree, pk, price, appleProductId, isPublic, rank, likesCount, album_pk, model, status, hash, description, coverType, originId, coverImage, languageLocale, shareImage, pubDate, slug, category, ageGroupText, name, language, ageGroup, version, playerVersion, languageAbbrivation, uniqueId, fields_pk, facebookId, playsCount, user_rank, oldToken, newToken, token, isFollowed, certified, userPk, picture, firstName, lastName, bio, userName, coverPhoto) SELECT playCount, isFree, pk, price, appleProductId, isPublic, rank, likesCount, album_pk, model, status, hash, description, coverType, originId, coverImage, languageLocale, shareImage, pubDate, slug, category, ageGroupText, name, language, ageGroup, version, playerVersion, languageAbbrivation, uniqueId, fields_pk, facebookId, playsCount, user_rank, oldToken, newToken, token, isFollowed, certified, userPk, picture, firstName, lastName, bio, userName, coverPhoto FROM AlbumStoresTemp")
        // Only the old value 2 becomes 1, and every other value becomes 0. For example, album_pk 7
        // with isStoredLocally 2 gives (7, 1), and with 1 gives (7, 0). albumPk is the primary
        // key, so two old rows with the same album_pk make this insert fail.
        database.execSQL("INSERT INTO AlbumStoreInfo (albumPk, isStoredLocally) SELECT album_pk, CASE WHEN isStoredLocally == 2 THEN 1 ELSE 0 END FROM AlbumStoresTemp")

        // Dropped last because both inserts above read from it.
        database.execSQL("DROP TABLE IF EXISTS `AlbumStoresTemp`")
    }
}

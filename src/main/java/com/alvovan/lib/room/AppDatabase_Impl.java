/*
 * Creates, checks and opens a nine-table SQLite schema through Room, and hands out the two
 * data-access objects bound to it. createOpenHelper wires an anonymous RoomOpenHelper.Delegate for
 * schema version 3. Its createAllTables builds the tables and stamps room_master_table,
 * onValidateSchema compares each live table with a fixed description, and onOpen publishes the
 * connection to the superclass and starts change tracking. The CREATE statements,
 * createInvalidationTracker and clearAllTables must all name the same nine tables. The columns in
 * createAllTables must agree with those in onValidateSchema, or opening fails. The DAO getters
 * build their instances lazily, once per database object.
 */
package com.alvovan.lib.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alvovan.lib.room.dao.AlbumStoreDao;
import com.alvovan.lib.room.dao.AlbumStoreDao_Impl;
import com.alvovan.lib.room.dao.GameDao;
import com.alvovan.lib.room.dao.GameDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unchecked and deprecation warnings are silenced for the whole class, so a new warning of either
 * kind added here will not be reported.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, created on the first call to albumStoreDao; volatile so a thread that reads it as
  // non-null without locking also sees the fully built object.
  private volatile AlbumStoreDao _albumStoreDao;

  // Same lazy, volatile cache for the object returned by getGameDao.
  private volatile GameDao _gameDao;

  // Builds the platform open helper whose callback creates, migrates and validates the schema; the
  // superclass uses the returned helper for its connections.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 given to the delegate is the schema version recorded in the file; raising it without a
    // matching migration makes older files fail to open unless the configuration allows
    // destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs when the file has no schema yet, or after dropAllTables during a destructive
      // migration; every statement uses IF NOT EXISTS, so an existing table is left untouched.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // pk alone is the primary key and every column is NOT NULL, matching the true notNull
        // flags checked for AlbumEntity in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlbumEntity` (`pk` INTEGER NOT NULL, `albumStorePk` INTEGER NOT NULL, `albumShareImage` TEXT NOT NULL, `plistUrl` TEXT NOT NULL, `albumPlayLink` TEXT NOT NULL, `albumEmbedCode` TEXT NOT NULL, `baseUrl` TEXT NOT NULL, `structureId` INTEGER NOT NULL, `siteUrl` TEXT NOT NULL, PRIMARY KEY(`pk`))");
        // Mixes NOT NULL and nullable columns; each column's nullability here must match its
        // notNull argument in onValidateSchema, e.g. coverType is a nullable INTEGER here and
        // false there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlbumStores` (`playCount` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `pk` INTEGER NOT NULL, `price` REAL NOT NULL, `appleProductId` TEXT NOT NULL, `isPublic` INTEGER NOT NULL, `rank` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `album_pk` INTEGER NOT NULL, `model` TEXT, `status` INTEGER NOT NULL, `hash` TEXT, `description` TEXT, `coverType` INTEGER, `originId` TEXT, `coverImage` TEXT, `languageLocale` TEXT, `shareImage` TEXT, `pubDate` TEXT, `slug` TEXT, `category` INTEGER NOT NULL, `ageGroupText` TEXT, `name` TEXT, `language` INTEGER NOT NULL, `ageGroup` INTEGER NOT NULL, `version` REAL NOT NULL, `playerVersion` REAL NOT NULL, `languageAbbrivation` TEXT, `uniqueId` TEXT, `fields_pk` INTEGER NOT NULL, `facebookId` INTEGER, `playsCount` INTEGER, `user_rank` INTEGER, `oldToken` TEXT, `newToken` TEXT, `token` TEXT, `isFollowed` INTEGER, `certified` INTEGER, `userPk` INTEGER, `picture` TEXT, `firstName` TEXT, `lastName` TEXT, `bio` TEXT, `userName` TEXT, `coverPhoto` TEXT, PRIMARY KEY(`pk`))");
        // albumPk is the only key, so at most one row can exist per album.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlbumStoreInfo` (`albumPk` INTEGER NOT NULL, `isStoredLocally` INTEGER NOT NULL, PRIMARY KEY(`albumPk`))");
        // globalTimeLimit and activityTimeLimit are REAL, while version here is INTEGER, unlike
        // the REAL version column of AlbumStores.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AlbumStructure` (`pk` INTEGER NOT NULL, `shuffleType` INTEGER NOT NULL, `musicFile` TEXT, `slidePkList` TEXT NOT NULL, `version` INTEGER NOT NULL, `disableEditing` INTEGER NOT NULL, `quizModeEnabled` INTEGER NOT NULL, `globalTimeLimit` REAL NOT NULL, `globalLivesLimit` INTEGER NOT NULL, `activityTimeLimit` REAL NOT NULL, PRIMARY KEY(`pk`))");
        // The three filePath columns are the only nullable ones; engineType, activityPkList and
        // layers must always be supplied as text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GameSlide` (`filePathImageThumb` TEXT, `filePath` TEXT, `filePathImage` TEXT, `pk` INTEGER NOT NULL, `engineType` TEXT NOT NULL, `activityPkList` TEXT NOT NULL, `hidden` INTEGER NOT NULL, `layers` TEXT NOT NULL, PRIMARY KEY(`pk`))");
        // settings and folderPath are required text, while filePathIntroRecording and extendedInfo
        // may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GameActivity` (`recordingDuration` REAL NOT NULL, `filePathIntroRecording` TEXT, `extendedInfo` TEXT, `shapePkList` TEXT NOT NULL, `pk` INTEGER NOT NULL, `settings` TEXT NOT NULL, `folderPath` TEXT NOT NULL, PRIMARY KEY(`pk`))");
        // pk is declared last; column order in the statement has no effect on validation, which
        // matches by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GameShape` (`path` TEXT NOT NULL, `filePathRecording2` TEXT, `filePathRecording1` TEXT, `filePathThumb` TEXT, `settings` TEXT NOT NULL, `pk` INTEGER NOT NULL, PRIMARY KEY(`pk`))");
        // Keyed by albumPk alone, so only one slideIndex can be kept per album.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LastPlayedSlide` (`albumPk` INTEGER NOT NULL, `slideIndex` INTEGER NOT NULL, PRIMARY KEY(`albumPk`))");
        // Keyed by slidePk only, so there is one row per slide; albumPk and slideIndex are plain
        // columns with no index or foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SlideProgress` (`slidePk` INTEGER NOT NULL, `albumPk` INTEGER NOT NULL, `slideIndex` INTEGER NOT NULL, `correctAnswers` INTEGER NOT NULL, `wrongAnswers` INTEGER NOT NULL, PRIMARY KEY(`slidePk`))");
        // room_master_table holds a single row whose identity_hash Room reads on open to detect a
        // schema that differs from the one this class describes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row however often this runs, and the
        // hash written must equal the first hash passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c96b5ae98899cef426700b8f2e0755ff')");
      }

      // Removes every schema table except room_master_table, then notifies each registered
      // callback, so callbacks see the emptied database.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Tables are dropped in creation order; with no foreign keys between them, the order
        // imposes no constraint.
        _db.execSQL("DROP TABLE IF EXISTS `AlbumEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `AlbumStores`");
        _db.execSQL("DROP TABLE IF EXISTS `AlbumStoreInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `AlbumStructure`");
        _db.execSQL("DROP TABLE IF EXISTS `GameSlide`");
        _db.execSQL("DROP TABLE IF EXISTS `GameActivity`");
        _db.execSQL("DROP TABLE IF EXISTS `GameShape`");
        _db.execSQL("DROP TABLE IF EXISTS `LastPlayedSlide`");
        _db.execSQL("DROP TABLE IF EXISTS `SlideProgress`");
        // mCallbacks is the superclass's callback list and is null when none were registered.
        if (mCallbacks != null) {
          // Indexed loop with the size read once, so a callback added during the loop is not
          // visited.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a brand-new file; it only forwards the new connection to
      // each registered callback.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Publishing the connection first lets superclass methods that rely on mDatabase work from
        // here on, including inside the callbacks below.
        mDatabase = _db;
        // Sets up change tracking on this connection so the tracker from createInvalidationTracker
        // can report writes; the callbacks run only after this is ready.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before tables are altered;
        // createInvalidationTracker declares no FTS shadow tables, so there is nothing to rebuild
        // afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty, so after migrations the helper's call to onValidateSchema is the only check
      // performed.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each of the nine tables, in creation order, with the expected layout and stops at
      // the first mismatch; a true result is needed for the open to succeed after creation or
      // migration.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the table's column count, here 9; adding a column means
        // adding a put below and the matching column in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsAlbumEntity = new HashMap<String, TableInfo.Column>(9);
        // Column arguments are name, declared type, notNull, position in the primary key (1 for
        // the first key column, 0 when outside the key), default value and origin; pk is therefore
        // the sole key column.
        _columnsAlbumEntity.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumEntity.put("albumStorePk", new TableInfo.Column("albumStorePk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumEntity.put("albumShareImage", new TableInfo.Column("albumShareImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumEntity.put("plistUrl", new TableInfo.Column("plistUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumEntity.put("albumPlayLink", new TableInfo.Column("albumPlayLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumEntity.put("albumEmbedCode", new TableInfo.Column("albumEmbedCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumEntity.put("baseUrl", new TableInfo.Column("baseUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumEntity.put("structureId", new TableInfo.Column("structureId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumEntity.put("siteUrl", new TableInfo.Column("siteUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because createAllTables declares no foreign keys or indices for this
        // table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlbumEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlbumEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlbumEntity = new TableInfo("AlbumEntity", _columnsAlbumEntity, _foreignKeysAlbumEntity, _indicesAlbumEntity);
        // Reads the table's actual columns, keys and indices from the open database.
        final TableInfo _existingAlbumEntity = TableInfo.read(_db, "AlbumEntity");
        // For example, if a migration left albumStorePk nullable, its notNull would read false,
        // the two descriptions would differ, and the open would fail with the message below.
        if (!_infoAlbumEntity.equals(_existingAlbumEntity)) {
          // The message names the table and its mapped entity class and prints both layouts, which
          // shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "AlbumEntity(com.alvovan.lib.feature.player.entity.db_entity.GameEntity).\n"
                  + " Expected:\n" + _infoAlbumEntity + "\n"
                  + " Found:\n" + _existingAlbumEntity);
        }
        // 45 columns; pk is only the third column in the CREATE statement, but what counts is its
        // key position of 1, not where it is declared.
        final HashMap<String, TableInfo.Column> _columnsAlbumStores = new HashMap<String, TableInfo.Column>(45);
        _columnsAlbumStores.put("playCount", new TableInfo.Column("playCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("appleProductId", new TableInfo.Column("appleProductId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("isPublic", new TableInfo.Column("isPublic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("likesCount", new TableInfo.Column("likesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("album_pk", new TableInfo.Column("album_pk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // model is the first nullable column; false here must match the missing NOT NULL in
        // createAllTables.
        _columnsAlbumStores.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("hash", new TableInfo.Column("hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("coverType", new TableInfo.Column("coverType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("originId", new TableInfo.Column("originId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("languageLocale", new TableInfo.Column("languageLocale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("shareImage", new TableInfo.Column("shareImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("pubDate", new TableInfo.Column("pubDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("category", new TableInfo.Column("category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("ageGroupText", new TableInfo.Column("ageGroupText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("language", new TableInfo.Column("language", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("ageGroup", new TableInfo.Column("ageGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // version is REAL in this table; a live column with INTEGER affinity would fail the
        // comparison.
        _columnsAlbumStores.put("version", new TableInfo.Column("version", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("playerVersion", new TableInfo.Column("playerVersion", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("languageAbbrivation", new TableInfo.Column("languageAbbrivation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("fields_pk", new TableInfo.Column("fields_pk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("facebookId", new TableInfo.Column("facebookId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("playsCount", new TableInfo.Column("playsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("user_rank", new TableInfo.Column("user_rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("oldToken", new TableInfo.Column("oldToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("newToken", new TableInfo.Column("newToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("isFollowed", new TableInfo.Column("isFollowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("certified", new TableInfo.Column("certified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("userPk", new TableInfo.Column("userPk", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("bio", new TableInfo.Column("bio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStores.put("coverPhoto", new TableInfo.Column("coverPhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Like every other table here, AlbumStores has no foreign keys or indices to compare.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlbumStores = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlbumStores = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlbumStores = new TableInfo("AlbumStores", _columnsAlbumStores, _foreignKeysAlbumStores, _indicesAlbumStores);
        // Reads the live AlbumStores layout to compare with the 45 expected columns.
        final TableInfo _existingAlbumStores = TableInfo.read(_db, "AlbumStores");
        if (!_infoAlbumStores.equals(_existingAlbumStores)) {
          return new RoomOpenHelper.ValidationResult(false, "AlbumStores(com.alvovan.lib.server.entities.AlbumStore).\n"
                  + " Expected:\n" + _infoAlbumStores + "\n"
                  + " Found:\n" + _existingAlbumStores);
        }
        // Two-column table keyed by albumPk; isStoredLocally is a required INTEGER.
        final HashMap<String, TableInfo.Column> _columnsAlbumStoreInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsAlbumStoreInfo.put("albumPk", new TableInfo.Column("albumPk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStoreInfo.put("isStoredLocally", new TableInfo.Column("isStoredLocally", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlbumStoreInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlbumStoreInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlbumStoreInfo = new TableInfo("AlbumStoreInfo", _columnsAlbumStoreInfo, _foreignKeysAlbumStoreInfo, _indicesAlbumStoreInfo);
        final TableInfo _existingAlbumStoreInfo = TableInfo.read(_db, "AlbumStoreInfo");
        if (!_infoAlbumStoreInfo.equals(_existingAlbumStoreInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "AlbumStoreInfo(com.alvovan.lib.server.entities.AlbumStoreInfo).\n"
                  + " Expected:\n" + _infoAlbumStoreInfo + "\n"
                  + " Found:\n" + _existingAlbumStoreInfo);
        }
        // version here is INTEGER, unlike AlbumStores, so each table's declaration must be kept
        // separately.
        final HashMap<String, TableInfo.Column> _columnsAlbumStructure = new HashMap<String, TableInfo.Column>(10);
        _columnsAlbumStructure.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStructure.put("shuffleType", new TableInfo.Column("shuffleType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStructure.put("musicFile", new TableInfo.Column("musicFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStructure.put("slidePkList", new TableInfo.Column("slidePkList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStructure.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStructure.put("disableEditing", new TableInfo.Column("disableEditing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStructure.put("quizModeEnabled", new TableInfo.Column("quizModeEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStructure.put("globalTimeLimit", new TableInfo.Column("globalTimeLimit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStructure.put("globalLivesLimit", new TableInfo.Column("globalLivesLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlbumStructure.put("activityTimeLimit", new TableInfo.Column("activityTimeLimit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlbumStructure = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlbumStructure = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlbumStructure = new TableInfo("AlbumStructure", _columnsAlbumStructure, _foreignKeysAlbumStructure, _indicesAlbumStructure);
        final TableInfo _existingAlbumStructure = TableInfo.read(_db, "AlbumStructure");
        if (!_infoAlbumStructure.equals(_existingAlbumStructure)) {
          return new RoomOpenHelper.ValidationResult(false, "AlbumStructure(com.alvovan.lib.feature.player.entity.db_entity.StructureEntity).\n"
                  + " Expected:\n" + _infoAlbumStructure + "\n"
                  + " Found:\n" + _existingAlbumStructure);
        }
        // 8 columns; only the three filePath columns have notNull false.
        final HashMap<String, TableInfo.Column> _columnsGameSlide = new HashMap<String, TableInfo.Column>(8);
        _columnsGameSlide.put("filePathImageThumb", new TableInfo.Column("filePathImageThumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSlide.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSlide.put("filePathImage", new TableInfo.Column("filePathImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSlide.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSlide.put("engineType", new TableInfo.Column("engineType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSlide.put("activityPkList", new TableInfo.Column("activityPkList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSlide.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameSlide.put("layers", new TableInfo.Column("layers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameSlide = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameSlide = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameSlide = new TableInfo("GameSlide", _columnsGameSlide, _foreignKeysGameSlide, _indicesGameSlide);
        final TableInfo _existingGameSlide = TableInfo.read(_db, "GameSlide");
        if (!_infoGameSlide.equals(_existingGameSlide)) {
          return new RoomOpenHelper.ValidationResult(false, "GameSlide(com.alvovan.lib.feature.player.entity.db_entity.SlideEntity).\n"
                  + " Expected:\n" + _infoGameSlide + "\n"
                  + " Found:\n" + _existingGameSlide);
        }
        // Seven columns; recordingDuration is a required REAL, so every row carries a number for
        // it.
        final HashMap<String, TableInfo.Column> _columnsGameActivity = new HashMap<String, TableInfo.Column>(7);
        _columnsGameActivity.put("recordingDuration", new TableInfo.Column("recordingDuration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameActivity.put("filePathIntroRecording", new TableInfo.Column("filePathIntroRecording", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameActivity.put("extendedInfo", new TableInfo.Column("extendedInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameActivity.put("shapePkList", new TableInfo.Column("shapePkList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameActivity.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameActivity.put("settings", new TableInfo.Column("settings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameActivity.put("folderPath", new TableInfo.Column("folderPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameActivity = new TableInfo("GameActivity", _columnsGameActivity, _foreignKeysGameActivity, _indicesGameActivity);
        final TableInfo _existingGameActivity = TableInfo.read(_db, "GameActivity");
        if (!_infoGameActivity.equals(_existingGameActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "GameActivity(com.alvovan.lib.feature.player.entity.db_entity.ActivityEntity).\n"
                  + " Expected:\n" + _infoGameActivity + "\n"
                  + " Found:\n" + _existingGameActivity);
        }
        // Six columns, with pk last in both the CREATE statement and here.
        final HashMap<String, TableInfo.Column> _columnsGameShape = new HashMap<String, TableInfo.Column>(6);
        _columnsGameShape.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameShape.put("filePathRecording2", new TableInfo.Column("filePathRecording2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameShape.put("filePathRecording1", new TableInfo.Column("filePathRecording1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameShape.put("filePathThumb", new TableInfo.Column("filePathThumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameShape.put("settings", new TableInfo.Column("settings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameShape.put("pk", new TableInfo.Column("pk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameShape = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameShape = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameShape = new TableInfo("GameShape", _columnsGameShape, _foreignKeysGameShape, _indicesGameShape);
        final TableInfo _existingGameShape = TableInfo.read(_db, "GameShape");
        if (!_infoGameShape.equals(_existingGameShape)) {
          return new RoomOpenHelper.ValidationResult(false, "GameShape(com.alvovan.lib.feature.player.entity.Shape).\n"
                  + " Expected:\n" + _infoGameShape + "\n"
                  + " Found:\n" + _existingGameShape);
        }
        // Same two-column shape as AlbumStoreInfo: albumPk is the key and slideIndex is required.
        final HashMap<String, TableInfo.Column> _columnsLastPlayedSlide = new HashMap<String, TableInfo.Column>(2);
        _columnsLastPlayedSlide.put("albumPk", new TableInfo.Column("albumPk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedSlide.put("slideIndex", new TableInfo.Column("slideIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastPlayedSlide = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastPlayedSlide = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastPlayedSlide = new TableInfo("LastPlayedSlide", _columnsLastPlayedSlide, _foreignKeysLastPlayedSlide, _indicesLastPlayedSlide);
        final TableInfo _existingLastPlayedSlide = TableInfo.read(_db, "LastPlayedSlide");
        if (!_infoLastPlayedSlide.equals(_existingLastPlayedSlide)) {
          return new RoomOpenHelper.ValidationResult(false, "LastPlayedSlide(com.alvovan.lib.feature.player.entity.db_entity.LastPlayedSlide).\n"
                  + " Expected:\n" + _infoLastPlayedSlide + "\n"
                  + " Found:\n" + _existingLastPlayedSlide);
        }
        // The last table checked; reaching the return below means all nine matched.
        final HashMap<String, TableInfo.Column> _columnsSlideProgress = new HashMap<String, TableInfo.Column>(5);
        _columnsSlideProgress.put("slidePk", new TableInfo.Column("slidePk", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideProgress.put("albumPk", new TableInfo.Column("albumPk", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideProgress.put("slideIndex", new TableInfo.Column("slideIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideProgress.put("correctAnswers", new TableInfo.Column("correctAnswers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSlideProgress.put("wrongAnswers", new TableInfo.Column("wrongAnswers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSlideProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSlideProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSlideProgress = new TableInfo("SlideProgress", _columnsSlideProgress, _foreignKeysSlideProgress, _indicesSlideProgress);
        final TableInfo _existingSlideProgress = TableInfo.read(_db, "SlideProgress");
        if (!_infoSlideProgress.equals(_existingSlideProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "SlideProgress(com.alvovan.lib.feature.player.entity.db_entity.SlideScore).\n"
                  + " Expected:\n" + _infoSlideProgress + "\n"
                  + " Found:\n" + _existingSlideProgress);
        }
        // No message, because no table differed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c96b5ae98899cef426700b8f2e0755ff", "1c235ca2c6db9d8a5c25808fb0fee5ee");
    // Builds the open-helper configuration from the caller's context and file name and attaches
    // the callback above; a null name gives an in-memory database under the
    // SupportSQLiteOpenHelper contract.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory taken from the configuration picks the concrete SQLite implementation; this
    // class only supplies the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes the tracker watches; both maps are empty because the schema has
  // no FTS shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table left out of this list would not notify observers after writes, even though
    // createAllTables still creates it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AlbumEntity","AlbumStores","AlbumStoreInfo","AlbumStructure","GameSlide","GameActivity","GameShape","LastPlayedSlide","SlideProgress");
  }

  // Deletes every row of all nine tables in one transaction, then compacts the file; table
  // definitions and room_master_table remain.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries, since the
    // deletes and VACUUM can take time.
    super.assertNotMainThread();
    // Getting the writable database may first run creation or migration through the helper from
    // createOpenHelper.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Makes the nine deletes all-or-nothing: if one throws, setTransactionSuccessful is skipped
      // and endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AlbumEntity`");
      _db.execSQL("DELETE FROM `AlbumStores`");
      _db.execSQL("DELETE FROM `AlbumStoreInfo`");
      _db.execSQL("DELETE FROM `AlbumStructure`");
      _db.execSQL("DELETE FROM `GameSlide`");
      _db.execSQL("DELETE FROM `GameActivity`");
      _db.execSQL("DELETE FROM `GameShape`");
      _db.execSQL("DELETE FROM `LastPlayedSlide`");
      _db.execSQL("DELETE FROM `SlideProgress`");
      // Reached only when every delete succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back according to that mark, and runs even when a delete threw.
      super.endTransaction();
      // A full write-ahead-log checkpoint moves committed changes into the main file so VACUUM can
      // shrink it; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction on this
      // connection is still open, e.g. when clearAllTables is called inside runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so the superclass
  // can check during setup that every one was supplied.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AlbumStoreDao.class, AlbumStoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameDao.class, GameDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are required; a fresh empty set is returned on each call.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Contributes no automatic migrations, so moving an older file to version 3 depends on
  // migrations or fallback settings given in the configuration.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // With no arguments this is an empty fixed-size list, so callers cannot add to it.
    return Arrays.asList();
  }

  // Double-checked lazy creation: the unlocked read serves the usual case, and the locked second
  // null check ensures only one AlbumStoreDao_Impl is built when threads race.
  @Override
  public AlbumStoreDao albumStoreDao() {
    // Once the field is set, this volatile read returns it without locking.
    if (_albumStoreDao != null) {
      return _albumStoreDao;
    } else {
      // Locks on the database object, the same monitor getGameDao uses, so creating one DAO
      // briefly blocks the first creation of the other.
      synchronized(this) {
        if(_albumStoreDao == null) {
          _albumStoreDao = new AlbumStoreDao_Impl(this);
        }
        // Returned inside the lock, so every caller gets the instance stored by whichever thread
        // got there first.
        return _albumStoreDao;
      }
    }
  }

  // Same double-checked pattern as albumStoreDao, creating one GameDao_Impl bound to this
  // database.
  @Override
  public GameDao getGameDao() {
    // Fast path without locking once the DAO exists.
    if (_gameDao != null) {
      return _gameDao;
    } else {
      // Only threads that saw null reach this lock; the second check below stops a duplicate from
      // being built.
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }
}

/*
 * Gives Room the concrete HistoryDatabase, with two tables, PlayedGame and SeenSuggestion. It
 * holds the SQL that creates, drops, checks and empties them, and it builds the HistoryDao lazily.
 * Room's RoomOpenHelper drives the delegate built in createOpenHelper. For a new file it calls
 * createAllTables, then onCreate. For an older file it calls onPreMigrate, the migrations,
 * onValidateSchema and onPostMigrate, in that order. On every open it calls onOpen after checking
 * the stored identity hash.
 */
package alvovan.kids.learning.games.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import alvovan.kids.learning.games.room.dao.HistoryDao;
import alvovan.kids.learning.games.room.dao.HistoryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database "historyDb" at schema version 3: the games played and the suggestions seen.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDatabase_Impl extends HistoryDatabase {
  // Set once, under the lock in historyDao. volatile lets that method's unlocked first check see a
  // fully built HistoryDao_Impl.
  private volatile HistoryDao _historyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 3 is the schema version handed to the SQLite open helper. A new file is created at this
    // version, and a file with a lower user_version goes through Room's upgrade path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id allows NULL and is AUTOINCREMENT, so SQLite assigns ids and does not reuse those of
        // deleted rows. The other four columns allow NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlayedGame` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `albumId` TEXT, `duration` INTEGER, `completed` INTEGER, `created` INTEGER)");
        // Keyed by the text id, so there is at most one row per suggestion id. Both columns are
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SeenSuggestion` (`id` TEXT NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records this schema's identity hash, which Room compares on each later open to catch a
        // file that does not match this class.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '69fab31ae9e5eb5cb0ae4871a0bfd412')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `PlayedGame`");
        _db.execSQL("DROP TABLE IF EXISTS `SeenSuggestion`");
        // mCallbacks holds the callbacks added on the database builder. Each one hears of the
        // destructive migration after both tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table as read from the file with the expected TableInfo. The first mismatch
      // fails the open with the expected and found descriptions. This catches a migration that
      // leaves a column's type, nullability or key different from the CREATE statements above.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPlayedGame = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, SQL type, NOT NULL, position in the primary key (0 when
        // outside it), default and origin. id is the only key column and may be NULL, as in its
        // CREATE statement.
        _columnsPlayedGame.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayedGame.put("albumId", new TableInfo.Column("albumId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayedGame.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayedGame.put("completed", new TableInfo.Column("completed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlayedGame.put("created", new TableInfo.Column("created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayedGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayedGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayedGame = new TableInfo("PlayedGame", _columnsPlayedGame, _foreignKeysPlayedGame, _indicesPlayedGame);
        final TableInfo _existingPlayedGame = TableInfo.read(_db, "PlayedGame");
        if (!_infoPlayedGame.equals(_existingPlayedGame)) {
          return new RoomOpenHelper.ValidationResult(false, "PlayedGame(com.alvovan.lib.activities.PlayedGame).\n"
                  + " Expected:\n" + _infoPlayedGame + "\n"
                  + " Found:\n" + _existingPlayedGame);
        }
        final HashMap<String, TableInfo.Column> _columnsSeenSuggestion = new HashMap<String, TableInfo.Column>(2);
        _columnsSeenSuggestion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeenSuggestion.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeenSuggestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeenSuggestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeenSuggestion = new TableInfo("SeenSuggestion", _columnsSeenSuggestion, _foreignKeysSeenSuggestion, _indicesSeenSuggestion);
        final TableInfo _existingSeenSuggestion = TableInfo.read(_db, "SeenSuggestion");
        if (!_infoSeenSuggestion.equals(_existingSeenSuggestion)) {
          return new RoomOpenHelper.ValidationResult(false, "SeenSuggestion(com.alvovan.lib.activities.SeenSuggestion).\n"
                  + " Expected:\n" + _infoSeenSuggestion + "\n"
                  + " Found:\n" + _existingSeenSuggestion);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "69fab31ae9e5eb5cb0ae4871a0bfd412", "0c2ed05ff1fc2f1e12c0daeaf632b53f");
    // The helper takes the file name and open-helper factory from the builder's configuration,
    // with the callback above driving creation, migration and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No FTS shadow tables and no views, so the tracker watches just the two real tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PlayedGame","SeenSuggestion");
  }

  @Override
  public void clearAllTables() {
    // The deletes and VACUUM below block, so calling this on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction: either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PlayedGame`");
      _db.execSQL("DELETE FROM `SeenSuggestion`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, whether the deletes committed or rolled back. In WAL mode it moves
      // write-ahead log pages into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while the caller holds one.
      // Otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations. Upgrades come only from migrations given to the builder, or from
    // destructive recreation if that was enabled.
    return Arrays.asList();
  }

  // Double-checked lazy creation: one HistoryDao_Impl per database, built on the first call, with
  // later calls skipping the lock.
  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }
}

/*
 * Gives Room the concrete MarketDatabase, with four tables: OfferPages, Offers, Curriculums and
 * CurriculumQueries. RoomOpenHelper drives the delegate built in createOpenHelper. A new file gets
 * createAllTables and onCreate. An older file gets its migrations between onPreMigrate and
 * onPostMigrate, with onValidateSchema in between. Every open runs onOpen after Room checks the
 * stored identity hash. clearAllTables empties all four tables in one transaction, and each of the
 * three DAO getters builds its implementation once and reuses it. The invalidation tracker made
 * here watches all four tables, so a write through any DAO reaches Room's observers of the table
 * it touched.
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

import alvovan.kids.learning.games.room.dao.CurriculumDao;
import alvovan.kids.learning.games.room.dao.CurriculumDao_Impl;
import alvovan.kids.learning.games.room.dao.CurriculumMetadataDao;
import alvovan.kids.learning.games.room.dao.CurriculumMetadataDao_Impl;
import alvovan.kids.learning.games.room.dao.OfferPageDao;
import alvovan.kids.learning.games.room.dao.OfferPageDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database "market.db" at schema version 1: offer pages with their offers, and the curriculum
 * cache (whole curricula and the list per language and age group, kept as JSON).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MarketDatabase_Impl extends MarketDatabase {
  // Each DAO field is set at most once, under the database lock, in its getter. volatile makes the
  // getter's unlocked read see the finished object.
  private volatile CurriculumDao _curriculumDao;

  private volatile OfferPageDao _offerPageDao;

  private volatile CurriculumMetadataDao _curriculumMetadataDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version passed to the SQLite open helper. No automatic migrations are
    // declared below, so a file at any other version needs migrations from the builder or a
    // destructive rebuild.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // OfferPages has 20 columns keyed by id. The image, text and media columns may be NULL,
        // while id, layout, annualAsMonth, active, appStage and preselectedOffer may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfferPages` (`id` INTEGER NOT NULL, `portraitTopImage` TEXT, `topImage` TEXT, `portraitBottomImage` TEXT, `bottomImage` TEXT, `backgroundImage` TEXT, `portraitBackgroundImage` TEXT, `modelName` TEXT, `layout` INTEGER NOT NULL, `name` TEXT, `title` TEXT, `annualAsMonth` INTEGER NOT NULL, `footer` TEXT, `buttonText` TEXT, `video` TEXT, `active` INTEGER NOT NULL, `audio` TEXT, `description` TEXT, `appStage` INTEGER NOT NULL, `preselectedOffer` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Offers has 18 columns and its own id key. offerPageId is a plain NOT NULL INTEGER with
        // no foreign key or index declared, so SQLite neither checks it against OfferPages nor
        // removes offers when a page goes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Offers` (`portraitTopImage` TEXT, `topImage` TEXT, `portraitBottomImage` TEXT, `bottomImage` TEXT, `sku` TEXT, `currency` TEXT, `modelName` TEXT, `description` TEXT, `title` TEXT, `buttonText` TEXT, `trialDays` INTEGER NOT NULL, `showTotal` INTEGER NOT NULL, `price` REAL NOT NULL, `interval` TEXT, `id` INTEGER NOT NULL, `offerPageId` INTEGER NOT NULL, `formattedText` TEXT, `fontSize` REAL NOT NULL, PRIMARY KEY(`id`))");
        // One row per curriculum id, and the curriculum itself is a single NOT NULL TEXT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Curriculums` (`id` INTEGER NOT NULL, `curriculum` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The primary key spans language and ageGroup, in that order, so the table holds at most
        // one row for each pair. Both are INTEGER, and curriculums may not be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CurriculumQueries` (`language` INTEGER NOT NULL, `ageGroup` INTEGER NOT NULL, `curriculums` TEXT NOT NULL, PRIMARY KEY(`language`, `ageGroup`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash so that Room can tell on later opens whether the file
        // still matches this class.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3cb50f6fc03bdaf13c80f1ae94c5f502')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops all four tables, and a destructive migration follows this with createAllTables.
        // Every cached offer page, offer and curriculum is lost.
        _db.execSQL("DROP TABLE IF EXISTS `OfferPages`");
        _db.execSQL("DROP TABLE IF EXISTS `Offers`");
        _db.execSQL("DROP TABLE IF EXISTS `Curriculums`");
        _db.execSQL("DROP TABLE IF EXISTS `CurriculumQueries`");
        // Builder callbacks hear of the destructive migration only after the drops, while the
        // tables are absent.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new file, so builder callbacks see the four empty
        // tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is kept before internalInitInvalidationTracker sets up the tracker on
        // it, and before builder callbacks get onOpen.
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
        // Removes FTS sync triggers before the migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the four tables in turn against what this class expects. It returns at the first
      // mismatch, so once an earlier table fails, later tables are not checked. The message names
      // the table, its entity, and both the expected and found descriptions.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's capacity, 20, is the OfferPages column count. Each Column takes name, SQL
        // type, NOT NULL, primary key position (0 outside the key) and default, so id is the sole
        // key column.
        final HashMap<String, TableInfo.Column> _columnsOfferPages = new HashMap<String, TableInfo.Column>(20);
        _columnsOfferPages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("portraitTopImage", new TableInfo.Column("portraitTopImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("topImage", new TableInfo.Column("topImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("portraitBottomImage", new TableInfo.Column("portraitBottomImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("bottomImage", new TableInfo.Column("bottomImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("backgroundImage", new TableInfo.Column("backgroundImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("portraitBackgroundImage", new TableInfo.Column("portraitBackgroundImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These NOT NULL flags must agree with the CREATE statement. layout is NOT NULL there, so
        // the flag is true here, and a mismatch in either place fails validation on open.
        _columnsOfferPages.put("layout", new TableInfo.Column("layout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("annualAsMonth", new TableInfo.Column("annualAsMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("footer", new TableInfo.Column("footer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("audio", new TableInfo.Column("audio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("appStage", new TableInfo.Column("appStage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferPages.put("preselectedOffer", new TableInfo.Column("preselectedOffer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfferPages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfferPages = new HashSet<TableInfo.Index>(0);
        // TableInfo.equals compares the columns as a map by name, together with foreign keys and
        // indices, so the order in which columns appear in the table does not matter.
        final TableInfo _infoOfferPages = new TableInfo("OfferPages", _columnsOfferPages, _foreignKeysOfferPages, _indicesOfferPages);
        final TableInfo _existingOfferPages = TableInfo.read(_db, "OfferPages");
        if (!_infoOfferPages.equals(_existingOfferPages)) {
          return new RoomOpenHelper.ValidationResult(false, "OfferPages(com.alvovan.lib.data.entity.OfferPage).\n"
                  + " Expected:\n" + _infoOfferPages + "\n"
                  + " Found:\n" + _existingOfferPages);
        }
        final HashMap<String, TableInfo.Column> _columnsOffers = new HashMap<String, TableInfo.Column>(18);
        _columnsOffers.put("portraitTopImage", new TableInfo.Column("portraitTopImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("topImage", new TableInfo.Column("topImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("portraitBottomImage", new TableInfo.Column("portraitBottomImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("bottomImage", new TableInfo.Column("bottomImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("trialDays", new TableInfo.Column("trialDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("showTotal", new TableInfo.Column("showTotal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // price is REAL NOT NULL, matching the CREATE statement, and fontSize below is declared
        // the same way.
        _columnsOffers.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("interval", new TableInfo.Column("interval", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id comes late in the Offers column list yet is the table's key. primaryKeyPosition 1
        // marks it, and the map comparison ignores its place.
        _columnsOffers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("offerPageId", new TableInfo.Column("offerPageId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("formattedText", new TableInfo.Column("formattedText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffers.put("fontSize", new TableInfo.Column("fontSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOffers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOffers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOffers = new TableInfo("Offers", _columnsOffers, _foreignKeysOffers, _indicesOffers);
        final TableInfo _existingOffers = TableInfo.read(_db, "Offers");
        if (!_infoOffers.equals(_existingOffers)) {
          return new RoomOpenHelper.ValidationResult(false, "Offers(com.alvovan.lib.data.entity.ServerOffer).\n"
                  + " Expected:\n" + _infoOffers + "\n"
                  + " Found:\n" + _existingOffers);
        }
        final HashMap<String, TableInfo.Column> _columnsCurriculums = new HashMap<String, TableInfo.Column>(2);
        _columnsCurriculums.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculums.put("curriculum", new TableInfo.Column("curriculum", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurriculums = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurriculums = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurriculums = new TableInfo("Curriculums", _columnsCurriculums, _foreignKeysCurriculums, _indicesCurriculums);
        final TableInfo _existingCurriculums = TableInfo.read(_db, "Curriculums");
        if (!_infoCurriculums.equals(_existingCurriculums)) {
          return new RoomOpenHelper.ValidationResult(false, "Curriculums(Curriculums).\n"
                  + " Expected:\n" + _infoCurriculums + "\n"
                  + " Found:\n" + _existingCurriculums);
        }
        final HashMap<String, TableInfo.Column> _columnsCurriculumQueries = new HashMap<String, TableInfo.Column>(3);
        // language is key position 1 and ageGroup position 2. Swapping them would no longer match
        // PRIMARY KEY(language, ageGroup), and the check would fail.
        _columnsCurriculumQueries.put("language", new TableInfo.Column("language", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculumQueries.put("ageGroup", new TableInfo.Column("ageGroup", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurriculumQueries.put("curriculums", new TableInfo.Column("curriculums", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurriculumQueries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurriculumQueries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurriculumQueries = new TableInfo("CurriculumQueries", _columnsCurriculumQueries, _foreignKeysCurriculumQueries, _indicesCurriculumQueries);
        final TableInfo _existingCurriculumQueries = TableInfo.read(_db, "CurriculumQueries");
        if (!_infoCurriculumQueries.equals(_existingCurriculumQueries)) {
          return new RoomOpenHelper.ValidationResult(false, "CurriculumQueries(CurriculumQueries).\n"
                  + " Expected:\n" + _infoCurriculumQueries + "\n"
                  + " Found:\n" + _existingCurriculumQueries);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3cb50f6fc03bdaf13c80f1ae94c5f502", "1c6127fbbe0d5970ea56c24f93de9924");
    // Builds the platform helper from the configuration's name and factory, with the callback
    // above. The file is opened only when a readable or writable database is first asked for.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views, so the tracker watches exactly the four real tables listed
    // below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OfferPages","Offers","Curriculums","CurriculumQueries");
  }

  @Override
  public void clearAllTables() {
    // The deletes and VACUUM below block, so calling this on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction. If any of them fails, endTransaction in finally
      // rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OfferPages`");
      _db.execSQL("DELETE FROM `Offers`");
      _db.execSQL("DELETE FROM `Curriculums`");
      _db.execSQL("DELETE FROM `CurriculumQueries`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpointing in finally runs whether the deletes committed or rolled back. In WAL mode it
      // moves write-ahead log pages into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rebuilds the file to return freed space but cannot run inside a transaction, so it
      // is skipped while the caller still holds one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Each of the three DAOs reports the converter classes its implementation needs, keyed by the
  // DAO interface.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CurriculumDao.class, CurriculumDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfferPageDao.class, OfferPageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurriculumMetadataDao.class, CurriculumMetadataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs, matching the empty auto-migration list below.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Lazy, double-checked creation: the first call builds CurriculumDao_Impl under the database
  // lock, and later calls return the same instance without locking.
  @Override
  public CurriculumDao curriculumDao() {
    if (_curriculumDao != null) {
      return _curriculumDao;
    } else {
      synchronized(this) {
        if(_curriculumDao == null) {
          _curriculumDao = new CurriculumDao_Impl(this);
        }
        return _curriculumDao;
      }
    }
  }

  // Same one-time creation as curriculumDao: two threads racing on the first call still get a
  // single OfferPageDao_Impl.
  @Override
  public OfferPageDao offerPageDao() {
    if (_offerPageDao != null) {
      return _offerPageDao;
    } else {
      synchronized(this) {
        if(_offerPageDao == null) {
          _offerPageDao = new OfferPageDao_Impl(this);
        }
        return _offerPageDao;
      }
    }
  }

  // Same one-time creation, for CurriculumMetadataDao_Impl. The lock is this database, shared with
  // the other two getters.
  @Override
  public CurriculumMetadataDao curriculumMetadataDao() {
    if (_curriculumMetadataDao != null) {
      return _curriculumMetadataDao;
    } else {
      synchronized(this) {
        if(_curriculumMetadataDao == null) {
          _curriculumMetadataDao = new CurriculumMetadataDao_Impl(this);
        }
        return _curriculumMetadataDao;
      }
    }
  }
}

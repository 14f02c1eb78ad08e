/*
 * Maps AlbumStore objects to and from flat rows of the AlbumStores table, and keeps the per-album
 * stored-locally flags in AlbumStoreInfo. On write, one insertion adapter's bind walks the store,
 * its album, the album's fields and the user into 45 numbered parameters. On read, one cursor
 * converter rebuilds the same nesting by looking columns up by name. The flag table links the two
 * tables: removeNonOfflineAlbumStores and getOfflineAlbumStores pick AlbumStores rows by whether
 * their album_pk is flagged, so an album is only kept by a cleanup if updateStoredLocallyFlag set
 * its flag to true first. The reactive methods return deferred Singles, while insert runs at once
 * on the calling thread.
 */
package com.alvovan.lib.room.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvovan.lib.room.Converter;
import com.alvovan.lib.server.entities.Album;
import com.alvovan.lib.server.entities.AlbumFields;
import com.alvovan.lib.server.entities.AlbumStore;
import com.alvovan.lib.server.entities.AlbumStoreInfo;
import com.alvovan.lib.server.entities.User;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of AlbumStoreDao. An AlbumStores row holds the store, its embedded album,
 * the album's embedded fields and their embedded user; the user is null when all its columns are.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumStoreDao_Impl implements AlbumStoreDao {
  // Every statement, query and transaction in this DAO runs against this database, and the
  // constructor ties the adapter and the shared statements to it.
  private final RoomDatabase __db;

  // Writes one AlbumStore with INSERT OR REPLACE, so a row that conflicts on a key of the table is
  // deleted and written again instead of failing the insert.
  private final EntityInsertionAdapter<AlbumStore> __insertionAdapterOfAlbumStore;

  // Turns the cover type into the integer stored in the coverType column and back; coverTypeToInt
  // in bind and intToCoverType in the cursor converter are the only two places that touch that
  // column.
  private final Converter __converter = new Converter();

  // A shared statement is compiled for its SQL and handed out by acquire; the caller's finally
  // block must call release so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfRemoveNonOfflineAlbumStores;

  // Takes two parameters, albumPk first and then the flag as 1 or 0; updateStoredLocallyFlag binds
  // both just before it executes the statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStoredLocallyFlag;

  // Builds the insertion adapter and the two shared statements once per DAO, so every call on this
  // instance reuses them.
  public AlbumStoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlbumStore = new EntityInsertionAdapter<AlbumStore>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the parameter numbers used by bind: 1 to 8 are the store, 9 and 10
        // the album, 11 to 30 the fields and 31 to 45 the user. A new column needs a new
        // placeholder and a shift of every later index in bind; reads are unaffected because they
        // go by column name.
        return "INSERT OR REPLACE INTO `AlbumStores` (`playCount`,`isFree`,`pk`,`price`,`appleProductId`,`isPublic`,`rank`,`likesCount`,`album_pk`,`model`,`status`,`hash`,`description`,`coverType`,`originId`,`coverImage`,`languageLocale`,`shareImage`,`pubDate`,`slug`,`category`,`ageGroupText`,`name`,`language`,`ageGroup`,`version`,`playerVersion`,`languageAbbrivation`,`uniqueId`,`fields_pk`,`facebookId`,`playsCount`,`user_rank`,`oldToken`,`newToken`,`token`,`isFollowed`,`certified`,`userPk`,`picture`,`firstName`,`lastName`,`bio`,`userName`,`coverPhoto`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumStore value) {
        // The album and its fields are dereferenced with no null check, so an AlbumStore must
        // carry both; only the user may be missing.
        final Album _tmpAlbum = value.getAlbum();
        final AlbumFields _tmpFields = _tmpAlbum.getFields();
        final User _tmpUser = _tmpFields.getUser();
        stmt.bindLong(1, value.getPlayCount());
        // Booleans are stored as 1 or 0, and the cursor converter reads them back with getInt !=
        // 0, so any nonzero value reads as true.
        stmt.bindLong(2, value.isFree() ? 1 : 0);
        stmt.bindLong(3, value.getPk());
        // Price is written as a double but read back with getFloat, so only float precision
        // survives a round trip.
        stmt.bindDouble(4, value.getPrice());
        // appleProductId goes through bindString with no null branch, and the SQLite bindString
        // rejects null with IllegalArgumentException, so it must be set before insert.
        stmt.bindString(5, value.getAppleProductId());
        stmt.bindLong(6, value.isPublic() ? 1 : 0);
        stmt.bindLong(7, value.getRank());
        stmt.bindLong(8, value.getLikesCount());
        // album_pk is the column that removeNonOfflineAlbumStores and getOfflineAlbumStores match
        // against AlbumStoreInfo.albumPk, so it decides whether this row survives a cleanup.
        stmt.bindLong(9, _tmpAlbum.getPk());
        { final String _tmp = _tmpAlbum.getModel(); if (_tmp == null) { stmt.bindNull(10); } else { stmt.bindString(10, _tmp); } }
        stmt.bindLong(11, _tmpFields.getStatus());
        { final String _tmp = _tmpFields.getHash(); if (_tmp == null) { stmt.bindNull(12); } else { stmt.bindString(12, _tmp); } }
        { final String _tmp = _tmpFields.getDescription(); if (_tmp == null) { stmt.bindNull(13); } else { stmt.bindString(13, _tmp); } }
        // The converted cover type is bound with bindLong and has no null branch; on the read
        // side, a NULL coverType column gives a null cover type.
        stmt.bindLong(14, __converter.coverTypeToInt(_tmpFields.getCoverType()));
        { final String _tmp = _tmpFields.getOriginId(); if (_tmp == null) { stmt.bindNull(15); } else { stmt.bindString(15, _tmp); } }
        { final String _tmp = _tmpFields.getCoverImage(); if (_tmp == null) { stmt.bindNull(16); } else { stmt.bindString(16, _tmp); } }
        { final String _tmp = _tmpFields.getLanguageLocale(); if (_tmp == null) { stmt.bindNull(17); } else { stmt.bindString(17, _tmp); } }
        { final String _tmp = _tmpFields.getShareImage(); if (_tmp == null) { stmt.bindNull(18); } else { stmt.bindString(18, _tmp); } }
        { final String _tmp = _tmpFields.getPubDate(); if (_tmp == null) { stmt.bindNull(19); } else { stmt.bindString(19, _tmp); } }
        { final String _tmp = _tmpFields.getSlug(); if (_tmp == null) { stmt.bindNull(20); } else { stmt.bindString(20, _tmp); } }
        stmt.bindLong(21, _tmpFields.getCategory());
        { final String _tmp = _tmpFields.getAgeGroupText(); if (_tmp == null) { stmt.bindNull(22); } else { stmt.bindString(22, _tmp); } }
        { final String _tmp = _tmpFields.getName(); if (_tmp == null) { stmt.bindNull(23); } else { stmt.bindString(23, _tmp); } }
        stmt.bindLong(24, _tmpFields.getLanguage());
        stmt.bindLong(25, _tmpFields.getAgeGroup());
        // version and playerVersion are also written as doubles and come back through getFloat.
        stmt.bindDouble(26, _tmpFields.getVersion());
        stmt.bindDouble(27, _tmpFields.getPlayerVersion());
        { final String _tmp = _tmpFields.getLanguageAbbrivation(); if (_tmp == null) { stmt.bindNull(28); } else { stmt.bindString(28, _tmp); } }
        { final String _tmp = _tmpFields.getUniqueId(); if (_tmp == null) { stmt.bindNull(29); } else { stmt.bindString(29, _tmp); } }
        // fields_pk is its own column, separate from pk and album_pk; the three ids are written
        // and read independently of one another.
        stmt.bindLong(30, _tmpFields.getPk());
        // When a user is present, each user field keeps its own null check. A user with some null
        // fields stores those columns as NULL and still reads back as a User, as long as at least
        // one of its columns is set.
        if (_tmpUser != null) {
          { final Long _tmp = _tmpUser.getFacebookId(); if (_tmp == null) { stmt.bindNull(31); } else { stmt.bindLong(31, _tmp); } }
          { final Integer _tmp = _tmpUser.getPlaysCount(); if (_tmp == null) { stmt.bindNull(32); } else { stmt.bindLong(32, _tmp); } }
          { final Integer _tmp = _tmpUser.getRank(); if (_tmp == null) { stmt.bindNull(33); } else { stmt.bindLong(33, _tmp); } }
          { final String _tmp = _tmpUser.getOldToken(); if (_tmp == null) { stmt.bindNull(34); } else { stmt.bindString(34, _tmp); } }
          { final String _tmp = _tmpUser.getNewToken(); if (_tmp == null) { stmt.bindNull(35); } else { stmt.bindString(35, _tmp); } }
          { final String _tmp = _tmpUser.getToken(); if (_tmp == null) { stmt.bindNull(36); } else { stmt.bindString(36, _tmp); } }
          { final Boolean _tmp = _tmpUser.isFollowed(); if (_tmp == null) { stmt.bindNull(37); } else { stmt.bindLong(37, _tmp ? 1 : 0); } }
          { final Boolean _tmp = _tmpUser.getCertified(); if (_tmp == null) { stmt.bindNull(38); } else { stmt.bindLong(38, _tmp ? 1 : 0); } }
          { final Long _tmp = _tmpUser.getUserPk(); if (_tmp == null) { stmt.bindNull(39); } else { stmt.bindLong(39, _tmp); } }
          { final String _tmp = _tmpUser.getPicture(); if (_tmp == null) { stmt.bindNull(40); } else { stmt.bindString(40, _tmp); } }
          { final String _tmp = _tmpUser.getFirstName(); if (_tmp == null) { stmt.bindNull(41); } else { stmt.bindString(41, _tmp); } }
          { final String _tmp = _tmpUser.getLastName(); if (_tmp == null) { stmt.bindNull(42); } else { stmt.bindString(42, _tmp); } }
          { final String _tmp = _tmpUser.getBio(); if (_tmp == null) { stmt.bindNull(43); } else { stmt.bindString(43, _tmp); } }
          { final String _tmp = _tmpUser.getUserName(); if (_tmp == null) { stmt.bindNull(44); } else { stmt.bindString(44, _tmp); } }
          { final String _tmp = _tmpUser.getCoverPhoto(); if (_tmp == null) { stmt.bindNull(45); } else { stmt.bindString(45, _tmp); } }
        } else {
          // With no user, all fifteen user columns (31 through 45) are written as NULL. The reader
          // treats that all-NULL pattern as "no user", so a User whose fields are all null also
          // reads back without a user.
          for (int _i = 31; _i <= 45; _i++) {
            stmt.bindNull(_i);
          }
        }
      }
    };
    // Removes each AlbumStores row whose album_pk is not among the albumPk values flagged 1.
    // Example: with flags {5: 1, 7: 0} and rows for album_pk 5, 7 and 9, the rows for 7 and 9 are
    // deleted and 2 is the count.
    this.__preparedStmtOfRemoveNonOfflineAlbumStores = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM AlbumStores WHERE album_pk NOT IN (SELECT albumPk FROM AlbumStoreInfo WHERE isStoredLocally = 1)";
      }
    };
    // Writes the flag row for one album; any row that conflicts on a key of AlbumStoreInfo is
    // replaced, not duplicated.
    this.__preparedStmtOfUpdateStoredLocallyFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO AlbumStoreInfo (albumPk, isStoredLocally) VALUES (?, ?)";
      }
    };
  }

  // Writes the store inside its own transaction. When the caller already holds a transaction on
  // this database, this one nests inside it and commits only with the outer one.
  @Override
  public void insert(final AlbumStore albumStore) {
    // This is Room's guard: it throws when called from a coroutine context inherited from a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlbumStore.insert(albumStore);
      // Marking success before endTransaction makes the write commit. An exception from the
      // adapter skips this line, so endTransaction rolls the row back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Nothing is deleted until the Single is subscribed, and each subscription runs the delete
  // again. The Single emits the number of rows removed.
  @Override
  public Single<Integer> removeNonOfflineAlbumStores() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so a failing delete still hands the statement back for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveNonOfflineAlbumStores.acquire();
        __db.beginTransaction();
        try {
          final java.lang.Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveNonOfflineAlbumStores.release(_stmt);
        }
      }
    });
  }

  // Deferred until subscription. It emits the row id from executeInsert, which is -1 if the insert
  // fails.
  @Override
  public Single<Long> updateStoredLocallyFlag(final long albumPk, final boolean storedLocally) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStoredLocallyFlag.acquire();
        int _argIndex = 1;
        // albumPk fills the first placeholder and the flag the second, as 1 for true and 0 for
        // false; both are bound again on every subscription, before the transaction opens.
        _stmt.bindLong(_argIndex, albumPk);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, storedLocally ? 1 : 0);
        __db.beginTransaction();
        try {
          final java.lang.Long _result = _stmt.executeInsert();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStoredLocallyFlag.release(_stmt);
        }
      }
    });
  }

  // Looks a store up by its own pk column, not by album_pk. The query is bound now but runs only
  // when the returned Single is subscribed.
  @Override
  public Single<AlbumStore> getAlbumStore(final long storePk) {
    final String _sql = "SELECT * FROM AlbumStores WHERE pk = ?";
    // This is a pooled query sized for one argument. It is released by the callable built in
    // __createAlbumStoreSingle, not in this method.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storePk);
    return __createAlbumStoreSingle(_statement);
  }

  @Override
  public Single<AlbumStore> getAlbumStore(final String albumHash) {
    final String _sql = "SELECT * FROM AlbumStores WHERE hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hash binds NULL, and hash = NULL is never true in SQL, so a null albumHash always
    // ends in EmptyResultSetException.
    if (albumHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, albumHash);
    }
    return __createAlbumStoreSingle(_statement);
  }

  // The first matching row; none fails with EmptyResultSetException.
  private Single<AlbumStore> __createAlbumStoreSingle(final RoomSQLiteQuery _statement) {
    // RxRoom.createSingle runs the callable on each subscription and reuses the same bound
    // _statement. That is why release waits for finalize instead of a finally block.
    return RxRoom.createSingle(new Callable<AlbumStore>() {
      @Override
      public AlbumStore call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AlbumStore _result;
          // moveToFirst is false on an empty cursor. Any rows after the first match are ignored.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comAlvovanLibServerEntitiesAlbumStore(_cursor);
          } else {
            _result = null;
          }
          if(_result == null) {
            // The message carries the SQL text with its placeholders unfilled, not the bound pk or
            // hash.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Selects the stores whose album_pk is flagged. With no flags or no rows the result is an empty
  // list, not an error, unlike getAlbumStore.
  @Override
  public Single<List<AlbumStore>> getOfflineAlbumStores() {
    final String _sql = "SELECT * FROM AlbumStores WHERE album_pk IN (SELECT albumPk FROM AlbumStoreInfo WHERE isStoredLocally = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AlbumStore>>() {
      @Override
      public List<AlbumStore> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the cursor count. The converter is called once per row and
          // looks up all 45 column indexes by name on each call.
          final List<AlbumStore> _result = new ArrayList<AlbumStore>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comAlvovanLibServerEntitiesAlbumStore(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns only rows flagged 1, so every AlbumStoreInfo in the list carries true; albums flagged
  // false are left out.
  @Override
  public Single<List<AlbumStoreInfo>> getOfflineGamesInfo() {
    final String _sql = "SELECT * FROM AlbumStoreInfo WHERE isStoredLocally = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AlbumStoreInfo>>() {
      @Override
      public List<AlbumStoreInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAlbumPk = CursorUtil.getColumnIndexOrThrow(_cursor, "albumPk");
          final int _cursorIndexOfIsStoredLocally = CursorUtil.getColumnIndexOrThrow(_cursor, "isStoredLocally");
          final List<AlbumStoreInfo> _result = new ArrayList<AlbumStoreInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(new AlbumStoreInfo(_cursor.getLong(_cursorIndexOfAlbumPk), _cursor.getInt(_cursorIndexOfIsStoredLocally) != 0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the row at the cursor's current position, so callers move the cursor first. Indexes are
  // found by name, so the SELECT * column order does not matter, and a missing column makes
  // getColumnIndexOrThrow throw IllegalArgumentException.
  private AlbumStore __entityCursorConverter_comAlvovanLibServerEntitiesAlbumStore(Cursor _cursor) {
    final int _cursorIndexOfSPlayCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playCount");
    final int _cursorIndexOfSFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
    final int _cursorIndexOfSPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
    final int _cursorIndexOfSPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
    final int _cursorIndexOfSAppleProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "appleProductId");
    final int _cursorIndexOfSPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublic");
    final int _cursorIndexOfSRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
    final int _cursorIndexOfSLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likesCount");
    final int _cursorIndexOfAPk = CursorUtil.getColumnIndexOrThrow(_cursor, "album_pk");
    final int _cursorIndexOfAModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
    final int _cursorIndexOfFStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfFHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
    final int _cursorIndexOfFDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
    final int _cursorIndexOfFCoverType = CursorUtil.getColumnIndexOrThrow(_cursor, "coverType");
    final int _cursorIndexOfFOriginId = CursorUtil.getColumnIndexOrThrow(_cursor, "originId");
    final int _cursorIndexOfFCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
    final int _cursorIndexOfFLanguageLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "languageLocale");
    final int _cursorIndexOfFShareImage = CursorUtil.getColumnIndexOrThrow(_cursor, "shareImage");
    final int _cursorIndexOfFPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pubDate");
    final int _cursorIndexOfFSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
    final int _cursorIndexOfFCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
    final int _cursorIndexOfFAgeGroupText = CursorUtil.getColumnIndexOrThrow(_cursor, "ageGroupText");
    final int _cursorIndexOfFName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfFLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
    final int _cursorIndexOfFAgeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "ageGroup");
    final int _cursorIndexOfFVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
    final int _cursorIndexOfFPlayerVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "playerVersion");
    final int _cursorIndexOfFLanguageAbbrivation = CursorUtil.getColumnIndexOrThrow(_cursor, "languageAbbrivation");
    final int _cursorIndexOfFUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
    final int _cursorIndexOfFPk = CursorUtil.getColumnIndexOrThrow(_cursor, "fields_pk");
    final int _cursorIndexOfUFacebookId = CursorUtil.getColumnIndexOrThrow(_cursor, "facebookId");
    final int _cursorIndexOfUPlaysCount = CursorUtil.getColumnIndexOrThrow(_cursor, "playsCount");
    final int _cursorIndexOfURank = CursorUtil.getColumnIndexOrThrow(_cursor, "user_rank");
    final int _cursorIndexOfUOldToken = CursorUtil.getColumnIndexOrThrow(_cursor, "oldToken");
    final int _cursorIndexOfUNewToken = CursorUtil.getColumnIndexOrThrow(_cursor, "newToken");
    final int _cursorIndexOfUToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
    final int _cursorIndexOfUFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
    final int _cursorIndexOfUCertified = CursorUtil.getColumnIndexOrThrow(_cursor, "certified");
    final int _cursorIndexOfUUserPk = CursorUtil.getColumnIndexOrThrow(_cursor, "userPk");
    final int _cursorIndexOfUPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
    final int _cursorIndexOfUFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
    final int _cursorIndexOfULastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
    final int _cursorIndexOfUBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
    final int _cursorIndexOfUUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
    final int _cursorIndexOfUCoverPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "coverPhoto");
    final AlbumStore _entity = new AlbumStore();
    _entity.setPlayCount(_cursor.getLong(_cursorIndexOfSPlayCount));
    _entity.setFree(_cursor.getInt(_cursorIndexOfSFree) != 0);
    _entity.setPk(_cursor.getLong(_cursorIndexOfSPk));
    // Price is read with getFloat, whatever precision the column holds.
    _entity.setPrice(_cursor.getFloat(_cursorIndexOfSPrice));
    _entity.setAppleProductId(_cursor.getString(_cursorIndexOfSAppleProductId));
    _entity.setPublic(_cursor.getInt(_cursorIndexOfSPublic) != 0);
    _entity.setRank(_cursor.getInt(_cursorIndexOfSRank));
    _entity.setLikesCount(_cursor.getInt(_cursorIndexOfSLikesCount));
    final Album _tmpAlbum = new Album();
    _tmpAlbum.setPk(_cursor.getLong(_cursorIndexOfAPk));
    _tmpAlbum.setModel(_cursor.isNull(_cursorIndexOfAModel) ? null : _cursor.getString(_cursorIndexOfAModel));
    final AlbumFields _tmpFields = new AlbumFields();
    _tmpFields.setStatus(_cursor.getInt(_cursorIndexOfFStatus));
    _tmpFields.setHash(_cursor.isNull(_cursorIndexOfFHash) ? null : _cursor.getString(_cursorIndexOfFHash));
    _tmpFields.setDescription(_cursor.isNull(_cursorIndexOfFDescription) ? null : _cursor.getString(_cursorIndexOfFDescription));
    // A NULL coverType column gives a null cover type; any other value goes through
    // intToCoverType.
    _tmpFields.setCoverType(_cursor.isNull(_cursorIndexOfFCoverType) ? null : __converter.intToCoverType(_cursor.getInt(_cursorIndexOfFCoverType)));
    _tmpFields.setOriginId(_cursor.isNull(_cursorIndexOfFOriginId) ? null : _cursor.getString(_cursorIndexOfFOriginId));
    _tmpFields.setCoverImage(_cursor.isNull(_cursorIndexOfFCoverImage) ? null : _cursor.getString(_cursorIndexOfFCoverImage));
    _tmpFields.setLanguageLocale(_cursor.isNull(_cursorIndexOfFLanguageLocale) ? null : _cursor.getString(_cursorIndexOfFLanguageLocale));
    _tmpFields.setShareImage(_cursor.isNull(_cursorIndexOfFShareImage) ? null : _cursor.getString(_cursorIndexOfFShareImage));
    _tmpFields.setPubDate(_cursor.isNull(_cursorIndexOfFPubDate) ? null : _cursor.getString(_cursorIndexOfFPubDate));
    _tmpFields.setSlug(_cursor.isNull(_cursorIndexOfFSlug) ? null : _cursor.getString(_cursorIndexOfFSlug));
    _tmpFields.setCategory(_cursor.getInt(_cursorIndexOfFCategory));
    _tmpFields.setAgeGroupText(_cursor.isNull(_cursorIndexOfFAgeGroupText) ? null : _cursor.getString(_cursorIndexOfFAgeGroupText));
    _tmpFields.setName(_cursor.isNull(_cursorIndexOfFName) ? null : _cursor.getString(_cursorIndexOfFName));
    _tmpFields.setLanguage(_cursor.getInt(_cursorIndexOfFLanguage));
    _tmpFields.setAgeGroup(_cursor.getInt(_cursorIndexOfFAgeGroup));
    _tmpFields.setVersion(_cursor.getFloat(_cursorIndexOfFVersion));
    _tmpFields.setPlayerVersion(_cursor.getFloat(_cursorIndexOfFPlayerVersion));
    _tmpFields.setLanguageAbbrivation(_cursor.isNull(_cursorIndexOfFLanguageAbbrivation) ? null : _cursor.getString(_cursorIndexOfFLanguageAbbrivation));
    _tmpFields.setUniqueId(_cursor.isNull(_cursorIndexOfFUniqueId) ? null : _cursor.getString(_cursorIndexOfFUniqueId));
    _tmpFields.setPk(_cursor.getLong(_cursorIndexOfFPk));
    // The user is skipped only if all fifteen user columns are NULL. One non-NULL column, say only
    // userName, is enough to build a User with the other fourteen fields null. When the user is
    // skipped, setUser is never called and the fields keep whatever user new AlbumFields() starts
    // with.
    if (! (_cursor.isNull(_cursorIndexOfUFacebookId) && _cursor.isNull(_cursorIndexOfUPlaysCount) && _cursor.isNull(_cursorIndexOfURank) && _cursor.isNull(_cursorIndexOfUOldToken) && _cursor.isNull(_cursorIndexOfUNewToken) && _cursor.isNull(_cursorIndexOfUToken) && _cursor.isNull(_cursorIndexOfUFollowed) && _cursor.isNull(_cursorIndexOfUCertified) && _cursor.isNull(_cursorIndexOfUUserPk) && _cursor.isNull(_cursorIndexOfUPicture) && _cursor.isNull(_cursorIndexOfUFirstName) && _cursor.isNull(_cursorIndexOfULastName) && _cursor.isNull(_cursorIndexOfUBio) && _cursor.isNull(_cursorIndexOfUUserName) && _cursor.isNull(_cursorIndexOfUCoverPhoto))) {
      final User _tmpUser = new User();
      // Boxed types keep SQL NULL apart from 0 or false. The store and field columns above read
      // NULL through getInt or getLong, which gives 0.
      _tmpUser.setFacebookId(_cursor.isNull(_cursorIndexOfUFacebookId) ? null : (Long) _cursor.getLong(_cursorIndexOfUFacebookId));
      _tmpUser.setPlaysCount(_cursor.isNull(_cursorIndexOfUPlaysCount) ? null : (Integer) _cursor.getInt(_cursorIndexOfUPlaysCount));
      _tmpUser.setRank(_cursor.isNull(_cursorIndexOfURank) ? null : (Integer) _cursor.getInt(_cursorIndexOfURank));
      _tmpUser.setOldToken(_cursor.isNull(_cursorIndexOfUOldToken) ? null : _cursor.getString(_cursorIndexOfUOldToken));
      _tmpUser.setNewToken(_cursor.isNull(_cursorIndexOfUNewToken) ? null : _cursor.getString(_cursorIndexOfUNewToken));
      _tmpUser.setToken(_cursor.isNull(_cursorIndexOfUToken) ? null : _cursor.getString(_cursorIndexOfUToken));
      _tmpUser.setFollowed(_cursor.isNull(_cursorIndexOfUFollowed) ? null : (Boolean) (_cursor.getInt(_cursorIndexOfUFollowed) != 0));
      _tmpUser.setCertified(_cursor.isNull(_cursorIndexOfUCertified) ? null : (Boolean) (_cursor.getInt(_cursorIndexOfUCertified) != 0));
      _tmpUser.setUserPk(_cursor.isNull(_cursorIndexOfUUserPk) ? null : (Long) _cursor.getLong(_cursorIndexOfUUserPk));
      _tmpUser.setPicture(_cursor.isNull(_cursorIndexOfUPicture) ? null : _cursor.getString(_cursorIndexOfUPicture));
      _tmpUser.setFirstName(_cursor.isNull(_cursorIndexOfUFirstName) ? null : _cursor.getString(_cursorIndexOfUFirstName));
      _tmpUser.setLastName(_cursor.isNull(_cursorIndexOfULastName) ? null : _cursor.getString(_cursorIndexOfULastName));
      _tmpUser.setBio(_cursor.isNull(_cursorIndexOfUBio) ? null : _cursor.getString(_cursorIndexOfUBio));
      _tmpUser.setUserName(_cursor.isNull(_cursorIndexOfUUserName) ? null : _cursor.getString(_cursorIndexOfUUserName));
      _tmpUser.setCoverPhoto(_cursor.isNull(_cursorIndexOfUCoverPhoto) ? null : _cursor.getString(_cursorIndexOfUCoverPhoto));
      _tmpFields.setUser(_tmpUser);
    }
    // The fields are attached to the album, and the album to the store, only after every column
    // has been read.
    _tmpAlbum.setFields(_tmpFields);
    _entity.setAlbum(_tmpAlbum);
    return _entity;
  }

  // Room asks each DAO for the type converter classes it must be given from outside. Converter is
  // created here with new, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

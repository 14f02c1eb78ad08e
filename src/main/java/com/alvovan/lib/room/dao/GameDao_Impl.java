/*
 * Stores last-played slide positions, per-slide scores and the tables of a flattened game
 * (AlbumEntity, AlbumStructure, GameSlide, GameActivity and GameShape) behind GameDao. GameDao's
 * own getGame, insertGame and deleteGame are built from the blocking per-table methods here. This
 * class overrides insertGame and deleteGame to run those steps inside one outer transaction; each
 * per-table method's own transaction nests in it and commits only with it. Reads by pk list share
 * one query builder and deletes by pk list share another. Progress and last-played methods return
 * deferred Singles, while the game-table methods run at once on the calling thread.
 */
package com.alvovan.lib.room.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvovan.lib.feature.player.entity.ActivitySettings;
import com.alvovan.lib.feature.player.entity.Layer;
import com.alvovan.lib.feature.player.entity.PathPoint;
import com.alvovan.lib.feature.player.entity.Shape;
import com.alvovan.lib.feature.player.entity.ShapeSettings;
import com.alvovan.lib.feature.player.entity.StructureSettings;
import com.alvovan.lib.feature.player.entity.db_entity.ActivityEntity;
import com.alvovan.lib.feature.player.entity.db_entity.GameEntity;
import com.alvovan.lib.feature.player.entity.db_entity.LastPlayedSlide;
import com.alvovan.lib.feature.player.entity.db_entity.SlideEntity;
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore;
import com.alvovan.lib.feature.player.entity.db_entity.StructureEntity;
import com.alvovan.lib.room.AppDatabase;
import com.alvovan.lib.room.Converter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of GameDao. Every insert replaces the row with the same primary key. The
 * list, settings and path columns go through Converter as JSON text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDao_Impl extends GameDao {
  // Typed as AppDatabase because the same instance also goes to GameDao, whose insertGame and
  // getGame reach the album store DAO through it. Every transaction in this class is opened on
  // this instance.
  private final AppDatabase __db;

  // With INSERT OR REPLACE, a row that conflicts on a key of LastPlayedSlide is deleted and
  // written again, so updateLastPlayedSlide overwrites such a row instead of failing.
  private final EntityInsertionAdapter<LastPlayedSlide> __insertionAdapterOfLastPlayedSlide;

  // The same replace rule applies to slide scores, which updateSlideProgress relies on to
  // overwrite a conflicting score instead of failing.
  private final EntityInsertionAdapter<SlideScore> __insertionAdapterOfSlideScore;

  // Writes GameEntity into the AlbumEntity table. Its pk is the album id that getGameEntity,
  // deleteGameEntity and getTemporaryGamePks match on.
  private final EntityInsertionAdapter<GameEntity> __insertionAdapterOfGameEntity;

  private final EntityInsertionAdapter<StructureEntity> __insertionAdapterOfStructureEntity;

  // Shared by the structure, slide, activity and shape adapters and by their readers. Each column
  // written with one of its ...ToString methods must be read back with the matching stringTo...
  // method.
  private final Converter __converter = new Converter();

  private final EntityInsertionAdapter<SlideEntity> __insertionAdapterOfSlideEntity;

  private final EntityInsertionAdapter<ActivityEntity> __insertionAdapterOfActivityEntity;

  private final EntityInsertionAdapter<Shape> __insertionAdapterOfShape;

  // Each shared statement below holds one fixed SQL text. Its method acquires it, binds any
  // argument, executes it in a transaction and releases it in finally.
  private final SharedSQLiteStatement __preparedStmtOfClearAllLastPlayedData;

  private final SharedSQLiteStatement __preparedStmtOfClearSlideProgress;

  private final SharedSQLiteStatement __preparedStmtOfClearAlbumProgress;

  private final SharedSQLiteStatement __preparedStmtOfClearAllAlbumsProgress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGameEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStructure;

  // Passes the database to GameDao for its composed methods and keeps it for this class, then
  // builds every adapter and shared statement once.
  public GameDao_Impl(AppDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfLastPlayedSlide = new EntityInsertionAdapter<LastPlayedSlide>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LastPlayedSlide` (`albumPk`,`slideIndex`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastPlayedSlide value) {
        stmt.bindLong(1, value.getAlbumPk());
        stmt.bindLong(2, value.getSlideIndex());
      }
    };
    this.__insertionAdapterOfSlideScore = new EntityInsertionAdapter<SlideScore>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes bind's parameter numbers: slidePk is 1, albumPk 2, slideIndex 3,
        // correctAnswers 4 and wrongAnswers 5.
        return "INSERT OR REPLACE INTO `SlideProgress` (`slidePk`,`albumPk`,`slideIndex`,`correctAnswers`,`wrongAnswers`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SlideScore value) {
        stmt.bindLong(1, value.getSlidePk());
        stmt.bindLong(2, value.getAlbumPk());
        stmt.bindLong(3, value.getSlideIndex());
        stmt.bindLong(4, value.getCorrectAnswers());
        stmt.bindLong(5, value.getWrongAnswers());
      }
    };
    this.__insertionAdapterOfGameEntity = new EntityInsertionAdapter<GameEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AlbumEntity` (`pk`,`albumStorePk`,`albumShareImage`,`plistUrl`,`albumPlayLink`,`albumEmbedCode`,`baseUrl`,`structureId`,`siteUrl`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GameEntity value) {
        stmt.bindLong(1, value.getPk());
        stmt.bindLong(2, value.getAlbumStorePk());
        // The text columns of a game entity are bound with bindString and no null branch, and
        // SQLite's bindString rejects null, so every one of them must be set. getGameEntity reads
        // them back with plain getString.
        stmt.bindString(3, value.getAlbumShareImage());
        stmt.bindString(4, value.getPlistUrl());
        stmt.bindString(5, value.getAlbumPlayLink());
        stmt.bindString(6, value.getAlbumEmbedCode());
        stmt.bindString(7, value.getBaseUrl());
        // structureId is the key that getGame and deleteGame use to find the AlbumStructure row.
        stmt.bindLong(8, value.getStructureId());
        stmt.bindString(9, value.getSiteUrl());
      }
    };
    this.__insertionAdapterOfStructureEntity = new EntityInsertionAdapter<StructureEntity>(__db) {
      @Override
      public String createQuery() {
        // The embedded settings columns come after the entity's own columns.
        return "INSERT OR REPLACE INTO `AlbumStructure` (`pk`,`shuffleType`,`musicFile`,`slidePkList`,`version`,`disableEditing`,`quizModeEnabled`,`globalTimeLimit`,`globalLivesLimit`,`activityTimeLimit`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StructureEntity value) {
        stmt.bindLong(1, value.getPk());
        stmt.bindLong(2, value.getShuffleType());
        if (value.getMusicFile() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMusicFile());
        }
        // The slide pk list is stored as one text column, and its order is the slide order.
        // GameDao.getGame restores that order through inOrderOf after the IN query returns rows in
        // any order.
        stmt.bindString(4, __converter.longListToString(value.getSlidePkList()));
        stmt.bindLong(5, value.getVersion());
        // The settings object is dereferenced, so a StructureEntity must carry one. Its five
        // values fill columns 6 to 10 in the order of the column list.
        final StructureSettings _tmpSettings = value.getSettings();
        stmt.bindLong(6, _tmpSettings.getDisableEditing() ? 1 : 0);
        stmt.bindLong(7, _tmpSettings.getQuizModeEnabled() ? 1 : 0);
        // The two time limits are written as doubles and getStructure reads them with getDouble,
        // so they round-trip at full precision.
        stmt.bindDouble(8, _tmpSettings.getGlobalTimeLimit());
        stmt.bindLong(9, _tmpSettings.getGlobalLivesLimit());
        stmt.bindDouble(10, _tmpSettings.getActivityTimeLimit());
      }
    };
    this.__insertionAdapterOfSlideEntity = new EntityInsertionAdapter<SlideEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GameSlide` (`filePathImageThumb`,`filePath`,`filePathImage`,`pk`,`engineType`,`activityPkList`,`hidden`,`layers`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SlideEntity value) {
        // The three file paths may be null and store NULL. engineType at position 5 has no null
        // branch, so it must be set.
        if (value.getFilePathImageThumb() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFilePathImageThumb());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePath());
        }
        if (value.getFilePathImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilePathImage());
        }
        stmt.bindLong(4, value.getPk());
        stmt.bindString(5, value.getEngineType());
        // The activity pk list keeps the slide's activity order, restored on read the same way as
        // the slide list.
        stmt.bindString(6, __converter.longListToString(value.getActivityPkList()));
        stmt.bindLong(7, value.getHidden() ? 1 : 0);
        // Layers go through layersToString; getSlides reads them back with stringToLayers.
        stmt.bindString(8, __converter.layersToString(value.getLayers()));
      }
    };
    this.__insertionAdapterOfActivityEntity = new EntityInsertionAdapter<ActivityEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GameActivity` (`recordingDuration`,`filePathIntroRecording`,`extendedInfo`,`shapePkList`,`pk`,`settings`,`folderPath`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityEntity value) {
        stmt.bindDouble(1, value.getRecordingDuration());
        if (value.getFilePathIntroRecording() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePathIntroRecording());
        }
        if (value.getExtendedInfo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExtendedInfo());
        }
        // The shape pk list keeps the activity's shape order. Settings at 6 go through
        // activitySettingsToString, and folderPath at 7 has no null branch, so it must be set.
        stmt.bindString(4, __converter.longListToString(value.getShapePkList()));
        stmt.bindLong(5, value.getPk());
        stmt.bindString(6, __converter.activitySettingsToString(value.getSettings()));
        stmt.bindString(7, value.getFolderPath());
      }
    };
    this.__insertionAdapterOfShape = new EntityInsertionAdapter<Shape>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GameShape` (`path`,`filePathRecording2`,`filePathRecording1`,`filePathThumb`,`settings`,`pk`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shape value) {
        // The path comes first in this table's column list; the pk is bound last, at position 6.
        stmt.bindString(1, __converter.pathToString(value.getPath()));
        if (value.getFilePathRecording2() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilePathRecording2());
        }
        if (value.getFilePathRecording1() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilePathRecording1());
        }
        if (value.getFilePathThumb() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFilePathThumb());
        }
        stmt.bindString(5, __converter.shapeSettingsToString(value.getSettings()));
        stmt.bindLong(6, value.getPk());
      }
    };
    this.__preparedStmtOfClearAllLastPlayedData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM LastPlayedSlide";
      }
    };
    this.__preparedStmtOfClearSlideProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on slidePk only, so the scores of that slide are removed under every album.
        return "DELETE FROM SlideProgress WHERE slidePk = ?";
      }
    };
    this.__preparedStmtOfClearAlbumProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on albumPk, removing every slide score of one album.
        return "DELETE FROM SlideProgress WHERE albumPk = ?";
      }
    };
    this.__preparedStmtOfClearAllAlbumsProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM SlideProgress";
      }
    };
    this.__preparedStmtOfDeleteGameEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // pk here is the album id, the same value getGameEntity looks up.
        return "DELETE FROM AlbumEntity WHERE pk = ?";
      }
    };
    this.__preparedStmtOfDeleteStructure = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM AlbumStructure WHERE pk = ?";
      }
    };
  }

  // Deferred: each subscription writes the row once in its own transaction and emits the row id
  // that insertAndReturnId reports.
  @Override
  public Single<Long> updateLastPlayedSlide(final LastPlayedSlide lastPlayedSlide) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfLastPlayedSlide.insertAndReturnId(lastPlayedSlide);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Same pattern as updateLastPlayedSlide: one replacing write per subscription, emitting its row
  // id.
  @Override
  public Single<Long> updateSlideProgress(final SlideScore slideScore) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfSlideScore.insertAndReturnId(slideScore);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // A blocking write in its own transaction. When GameDao.insertGame calls it under the insertGame
  // override below, this transaction nests and its commit waits for the outer one.
  @Override
  public void insertGameEntity(final GameEntity gameEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameEntity.insert(gameEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStructure(final StructureEntity structure) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStructureEntity.insert(structure);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The adapter runs one INSERT OR REPLACE per list element inside a single transaction; an empty
  // list writes nothing.
  @Override
  public void insertSlides(final List<SlideEntity> slides) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSlideEntity.insert(slides);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertActivities(final List<ActivityEntity> activities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivityEntity.insert(activities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertShapes(final List<Shape> shapes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShape.insert(shapes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertGame(final com.alvovan.lib.feature.player.entity.Game game) {
    // Transaction method: the rows of every table are written together or not at all.
    __db.beginTransaction();
    // super.insertGame writes the album store, then the game entity, structure, slides, activities
    // and shapes. If any step throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back every row written so far.
    try {
      super.insertGame(game);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of AlbumEntity rows deleted. That is 0 when no game is stored for albumId,
  // because GameDao.deleteGame returns early then; otherwise it is the count from
  // deleteGameEntity.
  @Override
  public int deleteGame(final long albumId) {
    __db.beginTransaction();
    try {
      // Shapes, activities, slides and the structure are removed before the game row, all inside
      // this one transaction, so a failure part way through leaves every row in place.
      int _result = super.deleteGame(albumId);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Emits the number of LastPlayedSlide rows removed, which is 0 on an empty table.
  @Override
  public Single<Integer> clearAllLastPlayedData() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction and released in finally, so a failed
        // delete still frees it for the next call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllLastPlayedData.acquire();
        __db.beginTransaction();
        try {
          final java.lang.Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAllLastPlayedData.release(_stmt);
        }
      }
    });
  }

  // Emits how many score rows of that slide were removed.
  @Override
  public Single<Integer> clearSlideProgress(final long slideId) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSlideProgress.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, slideId);
        __db.beginTransaction();
        try {
          final java.lang.Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearSlideProgress.release(_stmt);
        }
      }
    });
  }

  // Emits how many score rows of that album were removed, which is 0 when the album has no stored
  // progress.
  @Override
  public Single<Integer> clearAlbumProgress(final long albumId) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAlbumProgress.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, albumId);
        __db.beginTransaction();
        try {
          final java.lang.Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAlbumProgress.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> clearAllAlbumsProgress() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllAlbumsProgress.acquire();
        __db.beginTransaction();
        try {
          final java.lang.Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAllAlbumsProgress.release(_stmt);
        }
      }
    });
  }

  // Blocking and run in its own transaction. Returns the number of rows deleted, which is 0 when
  // no game row has that pk.
  @Override
  public int deleteGameEntity(final long albumId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGameEntity.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, albumId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGameEntity.release(_stmt);
    }
  }

  @Override
  public int deleteStructure(final long pk) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStructure.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pk);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStructure.release(_stmt);
    }
  }

  // deleteSlides, deleteActivities and deleteShapes differ only in the table name handed to
  // __deleteByPks.
  @Override
  public int deleteSlides(final List<Long> pks) {
    return __deleteByPks("GameSlide", pks);
  }

  @Override
  public int deleteActivities(final List<Long> pks) {
    return __deleteByPks("GameActivity", pks);
  }

  @Override
  public int deleteShapes(final List<Long> pks) {
    return __deleteByPks("GameShape", pks);
  }

  // One placeholder per pk; the table name is one of the three constants above, never input.
  private int __deleteByPks(final String table, final List<Long> pks) {
    // Example: table GameSlide with pks [4, 9, 2] gives DELETE FROM GameSlide WHERE pk IN (?,?,?),
    // with 4, 9 and 2 bound in order. An empty list gives pk IN (), which SQLite accepts and which
    // matches no row, so the result is 0.
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM " + table + " WHERE pk IN (");
    final int _inputSize = pks.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on each call because the number of placeholders follows the list
    // size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : pks) {
      // bindLong unboxes each element, so pks must not contain null.
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Only the first row with that albumPk is read. No row ends in EmptyResultSetException when the
  // Single runs.
  @Override
  public Single<LastPlayedSlide> getLastPlayedSlide(final long albumId) {
    final String _sql = "SELECT * FROM LastPlayedSlide WHERE albumPk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    return RxRoom.createSingle(new Callable<LastPlayedSlide>() {
      @Override
      public LastPlayedSlide call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAlbumPk = CursorUtil.getColumnIndexOrThrow(_cursor, "albumPk");
          final int _cursorIndexOfSlideIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "slideIndex");
          final LastPlayedSlide _result;
          if(_cursor.moveToFirst()) {
            _result = new LastPlayedSlide(_cursor.getLong(_cursorIndexOfAlbumPk), _cursor.getInt(_cursorIndexOfSlideIndex));
          } else {
            _result = null;
          }
          if(_result == null) {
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

  // Rows come in whatever order SQLite returns them, because the query has no ORDER BY; each
  // score's slideIndex carries its position.
  @Override
  public Single<List<SlideScore>> getAlbumProgress(final long albumId) {
    final String _sql = "SELECT * FROM SlideProgress WHERE albumPk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    return RxRoom.createSingle(new Callable<List<SlideScore>>() {
      @Override
      public List<SlideScore> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSlidePk = CursorUtil.getColumnIndexOrThrow(_cursor, "slidePk");
          final int _cursorIndexOfAlbumPk = CursorUtil.getColumnIndexOrThrow(_cursor, "albumPk");
          final int _cursorIndexOfSlideIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "slideIndex");
          final int _cursorIndexOfCorrectAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAnswers");
          final int _cursorIndexOfWrongAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "wrongAnswers");
          final List<SlideScore> _result = new ArrayList<SlideScore>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SlideScore _item;
            _item = new SlideScore(_cursor.getLong(_cursorIndexOfSlidePk), _cursor.getLong(_cursorIndexOfAlbumPk), _cursor.getInt(_cursorIndexOfSlideIndex), _cursor.getInt(_cursorIndexOfCorrectAnswers), _cursor.getInt(_cursorIndexOfWrongAnswers));
            _result.add(_item);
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

  // albumId is matched against the AlbumEntity pk. No row gives null: GameDao.getGame turns that
  // into EmptyResultSetException and GameDao.deleteGame into a return of 0. The pooled query is
  // released in finally because this read is blocking.
  @Override
  public GameEntity getGameEntity(final long albumId) {
    final String _sql = "SELECT * FROM AlbumEntity WHERE pk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, albumId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfAlbumStorePk = CursorUtil.getColumnIndexOrThrow(_cursor, "albumStorePk");
      final int _cursorIndexOfAlbumShareImage = CursorUtil.getColumnIndexOrThrow(_cursor, "albumShareImage");
      final int _cursorIndexOfPlistUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "plistUrl");
      final int _cursorIndexOfAlbumPlayLink = CursorUtil.getColumnIndexOrThrow(_cursor, "albumPlayLink");
      final int _cursorIndexOfAlbumEmbedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "albumEmbedCode");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseUrl");
      final int _cursorIndexOfStructureId = CursorUtil.getColumnIndexOrThrow(_cursor, "structureId");
      final int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "siteUrl");
      final GameEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new GameEntity(_cursor.getLong(_cursorIndexOfPk), _cursor.getLong(_cursorIndexOfAlbumStorePk), _cursor.getString(_cursorIndexOfAlbumShareImage), _cursor.getString(_cursorIndexOfPlistUrl), _cursor.getString(_cursorIndexOfAlbumPlayLink), _cursor.getString(_cursorIndexOfAlbumEmbedCode), _cursor.getString(_cursorIndexOfBaseUrl), _cursor.getLong(_cursorIndexOfStructureId), _cursor.getString(_cursorIndexOfSiteUrl));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null when no structure has that pk, which getGame reports as EmptyResultSetException
  // and deleteGame skips.
  @Override
  public StructureEntity getStructure(final long pk) {
    final String _sql = "SELECT * FROM AlbumStructure WHERE pk = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pk);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfShuffleType = CursorUtil.getColumnIndexOrThrow(_cursor, "shuffleType");
      final int _cursorIndexOfMusicFile = CursorUtil.getColumnIndexOrThrow(_cursor, "musicFile");
      final int _cursorIndexOfSlidePkList = CursorUtil.getColumnIndexOrThrow(_cursor, "slidePkList");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfDisableEditing = CursorUtil.getColumnIndexOrThrow(_cursor, "disableEditing");
      final int _cursorIndexOfQuizModeEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "quizModeEnabled");
      final int _cursorIndexOfGlobalTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "globalTimeLimit");
      final int _cursorIndexOfGlobalLivesLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "globalLivesLimit");
      final int _cursorIndexOfActivityTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTimeLimit");
      final StructureEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpMusicFile;
        if (_cursor.isNull(_cursorIndexOfMusicFile)) {
          _tmpMusicFile = null;
        } else {
          _tmpMusicFile = _cursor.getString(_cursorIndexOfMusicFile);
        }
        // The settings are rebuilt from the five embedded columns in constructor order:
        // disableEditing, quizModeEnabled, globalTimeLimit, globalLivesLimit, then
        // activityTimeLimit.
        final StructureSettings _tmpSettings = new StructureSettings(_cursor.getInt(_cursorIndexOfDisableEditing) != 0, _cursor.getInt(_cursorIndexOfQuizModeEnabled) != 0, _cursor.getDouble(_cursorIndexOfGlobalTimeLimit), _cursor.getInt(_cursorIndexOfGlobalLivesLimit), _cursor.getDouble(_cursorIndexOfActivityTimeLimit));
        final List<Long> _tmpSlidePkList = __converter.stringToLongList(_cursor.getString(_cursorIndexOfSlidePkList));
        _result = new StructureEntity(_cursor.getLong(_cursorIndexOfPk), _cursor.getInt(_cursorIndexOfShuffleType), _tmpMusicFile, _tmpSettings, _tmpSlidePkList, _cursor.getInt(_cursorIndexOfVersion));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row per distinct matching pk, in no set order; pks with no row are simply missing.
  // Example: pks [3, 1, 3] match rows 3 and 1 once each, and GameDao's inOrderOf then turns them
  // back into [3, 1, 3].
  @Override
  public List<SlideEntity> getSlides(final List<Long> pks) {
    final RoomSQLiteQuery _statement = __acquireByPks("GameSlide", pks);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFilePathImageThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "filePathImageThumb");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfFilePathImage = CursorUtil.getColumnIndexOrThrow(_cursor, "filePathImage");
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfEngineType = CursorUtil.getColumnIndexOrThrow(_cursor, "engineType");
      final int _cursorIndexOfActivityPkList = CursorUtil.getColumnIndexOrThrow(_cursor, "activityPkList");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfLayers = CursorUtil.getColumnIndexOrThrow(_cursor, "layers");
      final List<SlideEntity> _result = new ArrayList<SlideEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpFilePathImageThumb = _cursor.isNull(_cursorIndexOfFilePathImageThumb) ? null : _cursor.getString(_cursorIndexOfFilePathImageThumb);
        final String _tmpFilePath = _cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath);
        final String _tmpFilePathImage = _cursor.isNull(_cursorIndexOfFilePathImage) ? null : _cursor.getString(_cursorIndexOfFilePathImage);
        final List<Long> _tmpActivityPkList = __converter.stringToLongList(_cursor.getString(_cursorIndexOfActivityPkList));
        final List<Layer> _tmpLayers = __converter.stringToLayers(_cursor.getString(_cursorIndexOfLayers));
        final SlideEntity _item = new SlideEntity(_tmpFilePathImageThumb, _tmpFilePath, _tmpFilePathImage, _cursor.getLong(_cursorIndexOfPk), _cursor.getString(_cursorIndexOfEngineType), _tmpActivityPkList, _cursor.getInt(_cursorIndexOfHidden) != 0, _tmpLayers);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same rules as getSlides: distinct matches in no set order, with absent pks dropped; getGame
  // reorders the result by the slide's activity pk list.
  @Override
  public List<ActivityEntity> getActivities(final List<Long> pks) {
    final RoomSQLiteQuery _statement = __acquireByPks("GameActivity", pks);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRecordingDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingDuration");
      final int _cursorIndexOfFilePathIntroRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "filePathIntroRecording");
      final int _cursorIndexOfExtendedInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "extendedInfo");
      final int _cursorIndexOfShapePkList = CursorUtil.getColumnIndexOrThrow(_cursor, "shapePkList");
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final List<ActivityEntity> _result = new ArrayList<ActivityEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpFilePathIntroRecording = _cursor.isNull(_cursorIndexOfFilePathIntroRecording) ? null : _cursor.getString(_cursorIndexOfFilePathIntroRecording);
        final String _tmpExtendedInfo = _cursor.isNull(_cursorIndexOfExtendedInfo) ? null : _cursor.getString(_cursorIndexOfExtendedInfo);
        final List<Long> _tmpShapePkList = __converter.stringToLongList(_cursor.getString(_cursorIndexOfShapePkList));
        final ActivitySettings _tmpSettings = __converter.stringToActivitySettings(_cursor.getString(_cursorIndexOfSettings));
        final ActivityEntity _item = new ActivityEntity(_cursor.getDouble(_cursorIndexOfRecordingDuration), _tmpFilePathIntroRecording, _tmpExtendedInfo, _tmpShapePkList, _cursor.getLong(_cursorIndexOfPk), _tmpSettings, _cursor.getString(_cursorIndexOfFolderPath));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same rules again for shapes; getGame reorders them by the activity's shape pk list.
  @Override
  public List<Shape> getShapes(final List<Long> pks) {
    final RoomSQLiteQuery _statement = __acquireByPks("GameShape", pks);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfFilePathRecording2 = CursorUtil.getColumnIndexOrThrow(_cursor, "filePathRecording2");
      final int _cursorIndexOfFilePathRecording1 = CursorUtil.getColumnIndexOrThrow(_cursor, "filePathRecording1");
      final int _cursorIndexOfFilePathThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "filePathThumb");
      final int _cursorIndexOfSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "settings");
      final int _cursorIndexOfPk = CursorUtil.getColumnIndexOrThrow(_cursor, "pk");
      final List<Shape> _result = new ArrayList<Shape>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final List<PathPoint> _tmpPath = __converter.stringToPath(_cursor.getString(_cursorIndexOfPath));
        final String _tmpFilePathRecording2 = _cursor.isNull(_cursorIndexOfFilePathRecording2) ? null : _cursor.getString(_cursorIndexOfFilePathRecording2);
        final String _tmpFilePathRecording1 = _cursor.isNull(_cursorIndexOfFilePathRecording1) ? null : _cursor.getString(_cursorIndexOfFilePathRecording1);
        final String _tmpFilePathThumb = _cursor.isNull(_cursorIndexOfFilePathThumb) ? null : _cursor.getString(_cursorIndexOfFilePathThumb);
        final ShapeSettings _tmpSettings = __converter.stringToShapeSettings(_cursor.getString(_cursorIndexOfSettings));
        final Shape _item = new Shape(_tmpPath, _tmpFilePathRecording2, _tmpFilePathRecording1, _tmpFilePathThumb, _tmpSettings, _cursor.getLong(_cursorIndexOfPk));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // SELECT * of the given rows; the table name is one of the three constants above, never input.
  private RoomSQLiteQuery __acquireByPks(final String table, final List<Long> pks) {
    // Example: table GameShape with pks [8, 5] gives SELECT * FROM GameShape WHERE pk IN (?,?), a
    // query acquired for two arguments with 8 then 5 bound. The caller releases it in its finally.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM " + table + " WHERE pk IN (");
    final int _inputSize = pks.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, so the pooled query has exactly one slot per
    // placeholder appended above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : pks) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    return _statement;
  }

  // Game pks are compared directly with AlbumStoreInfo.albumPk, so a game counts as temporary
  // unless its album is flagged stored locally. GameDao.clearTemporaryGameEntities deletes each
  // returned pk through deleteGame.
  @Override
  public List<Long> getTemporaryGamePks() {
    final String _sql = "SELECT pk FROM AlbumEntity WHERE pk NOT IN (SELECT albumPk FROM AlbumStoreInfo WHERE isStoredLocally = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // Only pk is selected, so it is always column 0.
        _result.add(_cursor.getLong(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Converter is created with new in a field of this class, so Room is given no type converter
  // classes from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

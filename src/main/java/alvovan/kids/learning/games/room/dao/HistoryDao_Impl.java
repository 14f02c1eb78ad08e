/*
 * Writes and reads PlayedGame and SeenSuggestion rows, always through RxJava Singles. Inserts go
 * through EntityInsertionAdapters that map each entity's getters onto INSERT OR REPLACE
 * placeholders, and age-based deletes borrow a shared statement per call. Nothing touches the
 * database until a Single is subscribed, and each subscription repeats the work: a second
 * subscriber to insertPlayedGame inserts again. Reads map columns back by name into new entity
 * objects and turn the stored integer flag into a Boolean.
 */
package alvovan.kids.learning.games.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alvovan.lib.activities.PlayedGame;
import com.alvovan.lib.activities.SeenSuggestion;

import io.reactivex.Single;

import java.lang.Boolean;
import java.lang.Class;
import java.lang.Long;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of HistoryDao: played games and seen suggestions, with their creation time
 * in epoch seconds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  // The database whose transactions wrap every insert and delete in this class.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlayedGame> __insertionAdapterOfPlayedGame;

  private final EntityInsertionAdapter<SeenSuggestion> __insertionAdapterOfSeenSuggestion;

  // Shared statements for the two age-based deletes; each is borrowed per call and released in
  // finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldPlayedGames;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldSeenGames;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayedGame = new EntityInsertionAdapter<PlayedGame>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the indices that bind uses: id 1, albumId 2, duration 3,
        // completed 4, created 5.
        return "INSERT OR REPLACE INTO `PlayedGame` (`id`,`albumId`,`duration`,`completed`,`created`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayedGame value) {
        // Every PlayedGame field here is nullable, so each is checked and bound as SQL NULL when
        // unset rather than unboxed.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getAlbumId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAlbumId());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getDuration());
        }
        // SQLite has no boolean, so completed is stored as 1 for true, 0 for false and NULL when
        // unknown; getPlayedGames reverses this.
        final Integer _tmp = value.getCompleted() == null ? null : (value.getCompleted() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getCreated() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCreated());
        }
      }
    };
    this.__insertionAdapterOfSeenSuggestion = new EntityInsertionAdapter<SeenSuggestion>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SeenSuggestion` (`id`,`created`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeenSuggestion value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // created is bound without a null check, which matches the primitive long read back in
        // getSeenGames.
        stmt.bindLong(2, value.getCreated());
      }
    };
    this.__preparedStmtOfDeleteOldPlayedGames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PlayedGame WHERE created < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldSeenGames = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SeenSuggestion WHERE created < ?";
        return _query;
      }
    };
  }

  @Override
  public Single<Long> insertPlayedGame(final PlayedGame game) {
    // fromCallable defers the write to subscription, on the subscriber's scheduler, and the
    // transaction commits only after insertAndReturnId returns.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          long _result = __insertionAdapterOfPlayedGame.insertAndReturnId(game);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Long> insertSeenGame(final SeenSuggestion game) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The Single's value is the rowid SQLite gives the written row; under REPLACE, a
          // conflicting old row is deleted first.
          long _result = __insertionAdapterOfSeenSuggestion.insertAndReturnId(game);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteOldPlayedGames(final long olderThanEpochSeconds) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Borrowed inside call, so each subscription takes the shared statement and returns it.
        // With a cutoff of 1000, a row created at 999 is deleted and one at 1000 is kept.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldPlayedGames.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, olderThanEpochSeconds);
        __db.beginTransaction();
        try {
          // The deleted-row count becomes the Single's value, 0 when nothing is older than the
          // cutoff.
          final java.lang.Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOldPlayedGames.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteOldSeenGames(final long olderThanEpochSeconds) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Same per-subscription borrow and release as deleteOldPlayedGames.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldSeenGames.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, olderThanEpochSeconds);
        __db.beginTransaction();
        try {
          final java.lang.Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOldSeenGames.release(_stmt);
        }
      }
    });
  }

  /**
   * The query runs on each subscription; an empty table gives an empty list.
   */
  @Override
  public Single<List<PlayedGame>> getPlayedGames() {
    final String _sql = "SELECT * FROM PlayedGame";
    // No arguments to bind, since the whole table is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<PlayedGame>>() {
      @Override
      public List<PlayedGame> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the table's column order does not matter; a missing
          // column throws and fails the Single.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          // Presized to the cursor's row count, so the adds do not regrow the list.
          final List<PlayedGame> _result = new ArrayList<PlayedGame>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpAlbumId;
            if (_cursor.isNull(_cursorIndexOfAlbumId)) {
              _tmpAlbumId = null;
            } else {
              _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
            }
            final Long _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            }
            final Boolean _tmpCompleted;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCompleted)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCompleted);
            }
            // Any nonzero integer reads as true: 1 or 2 give true, 0 gives false and NULL gives
            // null.
            _tmpCompleted = _tmp == null ? null : _tmp != 0;
            final Long _tmpCreated;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null;
            } else {
              _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            }
            _result.add(new PlayedGame(_tmpId, _tmpAlbumId, _tmpDuration, _tmpCompleted, _tmpCreated));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the Callable is garbage-collected, so the Single
      // can rerun it on each subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SeenSuggestion>> getSeenGames() {
    final String _sql = "SELECT * FROM SeenSuggestion";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SeenSuggestion>>() {
      @Override
      public List<SeenSuggestion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final List<SeenSuggestion> _result = new ArrayList<SeenSuggestion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpCreated;
            // Read as a primitive with no NULL check, mirroring the unconditional bind on insert.
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            _result.add(new SeenSuggestion(_tmpId, _tmpCreated));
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

  // Empty, since the Boolean-to-integer mapping is done inline rather than by converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Keeps a curriculum's JSON text in the Curriculums table, one row per id. Insert and delete run
 * at once on the caller's thread. Each borrows a statement compiled from a SharedSQLiteStatement
 * built in the constructor, binds it afresh and runs it in its own transaction. The read instead
 * returns a Single whose query runs only when subscribed.
 */
package alvovan.kids.learning.games.room.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.lang.Class;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of CurriculumDao: one row per curriculum id holding its JSON.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurriculumDao_Impl implements CurriculumDao {
  private final RoomDatabase __db;

  // acquire lends out the compiled statement and release hands it back, so each write releases it
  // in finally, even when the statement fails.
  private final SharedSQLiteStatement __preparedStmtOfInsertCurriculum;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCurriculum;

  public CurriculumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsertCurriculum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a second insert for a stored id overwrite its JSON rather than fail, so
        // the newer text wins.
        final String _query = "INSERT OR REPLACE INTO Curriculums (id, curriculum) VALUES (?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCurriculum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Curriculums WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertCurriculum(final long id, final String curriculum) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertCurriculum.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    // The interface types the JSON as non-null, but a Java caller can still pass null. That null
    // is stored as SQL NULL, which getCurriculum then reports as a missing curriculum.
    if (curriculum == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, curriculum);
    }
    // The write commits only if setTransactionSuccessful is reached; when executeInsert throws,
    // endTransaction rolls it back and the statement is still released.
    __db.beginTransaction();
    try {
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInsertCurriculum.release(_stmt);
    }
  }

  // Returns the count of deleted rows, which is 0 when no curriculum has the id.
  @Override
  public int deleteCurriculum(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCurriculum.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCurriculum.release(_stmt);
    }
  }

  /**
   * The query runs on subscription; a missing row fails the Single with EmptyResultSetException.
   */
  @Override
  public Single<String> getCurriculum(final long id) {
    final String _sql = "SELECT curriculum FROM Curriculums WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // No row and a NULL column both end as null, so either case fails the Single.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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

      // The pooled query is released only when this Callable is garbage-collected, so each
      // re-subscription reruns it with the same bound id.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

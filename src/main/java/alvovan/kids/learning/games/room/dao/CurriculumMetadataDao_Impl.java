/*
 * Keeps the JSON of one curriculum list per language and age group in the CurriculumQueries table.
 * insertCurriculums writes at once on the caller's thread inside its own transaction, reusing a
 * statement compiled from the constructor's SharedSQLiteStatement. getCurriculums returns a Single
 * that binds both keys at once but queries only on subscription.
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
 * Room implementation of CurriculumMetadataDao: one row per (language, ageGroup) holding the JSON
 * of its curriculum list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurriculumMetadataDao_Impl implements CurriculumMetadataDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfInsertCurriculums;

  public CurriculumMetadataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsertCurriculums = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites the list stored for a language and age group pair rather than
        // failing, so refreshing language 1, age group 2 leaves only the newest JSON.
        final String _query = "INSERT OR REPLACE INTO CurriculumQueries (language, ageGroup, curriculums) VALUES (?, ?, ?)";
        return _query;
      }
    };
  }

  @Override
  public void insertCurriculums(final int language, final int ageGroup, final String curriculums) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsertCurriculums.acquire();
    int _argIndex = 1;
    // Both int keys bind as SQLite integers at indices that start at 1, in the order of the column
    // list.
    _stmt.bindLong(_argIndex, language);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, ageGroup);
    _argIndex = 3;
    // A null list is stored as SQL NULL, which getCurriculums later treats the same as no stored
    // list.
    if (curriculums == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, curriculums);
    }
    // endTransaction rolls back if executeInsert throws, and the statement is released either way.
    __db.beginTransaction();
    try {
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfInsertCurriculums.release(_stmt);
    }
  }

  /**
   * The query runs on subscription; a pair with no stored list fails the Single with
   * EmptyResultSetException.
   */
  @Override
  public Single<String> getCurriculums(final int language, final int ageGroup) {
    final String _sql = "SELECT curriculums FROM CurriculumQueries WHERE language = ? AND ageGroup = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, language);
    _argIndex = 2;
    _statement.bindLong(_argIndex, ageGroup);
    return RxRoom.createSingle(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          // Reached both when no row matches the pair and when the matched row holds NULL.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query returns to RoomSQLiteQuery only once the Callable is garbage-collected.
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

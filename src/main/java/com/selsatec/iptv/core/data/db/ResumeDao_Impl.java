/*
 * Persists and looks up playback resume positions in the resume_history table. Saving writes one
 * row through an INSERT OR REPLACE adapter inside a committed transaction, so a later save for the
 * same key replaces the earlier one rather than failing. Reading runs a one-shot query for the
 * positionMs column and returns it as a nullable Long through the coroutine continuation. Neither
 * call returns a Flow, so callers must ask again to see a newer position.
 */
package com.selsatec.iptv.core.data.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

public final class ResumeDao_Impl implements ResumeDao {
  private final RoomDatabase __db;

  /**
   * Binds contentId, positionMs and updatedTimestamp to positions 1 to 3 of the INSERT below, in
   * that order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfResumeHistoryEntity;

  public ResumeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResumeHistoryEntity = new EntityInsertionAdapter<ResumeHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a key or unique column is replaced, so each save overwrites the
        // previous position instead of adding history.
        return "INSERT OR REPLACE INTO `resume_history` (`contentId`,`positionMs`,`updatedTimestamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ResumeHistoryEntity entity) {
        statement.bindString(1, entity.getContentId());
        statement.bindLong(2, entity.getPositionMs());
        statement.bindLong(3, entity.getUpdatedTimestamp());
      }
    };
  }

  @Override
  public Object saveResumePosition(final ResumeHistoryEntity entry,
      final Continuation<? super Unit> $completion) {
    // Runs in Room's transaction context; without setTransactionSuccessful the insert is rolled
    // back when endTransaction runs.
    return CoroutinesRoom.execute(__db, true, new java.util.concurrent.Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfResumeHistoryEntity.insert(entry);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getResumePosition(final String contentId,
      final Continuation<? super Long> $completion) {
    final String _sql = "SELECT positionMs FROM resume_history WHERE contentId = ?";
    // Shared statement pool, read but not used further.
    final TreeMap _queryPool = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, contentId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction is needed for this single read; the signal lets Room stop the
    // query if the coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // No row for the id gives null, so callers can tell nothing is saved apart from a saved
          // position of 0.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // A NULL cell also maps to null; otherwise a stored 90000 comes back as Long 90000.
            if (!_cursor.isNull(0)) {
              _tmp = _cursor.getLong(0);
            } else {
              _tmp = null;
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run because this query is never reused.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Only strings and longs are bound, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores and reads favorite streams in the favorites table through the RoomDatabase passed to the
 * constructor. Writes (add, remove by URL, remove by id) are suspending calls that each run one
 * statement inside a begin/commit transaction. They use either the insertion adapter or one of two
 * reusable delete statements built in the constructor. The list and membership reads return Flows
 * that Room re-runs whenever the favorites table changes, each rebuilding rows from a query
 * acquired once per Flow. isFavoriteSync runs the membership query a single time and suspends
 * until its Boolean is ready.
 */
package com.selsatec.iptv.core.data.db;

import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class FavoriteDao_Impl implements FavoriteDao {
  /**
   * Database every operation goes through; the adapter and shared statements below are bound to
   * it, so all of them act on the same connection pool and invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Turns a FavoriteEntity into one INSERT OR REPLACE row; used only by addFavorite.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFavoriteEntity;

  /**
   * Reusable DELETE keyed by streamUrl; callers must acquire it, bind, run and release it so that
   * the same statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveFavorite;

  /**
   * Same acquire/bind/run/release contract as the statement above, but keyed by streamId.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveFavoriteById;

  public FavoriteDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteEntity = new EntityInsertionAdapter<FavoriteEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a key or unique column is deleted and replaced
        // rather than making the insert fail, so adding an existing favorite again updates it.
        return "INSERT OR REPLACE INTO `favorites` (`streamUrl`,`streamId`,`name`,`logoUrl`,`categoryId`,`categoryName`,`streamType`,`addedAt`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FavoriteEntity entity) {
        // Bind positions 1 to 8 follow the column list in the INSERT text; reordering either side
        // without the other would store values in the wrong columns.
        statement.bindString(1, entity.getStreamUrl());
        statement.bindString(2, entity.getStreamId());
        statement.bindString(3, entity.getName());
        // logoUrl is the only nullable field, so it alone gets an explicit NULL bind; the other
        // strings are bound as-is.
        if (entity.getLogoUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLogoUrl());
        }
        statement.bindString(5, entity.getCategoryId());
        statement.bindString(6, entity.getCategoryName());
        statement.bindString(7, entity.getStreamType());
        // addedAt is stored as an integer and is the sort key for both list queries below.
        statement.bindLong(8, entity.getAddedAt());
      }
    };
    this.__preparedStmtOfRemoveFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose streamUrl equals the bound value; no match deletes nothing and
        // raises no error.
        final String _query = "DELETE FROM favorites WHERE streamUrl = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveFavoriteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same as the URL delete but matches on streamId, so every row sharing that id is removed.
        final String _query = "DELETE FROM favorites WHERE streamId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object addFavorite(final FavoriteEntity fav, final Continuation<? super Unit> $completion
      ) {
    // The true flag asks Room to run the block in its transaction context; the coroutine suspends
    // until the insert is committed or has thrown.
    return CoroutinesRoom.execute(__db, true, new java.util.concurrent.Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavoriteEntity.insert(fav);
          // Marking success before endTransaction is what commits the insert; if insert throws,
          // this line is skipped and endTransaction rolls the row back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow getAllFavorites() {
    // Newest first: a row with addedAt 200 is emitted before one with addedAt 100.
    final String _sql = "SELECT * FROM favorites ORDER BY addedAt DESC";
    // Shared statement pool, read but not used further.
    final TreeMap _queryPool = RoomSQLiteQuery.queryPool;
    // The query is acquired once for the life of the returned Flow and reused on every re-run; it
    // goes back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room watches the favorites table and calls call() again after each committed change, so
    // collectors receive a fresh full list after any add or remove.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"favorites"}, new Callable<List<FavoriteEntity>>() {
      @Override
      public List<FavoriteEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the order SELECT * returns them in does not matter; a
          // missing column throws instead of reading the wrong data.
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "addedAt");
          // Sized to the row count up front; an empty table gives an empty list, never null.
          final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteEntity _item;
            final String _tmpStreamUrl;
            _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            final String _tmpStreamId;
            _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpLogoUrl;
            // A NULL logoUrl is checked first so it becomes Java null instead of whatever
            // getString yields for a NULL cell.
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final String _tmpStreamType;
            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            // Constructor arguments follow the same column order as the insert binding.
            _item = new FavoriteEntity(_tmpStreamUrl,_tmpStreamId,_tmpName,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpStreamType,_tmpAddedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run even if mapping throws, while the query itself
          // stays held for the next re-run.
          _cursor.close();
        }
      }

      // Releasing here ties the pooled query to the callable's lifetime, so it is returned only
      // once the Flow's callable is no longer referenced.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow getFavoritesByType(final String type) {
    // Same mapping as getAllFavorites but limited to one streamType, still newest first.
    final String _sql = "SELECT * FROM favorites WHERE streamType = ? ORDER BY addedAt DESC";
    // Shared statement pool, read but not used further.
    final TreeMap _queryPool = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The type is bound once before the Flow is built; every re-run reuses this binding, so a
    // different type needs a new call.
    _statement.bindString(_argIndex, type);
    // Re-emits whenever the favorites table changes, even if the change touched rows of another
    // type.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"favorites"}, new Callable<List<FavoriteEntity>>() {
      @Override
      public List<FavoriteEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "addedAt");
          final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteEntity _item;
            final String _tmpStreamUrl;
            _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            final String _tmpStreamId;
            _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final String _tmpStreamType;
            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
            final long _tmpAddedAt;
            _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
            _item = new FavoriteEntity(_tmpStreamUrl,_tmpStreamId,_tmpName,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpStreamType,_tmpAddedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow isFavorite(final String streamUrl) {
    // EXISTS always yields a single row holding 1 or 0, which is cheaper than loading matching
    // rows just to count them.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM favorites WHERE streamUrl = ?)";
    // Shared statement pool, read but not used further.
    final TreeMap _queryPool = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, streamUrl);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"favorites"}, new Callable<Boolean>() {
      @Override
      public Boolean call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // With a matching row the cell is 1, so the result is true; a 0 gives false.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            // Covers a cursor with no rows, so the Flow still emits false instead of null.
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot form of isFavorite: the query runs a single time and the Boolean is returned through
   * the continuation instead of a Flow.
   */
  @Override
  public Object isFavoriteSync(final String streamUrl, final Continuation<? super Boolean> $completion
      ) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM favorites WHERE streamUrl = ?)";
    // Shared statement pool, read but not used further.
    final TreeMap _queryPool = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, streamUrl);
    // Passing a cancellation signal lets Room abort the running query if the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction is needed for this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow queries, this query is used once, so it is released right after the
          // single run in the same finally.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object removeFavorite(final String streamUrl, final Continuation<? super Unit> $completion
      ) {
    return CoroutinesRoom.execute(__db, true, new java.util.concurrent.Callable<Unit>() {
      @Override
      public Unit call() {
        // Acquire and bind happen before the transaction opens; the outer finally returns the
        // statement whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFavorite.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, streamUrl);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so callers cannot tell whether a favorite was
            // actually removed.
            _stmt.executeUpdateDelete();
            // Commits the delete; skipped on an exception, in which case endTransaction rolls it
            // back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveFavorite.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object removeFavoriteById(final String streamId, final Continuation<? super Unit> $completion
      ) {
    return CoroutinesRoom.execute(__db, true, new java.util.concurrent.Callable<Unit>() {
      @Override
      public Unit call() {
        // Mirrors removeFavorite but binds streamId into the id-keyed delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFavoriteById.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, streamId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfRemoveFavoriteById.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * All columns map to strings and longs directly, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Caches series rows in the series table and exposes them to the UI as Flows. insertSeries writes
 * a whole list in one transaction through an INSERT OR REPLACE adapter, and clearSeries empties
 * the table with a reusable DELETE statement. The two reads are title-sorted queries that Room
 * re-runs whenever the series table changes, so a clear followed by an insert makes collectors see
 * an empty list and then the new rows. Each read maps every row into a SeriesEntity, turning NULL
 * text into Java null and the stored isFavorite integer into a boolean.
 */
package com.selsatec.iptv.core.data.db;

import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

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

public final class SeriesDao_Impl implements SeriesDao {
  /**
   * Database every operation goes through; the insertion adapter and clear statement are bound to
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insertSeries; turns each SeriesEntity into one INSERT OR REPLACE row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSeriesEntity;

  /**
   * Reusable DELETE that must be acquired, run and released by the caller so it can be handed out
   * again.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearSeries;

  public SeriesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeriesEntity = new EntityInsertionAdapter<SeriesEntity>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns bound by position; a row that conflicts on a key or unique column is
        // replaced, so re-inserting a series updates it.
        return "INSERT OR REPLACE INTO `series` (`id`,`seriesId`,`title`,`coverUrl`,`rating`,`releaseDate`,`genre`,`plot`,`categoryId`,`categoryName`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SeriesEntity entity) {
        statement.bindString(1, entity.getId());
        // seriesId is bound as a long here and read back with getInt in the queries below.
        statement.bindLong(2, entity.getSeriesId());
        statement.bindString(3, entity.getTitle());
        // coverUrl, rating, releaseDate, genre and plot are the nullable columns; each is checked
        // and bound as NULL when absent.
        if (entity.getCoverUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCoverUrl());
        }
        if (entity.getRating() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getRating());
        }
        if (entity.getReleaseDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getReleaseDate());
        }
        if (entity.getGenre() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGenre());
        }
        if (entity.getPlot() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPlot());
        }
        statement.bindString(9, entity.getCategoryId());
        statement.bindString(10, entity.getCategoryName());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp = entity.isFavorite() ? 1 : 0;
        statement.bindLong(11, _tmp);
      }
    };
    this.__preparedStmtOfClearSeries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every series row at once; any open series Flow re-emits an empty list after the
        // commit.
        final String _query = "DELETE FROM series";
        return _query;
      }
    };
  }

  @Override
  public Flow getAllSeries() {
    // Alphabetical by title; with no category filter every cached series is returned.
    final String _sql = "SELECT * FROM series ORDER BY title ASC";
    // Shared statement pool, read but not used further.
    final TreeMap _queryPool = RoomSQLiteQuery.queryPool;
    // Acquired once for the life of the Flow and reused on each re-run; released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room re-runs call() after every committed change to the series table, emitting a fresh full
    // list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"series"}, new Callable<List<SeriesEntity>>() {
      @Override
      public List<SeriesEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the SELECT * column order does not matter; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          // An empty table yields an empty list, never null.
          final List<SeriesEntity> _result = new ArrayList<SeriesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SeriesEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpSeriesId;
            _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpCoverUrl;
            // Each nullable text column is checked before reading so NULL becomes Java null.
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final String _tmpPlot;
            if (_cursor.isNull(_cursorIndexOfPlot)) {
              _tmpPlot = null;
            } else {
              _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
            }
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Any nonzero stored value reads as true: 1 gives true and 0 gives false, matching how
            // insert stores it.
            _tmpIsFavorite = _tmp != 0;
            // Constructor arguments follow the insert's column order.
            _item = new SeriesEntity(_tmpId,_tmpSeriesId,_tmpTitle,_tmpCoverUrl,_tmpRating,_tmpReleaseDate,_tmpGenre,_tmpPlot,_tmpCategoryId,_tmpCategoryName,_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed after every run even if mapping throws; the query stays held for the next
          // re-run.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query once the Flow's callable is no longer referenced.
        _statement.release();
      }
    });
  }

  @Override
  public Object insertSeries(final List<SeriesEntity> series,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new java.util.concurrent.Callable<Unit>() {
      @Override
      public Unit call() {
        // The whole list goes in under one transaction: if any row throws, nothing is committed,
        // and observers are notified once rather than per row.
        __db.beginTransaction();
        try {
          // An empty list still opens and commits an empty transaction without error.
          __insertionAdapterOfSeriesEntity.insert(series);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow getSeriesByCategory(final String categoryId) {
    // Same mapping and order as getAllSeries, limited to one categoryId.
    final String _sql = "SELECT * FROM series WHERE categoryId = ? ORDER BY title ASC";
    // Shared statement pool, read but not used further.
    final TreeMap _queryPool = RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The category is bound once; every re-run of this Flow reuses it, so another category needs a
    // new call.
    _statement.bindString(_argIndex, categoryId);
    // Re-emits on any series table change, including changes to rows of other categories.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"series"}, new Callable<List<SeriesEntity>>() {
      @Override
      public List<SeriesEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final List<SeriesEntity> _result = new ArrayList<SeriesEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SeriesEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpSeriesId;
            _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpCoverUrl;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final String _tmpPlot;
            if (_cursor.isNull(_cursorIndexOfPlot)) {
              _tmpPlot = null;
            } else {
              _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
            }
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _item = new SeriesEntity(_tmpId,_tmpSeriesId,_tmpTitle,_tmpCoverUrl,_tmpRating,_tmpReleaseDate,_tmpGenre,_tmpPlot,_tmpCategoryId,_tmpCategoryName,_tmpIsFavorite);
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
  public Object clearSeries(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new java.util.concurrent.Callable<Unit>() {
      @Override
      public Unit call() {
        // The statement is returned in the outer finally whether the delete commits or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearSeries.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Commits the delete; on an exception this is skipped and endTransaction rolls it
            // back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearSeries.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Strings, longs and booleans stored as integers need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Reads and writes VodMovieEntity rows in vod_movies through the RoomDatabase handed to the
 * constructor. A batch upsert and a delete of all rows are the two writes, both suspending through
 * Room's coroutine executor. When either commits, Room invalidates vod_movies and the two read
 * Flows run their SELECT again and emit a fresh list. Both reads rebuild each entity column by
 * column, turning SQL NULL into null for the optional text columns and the 0/1 isFavorite integer
 * into a boolean. The insert adapter and the delete statement are built once here and reused on
 * every call.
 */
package com.selsatec.iptv.core.data.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room data access for the vod_movies table, in the same shape as SeriesDao_Impl: writes run inside
 * a transaction, and list reads return Flows sorted by title.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VodMovieDao_Impl implements VodMovieDao {
  // This is the database instance that EvaDatabase_Impl passes in, so these statements share its
  // transactions and invalidation tracking.
  private final RoomDatabase __db;

  // A movie whose id already exists has its whole row replaced, isFavorite included, so
  // re-inserting a catalogue entry with isFavorite false clears a saved favorite.
  private final EntityInsertionAdapter<VodMovieEntity> __insertionAdapterOfVodMovieEntity;

  // Holds the one compiled DELETE that clearMovies acquires and releases, so repeated calls reuse
  // it.
  private final SharedSQLiteStatement __preparedStmtOfClearMovies;

  public VodMovieDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVodMovieEntity = new EntityInsertionAdapter<VodMovieEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `vod_movies` (`id`,`streamId`,`title`,`containerExtension`,`posterUrl`,`rating`,`releaseDate`,`genre`,`plot`,`durationSeconds`,`streamUrl`,`categoryId`,`categoryName`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final VodMovieEntity entity) {
        // Bind indexes are 1-based and follow the column list in createQuery; a new column needs a
        // new placeholder and a shift of every later index.
        statement.bindString(1, entity.getId());
        statement.bindLong(2, entity.getStreamId());
        statement.bindString(3, entity.getTitle());
        statement.bindString(4, entity.getContainerExtension());
        // Each optional text column binds SQL NULL when its property is null, because bindString
        // does not accept null; a movie with no poster stores NULL at index 5, not an empty
        // string.
        if (entity.getPosterUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPosterUrl());
        }
        if (entity.getRating() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRating());
        }
        if (entity.getReleaseDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getReleaseDate());
        }
        if (entity.getGenre() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getGenre());
        }
        if (entity.getPlot() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPlot());
        }
        statement.bindLong(10, entity.getDurationSeconds());
        statement.bindString(11, entity.getStreamUrl());
        statement.bindString(12, entity.getCategoryId());
        statement.bindString(13, entity.getCategoryName());
        // SQLite has no boolean type, so isFavorite is stored as 1 or 0 and read back by the
        // non-zero test in the queries.
        final int _tmp = entity.isFavorite() ? 1 : 0;
        statement.bindLong(14, _tmp);
      }
    };
    this.__preparedStmtOfClearMovies = new SharedSQLiteStatement(__db) {
      @Override
      protected String createQuery() {
        final String _query = "DELETE FROM vod_movies";
        return _query;
      }
    };
  }

  @Override
  public Object insertMovies(final List<VodMovieEntity> movies,
      final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the Callable on its transaction executor; the result comes back
    // through $completion instead of blocking the caller.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in under one transaction: if any row throws, endTransaction runs
        // without setTransactionSuccessful and no part of the list is committed. An empty list
        // commits nothing, and when two entities in the list share an id, the later one is the row
        // kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVodMovieEntity.insert(movies);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearMovies(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to its shared slot whether the DELETE succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearMovies.acquire();
        try {
          __db.beginTransaction();
          try {
            // Removes every row; vod_movies has no foreign keys, so nothing cascades, and the
            // commit makes both read Flows emit an empty list.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearMovies.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<VodMovieEntity>> getAllMovies() {
    // ORDER BY title uses SQLite's default BINARY collation, so sorting is case-sensitive: "Zorro"
    // comes before "alien" because uppercase letters have lower codes.
    final String _sql = "SELECT * FROM vod_movies ORDER BY title ASC";
    // The query is acquired once per getAllMovies call and serves every emission of the returned
    // Flow; the 0 is its number of bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow runs call() again whenever a committed write invalidates vod_movies; false means
    // each read runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"vod_movies"}, new Callable<List<VodMovieEntity>>() {
      @Override
      public List<VodMovieEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; getColumnIndexOrThrow throws if a
          // column is missing, so schema drift shows up as an error in the Flow rather than as
          // misread values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "posterUrl");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
          final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSeconds");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          // getCount sizes the list up front; an empty table yields an empty list, not null.
          final List<VodMovieEntity> _result = new ArrayList<VodMovieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VodMovieEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpStreamId;
            _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContainerExtension;
            _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            final String _tmpPosterUrl;
            if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
              _tmpPosterUrl = null;
            } else {
              _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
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
            final int _tmpDurationSeconds;
            _tmpDurationSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final String _tmpStreamUrl;
            _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final boolean _tmpIsFavorite;
            final int _tmp;
            // Any non-zero stored value reads as true, so a row the adapter wrote with 1 comes
            // back with isFavorite true.
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            // Arguments follow the entity's declared order, which is also the column order of the
            // table; swapping two String arguments would still compile, so check the order against
            // VodMovieEntity.
            _item = new VodMovieEntity(_tmpId,_tmpStreamId,_tmpTitle,_tmpContainerExtension,_tmpPosterUrl,_tmpRating,_tmpReleaseDate,_tmpGenre,_tmpPlot,_tmpDurationSeconds,_tmpStreamUrl,_tmpCategoryId,_tmpCategoryName,_tmpIsFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally keeps a failed mapping from leaking the cursor between emissions.
          _cursor.close();
        }
      }

      // The query is released only when this Callable is garbage-collected, because every run of
      // the Flow reads the same RoomSQLiteQuery; releasing it after one run would return it to the
      // pool while the Flow still uses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<VodMovieEntity>> getMoviesByCategory(final String categoryId) {
    // Same mapping as getAllMovies, limited to one category; an unknown categoryId emits an empty
    // list, and the Flow still runs again after any write to vod_movies, including writes to other
    // categories.
    final String _sql = "SELECT * FROM vod_movies WHERE categoryId = ? ORDER BY title ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // categoryId is bound once, so the returned Flow stays on the category it was created with;
    // another category needs another call.
    _statement.bindString(_argIndex, categoryId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"vod_movies"}, new Callable<List<VodMovieEntity>>() {
      @Override
      public List<VodMovieEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfPosterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "posterUrl");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
          final int _cursorIndexOfDurationSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "durationSeconds");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final List<VodMovieEntity> _result = new ArrayList<VodMovieEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VodMovieEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final int _tmpStreamId;
            _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContainerExtension;
            _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            final String _tmpPosterUrl;
            if (_cursor.isNull(_cursorIndexOfPosterUrl)) {
              _tmpPosterUrl = null;
            } else {
              _tmpPosterUrl = _cursor.getString(_cursorIndexOfPosterUrl);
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
            final int _tmpDurationSeconds;
            _tmpDurationSeconds = _cursor.getInt(_cursorIndexOfDurationSeconds);
            final String _tmpStreamUrl;
            _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            final String _tmpCategoryId;
            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _item = new VodMovieEntity(_tmpId,_tmpStreamId,_tmpTitle,_tmpContainerExtension,_tmpPosterUrl,_tmpRating,_tmpReleaseDate,_tmpGenre,_tmpPlot,_tmpDurationSeconds,_tmpStreamUrl,_tmpCategoryId,_tmpCategoryName,_tmpIsFavorite);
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

  // No TypeConverter is needed because every column maps to a String, an int or the 0/1 boolean
  // that this class converts itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements CategoryDao on a RoomDatabase. The constructor prepares one insert adapter and two
 * reusable delete statements, and each suspending method wraps its work in a Callable run through
 * CoroutinesRoom.execute, with writes inside a transaction. getCategoriesByType instead returns a
 * Flow that reruns its query when the categories table changes, mapping each row back into a
 * CategoryEntity from the same six columns the insert binds.
 */
package com.selsatec.iptv.core.data.db;

import androidx.room.CoroutinesRoom;

import androidx.room.util.CursorUtil;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  // Binds CategoryEntity fields to the six placeholders of an INSERT OR REPLACE, so a row clashing
  // with an existing key replaces it instead of raising a conflict.
  private final EntityInsertionAdapter __insertionAdapterOfCategoryEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearCategoriesByType;

  private final SharedSQLiteStatement __preparedStmtOfClearCategories;

  public CategoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `categories` (`id`,`name`,`type`,`itemCount`,`isLocked`,`isAdult`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object entity) {
        bind(statement, (CategoryEntity) entity);
      }

      public void bind(final SupportSQLiteStatement statement,
          final CategoryEntity entity) {
        // Positions 1 to 6 follow the column order in createQuery; reordering either side writes
        // values into the wrong columns.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getType());
        statement.bindLong(4, entity.getItemCount());
        // SQLite has no boolean type, so the flags are stored as 1 or 0; the reader turns any
        // nonzero value back into true.
        final int _tmp = entity.isLocked() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.isAdult() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
      }
    };
    this.__preparedStmtOfClearCategoriesByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM categories WHERE type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM categories";
        return _query;
      }
    };
  }

  @Override
  public Object insertCategories(final List<CategoryEntity> categories,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            // The whole list goes in one transaction: if any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every row; an
            // empty list simply commits nothing.
            __db.beginTransaction();
            try {
              __insertionAdapterOfCategoryEntity.insert(categories);
              __db.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              __db.endTransaction();
            }
          }
        }, continuation);
  }

  @Override
  public Object clearCategoriesByType(final String type,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            // The shared statement is acquired per call and bound before the transaction; the
            // outer finally releases it even when the delete throws, so later calls can reuse it.
            final SupportSQLiteStatement _stmt = __preparedStmtOfClearCategoriesByType.acquire();
            int _argIndex = 1;
            _stmt.bindString(_argIndex, type);
            try {
              __db.beginTransaction();
              try {
                // The deleted row count is discarded; a type with no rows still completes
                // normally.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return Unit.INSTANCE;
              } finally {
                __db.endTransaction();
              }
            } finally {
              __preparedStmtOfClearCategoriesByType.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public Object clearCategories(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            // Same acquire, transaction and release order as clearCategoriesByType, but with
            // nothing to bind, so every row is removed.
            final SupportSQLiteStatement _stmt = __preparedStmtOfClearCategories.acquire();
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
              __preparedStmtOfClearCategories.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public Flow<List<CategoryEntity>> getCategoriesByType(final String type) {
    TreeMap pool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT * FROM categories WHERE type = ? ORDER BY name ASC";
    // The query is taken from Room's pool with one bind slot, matching the single placeholder for
    // type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, type);
    // Room watches the categories table and reruns call after each change, emitting a fresh list;
    // false means no transaction is opened for the read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"categories"}, new Callable<List<CategoryEntity>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once by name before the loop; a missing column throws at
          // once instead of failing per row.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCount");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
          // Sizing the list from the cursor's row count avoids regrowth; no matching rows gives an
          // empty list, not null.
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final int _tmpItemCount;
            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
            final boolean _tmpIsLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp != 0;
            final boolean _tmpIsAdult;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdult);
            _tmpIsAdult = _tmp_1 != 0;
            _item = new CategoryEntity(_tmpId,_tmpName,_tmpType,_tmpItemCount,_tmpIsLocked,_tmpIsAdult);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object getCategoryCount(final Continuation<? super Integer> continuation) {
    TreeMap pool = RoomSQLiteQuery.queryPool;
    final String _sql = "SELECT COUNT(*) FROM categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The CancellationSignal lets Room abort the query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row, but if the cursor were empty the method falls back to 0.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the Flow query, this one-shot statement is released in finally right after its
          // single read.
          _statement.release();
        }
      }
    }, continuation);
  }

  // No type converters are needed, since every column maps to a String, int or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

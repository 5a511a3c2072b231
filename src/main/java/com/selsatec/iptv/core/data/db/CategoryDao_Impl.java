package com.selsatec.iptv.core.data.db;

import B1.b_2;

import a.a_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.A_2;
import androidx.room.C_2;
import androidx.room.j_2;
import androidx.room.u_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import s2.o_2;

import t2.w_2;

import v1.e_2;

import w2.d_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  private final u_2 __db;

  private final j_2 __insertionAdapterOfCategoryEntity;

  private final C_2 __preparedStmtOfClearCategoriesByType;

  private final C_2 __preparedStmtOfClearCategories;

  public CategoryDao_Impl(final u_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new j_2(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique key overwrite the stored one instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `categories` (`id`,`name`,`type`,`itemCount`,`isLocked`,`isAdult`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final e_2 statement, final Object entity) {
        bind(statement, (CategoryEntity) entity);
      }

      public void bind(final e_2 statement,
          final CategoryEntity entity) {
        // Bind indexes are 1-based and follow the column order of the INSERT above.
        statement.k(1, entity.getId());
        statement.k(2, entity.getName());
        statement.k(3, entity.getType());
        statement.F(4, entity.getItemCount());
        // Booleans are stored as 1 or 0; reading treats any nonzero value as true.
        final int _tmp = entity.isLocked() ? 1 : 0;
        statement.F(5, _tmp);
        final int _tmp_1 = entity.isAdult() ? 1 : 0;
        statement.F(6, _tmp_1);
      }
    };
    this.__preparedStmtOfClearCategoriesByType = new C_2(__db) {
      @Override
      public String createQuery() {
        // Removes every category of the given type; no match deletes nothing and still commits.
        final String _query = "DELETE FROM categories WHERE type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearCategories = new C_2(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM categories";
        return _query;
      }
    };
  }

  @Override
  public Object insertCategories(final List<CategoryEntity> categories,
      final d_2<? super o_2> continuation) {
    return b_2.A(__db, new Callable<o_2>() {
          @Override
          public o_2 call() throws Exception {
            // All rows go in one transaction, so a failure part-way leaves none of the batch
            // written.
            __db.beginTransaction();
            try {
              __insertionAdapterOfCategoryEntity.insert(categories);
              // Marking success before endTransaction is what commits; an exception skips it and
              // the batch is rolled back.
              __db.setTransactionSuccessful();
              return o_2.a;
            } finally {
              __db.endTransaction();
            }
          }
        }, continuation);
  }

  @Override
  public Object clearCategoriesByType(final String type,
      final d_2<? super o_2> continuation) {
    return b_2.A(__db, new Callable<o_2>() {
          @Override
          public o_2 call() throws Exception {
            final e_2 _stmt = __preparedStmtOfClearCategoriesByType.acquire();
            int _argIndex = 1;
            _stmt.k(_argIndex, type);
            try {
              __db.beginTransaction();
              try {
                _stmt.n();
                __db.setTransactionSuccessful();
                return o_2.a;
              } finally {
                __db.endTransaction();
              }
            } finally {
              // Release in finally returns the shared prepared statement even when the delete
              // throws.
              __preparedStmtOfClearCategoriesByType.release(_stmt);
            }
          }
        }, continuation);
  }

  @Override
  public Object clearCategories(final d_2<? super o_2> continuation) {
    return b_2.A(__db, new Callable<o_2>() {
          @Override
          public o_2 call() throws Exception {
            final e_2 _stmt = __preparedStmtOfClearCategories.acquire();
            try {
              __db.beginTransaction();
              try {
                _stmt.n();
                __db.setTransactionSuccessful();
                return o_2.a;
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
  public R2.e_2 getCategoriesByType(final String type) {
    TreeMap pool = A_2.m;
    final String _sql = "SELECT * FROM categories WHERE type = ? ORDER BY name ASC";
    final A_2 _statement = w_2.l(1, _sql);
    int _argIndex = 1;
    _statement.k(_argIndex, type);
    return b_2.w(__db, new String[] {"categories"}, new Callable<List<CategoryEntity>>() {
      @Override
      public void finalize() {
        _statement.i();
      }

      @Override
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = android.support.v4.media.session.b_2.P(__db, _statement);
        try {
          // Column positions are resolved by name once, before the row loop.
          final int _cursorIndexOfId = a_2.J(_cursor, "id");
          final int _cursorIndexOfName = a_2.J(_cursor, "name");
          final int _cursorIndexOfType = a_2.J(_cursor, "type");
          final int _cursorIndexOfItemCount = a_2.J(_cursor, "itemCount");
          final int _cursorIndexOfIsLocked = a_2.J(_cursor, "isLocked");
          final int _cursorIndexOfIsAdult = a_2.J(_cursor, "isAdult");
          // No matching rows give an empty list, never null.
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
          // Closed in finally so a failure while mapping rows still frees the cursor.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Object getCategoryCount(final d_2<? super Integer> continuation) {
    TreeMap pool = A_2.m;
    final String _sql = "SELECT COUNT(*) FROM categories";
    final A_2 _statement = w_2.l(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return b_2.z(__db, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = android.support.v4.media.session.b_2.P(__db, _statement);
        try {
          final Integer _result;
          // COUNT(*) yields one row; the 0 branch only covers a cursor with no rows.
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
          // Unlike getCategoriesByType, this statement serves one run only, so it is released
          // right after the cursor closes.
          _statement.i();
        }
      }
    }, continuation);
  }

  // Empty because every column maps directly to String, int or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

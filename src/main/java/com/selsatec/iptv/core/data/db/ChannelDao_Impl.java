/*
 * Implements ChannelDao over a Room database that holds a channels table and a channels_fts
 * full-text table. The writes (insertChannels, clearChannels, setFavorite) are suspending calls
 * run through CoroutinesRoom.execute inside an explicit database transaction, using statements
 * built once in the constructor. The reads come back as Flows that re-run their SELECT whenever a
 * watched table changes, as a PagingSource that loads one category page by page, or as a one-shot
 * suspending count. Each read that returns channels maps cursor rows into ChannelEntity objects.
 * It looks up the fourteen column indices by name once, turns stored 0/1 integers back into
 * booleans and turns SQL NULL into null strings.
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

import androidx.paging.PagingSource;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

/**
 * The only state is the database handle and three reusable write statements, all fixed at
 * construction. Read methods keep no fields of their own, so each call builds and binds its own
 * query object and can be called any number of times independently.
 */
public final class ChannelDao_Impl implements ChannelDao {
    /**
     * The database that every query, Flow and transaction in this class runs against. The
     * insertion adapter and both shared statements are bound to it as well, so their writes join
     * its transactions.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT OR REPLACE for ChannelEntity. One instance serves every
     * insertChannels call and is rebound once per entity.
     */
    private final EntityInsertionAdapter __insertionAdapterOfChannelEntity;

    /**
     * A single compiled UPDATE handed out with acquire and returned with release. It takes the
     * favorite flag first and the channel id second.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetFavorite;

    /**
     * An unconditional DELETE with no parameters, shared across clearChannels calls in the same
     * acquire/release way.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearChannels;

    /**
     * Wires the insert adapter and the two shared statements to the given database. No rows are
     * read or written here; work starts only when a DAO method is called.
     */
    public ChannelDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChannelEntity = new EntityInsertionAdapter<ChannelEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means an incoming row that collides with an existing key or unique
                // value replaces the old row. Re-importing a channel therefore overwrites every
                // column with the entity's values, including isFavorite, isLocked and isAdult. The
                // fourteen placeholders line up one to one with the column list.
                return "INSERT OR REPLACE INTO `channels` (`id`,`streamId`,`name`,`streamUrl`,`logoUrl`,`categoryId`,`categoryName`,`streamType`,`epgChannelId`,`isFavorite`,`catchupDays`,`catchupSource`,`isLocked`,`isAdult`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds by position, 1 to 14, in the same order as the column list in createQuery.
            // Changing one list without the other shifts every later value into the wrong column.
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final ChannelEntity entity) {
                statement.bindString(1, entity.getId());
                statement.bindLong(2, entity.getStreamId());
                statement.bindString(3, entity.getName());
                statement.bindString(4, entity.getStreamUrl());
                // logoUrl, epgChannelId and catchupSource are the only fields here that get an
                // explicit SQL NULL. The other string columns are bound as present values.
                if (entity.getLogoUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLogoUrl());
                }
                statement.bindString(6, entity.getCategoryId());
                statement.bindString(7, entity.getCategoryName());
                statement.bindString(8, entity.getStreamType());
                if (entity.getEpgChannelId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getEpgChannelId());
                }
                // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for
                // false. The readers below turn it back with != 0, and getFavoriteChannels filters
                // on exactly 1.
                final int _tmp = entity.isFavorite() ? 1 : 0;
                statement.bindLong(10, _tmp);
                // The catchup day count is stored as a plain integer with no range check. A value
                // of 0 is written as 0, not as NULL.
                statement.bindLong(11, entity.getCatchupDays());
                if (entity.getCatchupSource() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getCatchupSource());
                }
                final int _tmp_1 = entity.isLocked() ? 1 : 0;
                statement.bindLong(13, _tmp_1);
                final int _tmp_2 = entity.isAdult() ? 1 : 0;
                statement.bindLong(14, _tmp_2);
            }
        };
        // Placeholder 1 takes the flag as 0 or 1 and placeholder 2 takes the channel id.
        // setFavorite binds them in that order.
        this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE channels SET isFavorite = ? WHERE id = ?";
            }
        };
        // There is no WHERE clause, so every row goes, whatever its category or favorite flag.
        this.__preparedStmtOfClearChannels = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM channels";
            }
        };
    }

    /**
     * Returns an empty list because every column maps straight to a String, int or boolean, so no
     * type converter classes are involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Suspends until the whole list is written. The true flag makes CoroutinesRoom run the
     * callable on its transaction path, and the explicit begin and commit put all rows into one
     * transaction. If any row fails, the rows already inserted in this call are rolled back with
     * it. An empty list commits with nothing changed.
     */
    @Override
    public Object insertChannels(final List<ChannelEntity> channels,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // One compiled statement is rebound for each entity in list order. A later
                    // entity with the same key as an earlier one in the same list therefore
                    // replaces it, so the last occurrence wins.
                    __insertionAdapterOfChannelEntity.insert(channels);
                    // This marks the transaction for commit. It is skipped when insert throws, and
                    // endTransaction in the finally then rolls everything back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Deletes every channel in one transaction. Any collected Flow that watches the channels table
     * then re-runs its query and emits an empty list.
     */
    @Override
    public Object clearChannels(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired before the transaction opens and released in the outer
                // finally. That way the shared statement is given back even when the delete or the
                // commit throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfClearChannels.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of deleted rows, but that count
                        // is dropped and the caller only learns that the call finished.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfClearChannels.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns a cold Flow. On collection it runs the query and emits the list, then runs it again
     * after each change Room reports for the channels table. The same pooled RoomSQLiteQuery is
     * re-executed for the Flow's whole life. That is why it is released in finalize and not after
     * the first run.
     */
    @Override
    public Flow<List<ChannelEntity>> getAllChannels() {
        final String _sql = "SELECT * FROM channels ORDER BY name ASC";
        // Takes a query with zero bind arguments from Room's shared pool. It has to go back to the
        // pool exactly once, which the finalize below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"channels"}, new Callable<List<ChannelEntity>>() {
            @Override
            public List<ChannelEntity> call() throws Exception {
                // The false argument asks for the cursor as-is without copying it first, and null
                // passes no cancellation signal. Each emission opens a fresh cursor, which the
                // finally closes.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indices are found by column name once per cursor rather than once per row,
                    // so SELECT * column order does not matter. A missing column throws here,
                    // before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
                    final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
                    final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupDays");
                    final int _cursorIndexOfCatchupSource = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupSource");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
                    final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
                    // The list is sized to the row count so it never grows while filling. An empty
                    // table yields an empty list, never null.
                    final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChannelEntity _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final int _tmpStreamId;
                        _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpStreamUrl;
                        _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
                        final String _tmpLogoUrl;
                        // Checking isNull first maps a NULL cell to null. epgChannelId and
                        // catchupSource use the same check, matching the three columns the insert
                        // adapter may write as NULL.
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
                        final String _tmpEpgChannelId;
                        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                            _tmpEpgChannelId = null;
                        } else {
                            _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
                        }
                        final boolean _tmpIsFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        // Any non-zero stored value reads as true. So 1 gives true, 0 gives false,
                        // and a stored 5 would also give true.
                        _tmpIsFavorite = _tmp != 0;
                        final int _tmpCatchupDays;
                        _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
                        final String _tmpCatchupSource;
                        if (_cursor.isNull(_cursorIndexOfCatchupSource)) {
                            _tmpCatchupSource = null;
                        } else {
                            _tmpCatchupSource = _cursor.getString(_cursorIndexOfCatchupSource);
                        }
                        final boolean _tmpIsLocked;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocked);
                        _tmpIsLocked = _tmp_1 != 0;
                        final boolean _tmpIsAdult;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdult);
                        _tmpIsAdult = _tmp_2 != 0;
                        // The constructor arguments follow the same order as the insert column
                        // list, so adding a column means touching the adapter, all six readers and
                        // this call together.
                        _item = new ChannelEntity(_tmpId,_tmpStreamId,_tmpName,_tmpStreamUrl,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpStreamType,_tmpEpgChannelId,_tmpIsFavorite,_tmpCatchupDays,_tmpCatchupSource,_tmpIsLocked,_tmpIsAdult);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The finally closes the cursor after every emission, including when the row
                    // mapping throws partway through.
                    _cursor.close();
                }
            }

            // This runs only when the Callable is garbage-collected, after the Flow and its
            // collectors are gone, and it returns the pooled query to Room.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Works the same way as getAllChannels, narrowed to one category by exact string equality on
     * categoryId. An unknown or empty id gives an empty list, not an error.
     */
    @Override
    public Flow<List<ChannelEntity>> getChannelsByCategory(final String categoryId) {
        final String _sql = "SELECT * FROM channels WHERE categoryId = ? ORDER BY name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The category is bound once, before the Flow exists, so every re-run of this Flow uses
        // the same category. Watching another category needs a new call.
        _statement.bindString(_argIndex, categoryId);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"channels"}, new Callable<List<ChannelEntity>>() {
            @Override
            public List<ChannelEntity> call() throws Exception {
                // Runs on each emission with the fixed bound argument. It re-reads the whole
                // filtered set rather than applying only the change.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Name lookups work as in getAllChannels; the WHERE clause does not change
                    // which columns come back.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
                    final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
                    final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupDays");
                    final int _cursorIndexOfCatchupSource = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupSource");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
                    final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
                    // An empty list is returned when the category has no channels, and the Flow
                    // keeps watching for later inserts into that category.
                    final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChannelEntity _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final int _tmpStreamId;
                        _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpStreamUrl;
                        _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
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
                        final String _tmpEpgChannelId;
                        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                            _tmpEpgChannelId = null;
                        } else {
                            _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
                        }
                        final boolean _tmpIsFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp != 0;
                        final int _tmpCatchupDays;
                        _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
                        final String _tmpCatchupSource;
                        if (_cursor.isNull(_cursorIndexOfCatchupSource)) {
                            _tmpCatchupSource = null;
                        } else {
                            _tmpCatchupSource = _cursor.getString(_cursorIndexOfCatchupSource);
                        }
                        final boolean _tmpIsLocked;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocked);
                        _tmpIsLocked = _tmp_1 != 0;
                        final boolean _tmpIsAdult;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdult);
                        _tmpIsAdult = _tmp_2 != 0;
                        // Builds one entity per matching row in name order; the list keeps the
                        // ORDER BY name ASC sequence.
                        _item = new ChannelEntity(_tmpId,_tmpStreamId,_tmpName,_tmpStreamUrl,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpStreamType,_tmpEpgChannelId,_tmpIsFavorite,_tmpCatchupDays,_tmpCatchupSource,_tmpIsLocked,_tmpIsAdult);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases this Flow's own pooled query once the Callable is collected. Each call to
            // getChannelsByCategory owns a separate query.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns a paging source rather than a Flow. The paging library wraps this SQL with LIMIT and
     * OFFSET to load each page, and it invalidates the source when the channels table changes, so
     * a new source is needed after writes. Sorting by name keeps page boundaries stable between
     * loads.
     */
    @Override
    public PagingSource<Integer, ChannelEntity> getChannelsByCategoryPaged(final String categoryId) {
        final String _sql = "SELECT * FROM channels WHERE categoryId = ? ORDER BY name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, categoryId);
        // The bound query is handed to the paging source, which keeps it and re-runs it per page,
        // so nothing in this method releases it.
        return new LimitOffsetPagingSource<ChannelEntity>(_statement, __db, "channels") {
            @Override
            public List<ChannelEntity> convertRows(final Cursor cursor) {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(cursor, "streamUrl");
                final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "logoUrl");
                final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
                final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
                final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
                final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
                final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(cursor, "catchupDays");
                final int _cursorIndexOfCatchupSource = CursorUtil.getColumnIndexOrThrow(cursor, "catchupSource");
                final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(cursor, "isLocked");
                final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
                // This is sized to the page's row count, not the whole category. For a page of 20
                // rows the list starts with capacity 20.
                final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final ChannelEntity _item;
                    final String _tmpId;
                    _tmpId = cursor.getString(_cursorIndexOfId);
                    final int _tmpStreamId;
                    _tmpStreamId = cursor.getInt(_cursorIndexOfStreamId);
                    final String _tmpName;
                    _tmpName = cursor.getString(_cursorIndexOfName);
                    final String _tmpStreamUrl;
                    _tmpStreamUrl = cursor.getString(_cursorIndexOfStreamUrl);
                    final String _tmpLogoUrl;
                    // NULL logo cells become null here, the same as in the Flow readers, so paged
                    // and unpaged entities match field for field.
                    if (cursor.isNull(_cursorIndexOfLogoUrl)) {
                        _tmpLogoUrl = null;
                    } else {
                        _tmpLogoUrl = cursor.getString(_cursorIndexOfLogoUrl);
                    }
                    final String _tmpCategoryId;
                    _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
                    final String _tmpCategoryName;
                    _tmpCategoryName = cursor.getString(_cursorIndexOfCategoryName);
                    final String _tmpStreamType;
                    _tmpStreamType = cursor.getString(_cursorIndexOfStreamType);
                    final String _tmpEpgChannelId;
                    if (cursor.isNull(_cursorIndexOfEpgChannelId)) {
                        _tmpEpgChannelId = null;
                    } else {
                        _tmpEpgChannelId = cursor.getString(_cursorIndexOfEpgChannelId);
                    }
                    final boolean _tmpIsFavorite;
                    final int _tmp;
                    // The flag comes back as true for any non-zero integer, consistent with the
                    // other readers.
                    _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
                    _tmpIsFavorite = _tmp != 0;
                    final int _tmpCatchupDays;
                    _tmpCatchupDays = cursor.getInt(_cursorIndexOfCatchupDays);
                    final String _tmpCatchupSource;
                    if (cursor.isNull(_cursorIndexOfCatchupSource)) {
                        _tmpCatchupSource = null;
                    } else {
                        _tmpCatchupSource = cursor.getString(_cursorIndexOfCatchupSource);
                    }
                    final boolean _tmpIsLocked;
                    final int _tmp_1;
                    _tmp_1 = cursor.getInt(_cursorIndexOfIsLocked);
                    _tmpIsLocked = _tmp_1 != 0;
                    final boolean _tmpIsAdult;
                    final int _tmp_2;
                    _tmp_2 = cursor.getInt(_cursorIndexOfIsAdult);
                    _tmpIsAdult = _tmp_2 != 0;
                    // The fourteen arguments must stay in step with the adapter's column list and
                    // with the other readers' constructor calls.
                    _item = new ChannelEntity(_tmpId,_tmpStreamId,_tmpName,_tmpStreamUrl,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpStreamType,_tmpEpgChannelId,_tmpIsFavorite,_tmpCatchupDays,_tmpCatchupSource,_tmpIsLocked,_tmpIsAdult);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }

    /**
     * Filters on the stored value 1, which is what both the insert adapter and setFavorite write
     * for true. Because setFavorite updates the channels table, this Flow re-emits after every
     * favorite change.
     */
    @Override
    public Flow<List<ChannelEntity>> getFavoriteChannels() {
        final String _sql = "SELECT * FROM channels WHERE isFavorite = 1 ORDER BY name ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watching the whole channels table means it also re-queries after writes that do not
        // touch favorites, such as an insert into another category.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"channels"}, new Callable<List<ChannelEntity>>() {
            @Override
            public List<ChannelEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
                    final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
                    final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupDays");
                    final int _cursorIndexOfCatchupSource = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupSource");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
                    final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
                    // An empty list is emitted while no channel is marked favorite.
                    final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChannelEntity _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final int _tmpStreamId;
                        _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpStreamUrl;
                        _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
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
                        final String _tmpEpgChannelId;
                        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                            _tmpEpgChannelId = null;
                        } else {
                            _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
                        }
                        final boolean _tmpIsFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp != 0;
                        final int _tmpCatchupDays;
                        _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
                        final String _tmpCatchupSource;
                        if (_cursor.isNull(_cursorIndexOfCatchupSource)) {
                            _tmpCatchupSource = null;
                        } else {
                            _tmpCatchupSource = _cursor.getString(_cursorIndexOfCatchupSource);
                        }
                        final boolean _tmpIsLocked;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocked);
                        _tmpIsLocked = _tmp_1 != 0;
                        final boolean _tmpIsAdult;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdult);
                        _tmpIsAdult = _tmp_2 != 0;
                        _item = new ChannelEntity(_tmpId,_tmpStreamId,_tmpName,_tmpStreamUrl,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpStreamType,_tmpEpgChannelId,_tmpIsFavorite,_tmpCatchupDays,_tmpCatchupSource,_tmpIsLocked,_tmpIsAdult);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // This finalize releases the favorites Flow's own pooled query; its timing depends on
            // garbage collection, not on the collector finishing.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * A one-shot suspending read rather than a Flow. The query runs only once, so it is released
     * in the finally together with the cursor. The false flag keeps it off the transaction path.
     */
    @Override
    public Object getChannelCount(final Continuation<? super Integer> $completion) {
        final String _sql = "SELECT COUNT(*) FROM channels";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // A fresh signal is created per call and handed to CoroutinesRoom.execute together with
        // the continuation.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // COUNT(*) produces a single row even on an empty table, so the count is
                    // normally read from column 0. The 0 fallback covers a cursor that has no row
                    // at all.
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        _tmp = _cursor.getInt(0);
                        // The int is boxed into the Integer the continuation expects. For example,
                        // a table with 250 rows yields 250.
                        _result = _tmp;
                    } else {
                        _result = 0;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Full-text search that joins each match in channels_fts back to its channels row through
     * rowid = docid. Results therefore depend on channels_fts holding the same row ids as
     * channels. The query text goes straight to MATCH, so full-text query syntax applies to it.
     * Watching both tables makes the Flow re-run when either one changes.
     */
    @Override
    public Flow searchChannelsFts(final String query) {
        // The leading newline and indentation are part of the SQL text and do not affect how
        // SQLite parses it.
        final String _sql = "\n"
                + "        SELECT channels.* FROM channels\n"
                + "        JOIN channels_fts ON channels.rowid = channels_fts.docid\n"
                + "        WHERE channels_fts MATCH ?\n"
                + "        ORDER BY channels.name ASC\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The search text is bound as a parameter, not concatenated into the SQL, so quote
        // characters in it cannot end the string literal.
        _statement.bindString(_argIndex, query);
        // Listing channels_fts here as well as channels means a change that touches only the
        // full-text table still triggers a new emission.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"channels",
            "channels_fts"}, new Callable<List<ChannelEntity>>() {
            @Override
            public List<ChannelEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // channels.* returns the plain column names without a table prefix, so the
                    // same name lookups as the other readers work on this joined result.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
                    final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
                    final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupDays");
                    final int _cursorIndexOfCatchupSource = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupSource");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
                    final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
                    // Matches come back ordered by channel name, not by relevance, and there is no
                    // row limit here, unlike the fallback search.
                    final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChannelEntity _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final int _tmpStreamId;
                        _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpStreamUrl;
                        _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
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
                        final String _tmpEpgChannelId;
                        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                            _tmpEpgChannelId = null;
                        } else {
                            _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
                        }
                        final boolean _tmpIsFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp != 0;
                        final int _tmpCatchupDays;
                        _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
                        final String _tmpCatchupSource;
                        if (_cursor.isNull(_cursorIndexOfCatchupSource)) {
                            _tmpCatchupSource = null;
                        } else {
                            _tmpCatchupSource = _cursor.getString(_cursorIndexOfCatchupSource);
                        }
                        final boolean _tmpIsLocked;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocked);
                        _tmpIsLocked = _tmp_1 != 0;
                        final boolean _tmpIsAdult;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdult);
                        _tmpIsAdult = _tmp_2 != 0;
                        _item = new ChannelEntity(_tmpId,_tmpStreamId,_tmpName,_tmpStreamUrl,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpStreamType,_tmpEpgChannelId,_tmpIsFavorite,_tmpCatchupDays,_tmpCatchupSource,_tmpIsLocked,_tmpIsAdult);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the FTS query's pooled statement once the Callable is collected, the same
            // as the other Flow readers.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Substring match on the name: '%' || ? || '%' wraps the bound text. SQLite's LIKE ignores
     * case for ASCII letters, so "news" matches "World News HD". At most 100 rows come back,
     * sorted by name. An empty query matches every row and is still capped at 100.
     */
    @Override
    public Flow searchChannelsFallback(final String query) {
        final String _sql = "SELECT * FROM channels WHERE name LIKE '%' || ? || '%' ORDER BY name ASC LIMIT 100";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding the text keeps the surrounding wildcards in SQL, so the caller passes the bare
        // search term without adding % itself.
        _statement.bindString(_argIndex, query);
        // Only channels is watched here, since this query never reads channels_fts.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"channels"}, new Callable<List<ChannelEntity>>() {
            @Override
            public List<ChannelEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
                    final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logoUrl");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
                    final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epgChannelId");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    final int _cursorIndexOfCatchupDays = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupDays");
                    final int _cursorIndexOfCatchupSource = CursorUtil.getColumnIndexOrThrow(_cursor, "catchupSource");
                    final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
                    final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdult");
                    // The capacity is at most 100 because of the LIMIT clause in the SQL.
                    final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChannelEntity _item;
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final int _tmpStreamId;
                        _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpStreamUrl;
                        _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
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
                        final String _tmpEpgChannelId;
                        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                            _tmpEpgChannelId = null;
                        } else {
                            _tmpEpgChannelId = _cursor.getString(_cursorIndexOfEpgChannelId);
                        }
                        final boolean _tmpIsFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp != 0;
                        final int _tmpCatchupDays;
                        _tmpCatchupDays = _cursor.getInt(_cursorIndexOfCatchupDays);
                        final String _tmpCatchupSource;
                        if (_cursor.isNull(_cursorIndexOfCatchupSource)) {
                            _tmpCatchupSource = null;
                        } else {
                            _tmpCatchupSource = _cursor.getString(_cursorIndexOfCatchupSource);
                        }
                        final boolean _tmpIsLocked;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocked);
                        _tmpIsLocked = _tmp_1 != 0;
                        final boolean _tmpIsAdult;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAdult);
                        _tmpIsAdult = _tmp_2 != 0;
                        _item = new ChannelEntity(_tmpId,_tmpStreamId,_tmpName,_tmpStreamUrl,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpStreamType,_tmpEpgChannelId,_tmpIsFavorite,_tmpCatchupDays,_tmpCatchupSource,_tmpIsLocked,_tmpIsAdult);
                        _result.add(_item);
                    }
                    // The list holds the first 100 names in ascending order that contain the term.
                    // Channels past the cap are not reachable through this method.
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
     * Updates only the flag of the row whose id equals channelId. An unknown id changes nothing
     * and raises no error. It runs in a transaction like the other writes, so Flows over channels
     * re-emit afterwards.
     */
    @Override
    public Object setFavorite(final String channelId, final boolean isFav,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
                int _argIndex = 1;
                // The boolean becomes 1 or 0 to match how the insert adapter stores flags and how
                // getFavoriteChannels filters on 1.
                final int _tmp = isFav ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 2;
                // The id goes to placeholder 2, matching the SET-then-WHERE order in the UPDATE
                // text.
                _stmt.bindString(_argIndex, channelId);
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
                    // The outer finally returns the shared statement even if the update or the
                    // commit throws, so the next setFavorite call can acquire it.
                    __preparedStmtOfSetFavorite.release(_stmt);
                }
            }
        }, $completion);
    }
}

// Stand-in for androidx.room.paging.LimitOffsetPagingSource (room-paging): the registry serves room-paging only
// as 2.8.4, which needs room 2.8's runtime; this small version runs on room-runtime 2.6.1.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.CoroutinesRoom
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Room 2.6.1's LIMIT/OFFSET PagingSource: pages of sourceQuery read as
 * `SELECT * FROM (query) LIMIT ? OFFSET ?`, keyed by row offset, invalidated by any write to
 * tables.
 */
abstract class LimitOffsetPagingSource<Value : Any>(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String
) : PagingSource<Int, Value>() {
    private val registered = AtomicBoolean(false)
    private val observer = object : InvalidationTracker.Observer(arrayOf(*tables)) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    override val jumpingSupported: Boolean
        get() = true

    protected abstract fun convertRows(cursor: Cursor): List<Value>

    /**
     * Each load, the first refresh and every later append or prepend alike, counts the rows again
     * inside a transaction in this stub. Room's own LimitOffsetPagingSource does that only on its
     * initial load and reuses the count it kept from then for later appends and prepends, reading
     * those pages outside a transaction.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> {
        if (registered.compareAndSet(false, true)) db.invalidationTracker.addWeakObserver(observer)
        // Count and page are read in one transaction, so they agree with each other.
        return CoroutinesRoom.execute(db, false, Callable {
            db.runInTransaction(Callable { loadPage(params) })
        })
    }

    private fun loadPage(params: LoadParams<Int>): LoadResult<Int, Value> {
        val count = query("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )") {
            if (it.moveToFirst()) it.getInt(0) else 0
        }
        val key = params.key ?: 0
        val limit = if (params is LoadParams.Prepend) minOf(key, params.loadSize) else params.loadSize
        val offset = when (params) {
            is LoadParams.Prepend -> maxOf(0, key - params.loadSize)
            is LoadParams.Append -> key
            is LoadParams.Refresh -> if (key >= count) maxOf(0, count - params.loadSize) else key
        }
        val data = query("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", limit, offset) {
            convertRows(it)
        }
        if (invalid) return LoadResult.Invalid()
        val next = offset + data.size
        return LoadResult.Page(
            data, if (offset <= 0) null else offset, if (next >= count) null else next,
            offset, maxOf(0, count - next)
        )
    }

    private fun <T> query(sql: String, vararg extra: Int, read: (Cursor) -> T): T {
        val argCount = sourceQuery.argCount
        val statement = RoomSQLiteQuery.acquire(sql, argCount + extra.size)
        statement.copyArgumentsFrom(sourceQuery)
        extra.forEachIndexed { i, value -> statement.bindLong(argCount + i + 1, value.toLong()) }
        val cursor = db.query(statement)
        try {
            return read(cursor)
        } finally {
            cursor.close()
            statement.release()
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }
}

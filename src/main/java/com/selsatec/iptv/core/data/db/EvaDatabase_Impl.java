/*
 * Opens the SQLite file behind EvaDatabase and hands out one DAO object per table group.
 * createOpenHelper gives RoomOpenHelper a delegate that creates the seven app tables, turns on
 * foreign keys at every open, and removes and restores the channels_fts sync triggers around
 * migrations. createInvalidationTracker names the tables whose committed writes wake observing
 * queries. Each DAO is built with this instance as its RoomDatabase, so all of them share one open
 * helper, one transaction state and one tracker. clearAllTables empties every table in one
 * transaction and then compacts the file.
 */
package com.selsatec.iptv.core.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The concrete EvaDatabase that Room's builder looks up by name: schema version 1 with the
 * categories, channels (+ channels_fts, kept in step by triggers), favorites, resume_history,
 * series and vod_movies tables, and one cached DAO per accessor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EvaDatabase_Impl extends EvaDatabase {
  // Each DAO field starts null and is filled by its accessor on first use; volatile lets the
  // unlocked null check there see an instance another thread has fully built.
  private volatile ChannelDao _channelDao;

  private volatile CategoryDao _categoryDao;

  private volatile ResumeDao _resumeDao;

  private volatile FavoriteDao _favoriteDao;

  private volatile VodMovieDao _vodMovieDao;

  private volatile SeriesDao _seriesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 is the schema version that RoomOpenHelper compares with the version stored in the file
    // to choose between create, migrate or plain open; a change to any CREATE statement needs a
    // new version and a new hash in both places the hash literal appears.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Runs on a new file and after dropAllTables; IF NOT EXISTS makes each statement skip a
        // table that is already there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `itemCount` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`id` TEXT NOT NULL, `streamId` INTEGER NOT NULL, `name` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `logoUrl` TEXT, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `streamType` TEXT NOT NULL, `epgChannelId` TEXT, `isFavorite` INTEGER NOT NULL, `catchupDays` INTEGER NOT NULL, `catchupSource` TEXT, `isLocked` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`categoryId`) REFERENCES `categories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_channels_categoryId` ON `channels` (`categoryId`)");
        // channels_fts is an external-content FTS4 table: it keeps only the search index over name
        // and categoryName, keyed by docid equal to the channels rowid, and follows channels only
        // through the four triggers below.
        db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `channels_fts` USING FTS4(`name` TEXT NOT NULL, `categoryName` TEXT NOT NULL, content=`channels`)");
        // An update removes the old index entry before the row changes and adds the new one after;
        // renaming the channel with rowid 7 deletes docid 7, then inserts docid 7 with the new
        // name, so the old name stops matching.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_BEFORE_UPDATE BEFORE UPDATE ON `channels` BEGIN DELETE FROM `channels_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_BEFORE_DELETE BEFORE DELETE ON `channels` BEGIN DELETE FROM `channels_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_AFTER_UPDATE AFTER UPDATE ON `channels` BEGIN INSERT INTO `channels_fts`(`docid`, `name`, `categoryName`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`categoryName`); END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_AFTER_INSERT AFTER INSERT ON `channels` BEGIN INSERT INTO `channels_fts`(`docid`, `name`, `categoryName`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`categoryName`); END");
        // favorites is keyed by streamUrl and has no foreign key to channels, so a favorite row
        // stays when the channels table is emptied or refilled.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`streamUrl` TEXT NOT NULL, `streamId` TEXT NOT NULL, `name` TEXT NOT NULL, `logoUrl` TEXT, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `streamType` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, PRIMARY KEY(`streamUrl`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `resume_history` (`contentId` TEXT NOT NULL, `positionMs` INTEGER NOT NULL, `updatedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`contentId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `series` (`id` TEXT NOT NULL, `seriesId` INTEGER NOT NULL, `title` TEXT NOT NULL, `coverUrl` TEXT, `rating` TEXT, `releaseDate` TEXT, `genre` TEXT, `plot` TEXT, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `vod_movies` (`id` TEXT NOT NULL, `streamId` INTEGER NOT NULL, `title` TEXT NOT NULL, `containerExtension` TEXT NOT NULL, `posterUrl` TEXT, `rating` TEXT, `releaseDate` TEXT, `genre` TEXT, `plot` TEXT, `durationSeconds` INTEGER NOT NULL, `streamUrl` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // On each open, RoomOpenHelper checks this stored hash against the literal passed at the
        // end of the delegate, so the two strings must stay identical.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '96925cb8fe6edab5df07ac757bba241f')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // The drop list must name every table createAllTables creates, or a stale table would
        // survive and its IF NOT EXISTS create would then be skipped.
        db.execSQL("DROP TABLE IF EXISTS `categories`");
        db.execSQL("DROP TABLE IF EXISTS `channels`");
        db.execSQL("DROP TABLE IF EXISTS `channels_fts`");
        db.execSQL("DROP TABLE IF EXISTS `favorites`");
        db.execSQL("DROP TABLE IF EXISTS `resume_history`");
        db.execSQL("DROP TABLE IF EXISTS `series`");
        db.execSQL("DROP TABLE IF EXISTS `vod_movies`");
        // Registered callbacks hear of the wipe only after every table is gone; mCallbacks may be
        // null, so it is checked before looping.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is assigned before anything else runs on this connection, so the tracker setup
        // and the onOpen callbacks below already see it as the open database.
        mDatabase = db;
        // channels declares a foreign key, which SQLite enforces only with this pragma on.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the change tracking the InvalidationTracker needs on this connection; because it
        // comes before the callbacks, writes made in an onOpen callback already notify observers.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // The FTS sync triggers are removed before any migration runs, so a migration that copies
        // or rebuilds channels does not fire index updates while doing so.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // These are the same four triggers as in createAllTables; a change to one set must be
        // copied to the other, or migrated and new installs would keep the index in step
        // differently.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_BEFORE_UPDATE BEFORE UPDATE ON `channels` BEGIN DELETE FROM `channels_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_BEFORE_DELETE BEFORE DELETE ON `channels` BEGIN DELETE FROM `channels_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_AFTER_UPDATE AFTER UPDATE ON `channels` BEGIN INSERT INTO `channels_fts`(`docid`, `name`, `categoryName`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`categoryName`); END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_AFTER_INSERT AFTER INSERT ON `channels` BEGIN INSERT INTO `channels_fts`(`docid`, `name`, `categoryName`) VALUES (NEW.`rowid`, NEW.`name`, NEW.`categoryName`); END");
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "96925cb8fe6edab5df07ac757bba241f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // channels_fts is mapped to channels so that a query observing the FTS table also wakes on
    // writes to channels, which reach the index only through triggers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    _shadowTablesMap.put("channels_fts", "channels");
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to these seven tables notify observers; a new table has to be added here before
    // Flows over it refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "categories","channels","channels_fts","favorites","resume_history","series","vod_movies");
  }

  @Override
  public void clearAllTables() {
    // Rejects a call on the main thread, unless the builder allowed main-thread queries, since the
    // deletes and VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign-key checks wait until commit, so deleting categories before channels cannot fail
      // partway; by commit both tables are empty and nothing dangles.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `channels`");
      _db.execSQL("DELETE FROM `channels_fts`");
      _db.execSQL("DELETE FROM `favorites`");
      _db.execSQL("DELETE FROM `resume_history`");
      _db.execSQL("DELETE FROM `series`");
      _db.execSQL("DELETE FROM `vod_movies`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions into the main file;
      // the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so when this is called within an outer transaction
      // that endTransaction did not close, the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports, so Room can
    // check the builder supplied them; VodMovieDao_Impl reports none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChannelDao.class, ChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResumeDao.class, ResumeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VodMovieDao.class, VodMovieDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeriesDao.class, SeriesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ChannelDao channelDao() {
    // Double-checked creation: after the first call the unlocked read returns the cached DAO, and
    // the locked re-check makes two threads racing on the first call build one ChannelDao_Impl and
    // both receive it.
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDao_Impl(this);
        }
        return _channelDao;
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    // All six accessors lock on this database instance, so a first call to one briefly blocks
    // first calls to the others.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public ResumeDao resumeDao() {
    if (_resumeDao != null) {
      return _resumeDao;
    } else {
      synchronized(this) {
        if(_resumeDao == null) {
          _resumeDao = new ResumeDao_Impl(this);
        }
        return _resumeDao;
      }
    }
  }

  @Override
  public FavoriteDao favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  @Override
  public VodMovieDao vodMovieDao() {
    if (_vodMovieDao != null) {
      return _vodMovieDao;
    } else {
      synchronized(this) {
        if(_vodMovieDao == null) {
          _vodMovieDao = new VodMovieDao_Impl(this);
        }
        return _vodMovieDao;
      }
    }
  }

  @Override
  public SeriesDao seriesDao() {
    // The same SeriesDao_Impl is returned for the life of this object; nothing resets the field,
    // not even clearAllTables.
    if (_seriesDao != null) {
      return _seriesDao;
    } else {
      synchronized(this) {
        if(_seriesDao == null) {
          _seriesDao = new SeriesDao_Impl(this);
        }
        return _seriesDao;
      }
    }
  }
}

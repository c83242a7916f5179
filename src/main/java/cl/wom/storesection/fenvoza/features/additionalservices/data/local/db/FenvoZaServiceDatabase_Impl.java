/*
 * Provides the Room-backed database for the carrier_billing_services table. The open helper
 * creates that table at schema version 4, checks an existing file against the expected column
 * layout, and passes create, open and destructive-migration events on to registered callbacks.
 * onOpen connects the invalidation tracker to the live database, so change notifications for the
 * table reach observers. The ServiceDao is built lazily, once per instance, on top of this
 * database. clearAllTables empties the table in a transaction, then checkpoints and vacuums the
 * file.
 */
package cl.wom.storesection.fenvoza.features.additionalservices.data.local.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.ServiceDao;
import dao.ServiceDao_Impl;

/**
 * Room implementation of FenvoZaServiceDatabase with one table, carrier_billing_services,
 * at schema version 4.
 */
public final class FenvoZaServiceDatabase_Impl extends FenvoZaServiceDatabase {
  /**
   * Volatile so that the unlocked first check in getServiceDao sees a DAO fully built by another
   * thread.
   */
  private volatile ServiceDao dao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so the tracker
    // watches only carrier_billing_services.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "carrier_billing_services");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version 4 given to the delegate must match the schema below. RoomOpenHelper compares the
    // two hash strings with the one stored in room_master_table to decide whether the file matches
    // this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Only urlDirect and isToolbox may be null. offerCode is the primary key, so no two rows
        // can share an offer code.
        db.execSQL("CREATE TABLE IF NOT EXISTS `carrier_billing_services` (`offerCode` TEXT NOT NULL, `title` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `category` TEXT NOT NULL, `urlDirect` TEXT, `position` INTEGER NOT NULL, `isToolbox` INTEGER, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`offerCode`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single identity row even if this runs on a file that already
        // has one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d196968889bfc70d7025dd97d525c47')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the data table is dropped here. The registered callbacks are then told that a
        // destructive migration took place.
        db.execSQL("DROP TABLE IF EXISTS `carrier_billing_services`");
        final List<? extends RoomDatabase.Callback> _callbacks = FenvoZaServiceDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = FenvoZaServiceDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set first so that the tracker setup and the callbacks that follow see the
        // open database.
        FenvoZaServiceDatabase_Impl.this.mDatabase = db;
        FenvoZaServiceDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = FenvoZaServiceDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // Removes full-text sync triggers left in the file after a migration. This table has no
        // FTS, so the call only matters if such triggers exist.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each column entry gives the name, SQLite type, not-null flag and primary-key position.
        // The position is 1 for offerCode and 0 for every other column, and no column has a
        // default value.
        final HashMap<String, TableInfo.Column> _columnsFenvoZaServices = new HashMap<String, TableInfo.Column>(8);
        _columnsFenvoZaServices.put("offerCode", new TableInfo.Column("offerCode", "TEXT", true, 1, null, 1));
        _columnsFenvoZaServices.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsFenvoZaServices.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, 1));
        _columnsFenvoZaServices.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columnsFenvoZaServices.put("urlDirect", new TableInfo.Column("urlDirect", "TEXT", false, 0, null, 1));
        _columnsFenvoZaServices.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        _columnsFenvoZaServices.put("isToolbox", new TableInfo.Column("isToolbox", "INTEGER", false, 0, null, 1));
        _columnsFenvoZaServices.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFenvoZaServices = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFenvoZaServices = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFenvoZaServices = new TableInfo("carrier_billing_services", _columnsFenvoZaServices, _foreignKeysFenvoZaServices, _indicesFenvoZaServices);
        // The actual layout is read from the opened file. Any difference in columns, types,
        // nullability, keys or indices fails validation, and the message sets the expected table
        // against the one found.
        final TableInfo _existingFenvoZaServices = TableInfo.read(db, "carrier_billing_services");
        if (!_infoFenvoZaServices.equals(_existingFenvoZaServices)) {
          return new RoomOpenHelper.ValidationResult(false, "carrier_billing_services(cl.wom.storesection.fenvoza.features.additionalservices.data.local.entity.FenvoZaServiceEntity).\n"
                  + " Expected:\n" + _infoFenvoZaServices + "\n"
                  + " Found:\n" + _existingFenvoZaServices);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6d196968889bfc70d7025dd97d525c47", "6c59f0e12adba56ecc2cb045cd2c9104");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in configuration picks the concrete SQLite helper. This method only
    // supplies the file name and the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // A call on the main thread is rejected before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `carrier_billing_services`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages to the main file
      // and VACUUM then shrinks it. VACUUM is skipped while an outer transaction is still open,
      // because SQLite does not allow it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List getAutoMigrations(
      Map specs) {
    // No auto-migrations are declared, so any migration between versions has to come from the
    // configuration.
    return new ArrayList();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  protected Map getRequiredTypeConverters() {
    // Maps each DAO to the type converter classes it needs, so Room can check at build time that
    // those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ServiceDao.class, ServiceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ServiceDao getServiceDao() {
    // Double-checked lazy creation. The fast path returns without locking, and the lock ensures
    // that two simultaneous first calls still build only one ServiceDao_Impl.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new ServiceDao_Impl(this);
        }
        return dao;
      }
    }
  }
}

/*
 * Sets up and manages a local SQLite database through Room with four tables: inbox notifications,
 * client data, recorded events and subscriptions. createOpenHelper hands Room a delegate at schema
 * version 7. The delegate creates or drops the tables, checks on each open that every table on
 * disk matches the expected columns, and records the opened database so the invalidation tracker
 * can start. The tracker watches the same four tables, clearAllTables empties them in one
 * transaction, and getNotificationDao lazily builds a single DAO bound to this database.
 */
package cl.wom.multiproducto.data.local.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.AppDatabaseDao;
import app.dao.NotificationDao;
import androidx.room.InvalidationTracker;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Every table name appears in four places: createAllTables, dropAllTables, onValidateSchema and
 * createInvalidationTracker, and clearAllTables deletes from the same four tables. Adding or
 * renaming a table means updating all of them and raising the version passed to the delegate.
 */
public final class NotificationDataBase_Impl extends NotificationDataBase {
  /**
   * Holds the DAO once it is built. It is volatile so that the unsynchronized read in
   * getNotificationDao sees a fully constructed object.
   */
  private volatile NotificationDao _notificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 7 is the schema version Room compares with the version stored in the database file. A
    // stored version that differs leads to migration or destructive recreation instead of
    // createAllTables.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The primary key is typeInbox, so the table holds at most one notification per type.
        // checkItem defaults to 0, so inserts that omit it store 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `InboxNotificationEntity` (`days` INTEGER NOT NULL, `messageInbox` TEXT NOT NULL, `typeInbox` TEXT NOT NULL, `datecreator` TEXT NOT NULL, `dateheader` TEXT NOT NULL, `deadline` TEXT NOT NULL, `checkItem` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`typeInbox`))");
        // Rows are keyed by rutCompleto. Apart from the key, only isAdministrador is NOT NULL, so
        // every other client field may be missing. The DEFAULT 0 columns get 0 when an insert
        // leaves them out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClientDataEntity` (`clientName` TEXT, `rutCompleto` TEXT NOT NULL, `rut` TEXT, `dv` TEXT, `codigoCliente` TEXT, `nombreCliente` TEXT, `apellidoCliente` TEXT, `emailCliente` TEXT, `fechaCreacion` TEXT, `isBigboss` INTEGER, `isCuentaHija` INTEGER, `segmentoNegocio` TEXT, `categoriaCliente` TEXT, `linea` TEXT, `idSuscriptor` TEXT, `lineaFormateada` TEXT, `codigoPlan` TEXT, `nombrePlan` TEXT, `tipoSegmento` TEXT, `estadoCliente` TEXT, `fechaActivacion` INTEGER, `fechaDesactivacion` TEXT, `tipoCliente` TEXT, `isClienteBusiness` INTEGER, `perfilamiento` TEXT, `codigoCuenta` TEXT, `formaPago` TEXT, `numeroPagador` TEXT, `isCuentaActiva` INTEGER, `inicioCicloFacturacion` INTEGER, `terminoCicloFacturacion` INTEGER, `idCicloFacturacion` TEXT, `checkItem` INTEGER DEFAULT 0, `vigenciaSaldo` TEXT, `datosPlan` INTEGER DEFAULT 0, `minutosPlan` INTEGER DEFAULT 0, `smsPlan` INTEGER DEFAULT 0, `home` TEXT, `tipoHome` TEXT, `isBoletaPagada` INTEGER, `totalSuscripciones` INTEGER DEFAULT 0, `accountId` INTEGER DEFAULT 0, `accountIdMultilinea` INTEGER DEFAULT 0, `calle` TEXT, `numeroCalle` TEXT, `dpto` TEXT, `billCycle` TEXT, `serie` TEXT, `isAdministrador` INTEGER NOT NULL, `code` TEXT, `label` TEXT, `commune` TEXT, `province` TEXT, PRIMARY KEY(`rutCompleto`))");
        // id is AUTOINCREMENT, so SQLite assigns increasing ids and does not reuse ids of deleted
        // rows. eventType and time must always be supplied.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecordEventEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ownerNumber` TEXT, `event` TEXT, `beginingDate` TEXT, `callDuration` INTEGER, `data` REAL, `subscriberNumber` TEXT, `eventType` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SubscriptionEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `providerId` INTEGER, `subscriptionId` INTEGER, `producctId` INTEGER, `productName` TEXT, `shortcode` TEXT, `createdAt` TEXT, `lastChargeAt` TEXT, `nextChargeAt` TEXT, `active` INTEGER, `billingCodePrice` INTEGER, `billingPeriod` TEXT)");
        // Room keeps the schema identity in this single-row table. INSERT OR REPLACE on the fixed
        // id 42 overwrites that one row rather than adding another.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed as the first trailing argument of the
        // RoomOpenHelper constructor. Room compares the two when opening, so they must change
        // together whenever the schema changes.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '263a9eac6ef7e6c28d9072947aa5c1a0')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops use IF EXISTS so a partly created or older database can still be cleared without
        // an error.
        db.execSQL("DROP TABLE IF EXISTS `InboxNotificationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ClientDataEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RecordEventEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SubscriptionEntity`");
        // Callbacks are notified only after all four tables are gone, so a callback sees an empty
        // schema. The list may be null when no callbacks were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs only on the first creation of the file, after createAllTables, so callbacks can
        // seed data into tables that already exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database is stored before the invalidation tracker is initialized and before
        // callbacks run. Both of those rely on Room having a usable database reference.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Nothing needs to happen before migrations run for this schema.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        // Removes any leftover full-text-search sync triggers after migration. None of the four
        // tables created here is a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Each expected table is built as a column map and compared with TableInfo.read of the
        // real table. Column arguments are name, SQL type, not-null flag, primary-key position (0
        // means not part of the key), default value text and a source flag. For example, typeInbox
        // is (TEXT, not null, position 1), which matches PRIMARY KEY(`typeInbox`) in
        // createAllTables. checkItem carries the default "0", matching DEFAULT 0.
        final HashMap<String, TableInfo.Column> _columnsInboxNotificationEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsInboxNotificationEntity.put("days", new TableInfo.Column("days", "INTEGER", true, 0, null, 1));
        _columnsInboxNotificationEntity.put("messageInbox", new TableInfo.Column("messageInbox", "TEXT", true, 0, null, 1));
        _columnsInboxNotificationEntity.put("typeInbox", new TableInfo.Column("typeInbox", "TEXT", true, 1, null, 1));
        _columnsInboxNotificationEntity.put("datecreator", new TableInfo.Column("datecreator", "TEXT", true, 0, null, 1));
        _columnsInboxNotificationEntity.put("dateheader", new TableInfo.Column("dateheader", "TEXT", true, 0, null, 1));
        _columnsInboxNotificationEntity.put("deadline", new TableInfo.Column("deadline", "TEXT", true, 0, null, 1));
        _columnsInboxNotificationEntity.put("checkItem", new TableInfo.Column("checkItem", "INTEGER", true, 0, "0", 1));
        // No foreign keys or indices are declared for this table, so both sets are empty. The
        // existing table must also have none for equals to pass.
        final HashSet _foreignKeysInboxNotificationEntity = new HashSet(0);
        final HashSet _indicesInboxNotificationEntity = new HashSet(0);
        final TableInfo _infoInboxNotificationEntity = new TableInfo("InboxNotificationEntity", _columnsInboxNotificationEntity, _foreignKeysInboxNotificationEntity, _indicesInboxNotificationEntity);
        final TableInfo _existingInboxNotificationEntity = TableInfo.read(db, "InboxNotificationEntity");
        // Validation stops at the first table that differs, so a broken InboxNotificationEntity
        // hides any problems in the tables checked after it.
        if (!_infoInboxNotificationEntity.equals(_existingInboxNotificationEntity)) {
          // A false result makes Room refuse the database. The message puts the expected
          // description before the found one so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "InboxNotificationEntity(cl.wom.multiproducto.data.local.entity.inbox.InboxNotificationEntity).\n"
                  + " Expected:\n" + _infoInboxNotificationEntity + "\n"
                  + " Found:\n" + _existingInboxNotificationEntity);
        }
        // The map is sized for the 53 columns listed below. Here only rutCompleto and
        // isAdministrador are flagged not-null, mirroring their NOT NULL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsClientDataEntity = new HashMap<String, TableInfo.Column>(53);
        _columnsClientDataEntity.put("clientName", new TableInfo.Column("clientName", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("rutCompleto", new TableInfo.Column("rutCompleto", "TEXT", true, 1, null, 1));
        _columnsClientDataEntity.put("rut", new TableInfo.Column("rut", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("dv", new TableInfo.Column("dv", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("codigoCliente", new TableInfo.Column("codigoCliente", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("nombreCliente", new TableInfo.Column("nombreCliente", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("apellidoCliente", new TableInfo.Column("apellidoCliente", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("emailCliente", new TableInfo.Column("emailCliente", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("fechaCreacion", new TableInfo.Column("fechaCreacion", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("isBigboss", new TableInfo.Column("isBigboss", "INTEGER", false, 0, null, 1));
        _columnsClientDataEntity.put("isCuentaHija", new TableInfo.Column("isCuentaHija", "INTEGER", false, 0, null, 1));
        _columnsClientDataEntity.put("segmentoNegocio", new TableInfo.Column("segmentoNegocio", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("categoriaCliente", new TableInfo.Column("categoriaCliente", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("linea", new TableInfo.Column("linea", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("idSuscriptor", new TableInfo.Column("idSuscriptor", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("lineaFormateada", new TableInfo.Column("lineaFormateada", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("codigoPlan", new TableInfo.Column("codigoPlan", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("nombrePlan", new TableInfo.Column("nombrePlan", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("tipoSegmento", new TableInfo.Column("tipoSegmento", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("estadoCliente", new TableInfo.Column("estadoCliente", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("fechaActivacion", new TableInfo.Column("fechaActivacion", "INTEGER", false, 0, null, 1));
        _columnsClientDataEntity.put("fechaDesactivacion", new TableInfo.Column("fechaDesactivacion", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("tipoCliente", new TableInfo.Column("tipoCliente", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("isClienteBusiness", new TableInfo.Column("isClienteBusiness", "INTEGER", false, 0, null, 1));
        _columnsClientDataEntity.put("perfilamiento", new TableInfo.Column("perfilamiento", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("codigoCuenta", new TableInfo.Column("codigoCuenta", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("formaPago", new TableInfo.Column("formaPago", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("numeroPagador", new TableInfo.Column("numeroPagador", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("isCuentaActiva", new TableInfo.Column("isCuentaActiva", "INTEGER", false, 0, null, 1));
        _columnsClientDataEntity.put("inicioCicloFacturacion", new TableInfo.Column("inicioCicloFacturacion", "INTEGER", false, 0, null, 1));
        _columnsClientDataEntity.put("terminoCicloFacturacion", new TableInfo.Column("terminoCicloFacturacion", "INTEGER", false, 0, null, 1));
        _columnsClientDataEntity.put("idCicloFacturacion", new TableInfo.Column("idCicloFacturacion", "TEXT", false, 0, null, 1));
        // Unlike the inbox table, checkItem here is nullable but still defaults to "0". The flags
        // must stay exactly like this, or validation fails against tables created from the SQL
        // above.
        _columnsClientDataEntity.put("checkItem", new TableInfo.Column("checkItem", "INTEGER", false, 0, "0", 1));
        _columnsClientDataEntity.put("vigenciaSaldo", new TableInfo.Column("vigenciaSaldo", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("datosPlan", new TableInfo.Column("datosPlan", "INTEGER", false, 0, "0", 1));
        _columnsClientDataEntity.put("minutosPlan", new TableInfo.Column("minutosPlan", "INTEGER", false, 0, "0", 1));
        _columnsClientDataEntity.put("smsPlan", new TableInfo.Column("smsPlan", "INTEGER", false, 0, "0", 1));
        _columnsClientDataEntity.put("home", new TableInfo.Column("home", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("tipoHome", new TableInfo.Column("tipoHome", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("isBoletaPagada", new TableInfo.Column("isBoletaPagada", "INTEGER", false, 0, null, 1));
        _columnsClientDataEntity.put("totalSuscripciones", new TableInfo.Column("totalSuscripciones", "INTEGER", false, 0, "0", 1));
        _columnsClientDataEntity.put("accountId", new TableInfo.Column("accountId", "INTEGER", false, 0, "0", 1));
        _columnsClientDataEntity.put("accountIdMultilinea", new TableInfo.Column("accountIdMultilinea", "INTEGER", false, 0, "0", 1));
        _columnsClientDataEntity.put("calle", new TableInfo.Column("calle", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("numeroCalle", new TableInfo.Column("numeroCalle", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("dpto", new TableInfo.Column("dpto", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("billCycle", new TableInfo.Column("billCycle", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("serie", new TableInfo.Column("serie", "TEXT", false, 0, null, 1));
        // This column is NOT NULL without a default, so every insert into ClientDataEntity must
        // supply it.
        _columnsClientDataEntity.put("isAdministrador", new TableInfo.Column("isAdministrador", "INTEGER", true, 0, null, 1));
        _columnsClientDataEntity.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("commune", new TableInfo.Column("commune", "TEXT", false, 0, null, 1));
        _columnsClientDataEntity.put("province", new TableInfo.Column("province", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysClientDataEntity = new HashSet(0);
        final HashSet _indicesClientDataEntity = new HashSet(0);
        final TableInfo _infoClientDataEntity = new TableInfo("ClientDataEntity", _columnsClientDataEntity, _foreignKeysClientDataEntity, _indicesClientDataEntity);
        final TableInfo _existingClientDataEntity = TableInfo.read(db, "ClientDataEntity");
        if (!_infoClientDataEntity.equals(_existingClientDataEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ClientDataEntity(cl.wom.multiproducto.data.local.entity.client.ClientDataEntity).\n"
                  + " Expected:\n" + _infoClientDataEntity + "\n"
                  + " Found:\n" + _existingClientDataEntity);
        }
        // Nine columns are expected. The id column is part of the primary key (position 1) and is
        // not-null, matching INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsRecordEventEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsRecordEventEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRecordEventEntity.put("ownerNumber", new TableInfo.Column("ownerNumber", "TEXT", false, 0, null, 1));
        _columnsRecordEventEntity.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, 1));
        _columnsRecordEventEntity.put("beginingDate", new TableInfo.Column("beginingDate", "TEXT", false, 0, null, 1));
        _columnsRecordEventEntity.put("callDuration", new TableInfo.Column("callDuration", "INTEGER", false, 0, null, 1));
        // data is checked as REAL, so the stored column must keep floating-point affinity.
        // Changing it to INTEGER would fail validation.
        _columnsRecordEventEntity.put("data", new TableInfo.Column("data", "REAL", false, 0, null, 1));
        _columnsRecordEventEntity.put("subscriberNumber", new TableInfo.Column("subscriberNumber", "TEXT", false, 0, null, 1));
        _columnsRecordEventEntity.put("eventType", new TableInfo.Column("eventType", "INTEGER", true, 0, null, 1));
        _columnsRecordEventEntity.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysRecordEventEntity = new HashSet(0);
        final HashSet _indicesRecordEventEntity = new HashSet(0);
        final TableInfo _infoRecordEventEntity = new TableInfo("RecordEventEntity", _columnsRecordEventEntity, _foreignKeysRecordEventEntity, _indicesRecordEventEntity);
        final TableInfo _existingRecordEventEntity = TableInfo.read(db, "RecordEventEntity");
        if (!_infoRecordEventEntity.equals(_existingRecordEventEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RecordEventEntity(cl.wom.multiproducto.data.local.entity.record.RecordEventEntity).\n"
                  + " Expected:\n" + _infoRecordEventEntity + "\n"
                  + " Found:\n" + _existingRecordEventEntity);
        }
        // Twelve columns are expected. The column name producctId must match the SQL in
        // createAllTables character for character, because the comparison is by exact name.
        final HashMap<String, TableInfo.Column> _columnsSubscriptionEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsSubscriptionEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSubscriptionEntity.put("providerId", new TableInfo.Column("providerId", "INTEGER", false, 0, null, 1));
        _columnsSubscriptionEntity.put("subscriptionId", new TableInfo.Column("subscriptionId", "INTEGER", false, 0, null, 1));
        _columnsSubscriptionEntity.put("producctId", new TableInfo.Column("producctId", "INTEGER", false, 0, null, 1));
        _columnsSubscriptionEntity.put("productName", new TableInfo.Column("productName", "TEXT", false, 0, null, 1));
        _columnsSubscriptionEntity.put("shortcode", new TableInfo.Column("shortcode", "TEXT", false, 0, null, 1));
        _columnsSubscriptionEntity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsSubscriptionEntity.put("lastChargeAt", new TableInfo.Column("lastChargeAt", "TEXT", false, 0, null, 1));
        _columnsSubscriptionEntity.put("nextChargeAt", new TableInfo.Column("nextChargeAt", "TEXT", false, 0, null, 1));
        _columnsSubscriptionEntity.put("active", new TableInfo.Column("active", "INTEGER", false, 0, null, 1));
        _columnsSubscriptionEntity.put("billingCodePrice", new TableInfo.Column("billingCodePrice", "INTEGER", false, 0, null, 1));
        _columnsSubscriptionEntity.put("billingPeriod", new TableInfo.Column("billingPeriod", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSubscriptionEntity = new HashSet(0);
        final HashSet _indicesSubscriptionEntity = new HashSet(0);
        final TableInfo _infoSubscriptionEntity = new TableInfo("SubscriptionEntity", _columnsSubscriptionEntity, _foreignKeysSubscriptionEntity, _indicesSubscriptionEntity);
        final TableInfo _existingSubscriptionEntity = TableInfo.read(db, "SubscriptionEntity");
        if (!_infoSubscriptionEntity.equals(_existingSubscriptionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SubscriptionEntity(cl.wom.multiproducto.data.local.entity.subscription.SubscriptionEntity).\n"
                  + " Expected:\n" + _infoSubscriptionEntity + "\n"
                  + " Found:\n" + _existingSubscriptionEntity);
        }
        // Only reached when all four tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "263a9eac6ef7e6c28d9072947aa5c1a0", "487cfefef09e9171e46e152f9c9fb50f");
    // The builder takes the file name from the Room configuration and installs the RoomOpenHelper
    // as the callback. This routes the open, create and upgrade events into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    // The factory comes from the configuration, so the SQLite implementation underneath is chosen
    // by whoever built the database, not by this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because none of the tables has full-text shadow tables and the schema
    // declares no views. Observers are notified only for the four table names passed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "InboxNotificationEntity","ClientDataEntity","RecordEventEntity","SubscriptionEntity");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO class to the list returned by AppDatabaseDao.emptyList(). Room reads this map
    // to know which type converters each DAO needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDao.class, AppDatabaseDao.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless main-thread queries were allowed in
    // the configuration, because the deletes and the VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, if any
      // statement throws, none of the deletes is committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `InboxNotificationEntity`");
      _db.execSQL("DELETE FROM `ClientDataEntity`");
      _db.execSQL("DELETE FROM `RecordEventEntity`");
      _db.execSQL("DELETE FROM `SubscriptionEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction runs even after a failure, so the database is never left inside an
      // open transaction.
      super.endTransaction();
      // A full write-ahead-log checkpoint writes pending pages back into the main file before
      // vacuuming. The query's cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the file is compacted only when no outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // A new empty set is returned on each call, so no auto-migration specs are required.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    // Returns an empty list, so Room applies no automatic migrations between versions for this
    // database.
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public NotificationDao getNotificationDao() {
    // The fast path returns the cached DAO without locking once it exists.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      // The second null check under the lock keeps two threads from each building an
      // AppDatabaseDao, so all callers share one instance tied to this database.
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new AppDatabaseDao(this);
        }
        return _notificationDao;
      }
    }
  }
}

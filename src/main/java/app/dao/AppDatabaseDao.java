/*
 * Stores and reads four kinds of app data in one Room database: inbox notifications, a client
 * profile record, call or usage record events, and subscriptions. The constructor builds one
 * insertion adapter per entity table and one reusable statement per fixed update or delete. Every
 * method afterwards goes through the shared __db and these objects. Writes run inside a database
 * transaction that only commits after the statement succeeds. Reads turn cursor rows into entity
 * objects column by column. Every data method except getInboxNotifications takes a Continuation
 * and is run through CoroutinesRoom.execute; getInboxNotifications runs on the caller's thread.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import app.client.mapping.ClientDataEntity;
import app.client.mapping.ComuneEntity;
import app.client.mapping.RegionEntity;
import app.inbox2.InboxNotificationEntity;
import records.RecordEventEntity;
import app.subscription.SubscriptionEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements NotificationDao, so each public method's signature is fixed by that interface.
 * Methods that take a trailing Continuation and return Object follow the Kotlin suspend-function
 * calling convention: the value either comes back directly or is delivered later through the
 * continuation.
 */
public final class AppDatabaseDao implements NotificationDao {
   /**
    * The database every adapter, shared statement and query below is bound to. Transactions,
    * cursors and statement reuse all depend on this single instance.
    */
   private final RoomDatabase __db;
   /**
    * One insertion adapter per entity table. Each adapter owns its INSERT text and the mapping
    * from entity getters to bind positions, so the column order in createQuery and the indexes in
    * bind must change together.
    */
   private final EntityInsertionAdapter<InboxNotificationEntity> __insertionAdapterOfInboxNotificationEntity;
   private final EntityInsertionAdapter<ClientDataEntity> __insertionAdapterOfClientDataEntity;
   private final EntityInsertionAdapter<RecordEventEntity> __insertionAdapterOfRecordEventEntity;
   private final EntityInsertionAdapter<SubscriptionEntity> __insertionAdapterOfSubscriptionEntity;
   /**
    * Reusable compiled statements for the fixed UPDATE and DELETE queries. Each is acquired, bound
    * and executed inside one method call and then released, so a statement object is never held
    * between calls.
    */
   private final SharedSQLiteStatement __preparedStmtOfUpdateCheckItem;
   private final SharedSQLiteStatement __preparedStmtOfDeleteInboxByType;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAllInboxNotifications;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAllClientData;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecordEvents;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAllSubscriptions;
   private final SharedSQLiteStatement __preparedStmtOfDeleteSubscriptionById;

   /**
    * Builds all adapters and shared statements against the given database. No SQL runs here; each
    * createQuery text is used when its adapter or statement first compiles a statement.
    */
   public AppDatabaseDao(RoomDatabase __db) {
      super();
      this.__db = __db;
      // Maps an InboxNotificationEntity to a seven-column insert. Every field is bound without a
      // null check, so the entity must supply all six values and a boolean.
      this.__insertionAdapterOfInboxNotificationEntity = (new EntityInsertionAdapter<InboxNotificationEntity>(__db) {
         @Override
         @NonNull
         protected String createQuery() {
            // OR IGNORE means a row that breaks a uniqueness or other constraint is skipped
            // without an error. For example, inserting a duplicate key leaves the stored row
            // unchanged and insertInboxNotification still returns normally.
            return "INSERT OR IGNORE INTO `InboxNotificationEntity` (`days`,`messageInbox`,`typeInbox`,`datecreator`,`dateheader`,`deadline`,`checkItem`) VALUES (?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(@NonNull SupportSQLiteStatement statement, InboxNotificationEntity entity) {
            // Bind positions are 1-based and follow the column list in createQuery exactly: days
            // is 1 and checkItem is 7.
            statement.bindLong(1, entity.getDays());
            statement.bindString(2, entity.getMessageInbox());
            statement.bindString(3, entity.getTypeInbox());
            statement.bindString(4, entity.getDatecreator());
            statement.bindString(5, entity.getDateheader());
            statement.bindString(6, entity.getDeadline());
            // SQLite has no boolean type, so checkItem is stored as 1 for true and 0 for false.
            // getInboxNotifications reads it back as any non-zero value meaning true.
            int _tmp = entity.getCheckItem() ? 1 : 0;
            statement.bindLong(7, (long)_tmp);
         }
      });
      // Maps a ClientDataEntity, including its nested region and commune objects, to a flat
      // 53-column insert into ClientDataEntity.
      this.__insertionAdapterOfClientDataEntity = (new EntityInsertionAdapter<ClientDataEntity>(__db) {
         @Override
         @NonNull
         protected String createQuery() {
            // OR IGNORE here means a second insertClientData that collides with an existing row's
            // key is silently dropped. The older profile then stays in place unless
            // deleteAllClientData is called first.
            return "INSERT OR IGNORE INTO `ClientDataEntity` (`clientName`,`rutCompleto`,`rut`,`dv`,`codigoCliente`,`nombreCliente`,`apellidoCliente`,`emailCliente`,`fechaCreacion`,`isBigboss`,`isCuentaHija`,`segmentoNegocio`,`categoriaCliente`,`linea`,`idSuscriptor`,`lineaFormateada`,`codigoPlan`,`nombrePlan`,`tipoSegmento`,`estadoCliente`,`fechaActivacion`,`fechaDesactivacion`,`tipoCliente`,`isClienteBusiness`,`perfilamiento`,`codigoCuenta`,`formaPago`,`numeroPagador`,`isCuentaActiva`,`inicioCicloFacturacion`,`terminoCicloFacturacion`,`idCicloFacturacion`,`checkItem`,`vigenciaSaldo`,`datosPlan`,`minutosPlan`,`smsPlan`,`home`,`tipoHome`,`isBoletaPagada`,`totalSuscripciones`,`accountId`,`accountIdMultilinea`,`calle`,`numeroCalle`,`dpto`,`billCycle`,`serie`,`isAdministrador`,`code`,`label`,`commune`,`province`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(@NonNull SupportSQLiteStatement statement, ClientDataEntity entity) {
            // Nullable text fields follow one pattern: a null getter binds SQL NULL, and any other
            // value binds the string. This keeps bindString from ever receiving null.
            if (entity.getClientName() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getClientName());
            }

            // rutCompleto is the one text column bound without a null check, so the entity must
            // always provide it.
            statement.bindString(2, entity.getRutCompleto());
            if (entity.getRut() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getRut());
            }

            if (entity.getDv() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getDv());
            }

            if (entity.getCodigoCliente() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getCodigoCliente());
            }

            if (entity.getNombreCliente() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getNombreCliente());
            }

            if (entity.getApellidoCliente() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getApellidoCliente());
            }

            if (entity.getEmailCliente() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getEmailCliente());
            }

            if (entity.getFechaCreacion() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getFechaCreacion());
            }

            // Nullable Boolean fields go through an Integer so that three states survive. For
            // example, null binds NULL, true binds 1 and false binds 0, and getClientData maps
            // them back the same way.
            Integer _tmp;
            if (entity.isBigboss() == null) {
               _tmp = null;
            } else {
               _tmp = entity.isBigboss() ? 1 : 0;
            }

            if (_tmp == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, (long)_tmp);
            }

            Integer _tmp_1;
            if (entity.isCuentaHija() == null) {
               _tmp_1 = null;
            } else {
               _tmp_1 = entity.isCuentaHija() ? 1 : 0;
            }

            if (_tmp_1 == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, (long)_tmp_1);
            }

            if (entity.getSegmentoNegocio() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getSegmentoNegocio());
            }

            if (entity.getCategoriaCliente() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.getCategoriaCliente());
            }

            if (entity.getLinea() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getLinea());
            }

            if (entity.getIdSuscriptor() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, entity.getIdSuscriptor());
            }

            if (entity.getLineaFormateada() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, entity.getLineaFormateada());
            }

            if (entity.getCodigoPlan() == null) {
               statement.bindNull(17);
            } else {
               statement.bindString(17, entity.getCodigoPlan());
            }

            if (entity.getNombrePlan() == null) {
               statement.bindNull(18);
            } else {
               statement.bindString(18, entity.getNombrePlan());
            }

            if (entity.getTipoSegmento() == null) {
               statement.bindNull(19);
            } else {
               statement.bindString(19, entity.getTipoSegmento());
            }

            if (entity.getEstadoCliente() == null) {
               statement.bindNull(20);
            } else {
               statement.bindString(20, entity.getEstadoCliente());
            }

            // fechaActivacion is a Long and is bound as an integer, unlike fechaDesactivacion,
            // which is bound as text. The two dates therefore sort and compare differently in SQL.
            if (entity.getFechaActivacion() == null) {
               statement.bindNull(21);
            } else {
               statement.bindLong(21, entity.getFechaActivacion());
            }

            if (entity.getFechaDesactivacion() == null) {
               statement.bindNull(22);
            } else {
               statement.bindString(22, entity.getFechaDesactivacion());
            }

            if (entity.getTipoCliente() == null) {
               statement.bindNull(23);
            } else {
               statement.bindString(23, entity.getTipoCliente());
            }

            Integer _tmp_2;
            if (entity.isClienteBusiness() == null) {
               _tmp_2 = null;
            } else {
               _tmp_2 = entity.isClienteBusiness() ? 1 : 0;
            }

            if (_tmp_2 == null) {
               statement.bindNull(24);
            } else {
               statement.bindLong(24, (long)_tmp_2);
            }

            if (entity.getPerfilamiento() == null) {
               statement.bindNull(25);
            } else {
               statement.bindString(25, entity.getPerfilamiento());
            }

            if (entity.getCodigoCuenta() == null) {
               statement.bindNull(26);
            } else {
               statement.bindString(26, entity.getCodigoCuenta());
            }

            if (entity.getFormaPago() == null) {
               statement.bindNull(27);
            } else {
               statement.bindString(27, entity.getFormaPago());
            }

            if (entity.getNumeroPagador() == null) {
               statement.bindNull(28);
            } else {
               statement.bindString(28, entity.getNumeroPagador());
            }

            Integer _tmp_3;
            if (entity.isCuentaActiva() == null) {
               _tmp_3 = null;
            } else {
               _tmp_3 = entity.isCuentaActiva() ? 1 : 0;
            }

            if (_tmp_3 == null) {
               statement.bindNull(29);
            } else {
               statement.bindLong(29, (long)_tmp_3);
            }

            if (entity.getInicioCicloFacturacion() == null) {
               statement.bindNull(30);
            } else {
               statement.bindLong(30, entity.getInicioCicloFacturacion());
            }

            if (entity.getTerminoCicloFacturacion() == null) {
               statement.bindNull(31);
            } else {
               statement.bindLong(31, entity.getTerminoCicloFacturacion());
            }

            if (entity.getIdCicloFacturacion() == null) {
               statement.bindNull(32);
            } else {
               statement.bindString(32, entity.getIdCicloFacturacion());
            }

            // Position 33 is the checkItem column in the INSERT list. The value of getSaldoCliente
            // is therefore stored under checkItem, and getClientData reads checkItem back into the
            // same constructor slot. Renaming either side alone would break the round trip.
            if (entity.getSaldoCliente() == null) {
               statement.bindNull(33);
            } else {
               statement.bindLong(33, (long)entity.getSaldoCliente().intValue());
            }

            if (entity.getVigenciaSaldo() == null) {
               statement.bindNull(34);
            } else {
               statement.bindString(34, entity.getVigenciaSaldo());
            }

            // Integer counters are widened to long through intValue before binding. For example,
            // datosPlan 500 is stored as the integer 500.
            if (entity.getDatosPlan() == null) {
               statement.bindNull(35);
            } else {
               statement.bindLong(35, (long)entity.getDatosPlan().intValue());
            }

            if (entity.getMinutosPlan() == null) {
               statement.bindNull(36);
            } else {
               statement.bindLong(36, (long)entity.getMinutosPlan().intValue());
            }

            if (entity.getSmsPlan() == null) {
               statement.bindNull(37);
            } else {
               statement.bindLong(37, (long)entity.getSmsPlan().intValue());
            }

            if (entity.getHome() == null) {
               statement.bindNull(38);
            } else {
               statement.bindString(38, entity.getHome());
            }

            if (entity.getTipoHome() == null) {
               statement.bindNull(39);
            } else {
               statement.bindString(39, entity.getTipoHome());
            }

            Integer _tmp_4;
            if (entity.isBoletaPagada() == null) {
               _tmp_4 = null;
            } else {
               _tmp_4 = entity.isBoletaPagada() ? 1 : 0;
            }

            if (_tmp_4 == null) {
               statement.bindNull(40);
            } else {
               statement.bindLong(40, (long)_tmp_4);
            }

            if (entity.getTotalSuscripciones() == null) {
               statement.bindNull(41);
            } else {
               statement.bindLong(41, (long)entity.getTotalSuscripciones().intValue());
            }

            if (entity.getAccountId() == null) {
               statement.bindNull(42);
            } else {
               statement.bindLong(42, (long)entity.getAccountId().intValue());
            }

            if (entity.getAccountIdMultilinea() == null) {
               statement.bindNull(43);
            } else {
               statement.bindLong(43, (long)entity.getAccountIdMultilinea().intValue());
            }

            if (entity.getCalle() == null) {
               statement.bindNull(44);
            } else {
               statement.bindString(44, entity.getCalle());
            }

            if (entity.getNumeroCalle() == null) {
               statement.bindNull(45);
            } else {
               statement.bindString(45, entity.getNumeroCalle());
            }

            if (entity.getDpto() == null) {
               statement.bindNull(46);
            } else {
               statement.bindString(46, entity.getDpto());
            }

            if (entity.getBillCycle() == null) {
               statement.bindNull(47);
            } else {
               statement.bindString(47, entity.getBillCycle());
            }

            if (entity.getSerie() == null) {
               statement.bindNull(48);
            } else {
               statement.bindString(48, entity.getSerie());
            }

            // isAdministrador is a primitive boolean, so it always binds 0 or 1 and never NULL.
            int _tmp_5 = entity.isAdministrador() ? 1 : 0;
            statement.bindLong(49, (long)_tmp_5);
            // The embedded region is flattened into the code and label columns. When the region
            // object itself is null, both columns get NULL, which getClientData later reads back
            // as a null region.
            RegionEntity _tmpRegion = entity.getRegion();
            if (_tmpRegion != null) {
               if (_tmpRegion.getCode() == null) {
                  statement.bindNull(50);
               } else {
                  statement.bindString(50, _tmpRegion.getCode());
               }

               if (_tmpRegion.getLabel() == null) {
                  statement.bindNull(51);
               } else {
                  statement.bindString(51, _tmpRegion.getLabel());
               }
            } else {
               statement.bindNull(50);
               statement.bindNull(51);
            }

            // The embedded commune uses the same flattening into the commune and province columns,
            // positions 52 and 53.
            ComuneEntity _tmpComuna = entity.getComuna();
            if (_tmpComuna != null) {
               if (_tmpComuna.getCommune() == null) {
                  statement.bindNull(52);
               } else {
                  statement.bindString(52, _tmpComuna.getCommune());
               }

               if (_tmpComuna.getProvince() == null) {
                  statement.bindNull(53);
               } else {
                  statement.bindString(53, _tmpComuna.getProvince());
               }
            } else {
               statement.bindNull(52);
               statement.bindNull(53);
            }

         }
      });
      // Maps a RecordEventEntity to a nine-column insert. insertRecordEvents uses it for a whole
      // list inside one transaction.
      this.__insertionAdapterOfRecordEventEntity = (new EntityInsertionAdapter<RecordEventEntity>(__db) {
         @Override
         @NonNull
         protected String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL. For an INTEGER PRIMARY KEY column, this
            // makes SQLite assign the next rowid instead of storing 0. OR ABORT makes a constraint
            // conflict throw, which rolls back the surrounding transaction.
            return "INSERT OR ABORT INTO `RecordEventEntity` (`id`,`ownerNumber`,`event`,`beginingDate`,`callDuration`,`data`,`subscriberNumber`,`eventType`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(@NonNull SupportSQLiteStatement statement, RecordEventEntity entity) {
            // The id is always bound, and 0 acts as "not yet assigned" because of the nullif in
            // the query. For example, id 0 inserts with a generated key, while id 7 inserts as 7
            // or aborts if 7 exists.
            statement.bindLong(1, (long)entity.getId());
            if (entity.getOwnerNumber() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getOwnerNumber());
            }

            if (entity.getEvent() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getEvent());
            }

            if (entity.getBeginingDate() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getBeginingDate());
            }

            if (entity.getCallDuration() == null) {
               statement.bindNull(5);
            } else {
               statement.bindLong(5, (long)entity.getCallDuration().intValue());
            }

            // data is a Float widened to double for binding. For example, 1.1f is stored as
            // 1.100000023841858, and reading it back with getFloat yields 1.1f again.
            if (entity.getData() == null) {
               statement.bindNull(6);
            } else {
               statement.bindDouble(6, (double)entity.getData().floatValue());
            }

            if (entity.getSubscriberNumber() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getSubscriberNumber());
            }

            // eventType and time are primitives, so they are never NULL. The paging queries filter
            // on eventType and sort on time.
            statement.bindLong(8, (long)entity.getEventType());
            statement.bindLong(9, entity.getTime());
         }
      });
      // Maps a SubscriptionEntity to a twelve-column insert. No method in this class calls this
      // adapter.
      this.__insertionAdapterOfSubscriptionEntity = (new EntityInsertionAdapter<SubscriptionEntity>(__db) {
         @Override
         @NonNull
         protected String createQuery() {
            // Same id scheme as record events: an id of 0 becomes NULL through nullif, and OR
            // ABORT throws on a key conflict. The column is spelled producctId, and
            // getAllSubscriptions reads that same spelling.
            return "INSERT OR ABORT INTO `SubscriptionEntity` (`id`,`providerId`,`subscriptionId`,`producctId`,`productName`,`shortcode`,`createdAt`,`lastChargeAt`,`nextChargeAt`,`active`,`billingCodePrice`,`billingPeriod`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(@NonNull SupportSQLiteStatement statement, SubscriptionEntity entity) {
            // The primitive id is always bound, so a new subscription should carry 0 to get a
            // generated key.
            statement.bindLong(1, (long)entity.getId());
            if (entity.getProviderId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindLong(2, (long)entity.getProviderId().intValue());
            }

            // subscriptionId is a Long bound as a full 64-bit integer, unlike providerId and
            // productId, which go through intValue.
            if (entity.getSubscriptionId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindLong(3, entity.getSubscriptionId());
            }

            if (entity.getProductId() == null) {
               statement.bindNull(4);
            } else {
               statement.bindLong(4, (long)entity.getProductId().intValue());
            }

            if (entity.getProductName() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getProductName());
            }

            if (entity.getShortcode() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getShortcode());
            }

            if (entity.getCreatedAt() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getCreatedAt());
            }

            if (entity.getLastChargeAt() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getLastChargeAt());
            }

            if (entity.getNextChargeAt() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getNextChargeAt());
            }

            // active is stored as a nullable integer, not converted from a boolean, so whatever
            // number the entity holds is written as-is.
            if (entity.getActive() == null) {
               statement.bindNull(10);
            } else {
               statement.bindLong(10, (long)entity.getActive().intValue());
            }

            if (entity.getBillingCodePrice() == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, (long)entity.getBillingCodePrice().intValue());
            }

            if (entity.getBillingPeriod() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getBillingPeriod());
            }

         }
      });
      // Sets checkItem for every inbox row with a given typeInbox. Bind 1 is the flag as 0 or 1,
      // and bind 2 is the type.
      this.__preparedStmtOfUpdateCheckItem = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            // SQLite matches table names case-insensitively, so inboxNotificationEntity here
            // refers to the same table as InboxNotificationEntity in the insert.
            String _query = "UPDATE inboxNotificationEntity SET checkItem = ? WHERE typeInbox = ?";
            return _query;
         }
      };
      // Removes every inbox row whose typeInbox equals the bound value. Zero matches is not an
      // error.
      this.__preparedStmtOfDeleteInboxByType = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            String _query = "DELETE FROM inboxNotificationEntity WHERE typeInbox=?";
            return _query;
         }
      };
      // Empties the inbox table with no parameters.
      this.__preparedStmtOfDeleteAllInboxNotifications = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            String _query = "DELETE FROM InboxNotificationEntity";
            return _query;
         }
      };
      // Empties the client table. insertClientData's OR IGNORE only takes a replacement profile
      // when no existing row conflicts with it, and this delete clears every stored row.
      this.__preparedStmtOfDeleteAllClientData = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            String _query = "DELETE FROM ClientDataEntity";
            return _query;
         }
      };
      // Empties the record event table with no parameters.
      this.__preparedStmtOfDeleteAllRecordEvents = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            String _query = "DELETE FROM RecordEventEntity";
            return _query;
         }
      };
      // Empties the subscription table with no parameters.
      this.__preparedStmtOfDeleteAllSubscriptions = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            String _query = "DELETE FROM SubscriptionEntity";
            return _query;
         }
      };
      // Deletes the subscription with the bound id. An id with no row deletes nothing.
      this.__preparedStmtOfDeleteSubscriptionById = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            String _query = "DELETE FROM SubscriptionEntity WHERE id = ?";
            return _query;
         }
      };
   }

   /**
    * Inserts one inbox notification on a coroutine and returns Unit when done. A conflicting row
    * is skipped because of OR IGNORE in the adapter.
    */
   @Override
   public Object insertInboxNotification(final InboxNotificationEntity inboxNotification, Continuation continuation) {
      // The true flag asks Room to run the callable as a transactional write. The Callable's Unit
      // result is handed to the continuation.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @NonNull
         public Unit call() {
            // The transaction wraps the insert. endTransaction in the finally then commits only if
            // setTransactionSuccessful was reached, and otherwise rolls back.
            AppDatabaseDao.this.__db.beginTransaction();

            Unit _unit;
            try {
               AppDatabaseDao.this.__insertionAdapterOfInboxNotificationEntity.insert(inboxNotification);
               // Must come after insert and before endTransaction. If insert throws, this line is
               // skipped and the finally rolls the change back.
               AppDatabaseDao.this.__db.setTransactionSuccessful();
               _unit = Unit.INSTANCE;
            } finally {
               AppDatabaseDao.this.__db.endTransaction();
            }

            return _unit;
         }
      }, continuation);
   }

   /**
    * Inserts the single client profile in its own transaction. Any conflict with a stored row is
    * ignored rather than thrown.
    */
   @Override
   public Object insertClientData(final ClientDataEntity clientData, Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @NonNull
         public Unit call() {
            AppDatabaseDao.this.__db.beginTransaction();

            Unit _unit;
            try {
               // Binds all 53 positions through the adapter's bind and runs the insert once.
               AppDatabaseDao.this.__insertionAdapterOfClientDataEntity.insert(clientData);
               AppDatabaseDao.this.__db.setTransactionSuccessful();
               _unit = Unit.INSTANCE;
            } finally {
               AppDatabaseDao.this.__db.endTransaction();
            }

            return _unit;
         }
      }, continuation);
   }

   /**
    * Loads the client profile. Only the first row of the table is mapped, and null is returned
    * when the table is empty.
    */
   @Override
   public Object getClientData(Continuation continuation) {
      String _sql = "SELECT * FROM ClientDataEntity";
      // Takes a pooled query with zero arguments. It must be released exactly once, which the
      // finally below does after the cursor closes.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Passed to CoroutinesRoom.execute so the library can signal cancellation when the calling
      // coroutine is cancelled.
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // false marks this as a read that does not need to be wrapped in a transaction.
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<ClientDataEntity>() {
         @Nullable
         public ClientDataEntity call() {
            // Runs the SELECT on the shared database. The cursor is closed in the finally even
            // when mapping throws.
            Cursor _cursor = DBUtil.query(AppDatabaseDao.this.__db, _statement, false, (CancellationSignal)null);

            try {
               // Column indexes are looked up by name once, before any row is read.
               // getColumnIndexOrThrow fails fast if the table lacks a column, rather than reading
               // a wrong position later.
               int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
               int _cursorIndexOfRutCompleto = CursorUtil.getColumnIndexOrThrow(_cursor, "rutCompleto");
               int _cursorIndexOfRut = CursorUtil.getColumnIndexOrThrow(_cursor, "rut");
               int _cursorIndexOfDv = CursorUtil.getColumnIndexOrThrow(_cursor, "dv");
               int _cursorIndexOfCodigoCliente = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoCliente");
               int _cursorIndexOfNombreCliente = CursorUtil.getColumnIndexOrThrow(_cursor, "nombreCliente");
               int _cursorIndexOfApellidoCliente = CursorUtil.getColumnIndexOrThrow(_cursor, "apellidoCliente");
               int _cursorIndexOfEmailCliente = CursorUtil.getColumnIndexOrThrow(_cursor, "emailCliente");
               int _cursorIndexOfFechaCreacion = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaCreacion");
               int _cursorIndexOfIsBigboss = CursorUtil.getColumnIndexOrThrow(_cursor, "isBigboss");
               int _cursorIndexOfIsCuentaHija = CursorUtil.getColumnIndexOrThrow(_cursor, "isCuentaHija");
               int _cursorIndexOfSegmentoNegocio = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentoNegocio");
               int _cursorIndexOfCategoriaCliente = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriaCliente");
               int _cursorIndexOfLinea = CursorUtil.getColumnIndexOrThrow(_cursor, "linea");
               int _cursorIndexOfIdSuscriptor = CursorUtil.getColumnIndexOrThrow(_cursor, "idSuscriptor");
               int _cursorIndexOfLineaFormateada = CursorUtil.getColumnIndexOrThrow(_cursor, "lineaFormateada");
               int _cursorIndexOfCodigoPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoPlan");
               int _cursorIndexOfNombrePlan = CursorUtil.getColumnIndexOrThrow(_cursor, "nombrePlan");
               int _cursorIndexOfTipoSegmento = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoSegmento");
               int _cursorIndexOfEstadoCliente = CursorUtil.getColumnIndexOrThrow(_cursor, "estadoCliente");
               int _cursorIndexOfFechaActivacion = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaActivacion");
               int _cursorIndexOfFechaDesactivacion = CursorUtil.getColumnIndexOrThrow(_cursor, "fechaDesactivacion");
               int _cursorIndexOfTipoCliente = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoCliente");
               int _cursorIndexOfIsClienteBusiness = CursorUtil.getColumnIndexOrThrow(_cursor, "isClienteBusiness");
               int _cursorIndexOfPerfilamiento = CursorUtil.getColumnIndexOrThrow(_cursor, "perfilamiento");
               int _cursorIndexOfCodigoCuenta = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoCuenta");
               int _cursorIndexOfFormaPago = CursorUtil.getColumnIndexOrThrow(_cursor, "formaPago");
               int _cursorIndexOfNumeroPagador = CursorUtil.getColumnIndexOrThrow(_cursor, "numeroPagador");
               int _cursorIndexOfIsCuentaActiva = CursorUtil.getColumnIndexOrThrow(_cursor, "isCuentaActiva");
               int _cursorIndexOfInicioCicloFacturacion = CursorUtil.getColumnIndexOrThrow(_cursor, "inicioCicloFacturacion");
               int _cursorIndexOfTerminoCicloFacturacion = CursorUtil.getColumnIndexOrThrow(_cursor, "terminoCicloFacturacion");
               int _cursorIndexOfIdCicloFacturacion = CursorUtil.getColumnIndexOrThrow(_cursor, "idCicloFacturacion");
               // This index reads the checkItem column, which is where the insert adapter stores
               // getSaldoCliente at position 33.
               int _cursorIndexOfSaldoCliente = CursorUtil.getColumnIndexOrThrow(_cursor, "checkItem");
               int _cursorIndexOfVigenciaSaldo = CursorUtil.getColumnIndexOrThrow(_cursor, "vigenciaSaldo");
               int _cursorIndexOfDatosPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "datosPlan");
               int _cursorIndexOfMinutosPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "minutosPlan");
               int _cursorIndexOfSmsPlan = CursorUtil.getColumnIndexOrThrow(_cursor, "smsPlan");
               int _cursorIndexOfHome = CursorUtil.getColumnIndexOrThrow(_cursor, "home");
               int _cursorIndexOfTipoHome = CursorUtil.getColumnIndexOrThrow(_cursor, "tipoHome");
               int _cursorIndexOfIsBoletaPagada = CursorUtil.getColumnIndexOrThrow(_cursor, "isBoletaPagada");
               int _cursorIndexOfTotalSuscripciones = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSuscripciones");
               int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
               int _cursorIndexOfAccountIdMultilinea = CursorUtil.getColumnIndexOrThrow(_cursor, "accountIdMultilinea");
               int _cursorIndexOfCalle = CursorUtil.getColumnIndexOrThrow(_cursor, "calle");
               int _cursorIndexOfNumeroCalle = CursorUtil.getColumnIndexOrThrow(_cursor, "numeroCalle");
               int _cursorIndexOfDpto = CursorUtil.getColumnIndexOrThrow(_cursor, "dpto");
               int _cursorIndexOfBillCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "billCycle");
               int _cursorIndexOfSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "serie");
               int _cursorIndexOfIsAdministrador = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdministrador");
               int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
               int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
               int _cursorIndexOfCommune = CursorUtil.getColumnIndexOrThrow(_cursor, "commune");
               int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
               ClientDataEntity _result;
               // Only the first row is used, so a table holding several client rows still yields a
               // single entity. The row SQLite returns first has no guaranteed order without ORDER
               // BY.
               if (_cursor.moveToFirst()) {
                  String _tmpClientName = null;
                  if (!_cursor.isNull(_cursorIndexOfClientName)) {
                     _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
                  }

                  // rutCompleto is read without a NULL test, matching the insert side, which
                  // always binds a string for it.
                  String _tmpRutCompleto = _cursor.getString(_cursorIndexOfRutCompleto);
                  String _tmpRut = null;
                  if (!_cursor.isNull(_cursorIndexOfRut)) {
                     _tmpRut = _cursor.getString(_cursorIndexOfRut);
                  }

                  String _tmpDv = null;
                  if (!_cursor.isNull(_cursorIndexOfDv)) {
                     _tmpDv = _cursor.getString(_cursorIndexOfDv);
                  }

                  String _tmpCodigoCliente = null;
                  if (!_cursor.isNull(_cursorIndexOfCodigoCliente)) {
                     _tmpCodigoCliente = _cursor.getString(_cursorIndexOfCodigoCliente);
                  }

                  String _tmpNombreCliente = null;
                  if (!_cursor.isNull(_cursorIndexOfNombreCliente)) {
                     _tmpNombreCliente = _cursor.getString(_cursorIndexOfNombreCliente);
                  }

                  String _tmpApellidoCliente = null;
                  if (!_cursor.isNull(_cursorIndexOfApellidoCliente)) {
                     _tmpApellidoCliente = _cursor.getString(_cursorIndexOfApellidoCliente);
                  }

                  String _tmpEmailCliente = null;
                  if (!_cursor.isNull(_cursorIndexOfEmailCliente)) {
                     _tmpEmailCliente = _cursor.getString(_cursorIndexOfEmailCliente);
                  }

                  String _tmpFechaCreacion = null;
                  if (!_cursor.isNull(_cursorIndexOfFechaCreacion)) {
                     _tmpFechaCreacion = _cursor.getString(_cursorIndexOfFechaCreacion);
                  }

                  // Nullable booleans are read as Integer first, so a NULL column stays null
                  // instead of becoming false. A stored 0 gives false and any other number gives
                  // true; for example, 2 reads as true.
                  Integer _tmp = null;
                  if (!_cursor.isNull(_cursorIndexOfIsBigboss)) {
                     _tmp = _cursor.getInt(_cursorIndexOfIsBigboss);
                  }

                  Boolean _tmpIsBigboss;
                  if (_tmp == null) {
                     _tmpIsBigboss = null;
                  } else {
                     _tmpIsBigboss = _tmp != 0;
                  }

                  Integer _tmp_1 = null;
                  if (!_cursor.isNull(_cursorIndexOfIsCuentaHija)) {
                     _tmp_1 = _cursor.getInt(_cursorIndexOfIsCuentaHija);
                  }

                  Boolean _tmpIsCuentaHija;
                  if (_tmp_1 == null) {
                     _tmpIsCuentaHija = null;
                  } else {
                     _tmpIsCuentaHija = _tmp_1 != 0;
                  }

                  String _tmpSegmentoNegocio = null;
                  if (!_cursor.isNull(_cursorIndexOfSegmentoNegocio)) {
                     _tmpSegmentoNegocio = _cursor.getString(_cursorIndexOfSegmentoNegocio);
                  }

                  String _tmpCategoriaCliente = null;
                  if (!_cursor.isNull(_cursorIndexOfCategoriaCliente)) {
                     _tmpCategoriaCliente = _cursor.getString(_cursorIndexOfCategoriaCliente);
                  }

                  String _tmpLinea = null;
                  if (!_cursor.isNull(_cursorIndexOfLinea)) {
                     _tmpLinea = _cursor.getString(_cursorIndexOfLinea);
                  }

                  String _tmpIdSuscriptor = null;
                  if (!_cursor.isNull(_cursorIndexOfIdSuscriptor)) {
                     _tmpIdSuscriptor = _cursor.getString(_cursorIndexOfIdSuscriptor);
                  }

                  String _tmpLineaFormateada = null;
                  if (!_cursor.isNull(_cursorIndexOfLineaFormateada)) {
                     _tmpLineaFormateada = _cursor.getString(_cursorIndexOfLineaFormateada);
                  }

                  String _tmpCodigoPlan = null;
                  if (!_cursor.isNull(_cursorIndexOfCodigoPlan)) {
                     _tmpCodigoPlan = _cursor.getString(_cursorIndexOfCodigoPlan);
                  }

                  String _tmpNombrePlan = null;
                  if (!_cursor.isNull(_cursorIndexOfNombrePlan)) {
                     _tmpNombrePlan = _cursor.getString(_cursorIndexOfNombrePlan);
                  }

                  String _tmpTipoSegmento = null;
                  if (!_cursor.isNull(_cursorIndexOfTipoSegmento)) {
                     _tmpTipoSegmento = _cursor.getString(_cursorIndexOfTipoSegmento);
                  }

                  String _tmpEstadoCliente = null;
                  if (!_cursor.isNull(_cursorIndexOfEstadoCliente)) {
                     _tmpEstadoCliente = _cursor.getString(_cursorIndexOfEstadoCliente);
                  }

                  // fechaActivacion is read as Long, mirroring the bindLong on insert.
                  // inicioCicloFacturacion and terminoCicloFacturacion below follow the same
                  // pattern.
                  Long _tmpFechaActivacion = null;
                  if (!_cursor.isNull(_cursorIndexOfFechaActivacion)) {
                     _tmpFechaActivacion = _cursor.getLong(_cursorIndexOfFechaActivacion);
                  }

                  String _tmpFechaDesactivacion = null;
                  if (!_cursor.isNull(_cursorIndexOfFechaDesactivacion)) {
                     _tmpFechaDesactivacion = _cursor.getString(_cursorIndexOfFechaDesactivacion);
                  }

                  String _tmpTipoCliente = null;
                  if (!_cursor.isNull(_cursorIndexOfTipoCliente)) {
                     _tmpTipoCliente = _cursor.getString(_cursorIndexOfTipoCliente);
                  }

                  Integer _tmp_2 = null;
                  if (!_cursor.isNull(_cursorIndexOfIsClienteBusiness)) {
                     _tmp_2 = _cursor.getInt(_cursorIndexOfIsClienteBusiness);
                  }

                  Boolean _tmpIsClienteBusiness;
                  if (_tmp_2 == null) {
                     _tmpIsClienteBusiness = null;
                  } else {
                     _tmpIsClienteBusiness = _tmp_2 != 0;
                  }

                  String _tmpPerfilamiento = null;
                  if (!_cursor.isNull(_cursorIndexOfPerfilamiento)) {
                     _tmpPerfilamiento = _cursor.getString(_cursorIndexOfPerfilamiento);
                  }

                  String _tmpCodigoCuenta = null;
                  if (!_cursor.isNull(_cursorIndexOfCodigoCuenta)) {
                     _tmpCodigoCuenta = _cursor.getString(_cursorIndexOfCodigoCuenta);
                  }

                  String _tmpFormaPago = null;
                  if (!_cursor.isNull(_cursorIndexOfFormaPago)) {
                     _tmpFormaPago = _cursor.getString(_cursorIndexOfFormaPago);
                  }

                  String _tmpNumeroPagador = null;
                  if (!_cursor.isNull(_cursorIndexOfNumeroPagador)) {
                     _tmpNumeroPagador = _cursor.getString(_cursorIndexOfNumeroPagador);
                  }

                  Integer _tmp_3 = null;
                  if (!_cursor.isNull(_cursorIndexOfIsCuentaActiva)) {
                     _tmp_3 = _cursor.getInt(_cursorIndexOfIsCuentaActiva);
                  }

                  Boolean _tmpIsCuentaActiva;
                  if (_tmp_3 == null) {
                     _tmpIsCuentaActiva = null;
                  } else {
                     _tmpIsCuentaActiva = _tmp_3 != 0;
                  }

                  Long _tmpInicioCicloFacturacion = null;
                  if (!_cursor.isNull(_cursorIndexOfInicioCicloFacturacion)) {
                     _tmpInicioCicloFacturacion = _cursor.getLong(_cursorIndexOfInicioCicloFacturacion);
                  }

                  Long _tmpTerminoCicloFacturacion = null;
                  if (!_cursor.isNull(_cursorIndexOfTerminoCicloFacturacion)) {
                     _tmpTerminoCicloFacturacion = _cursor.getLong(_cursorIndexOfTerminoCicloFacturacion);
                  }

                  String _tmpIdCicloFacturacion = null;
                  if (!_cursor.isNull(_cursorIndexOfIdCicloFacturacion)) {
                     _tmpIdCicloFacturacion = _cursor.getString(_cursorIndexOfIdCicloFacturacion);
                  }

                  // The checkItem column is read as a nullable Integer into the saldoCliente slot
                  // of the constructor.
                  Integer _tmpSaldoCliente = null;
                  if (!_cursor.isNull(_cursorIndexOfSaldoCliente)) {
                     _tmpSaldoCliente = _cursor.getInt(_cursorIndexOfSaldoCliente);
                  }

                  String _tmpVigenciaSaldo = null;
                  if (!_cursor.isNull(_cursorIndexOfVigenciaSaldo)) {
                     _tmpVigenciaSaldo = _cursor.getString(_cursorIndexOfVigenciaSaldo);
                  }

                  Integer _tmpDatosPlan = null;
                  if (!_cursor.isNull(_cursorIndexOfDatosPlan)) {
                     _tmpDatosPlan = _cursor.getInt(_cursorIndexOfDatosPlan);
                  }

                  Integer _tmpMinutosPlan = null;
                  if (!_cursor.isNull(_cursorIndexOfMinutosPlan)) {
                     _tmpMinutosPlan = _cursor.getInt(_cursorIndexOfMinutosPlan);
                  }

                  Integer _tmpSmsPlan = null;
                  if (!_cursor.isNull(_cursorIndexOfSmsPlan)) {
                     _tmpSmsPlan = _cursor.getInt(_cursorIndexOfSmsPlan);
                  }

                  String _tmpHome = null;
                  if (!_cursor.isNull(_cursorIndexOfHome)) {
                     _tmpHome = _cursor.getString(_cursorIndexOfHome);
                  }

                  String _tmpTipoHome = null;
                  if (!_cursor.isNull(_cursorIndexOfTipoHome)) {
                     _tmpTipoHome = _cursor.getString(_cursorIndexOfTipoHome);
                  }

                  Integer _tmp_4 = null;
                  if (!_cursor.isNull(_cursorIndexOfIsBoletaPagada)) {
                     _tmp_4 = _cursor.getInt(_cursorIndexOfIsBoletaPagada);
                  }

                  Boolean _tmpIsBoletaPagada;
                  if (_tmp_4 == null) {
                     _tmpIsBoletaPagada = null;
                  } else {
                     _tmpIsBoletaPagada = _tmp_4 != 0;
                  }

                  Integer _tmpTotalSuscripciones = null;
                  if (!_cursor.isNull(_cursorIndexOfTotalSuscripciones)) {
                     _tmpTotalSuscripciones = _cursor.getInt(_cursorIndexOfTotalSuscripciones);
                  }

                  Integer _tmpAccountId = null;
                  if (!_cursor.isNull(_cursorIndexOfAccountId)) {
                     _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
                  }

                  Integer _tmpAccountIdMultilinea = null;
                  if (!_cursor.isNull(_cursorIndexOfAccountIdMultilinea)) {
                     _tmpAccountIdMultilinea = _cursor.getInt(_cursorIndexOfAccountIdMultilinea);
                  }

                  String _tmpCalle = null;
                  if (!_cursor.isNull(_cursorIndexOfCalle)) {
                     _tmpCalle = _cursor.getString(_cursorIndexOfCalle);
                  }

                  String _tmpNumeroCalle = null;
                  if (!_cursor.isNull(_cursorIndexOfNumeroCalle)) {
                     _tmpNumeroCalle = _cursor.getString(_cursorIndexOfNumeroCalle);
                  }

                  String _tmpDpto = null;
                  if (!_cursor.isNull(_cursorIndexOfDpto)) {
                     _tmpDpto = _cursor.getString(_cursorIndexOfDpto);
                  }

                  String _tmpBillCycle = null;
                  if (!_cursor.isNull(_cursorIndexOfBillCycle)) {
                     _tmpBillCycle = _cursor.getString(_cursorIndexOfBillCycle);
                  }

                  String _tmpSerie = null;
                  if (!_cursor.isNull(_cursorIndexOfSerie)) {
                     _tmpSerie = _cursor.getString(_cursorIndexOfSerie);
                  }

                  // isAdministrador is primitive, so it is read without a NULL test. A NULL cell
                  // would read as 0 and give false.
                  boolean _tmpIsAdministrador;
                  _tmpIsAdministrador = _cursor.getInt(_cursorIndexOfIsAdministrador) != 0;
                  RegionEntity _tmpRegion = null;
                  // The region object is built only if at least one of code and label is non-NULL.
                  // For example, code NULL with label set gives a RegionEntity with a null code,
                  // while both NULL gives a null region.
                  if (!_cursor.isNull(_cursorIndexOfCode) || !_cursor.isNull(_cursorIndexOfLabel)) {
                     String _tmpCode = null;
                     if (!_cursor.isNull(_cursorIndexOfCode)) {
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                     }

                     String _tmpLabel = null;
                     if (!_cursor.isNull(_cursorIndexOfLabel)) {
                        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                     }

                     _tmpRegion = new RegionEntity(_tmpCode, _tmpLabel);
                  }

                  ComuneEntity _tmpComuna = null;
                  // Same rule for the commune: any non-NULL value among commune and province
                  // creates the object, and both NULL leave it null.
                  if (!_cursor.isNull(_cursorIndexOfCommune) || !_cursor.isNull(_cursorIndexOfProvince)) {
                     String _tmpCommune = null;
                     if (!_cursor.isNull(_cursorIndexOfCommune)) {
                        _tmpCommune = _cursor.getString(_cursorIndexOfCommune);
                     }

                     String _tmpProvince = null;
                     if (!_cursor.isNull(_cursorIndexOfProvince)) {
                        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
                     }

                     _tmpComuna = new ComuneEntity(_tmpCommune, _tmpProvince);
                  }

                  // The constructor argument order differs from the column order. Region and
                  // commune come before billCycle, serie and isAdministrador, so edits must follow
                  // the constructor's parameters, not the INSERT list.
                  _result = new ClientDataEntity(_tmpClientName, _tmpRutCompleto, _tmpRut, _tmpDv, _tmpCodigoCliente, _tmpNombreCliente, _tmpApellidoCliente, _tmpEmailCliente, _tmpFechaCreacion, _tmpIsBigboss, _tmpIsCuentaHija, _tmpSegmentoNegocio, _tmpCategoriaCliente, _tmpLinea, _tmpIdSuscriptor, _tmpLineaFormateada, _tmpCodigoPlan, _tmpNombrePlan, _tmpTipoSegmento, _tmpEstadoCliente, _tmpFechaActivacion, _tmpFechaDesactivacion, _tmpTipoCliente, _tmpIsClienteBusiness, _tmpPerfilamiento, _tmpCodigoCuenta, _tmpFormaPago, _tmpNumeroPagador, _tmpIsCuentaActiva, _tmpInicioCicloFacturacion, _tmpTerminoCicloFacturacion, _tmpIdCicloFacturacion, _tmpSaldoCliente, _tmpVigenciaSaldo, _tmpDatosPlan, _tmpMinutosPlan, _tmpSmsPlan, _tmpHome, _tmpTipoHome, _tmpIsBoletaPagada, _tmpTotalSuscripciones, _tmpAccountId, _tmpAccountIdMultilinea, _tmpCalle, _tmpNumeroCalle, _tmpDpto, _tmpRegion, _tmpComuna, _tmpBillCycle, _tmpSerie, _tmpIsAdministrador);
               } else {
                  // An empty table gives null, not an exception, so callers must handle the
                  // missing-profile case.
                  _result = null;
               }

               return _result;
            } finally {
               // Cursor first, then the pooled query. Releasing returns the query object for reuse
               // by later calls.
               _cursor.close();
               _statement.release();
            }
         }
      }, continuation);
   }

   /**
    * Deletes all inbox notifications of one type in a transaction and returns Unit.
    */
   @Override
   public Object deleteInboxByType(final String typeInbox, Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @NonNull
         public Unit call() {
            // Acquires the shared compiled DELETE. It is bound before the transaction starts and
            // released in the outer finally.
            SupportSQLiteStatement _stmt = AppDatabaseDao.this.__preparedStmtOfDeleteInboxByType.acquire();
            int _argIndex = 1;
            // typeInbox is bound as text at position 1. The statement's only parameter is this
            // exact-match value.
            _stmt.bindString(_argIndex, typeInbox);

            Unit _unit;
            try {
               // The transaction is nested inside the acquire/release try, so the statement is
               // released whether the delete commits or rolls back.
               AppDatabaseDao.this.__db.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  AppDatabaseDao.this.__db.setTransactionSuccessful();
                  _unit = Unit.INSTANCE;
               } finally {
                  AppDatabaseDao.this.__db.endTransaction();
               }
            } finally {
               // Release must happen after endTransaction. This ordering lets the next caller
               // safely reuse the same compiled statement.
               AppDatabaseDao.this.__preparedStmtOfDeleteInboxByType.release(_stmt);
            }

            return _unit;
         }
      }, continuation);
   }

   /**
    * Marks every inbox row of one type as checked or unchecked in a single statement, for example
    * after the user opens that group.
    */
   @Override
   public Object updateCheckItem(final boolean checkItem, final String typeInbox, Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @NonNull
         public Unit call() {
            SupportSQLiteStatement _stmt = AppDatabaseDao.this.__preparedStmtOfUpdateCheckItem.acquire();
            // Converts the flag to 0 or 1 for position 1, matching how the insert adapter stores
            // checkItem. For example, updateCheckItem(true, "A") binds 1 and then "A".
            int _tmp = checkItem ? 1 : 0;
            _stmt.bindLong(1, (long)_tmp);
            int _argIndex = 2;
            _stmt.bindString(_argIndex, typeInbox);

            Unit _unit;
            try {
               AppDatabaseDao.this.__db.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  AppDatabaseDao.this.__db.setTransactionSuccessful();
                  _unit = Unit.INSTANCE;
               } finally {
                  AppDatabaseDao.this.__db.endTransaction();
               }
            } finally {
               AppDatabaseDao.this.__preparedStmtOfUpdateCheckItem.release(_stmt);
            }

            return _unit;
         }
      }, continuation);
   }

   /**
    * Clears the inbox table in a transaction. The affected row count from executeUpdateDelete is
    * not returned to callers.
    */
   @Override
   public Object deleteAllInboxNotifications(Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @NonNull
         public Unit call() {
            SupportSQLiteStatement _stmt = AppDatabaseDao.this.__preparedStmtOfDeleteAllInboxNotifications.acquire();

            Unit _unit;
            try {
               AppDatabaseDao.this.__db.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  AppDatabaseDao.this.__db.setTransactionSuccessful();
                  _unit = Unit.INSTANCE;
               } finally {
                  AppDatabaseDao.this.__db.endTransaction();
               }
            } finally {
               AppDatabaseDao.this.__preparedStmtOfDeleteAllInboxNotifications.release(_stmt);
            }

            return _unit;
         }
      }, continuation);
   }

   /**
    * Clears the client table. Because insertClientData ignores conflicts, a replacement profile
    * needs this delete first.
    */
   @Override
   public Object deleteAllClientData(Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @NonNull
         public Unit call() {
            SupportSQLiteStatement _stmt = AppDatabaseDao.this.__preparedStmtOfDeleteAllClientData.acquire();

            Unit _unit;
            try {
               AppDatabaseDao.this.__db.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  AppDatabaseDao.this.__db.setTransactionSuccessful();
                  _unit = Unit.INSTANCE;
               } finally {
                  AppDatabaseDao.this.__db.endTransaction();
               }
            } finally {
               AppDatabaseDao.this.__preparedStmtOfDeleteAllClientData.release(_stmt);
            }

            return _unit;
         }
      }, continuation);
   }

   /**
    * Returns all inbox notifications synchronously on the calling thread, in the order SQLite
    * yields them. An empty table gives an empty list.
    */
   @Override
   public List getInboxNotifications() {
      String _sql = "SELECT * FROM InboxNotificationEntity";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Fails when called from inside a suspending Room transaction, where a blocking query on
      // this thread would not share that transaction.
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, (CancellationSignal)null);

      List _resultList;
      try {
         int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
         int _cursorIndexOfMessageInbox = CursorUtil.getColumnIndexOrThrow(_cursor, "messageInbox");
         int _cursorIndexOfTypeInbox = CursorUtil.getColumnIndexOrThrow(_cursor, "typeInbox");
         int _cursorIndexOfDatecreator = CursorUtil.getColumnIndexOrThrow(_cursor, "datecreator");
         int _cursorIndexOfDateheader = CursorUtil.getColumnIndexOrThrow(_cursor, "dateheader");
         int _cursorIndexOfDeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "deadline");
         int _cursorIndexOfCheckItem = CursorUtil.getColumnIndexOrThrow(_cursor, "checkItem");
         // The list is pre-sized to the row count so adding every row needs no resizing.
         List _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            long _tmpDays = _cursor.getLong(_cursorIndexOfDays);
            String _tmpMessageInbox = _cursor.getString(_cursorIndexOfMessageInbox);
            String _tmpTypeInbox = _cursor.getString(_cursorIndexOfTypeInbox);
            String _tmpDatecreator = _cursor.getString(_cursorIndexOfDatecreator);
            String _tmpDateheader = _cursor.getString(_cursorIndexOfDateheader);
            String _tmpDeadline = _cursor.getString(_cursorIndexOfDeadline);
            // checkItem is read as an int where any non-zero value means true. The false
            // initializer is overwritten on the next line for every row.
            boolean _tmpCheckItem = false;
            _tmpCheckItem = _cursor.getInt(_cursorIndexOfCheckItem) != 0;
            InboxNotificationEntity _item = new InboxNotificationEntity(_tmpDays, _tmpMessageInbox, _tmpTypeInbox, _tmpDatecreator, _tmpDateheader, _tmpDeadline, _tmpCheckItem);
            _result.add(_item);
         }

         _resultList = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _resultList;
   }

   /**
    * Clears the record event table in a transaction.
    */
   @Override
   public Object deleteAllRecordEvents(Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @NonNull
         public Unit call() {
            SupportSQLiteStatement _stmt = AppDatabaseDao.this.__preparedStmtOfDeleteAllRecordEvents.acquire();

            Unit _unit;
            try {
               AppDatabaseDao.this.__db.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  AppDatabaseDao.this.__db.setTransactionSuccessful();
                  _unit = Unit.INSTANCE;
               } finally {
                  AppDatabaseDao.this.__db.endTransaction();
               }
            } finally {
               AppDatabaseDao.this.__preparedStmtOfDeleteAllRecordEvents.release(_stmt);
            }

            return _unit;
         }
      }, continuation);
   }

   /**
    * Inserts every event in the list within one transaction. If any insert aborts on a conflict,
    * the events already inserted in this call are rolled back too, so the list lands fully or not
    * at all.
    */
   @Override
   public Object insertRecordEvents(final List recordEvents, Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @NonNull
         public Unit call() {
            AppDatabaseDao.this.__db.beginTransaction();

            Unit _unit;
            try {
               // The adapter loops over the list and reuses one compiled statement, binding each
               // element in turn.
               AppDatabaseDao.this.__insertionAdapterOfRecordEventEntity.insert(recordEvents);
               AppDatabaseDao.this.__db.setTransactionSuccessful();
               _unit = Unit.INSTANCE;
            } finally {
               AppDatabaseDao.this.__db.endTransaction();
            }

            return _unit;
         }
      }, continuation);
   }

   /**
    * Pages one owner's events of one type, longest call first. The Desc and Asc variants by
    * duration and by time differ only in their ORDER BY clause.
    */
   @Override
   public Object getRecordEventsByDurationDesc(String ownerNumber, int event, int limit, int offset, Continuation continuation) {
      // LIMIT and OFFSET select a page of the sorted rows. For example, limit 20 with offset 40
      // returns the 41st to 60th rows, and a negative limit in SQLite means no upper bound.
      String _sql = "SELECT * FROM RecordEventEntity WHERE ownerNumber=? AND eventType=? ORDER BY callDuration DESC LIMIT ? OFFSET ?";
      // Four arguments, bound in order: owner, event type, limit, offset. The event parameter is
      // compared against the eventType column, not the event text column.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
      int _argIndex = 1;
      _statement.bindString(_argIndex, ownerNumber);
      _argIndex = 2;
      _statement.bindLong(_argIndex, (long)event);
      _argIndex = 3;
      _statement.bindLong(_argIndex, (long)limit);
      _argIndex = 4;
      _statement.bindLong(_argIndex, (long)offset);
      // A fresh signal per call, handed to CoroutinesRoom.execute together with the callable.
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List>() {
         @NonNull
         public List call() {
            Cursor _cursor = DBUtil.query(AppDatabaseDao.this.__db, _statement, false, (CancellationSignal)null);

            List _resultList;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerNumber");
               int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
               int _cursorIndexOfBeginingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "beginingDate");
               int _cursorIndexOfCallDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "callDuration");
               int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
               int _cursorIndexOfSubscriberNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriberNumber");
               int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               // Sized to the page's row count, which is at most limit when limit is non-negative.
               List _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  // id is read as a primitive int because generated keys are never NULL.
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  String _tmpOwnerNumber = null;
                  if (!_cursor.isNull(_cursorIndexOfOwnerNumber)) {
                     _tmpOwnerNumber = _cursor.getString(_cursorIndexOfOwnerNumber);
                  }

                  String _tmpEvent = null;
                  if (!_cursor.isNull(_cursorIndexOfEvent)) {
                     _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
                  }

                  String _tmpBeginingDate = null;
                  if (!_cursor.isNull(_cursorIndexOfBeginingDate)) {
                     _tmpBeginingDate = _cursor.getString(_cursorIndexOfBeginingDate);
                  }

                  Integer _tmpCallDuration = null;
                  if (!_cursor.isNull(_cursorIndexOfCallDuration)) {
                     _tmpCallDuration = _cursor.getInt(_cursorIndexOfCallDuration);
                  }

                  // data is read back as a Float. A NULL cell stays null rather than becoming 0.
                  Float _tmpData = null;
                  if (!_cursor.isNull(_cursorIndexOfData)) {
                     _tmpData = _cursor.getFloat(_cursorIndexOfData);
                  }

                  String _tmpSubscriberNumber = null;
                  if (!_cursor.isNull(_cursorIndexOfSubscriberNumber)) {
                     _tmpSubscriberNumber = _cursor.getString(_cursorIndexOfSubscriberNumber);
                  }

                  int _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
                  long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                  RecordEventEntity _item = new RecordEventEntity(_tmpId, _tmpOwnerNumber, _tmpEvent, _tmpBeginingDate, _tmpCallDuration, _tmpData, _tmpSubscriberNumber, _tmpEventType, _tmpTime);
                  _result.add(_item);
               }

               _resultList = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _resultList;
         }
      }, continuation);
   }

   /**
    * Ascending duration order. SQLite sorts NULL before every number, so events with no
    * callDuration come first in this ordering.
    */
   @Override
   public Object getRecordEventsByDurationAsc(String ownerNumber, int event, int limit, int offset, Continuation continuation) {
      // In the descending variant above, those NULL durations come last instead. Rows with equal
      // duration have no fixed relative order between calls.
      String _sql = "SELECT * FROM RecordEventEntity WHERE ownerNumber=? AND eventType=? ORDER BY callDuration ASC LIMIT ? OFFSET ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
      int _argIndex = 1;
      _statement.bindString(_argIndex, ownerNumber);
      _argIndex = 2;
      _statement.bindLong(_argIndex, (long)event);
      _argIndex = 3;
      _statement.bindLong(_argIndex, (long)limit);
      _argIndex = 4;
      _statement.bindLong(_argIndex, (long)offset);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List>() {
         @NonNull
         public List call() {
            Cursor _cursor = DBUtil.query(AppDatabaseDao.this.__db, _statement, false, (CancellationSignal)null);

            List _resultList;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerNumber");
               int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
               int _cursorIndexOfBeginingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "beginingDate");
               int _cursorIndexOfCallDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "callDuration");
               int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
               int _cursorIndexOfSubscriberNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriberNumber");
               int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               List _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  String _tmpOwnerNumber = null;
                  if (!_cursor.isNull(_cursorIndexOfOwnerNumber)) {
                     _tmpOwnerNumber = _cursor.getString(_cursorIndexOfOwnerNumber);
                  }

                  String _tmpEvent = null;
                  if (!_cursor.isNull(_cursorIndexOfEvent)) {
                     _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
                  }

                  String _tmpBeginingDate = null;
                  if (!_cursor.isNull(_cursorIndexOfBeginingDate)) {
                     _tmpBeginingDate = _cursor.getString(_cursorIndexOfBeginingDate);
                  }

                  Integer _tmpCallDuration = null;
                  if (!_cursor.isNull(_cursorIndexOfCallDuration)) {
                     _tmpCallDuration = _cursor.getInt(_cursorIndexOfCallDuration);
                  }

                  Float _tmpData = null;
                  if (!_cursor.isNull(_cursorIndexOfData)) {
                     _tmpData = _cursor.getFloat(_cursorIndexOfData);
                  }

                  String _tmpSubscriberNumber = null;
                  if (!_cursor.isNull(_cursorIndexOfSubscriberNumber)) {
                     _tmpSubscriberNumber = _cursor.getString(_cursorIndexOfSubscriberNumber);
                  }

                  int _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
                  long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                  RecordEventEntity _item = new RecordEventEntity(_tmpId, _tmpOwnerNumber, _tmpEvent, _tmpBeginingDate, _tmpCallDuration, _tmpData, _tmpSubscriberNumber, _tmpEventType, _tmpTime);
                  _result.add(_item);
               }

               _resultList = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _resultList;
         }
      }, continuation);
   }

   /**
    * Pages events by time, newest first if time grows with later events. time is a non-null
    * primitive, so every row has a sort key.
    */
   @Override
   public Object getRecordEventsByTimeDesc(String ownerNumber, int event, int limit, int offset, Continuation continuation) {
      // Equal time values have no guaranteed relative order, so pages may overlap or skip rows
      // when many events share a time.
      String _sql = "SELECT * FROM RecordEventEntity WHERE ownerNumber=? AND eventType=? ORDER BY time DESC LIMIT ? OFFSET ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
      int _argIndex = 1;
      _statement.bindString(_argIndex, ownerNumber);
      _argIndex = 2;
      _statement.bindLong(_argIndex, (long)event);
      _argIndex = 3;
      _statement.bindLong(_argIndex, (long)limit);
      _argIndex = 4;
      _statement.bindLong(_argIndex, (long)offset);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List>() {
         @NonNull
         public List call() {
            Cursor _cursor = DBUtil.query(AppDatabaseDao.this.__db, _statement, false, (CancellationSignal)null);

            List _resultList;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerNumber");
               int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
               int _cursorIndexOfBeginingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "beginingDate");
               int _cursorIndexOfCallDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "callDuration");
               int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
               int _cursorIndexOfSubscriberNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriberNumber");
               int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               List _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  String _tmpOwnerNumber = null;
                  if (!_cursor.isNull(_cursorIndexOfOwnerNumber)) {
                     _tmpOwnerNumber = _cursor.getString(_cursorIndexOfOwnerNumber);
                  }

                  String _tmpEvent = null;
                  if (!_cursor.isNull(_cursorIndexOfEvent)) {
                     _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
                  }

                  String _tmpBeginingDate = null;
                  if (!_cursor.isNull(_cursorIndexOfBeginingDate)) {
                     _tmpBeginingDate = _cursor.getString(_cursorIndexOfBeginingDate);
                  }

                  Integer _tmpCallDuration = null;
                  if (!_cursor.isNull(_cursorIndexOfCallDuration)) {
                     _tmpCallDuration = _cursor.getInt(_cursorIndexOfCallDuration);
                  }

                  Float _tmpData = null;
                  if (!_cursor.isNull(_cursorIndexOfData)) {
                     _tmpData = _cursor.getFloat(_cursorIndexOfData);
                  }

                  String _tmpSubscriberNumber = null;
                  if (!_cursor.isNull(_cursorIndexOfSubscriberNumber)) {
                     _tmpSubscriberNumber = _cursor.getString(_cursorIndexOfSubscriberNumber);
                  }

                  int _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
                  long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                  RecordEventEntity _item = new RecordEventEntity(_tmpId, _tmpOwnerNumber, _tmpEvent, _tmpBeginingDate, _tmpCallDuration, _tmpData, _tmpSubscriberNumber, _tmpEventType, _tmpTime);
                  _result.add(_item);
               }

               _resultList = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _resultList;
         }
      }, continuation);
   }

   /**
    * Same filter and paging as getRecordEventsByTimeDesc, oldest first.
    */
   @Override
   public Object getRecordEventsByTimeAsc(String ownerNumber, int event, int limit, int offset, Continuation continuation) {
      String _sql = "SELECT * FROM RecordEventEntity WHERE ownerNumber=? AND eventType=? ORDER BY time ASC LIMIT ? OFFSET ?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
      int _argIndex = 1;
      _statement.bindString(_argIndex, ownerNumber);
      _argIndex = 2;
      _statement.bindLong(_argIndex, (long)event);
      _argIndex = 3;
      _statement.bindLong(_argIndex, (long)limit);
      _argIndex = 4;
      _statement.bindLong(_argIndex, (long)offset);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List>() {
         @NonNull
         public List call() {
            Cursor _cursor = DBUtil.query(AppDatabaseDao.this.__db, _statement, false, (CancellationSignal)null);

            List _resultList;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfOwnerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerNumber");
               int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
               int _cursorIndexOfBeginingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "beginingDate");
               int _cursorIndexOfCallDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "callDuration");
               int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
               int _cursorIndexOfSubscriberNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriberNumber");
               int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
               int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
               List _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  String _tmpOwnerNumber = null;
                  if (!_cursor.isNull(_cursorIndexOfOwnerNumber)) {
                     _tmpOwnerNumber = _cursor.getString(_cursorIndexOfOwnerNumber);
                  }

                  String _tmpEvent = null;
                  if (!_cursor.isNull(_cursorIndexOfEvent)) {
                     _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
                  }

                  String _tmpBeginingDate = null;
                  if (!_cursor.isNull(_cursorIndexOfBeginingDate)) {
                     _tmpBeginingDate = _cursor.getString(_cursorIndexOfBeginingDate);
                  }

                  Integer _tmpCallDuration = null;
                  if (!_cursor.isNull(_cursorIndexOfCallDuration)) {
                     _tmpCallDuration = _cursor.getInt(_cursorIndexOfCallDuration);
                  }

                  Float _tmpData = null;
                  if (!_cursor.isNull(_cursorIndexOfData)) {
                     _tmpData = _cursor.getFloat(_cursorIndexOfData);
                  }

                  String _tmpSubscriberNumber = null;
                  if (!_cursor.isNull(_cursorIndexOfSubscriberNumber)) {
                     _tmpSubscriberNumber = _cursor.getString(_cursorIndexOfSubscriberNumber);
                  }

                  int _tmpEventType = _cursor.getInt(_cursorIndexOfEventType);
                  long _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                  RecordEventEntity _item = new RecordEventEntity(_tmpId, _tmpOwnerNumber, _tmpEvent, _tmpBeginingDate, _tmpCallDuration, _tmpData, _tmpSubscriberNumber, _tmpEventType, _tmpTime);
                  _result.add(_item);
               }

               _resultList = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _resultList;
         }
      }, continuation);
   }

   /**
    * Clears the subscription table in a transaction.
    */
   @Override
   public Object deleteAllSubscriptions(Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @NonNull
         public Unit call() {
            SupportSQLiteStatement _stmt = AppDatabaseDao.this.__preparedStmtOfDeleteAllSubscriptions.acquire();

            Unit _unit;
            try {
               AppDatabaseDao.this.__db.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  AppDatabaseDao.this.__db.setTransactionSuccessful();
                  _unit = Unit.INSTANCE;
               } finally {
                  AppDatabaseDao.this.__db.endTransaction();
               }
            } finally {
               AppDatabaseDao.this.__preparedStmtOfDeleteAllSubscriptions.release(_stmt);
            }

            return _unit;
         }
      }, continuation);
   }

   /**
    * Deletes one subscription by its primary key. The id is bound as a long at position 1, and an
    * unknown id deletes nothing.
    */
   @Override
   public Object deleteSubscriptionById(final int id, Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @NonNull
         public Unit call() {
            SupportSQLiteStatement _stmt = AppDatabaseDao.this.__preparedStmtOfDeleteSubscriptionById.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, (long)id);

            Unit _unit;
            try {
               AppDatabaseDao.this.__db.beginTransaction();

               try {
                  _stmt.executeUpdateDelete();
                  AppDatabaseDao.this.__db.setTransactionSuccessful();
                  _unit = Unit.INSTANCE;
               } finally {
                  AppDatabaseDao.this.__db.endTransaction();
               }
            } finally {
               AppDatabaseDao.this.__preparedStmtOfDeleteSubscriptionById.release(_stmt);
            }

            return _unit;
         }
      }, continuation);
   }

   /**
    * Returns every stored subscription in SQLite's natural row order. An empty table gives an
    * empty list.
    */
   @Override
   public Object getAllSubscriptions(Continuation continuation) {
      String _sql = "SELECT * FROM SubscriptionEntity";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List>() {
         @NonNull
         public List call() {
            Cursor _cursor = DBUtil.query(AppDatabaseDao.this.__db, _statement, false, (CancellationSignal)null);

            List _resultList;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "providerId");
               int _cursorIndexOfSubscriptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionId");
               // Reads the column spelled producctId, the same name the insert adapter writes,
               // into the productId slot.
               int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "producctId");
               int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
               int _cursorIndexOfShortcode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortcode");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
               int _cursorIndexOfLastChargeAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChargeAt");
               int _cursorIndexOfNextChargeAt = CursorUtil.getColumnIndexOrThrow(_cursor, "nextChargeAt");
               int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
               int _cursorIndexOfBillingCodePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "billingCodePrice");
               int _cursorIndexOfBillingPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "billingPeriod");
               List _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  // id is primitive; a row inserted with id 0 is read back with its generated
                  // value.
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  Integer _tmpProviderId = null;
                  if (!_cursor.isNull(_cursorIndexOfProviderId)) {
                     _tmpProviderId = _cursor.getInt(_cursorIndexOfProviderId);
                  }

                  // subscriptionId is read as Long to match the 64-bit bindLong on insert.
                  Long _tmpSubscriptionId = null;
                  if (!_cursor.isNull(_cursorIndexOfSubscriptionId)) {
                     _tmpSubscriptionId = _cursor.getLong(_cursorIndexOfSubscriptionId);
                  }

                  Integer _tmpProductId = null;
                  if (!_cursor.isNull(_cursorIndexOfProductId)) {
                     _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
                  }

                  String _tmpProductName = null;
                  if (!_cursor.isNull(_cursorIndexOfProductName)) {
                     _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                  }

                  String _tmpShortcode = null;
                  if (!_cursor.isNull(_cursorIndexOfShortcode)) {
                     _tmpShortcode = _cursor.getString(_cursorIndexOfShortcode);
                  }

                  String _tmpCreatedAt = null;
                  if (!_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                  }

                  String _tmpLastChargeAt = null;
                  if (!_cursor.isNull(_cursorIndexOfLastChargeAt)) {
                     _tmpLastChargeAt = _cursor.getString(_cursorIndexOfLastChargeAt);
                  }

                  String _tmpNextChargeAt = null;
                  if (!_cursor.isNull(_cursorIndexOfNextChargeAt)) {
                     _tmpNextChargeAt = _cursor.getString(_cursorIndexOfNextChargeAt);
                  }

                  Integer _tmpActive = null;
                  if (!_cursor.isNull(_cursorIndexOfActive)) {
                     _tmpActive = _cursor.getInt(_cursorIndexOfActive);
                  }

                  Integer _tmpBillingCodePrice = null;
                  if (!_cursor.isNull(_cursorIndexOfBillingCodePrice)) {
                     _tmpBillingCodePrice = _cursor.getInt(_cursorIndexOfBillingCodePrice);
                  }

                  String _tmpBillingPeriod = null;
                  if (!_cursor.isNull(_cursorIndexOfBillingPeriod)) {
                     _tmpBillingPeriod = _cursor.getString(_cursorIndexOfBillingPeriod);
                  }

                  // The constructor argument order matches the column order here, unlike the
                  // client entity.
                  SubscriptionEntity _item = new SubscriptionEntity(_tmpId, _tmpProviderId, _tmpSubscriptionId, _tmpProductId, _tmpProductName, _tmpShortcode, _tmpCreatedAt, _tmpLastChargeAt, _tmpNextChargeAt, _tmpActive, _tmpBillingCodePrice, _tmpBillingPeriod);
                  _result.add(_item);
               }

               _resultList = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _resultList;
         }
      }, continuation);
   }

   // Type converters this DAO needs: none.
   public static List emptyList() {
      // Returns the shared immutable empty list from Collections. Callers must not add to it.
      return Collections.emptyList();
   }
}

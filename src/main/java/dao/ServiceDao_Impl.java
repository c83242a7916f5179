/*
 * Maps OfferModel to rows of carrier_billing_services and back: insertOffers binds each model's
 * eight fields into one INSERT OR REPLACE, getAllOffers reads every row by column name into new
 * models, and clearOffers deletes all rows. The insert adapter and the delete statement are built
 * once in the constructor against the given database and reused by every call. Nullable fields
 * (urlDirect, isToolbox) are written as SQL NULL and read back as null.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

import app.model.OfferModel;

/**
 * Room DAO over carrier_billing_services. Writes run in a transaction; reads return a list that
 * is empty, never null, when there are no rows.
 */
public final class ServiceDao_Impl implements ServiceDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<OfferModel> __insertionAdapterOfOfferModel;
   private final SharedSQLiteStatement __preparedStmtOfClearOffers;

   public ServiceDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfOfferModel = new EntityInsertionAdapter<OfferModel>(__db) {
         @Override
         @NonNull
         protected String createQuery() {
            // With OR REPLACE, a clash on a unique key replaces the stored row rather than
            // aborting the batch.
            return "INSERT OR REPLACE INTO `carrier_billing_services` (`offerCode`,`title`,`iconUrl`,`category`,`urlDirect`,`position`,`isToolbox`,`isEnabled`) VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(@NonNull SupportSQLiteStatement statement, OfferModel entity) {
            // Placeholders are 1-based and follow the column list in createQuery; offerCode,
            // title, iconUrl and category are bound as non-null strings.
            statement.bindString(1, entity.getOfferCode());
            statement.bindString(2, entity.getTitle());
            statement.bindString(3, entity.getIconUrl());
            statement.bindString(4, entity.getCategory());
            if (entity.getUrlDirect() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getUrlDirect());
            }
            statement.bindLong(6, entity.getPosition());
            if (entity.isToolbox() == null) {
               statement.bindNull(7);
            } else {
               // isToolbox is stored as NULL, 1 or 0, so a null Boolean survives the round trip:
               // true gives 1, false gives 0.
               statement.bindLong(7, entity.isToolbox() ? 1 : 0);
            }
            statement.bindLong(8, entity.isEnabled() ? 1 : 0);
         }
      };
      this.__preparedStmtOfClearOffers = new SharedSQLiteStatement(__db) {
         @Override
         @NonNull
         public String createQuery() {
            return "DELETE FROM carrier_billing_services";
         }
      };
   }

   @Override
   public List<OfferModel> getAllOffers() {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM carrier_billing_services", 0);
      // Room's check that this blocking call is not made inside a suspending transaction.
      __db.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
         // Columns are found by name, so the order of SELECT * does not matter; a missing column
         // throws IllegalArgumentException.
         final int _offerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "offerCode");
         final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
         final int _iconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
         final int _category = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
         final int _urlDirect = CursorUtil.getColumnIndexOrThrow(_cursor, "urlDirect");
         final int _position = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
         final int _isToolbox = CursorUtil.getColumnIndexOrThrow(_cursor, "isToolbox");
         final int _isEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
         final List<OfferModel> _result = new ArrayList<OfferModel>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            // Any nonzero integer reads as true, and NULL as null.
            final Boolean _toolbox = _cursor.isNull(_isToolbox) ? null : _cursor.getInt(_isToolbox) != 0;
            _result.add(new OfferModel(
                  _cursor.getString(_offerCode),
                  _cursor.getString(_title),
                  _cursor.getString(_iconUrl),
                  _cursor.getString(_category),
                  _cursor.isNull(_urlDirect) ? null : _cursor.getString(_urlDirect),
                  _cursor.getInt(_position),
                  _toolbox,
                  _cursor.getInt(_isEnabled) != 0));
         }
         return _result;
      } finally {
         // The cursor is closed and the query released even when mapping throws.
         _cursor.close();
         _statement.release();
      }
   }

   @Override
   public void insertOffers(List<OfferModel> offers) {
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
         // All models go in one transaction: if any insert throws, setTransactionSuccessful is
         // skipped and endTransaction rolls every row back. An empty list writes nothing.
         __insertionAdapterOfOfferModel.insert(offers);
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
      }
   }

   @Override
   public void clearOffers() {
      __db.assertNotSuspendingTransaction();
      final SupportSQLiteStatement _stmt = __preparedStmtOfClearOffers.acquire();
      __db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         __db.setTransactionSuccessful();
      } finally {
         __db.endTransaction();
         // The shared statement is handed back for reuse after the transaction ends, whether it
         // succeeded or not.
         __preparedStmtOfClearOffers.release(_stmt);
      }
   }

   public static List<Class<?>> getRequiredConverters() {
      // No column needs a type converter.
      return Collections.emptyList();
   }
}

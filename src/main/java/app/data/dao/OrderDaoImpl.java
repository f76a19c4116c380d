/*
 * Maps order records between OrderEntity objects and the single SQLite table `order`, using Room's
 * database, statement and cursor helpers. Writes go through one insertion adapter that binds 25
 * columns. It spreads four nested objects over prefixed columns and stores two string lists as
 * text through a StringListConverter. The four readers run SELECT * and rebuild each row with the
 * same column-to-field mapping. Every write runs inside a database transaction, and each query or
 * write method records a child span marked OK or INTERNAL_ERROR when Sentry reports an active
 * span. The two observe methods return Kotlin Flows that rerun their query whenever Room reports a
 * change to the order table, so their prepared statements live as long as the callable rather than
 * one call.
 */
package app.data.dao;

import android.database.Cursor;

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

import app.converters.StringListConverter;
import app.order.OrderEntity;
import app.order.OrderPropertyObject;
import app.order.PieCounterObject;
import app.order.AlreVexObject;
import app.order.SuggestedActionObject;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class OrderDaoImpl implements OrderDao {
  /**
   * The Room database every method goes through for transactions, queries and change tracking; the
   * insertion adapter, the shared delete statement and both Flows are bound to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the bind logic shared by upsert and upsertAll; the
   * adapter keeps one compiled statement and reuses it across calls instead of recompiling the SQL
   * each time.
   */
  private final EntityInsertionAdapter<OrderEntity> __insertionAdapterOfOrderEntity;

  /**
   * One converter instance shared by bind and all four readers. Its toJson on write and fromJson
   * on read must stay inverse, or lists such as proofsNeededToSubmit come back changed after a
   * round trip through the table.
   */
  private final StringListConverter converter = new StringListConverter();

  /**
   * Shared DELETE statement, compiled once, lent out by acquire and handed back by release in
   * deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds both statement holders against the given database. No SQL runs here, because the insert
   * and delete statements are only compiled when first acquired.
   */
  public OrderDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and the per-entity bind. The library drives
    // both, calling createQuery when it compiles the statement and bind once for each entity
    // inserted.
    this.__insertionAdapterOfOrderEntity = new EntityInsertionAdapter<OrderEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes the placeholder positions that bind must follow: the n-th column
        // named here is parameter n. For example, property_city is the 21st column, so bind writes
        // the city at index 21. With INSERT OR REPLACE, a row that collides with a stored row on a
        // unique or primary key makes SQLite delete the old row and write the new one, which is
        // what gives upsert its meaning.
        return "INSERT OR REPLACE INTO `order` (`id`,`shortCode`,`status`,`statusDescription`,`createdAt`,`expiresAt`,`name`,`userRequestedReview`,`proofsNeededToSubmit`,`preApproved`,`eligibleForAlreVex`,`flowType`,`totalAmount`,`refundAmount`,`region`,`counter_directions`,`counter_directionsImageUrls`,`alreVex_expirationDate`,`alreVex_status`,`alreVex_badge`,`property_city`,`property_country`,`property_formattedAddress`,`action_code`,`action_instructions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity into the 25 placeholders in column order. Nullable strings bind NULL when
      // absent and booleans become 1 or 0. Each nested object spreads across its prefixed columns,
      // and every column of a group is set to NULL when its object is null.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final OrderEntity entity) {
        // A null id is bound as NULL rather than rejected here; the table's own constraints decide
        // whether such a row is accepted.
        final String _tmpId = entity.getId();
        if (_tmpId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmpId);
        }
        final String _tmpShortCode = entity.getShortCode();
        if (_tmpShortCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmpShortCode);
        }
        final String _tmpStatus = entity.getStatus();
        if (_tmpStatus == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmpStatus);
        }
        final String _tmpStatusDescription = entity.getStatusDescription();
        if (_tmpStatusDescription == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpStatusDescription);
        }
        final String _tmpCreatedAt = entity.getCreatedAt();
        if (_tmpCreatedAt == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpCreatedAt);
        }
        final String _tmpExpiresAt = entity.getExpiresAt();
        if (_tmpExpiresAt == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpExpiresAt);
        }
        final String _tmpName = entity.getName();
        if (_tmpName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpName);
        }
        // Booleans are stored as integers, with true written as 1 and false as 0; readers turn any
        // nonzero integer back into true.
        final int _tmp = entity.getUserRequestedReview() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // The list is stored as the string converter.toJson returns, and a null string from the
        // converter is stored as NULL. Readers pass the stored text back through fromJson, so
        // changing the converter changes how existing rows decode.
        final String _tmp_1 = converter.toJson(entity.getProofsNeededToSubmit());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final int _tmp_2 = entity.getPreApproved() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        final int _tmp_3 = entity.getEligibleForAlreVex() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final String _tmpFlowType = entity.getFlowType();
        if (_tmpFlowType == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmpFlowType);
        }
        final String _tmpTotalAmount = entity.getTotalAmount();
        if (_tmpTotalAmount == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmpTotalAmount);
        }
        final String _tmpRefundAmount = entity.getRefundAmount();
        if (_tmpRefundAmount == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmpRefundAmount);
        }
        final String _tmpRegion = entity.getRegion();
        if (_tmpRegion == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmpRegion);
        }
        // Columns 16 and 17 carry the counter. A non-null counter whose directions is null and
        // whose image list converts to null writes the same two NULLs as a null counter. On read
        // it therefore comes back as null rather than as an empty object.
        final PieCounterObject _tmpCounter = entity.getCounter();
        if (_tmpCounter != null) {
          if (_tmpCounter.getDirections() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpCounter.getDirections());
          }
          final String _tmp_4 = converter.toJson(_tmpCounter.getDirectionsImageUrls());
          if (_tmp_4 == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmp_4);
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // Three prefixed columns, 18 to 20. A null AlreVexObject writes NULL to all three, and on
        // read all three NULL give back a null AlreVexObject.
        final AlreVexObject _tmpAlreVex = entity.getAlreVex();
        if (_tmpAlreVex != null) {
          if (_tmpAlreVex.getExpirationDate() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpAlreVex.getExpirationDate());
          }
          if (_tmpAlreVex.getStatus() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpAlreVex.getStatus());
          }
          if (_tmpAlreVex.getBadge() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpAlreVex.getBadge());
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // Columns 21 to 23 carry the property under the same all-NULL rule: an object whose city,
        // country and formatted address are all null is stored like a null property and reads back
        // as null.
        final OrderPropertyObject _tmpOrderProperty = entity.getOrderProperty();
        if (_tmpOrderProperty != null) {
          if (_tmpOrderProperty.getCity() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpOrderProperty.getCity());
          }
          if (_tmpOrderProperty.getCountry() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpOrderProperty.getCountry());
          }
          if (_tmpOrderProperty.getFormattedAddress() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpOrderProperty.getFormattedAddress());
          }
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // Columns 24 and 25 carry the suggested action. As with the other nested groups, an action
        // whose code and instructions are both null reads back as null.
        final SuggestedActionObject _tmpSuggestedAction = entity.getSuggestedAction();
        if (_tmpSuggestedAction != null) {
          if (_tmpSuggestedAction.getCode() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpSuggestedAction.getCode());
          }
          if (_tmpSuggestedAction.getInstructions() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpSuggestedAction.getInstructions());
          }
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // DELETE with no WHERE clause removes every row of the table; on an empty table it changes
    // zero rows and still succeeds.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM `order`";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces a single order in its own transaction and times the work as a child span
   * when one is active.
   */
  @Override
  public void upsert(final OrderEntity order) {
    // Sentry.getSpan returns the span active in the current scope, or null when there is none. In
    // that case no span is started and every span step below is skipped. The child gets the
    // operation db.sql.room and a fixed description, so all calls from this DAO group under one
    // name.
    ISpan __ffSpan = Sentry.getSpan();
    final ISpan _ffDaoSpan = __ffSpan != null ? __ffSpan.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.OrderDao") : null;
    // Room's check that this blocking call is not made inside a coroutine-based transaction. It
    // throws IllegalStateException in that case, before any transaction or statement is touched.
    __db.assertNotSuspendingTransaction();
    // Beginning the transaction before the insert means a failure leaves nothing half written:
    // endTransaction in finally rolls back unless setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      // Binds and executes the shared INSERT OR REPLACE statement once. If the entity's key
      // matches a stored row, that row is replaced as a whole, and any nested group that is null
      // in the new entity becomes NULL.
      __insertionAdapterOfOrderEntity.insert(order);
      __db.setTransactionSuccessful();
      if (_ffDaoSpan != null) {
        _ffDaoSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_ffDaoSpan != null) {
        _ffDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _ffDaoSpan.setThrowable(e);
      }
      // Rethrowing the caught Exception compiles without a throws clause. Java's precise rethrow
      // treats e as only the unchecked exceptions the try body can raise, so callers see the
      // original exception unchanged.
      throw e;
    } finally {
      // Runs on both paths, so the transaction always ends: it commits after
      // setTransactionSuccessful and rolls back otherwise. The span is finished after this step,
      // so its duration includes the commit or rollback.
      __db.endTransaction();
      if (_ffDaoSpan != null) {
        _ffDaoSpan.finish();
      }
    }
  }

  /**
   * Same transaction and span handling as upsert, applied to a list of orders.
   */
  @Override
  public void upsertAll(final List<OrderEntity> orders) {
    ISpan __ffSpan = Sentry.getSpan();
    final ISpan _ffDaoSpan = __ffSpan != null ? __ffSpan.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.OrderDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs the insert once per element on one statement, all inside this
      // transaction. If any element fails, every earlier insert from this call is rolled back. An
      // empty list inserts nothing and still commits. When two entities in the list share a key,
      // the later one replaces the earlier one.
      __insertionAdapterOfOrderEntity.insert(orders);
      __db.setTransactionSuccessful();
      if (_ffDaoSpan != null) {
        _ffDaoSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_ffDaoSpan != null) {
        _ffDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _ffDaoSpan.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (_ffDaoSpan != null) {
        _ffDaoSpan.finish();
      }
    }
  }

  /**
   * Any DAO methods that the default saveAll calls, such as deleteAll or upsertAll, open their
   * transactions nested inside the one begun here on the same thread. None of their changes commit
   * until this outer endTransaction, and a failure in any of them rolls back all of it.
   */
  @Override
  public void saveAll(final List<OrderEntity> orders) {
    ISpan __ffSpan = Sentry.getSpan();
    final ISpan _ffDaoSpan = __ffSpan != null ? __ffSpan.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.OrderDao") : null;
    __db.beginTransaction();
    try {
      // runs the interface's default implementation inside one transaction
      OrderDao.DefaultImpls.saveAll(OrderDaoImpl.this, orders);
      __db.setTransactionSuccessful();
      if (_ffDaoSpan != null) {
        _ffDaoSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_ffDaoSpan != null) {
        _ffDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _ffDaoSpan.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (_ffDaoSpan != null) {
        _ffDaoSpan.finish();
      }
    }
  }

  /**
   * Empties the table inside a transaction, using the shared statement and the same span handling
   * as the writes above.
   */
  @Override
  public void deleteAll() {
    ISpan __ffSpan = Sentry.getSpan();
    final ISpan _ffDaoSpan = __ffSpan != null ? __ffSpan.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.OrderDao") : null;

    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and handed back in the finally block
    // on every path, including failure. Without the release it would stay marked in use, and later
    // calls would each compile a fresh statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is not used, and zero rows is
      // not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_ffDaoSpan != null) {
        _ffDaoSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_ffDaoSpan != null) {
        _ffDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _ffDaoSpan.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      // Returns the shared statement so the next deleteAll can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
      if (_ffDaoSpan != null) {
        _ffDaoSpan.finish();
      }
    }
  }

  /**
   * Reads one order by id and returns null when no row matches. The span, the cursor and the
   * pooled statement are released on the success path and on both failure paths below.
   */
  @Override
  public OrderEntity getById(String orderId) {
    ISpan __ffSpan = Sentry.getSpan();
    final ISpan _ffDaoSpan = __ffSpan != null ? __ffSpan.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.OrderDao") : null;
    // With a single placeholder, IN (?) behaves as id = ?. A null orderId binds NULL, and because
    // id IN (NULL) matches no row in SQL, the method then returns null.
    final String _sql = "SELECT * FROM `order` WHERE id IN (?)";
    // Takes a query object from Room's shared pool, sized for one argument. It must go back
    // through release exactly once, which each exit path below does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query outside a transaction. The false argument asks for the cursor as returned
    // rather than a copied one, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final OrderEntity _result;
    try {
      // Column positions are looked up by name once, before reading, and reused for the row.
      // getColumnIndexOrThrow throws when a column is absent from the result, which reaches the
      // catch below and marks the span INTERNAL_ERROR.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDescription");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserRequestedReview = CursorUtil.getColumnIndexOrThrow(_cursor, "userRequestedReview");
      final int _cursorIndexOfProofsNeededToSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "proofsNeededToSubmit");
      final int _cursorIndexOfPreApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "preApproved");
      final int _cursorIndexOfEligibleForAlreVex = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibleForAlreVex");
      final int _cursorIndexOfFlowType = CursorUtil.getColumnIndexOrThrow(_cursor, "flowType");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
      final int _cursorIndexOfRefundAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refundAmount");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "counter_directions");
      final int _cursorIndexOfDirectionsImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "counter_directionsImageUrls");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "alreVex_expirationDate");
      final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "alreVex_status");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "alreVex_badge");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "property_city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "property_country");
      final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "property_formattedAddress");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "action_code");
      final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "action_instructions");
      // Only the first row is read. moveToFirst returns false on an empty result, which selects
      // the null branch.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpShortCode;
        if (_cursor.isNull(_cursorIndexOfShortCode)) {
          _tmpShortCode = null;
        } else {
          _tmpShortCode = _cursor.getString(_cursorIndexOfShortCode);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpStatusDescription;
        if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
          _tmpStatusDescription = null;
        } else {
          _tmpStatusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpExpiresAt;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmpExpiresAt = null;
        } else {
          _tmpExpiresAt = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpUserRequestedReview;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUserRequestedReview);
        // Any nonzero stored value reads as true: 1 or 2 gives true, and 0 gives false.
        _tmpUserRequestedReview = _tmp != 0;
        final List<String> _tmpProofsNeededToSubmit;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfProofsNeededToSubmit)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfProofsNeededToSubmit);
        }
        // fromJson receives null when the column is NULL, so whatever the converter returns for
        // null is what the entity gets for proofsNeededToSubmit.
        _tmpProofsNeededToSubmit = converter.fromJson(_tmp_1);
        final boolean _tmpPreApproved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPreApproved);
        _tmpPreApproved = _tmp_2 != 0;
        final boolean _tmpEligibleForAlreVex;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEligibleForAlreVex);
        _tmpEligibleForAlreVex = _tmp_3 != 0;
        final String _tmpFlowType;
        if (_cursor.isNull(_cursorIndexOfFlowType)) {
          _tmpFlowType = null;
        } else {
          _tmpFlowType = _cursor.getString(_cursorIndexOfFlowType);
        }
        final String _tmpTotalAmount;
        if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
          _tmpTotalAmount = null;
        } else {
          _tmpTotalAmount = _cursor.getString(_cursorIndexOfTotalAmount);
        }
        final String _tmpRefundAmount;
        if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
          _tmpRefundAmount = null;
        } else {
          _tmpRefundAmount = _cursor.getString(_cursorIndexOfRefundAmount);
        }
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final PieCounterObject _tmpCounter;
        // The counter is null only when both of its columns are NULL. For example, if
        // counter_directions holds text and counter_directionsImageUrls is NULL, the else branch
        // builds a PieCounterObject from that text and whatever fromJson gives for null.
        if (_cursor.isNull(_cursorIndexOfDirections) && _cursor.isNull(_cursorIndexOfDirectionsImageUrls)) {
          _tmpCounter = null;
        } else {
          final String _tmpDirections;
          if (_cursor.isNull(_cursorIndexOfDirections)) {
            _tmpDirections = null;
          } else {
            _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
          }
          final List<String> _tmpDirectionsImageUrls;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDirectionsImageUrls)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDirectionsImageUrls);
          }
          _tmpDirectionsImageUrls = converter.fromJson(_tmp_4);
          _tmpCounter = new PieCounterObject(_tmpDirections,_tmpDirectionsImageUrls);
        }
        final AlreVexObject _tmpAlreVex;
        // All three alreVex columns must be NULL for the field to read as null. If any one is
        // set, an object is built, with nulls for the others.
        if (_cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfBadge)) {
          _tmpAlreVex = null;
        } else {
          final String _tmpExpirationDate;
          if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
            _tmpExpirationDate = null;
          } else {
            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
          }
          final String _tmpStatus_1;
          if (_cursor.isNull(_cursorIndexOfStatus_1)) {
            _tmpStatus_1 = null;
          } else {
            _tmpStatus_1 = _cursor.getString(_cursorIndexOfStatus_1);
          }
          final String _tmpBadge;
          if (_cursor.isNull(_cursorIndexOfBadge)) {
            _tmpBadge = null;
          } else {
            _tmpBadge = _cursor.getString(_cursorIndexOfBadge);
          }
          _tmpAlreVex = new AlreVexObject(_tmpExpirationDate,_tmpStatus_1,_tmpBadge);
        }
        final OrderPropertyObject _tmpOrderProperty;
        // The same rule applies to the property: any one of city, country or formatted address
        // being set is enough to build an OrderPropertyObject, with null for the columns that are
        // NULL.
        if (_cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfFormattedAddress)) {
          _tmpOrderProperty = null;
        } else {
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpCountry;
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          }
          final String _tmpFormattedAddress;
          if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
            _tmpFormattedAddress = null;
          } else {
            _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
          }
          _tmpOrderProperty = new OrderPropertyObject(_tmpCity,_tmpCountry,_tmpFormattedAddress);
        }
        final SuggestedActionObject _tmpSuggestedAction;
        // The same rule applies to the suggested action, which is null only when both action_code
        // and action_instructions are NULL.
        if (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfInstructions)) {
          _tmpSuggestedAction = null;
        } else {
          final String _tmpCode;
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
          }
          final String _tmpInstructions;
          if (_cursor.isNull(_cursorIndexOfInstructions)) {
            _tmpInstructions = null;
          } else {
            _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
          }
          _tmpSuggestedAction = new SuggestedActionObject(_tmpCode,_tmpInstructions);
        }
        // The constructor's argument order is not the column order. counter comes after
        // preApproved, alreVex after eligibleForAlreVex, and orderProperty after flowType.
        // Adding a field means matching the constructor, not the SELECT list.
        _result = new OrderEntity(_tmpId,_tmpShortCode,_tmpStatus,_tmpStatusDescription,_tmpCreatedAt,_tmpExpiresAt,_tmpName,_tmpUserRequestedReview,_tmpProofsNeededToSubmit,_tmpPreApproved,_tmpCounter,_tmpEligibleForAlreVex,_tmpAlreVex,_tmpFlowType,_tmpOrderProperty,_tmpTotalAmount,_tmpRefundAmount,_tmpRegion,_tmpSuggestedAction);
      } else {
        // No matching row gives a null result, so callers must handle null.
        _result = null;
      }
    } catch (Exception e) {
      // Failure path for any Exception, including an absent column. The span records the error,
      // then the cursor is closed, the span finished and the statement returned to the pool before
      // the exception is rethrown unchanged.
      if (_ffDaoSpan != null) {
        _ffDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _ffDaoSpan.setThrowable(e);
      }
      _cursor.close();
      if (_ffDaoSpan != null) {
        _ffDaoSpan.finish();
      }
      _statement.release();
      throw e;
    } catch (Throwable t) {
      // Throwables that are not Exceptions, such as Errors, take this branch. Resources are
      // released in the same order, but the span is finished without a status or a recorded
      // throwable.
      _cursor.close();
      if (_ffDaoSpan != null) {
        _ffDaoSpan.finish();
      }
      _statement.release();
      throw t;
    }
    // Success path: the cursor is closed first, then finish(SpanStatus.OK) sets the status and
    // ends the span in one call, and only then is the pooled statement released.
    _cursor.close();
    if (_ffDaoSpan != null) {
      _ffDaoSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  /**
   * Reads every row of the table, in whatever order SQLite returns without ORDER BY. An empty
   * table gives an empty list, never null.
   */
  @Override
  public List<OrderEntity> getAll() {
    ISpan __ffSpan = Sentry.getSpan();
    final ISpan _ffDaoSpan = __ffSpan != null ? __ffSpan.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.OrderDao") : null;
    final String _sql = "SELECT * FROM `order`";
    // The query takes no arguments, so the pooled query object is acquired with a count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<OrderEntity> _result;
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCode");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDescription");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUserRequestedReview = CursorUtil.getColumnIndexOrThrow(_cursor, "userRequestedReview");
      final int _cursorIndexOfProofsNeededToSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "proofsNeededToSubmit");
      final int _cursorIndexOfPreApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "preApproved");
      final int _cursorIndexOfEligibleForAlreVex = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibleForAlreVex");
      final int _cursorIndexOfFlowType = CursorUtil.getColumnIndexOrThrow(_cursor, "flowType");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
      final int _cursorIndexOfRefundAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refundAmount");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "counter_directions");
      final int _cursorIndexOfDirectionsImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "counter_directionsImageUrls");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "alreVex_expirationDate");
      final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "alreVex_status");
      final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "alreVex_badge");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "property_city");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "property_country");
      final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "property_formattedAddress");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "action_code");
      final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "action_instructions");
      // The list is presized to the cursor's row count; getCount may make the cursor walk the
      // whole result once before the loop starts.
      _result = new ArrayList<OrderEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once and returns
      // false at the end. For an empty table the loop body runs zero times.
      while (_cursor.moveToNext()) {
        final OrderEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpShortCode;
        if (_cursor.isNull(_cursorIndexOfShortCode)) {
          _tmpShortCode = null;
        } else {
          _tmpShortCode = _cursor.getString(_cursorIndexOfShortCode);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpStatusDescription;
        if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
          _tmpStatusDescription = null;
        } else {
          _tmpStatusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpExpiresAt;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmpExpiresAt = null;
        } else {
          _tmpExpiresAt = _cursor.getString(_cursorIndexOfExpiresAt);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpUserRequestedReview;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUserRequestedReview);
        _tmpUserRequestedReview = _tmp != 0;
        final List<String> _tmpProofsNeededToSubmit;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfProofsNeededToSubmit)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfProofsNeededToSubmit);
        }
        _tmpProofsNeededToSubmit = converter.fromJson(_tmp_1);
        final boolean _tmpPreApproved;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPreApproved);
        _tmpPreApproved = _tmp_2 != 0;
        final boolean _tmpEligibleForAlreVex;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfEligibleForAlreVex);
        _tmpEligibleForAlreVex = _tmp_3 != 0;
        final String _tmpFlowType;
        if (_cursor.isNull(_cursorIndexOfFlowType)) {
          _tmpFlowType = null;
        } else {
          _tmpFlowType = _cursor.getString(_cursorIndexOfFlowType);
        }
        final String _tmpTotalAmount;
        if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
          _tmpTotalAmount = null;
        } else {
          _tmpTotalAmount = _cursor.getString(_cursorIndexOfTotalAmount);
        }
        final String _tmpRefundAmount;
        if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
          _tmpRefundAmount = null;
        } else {
          _tmpRefundAmount = _cursor.getString(_cursorIndexOfRefundAmount);
        }
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final PieCounterObject _tmpCounter;
        if (_cursor.isNull(_cursorIndexOfDirections) && _cursor.isNull(_cursorIndexOfDirectionsImageUrls)) {
          _tmpCounter = null;
        } else {
          final String _tmpDirections;
          if (_cursor.isNull(_cursorIndexOfDirections)) {
            _tmpDirections = null;
          } else {
            _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
          }
          final List<String> _tmpDirectionsImageUrls;
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfDirectionsImageUrls)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDirectionsImageUrls);
          }
          _tmpDirectionsImageUrls = converter.fromJson(_tmp_4);
          _tmpCounter = new PieCounterObject(_tmpDirections,_tmpDirectionsImageUrls);
        }
        final AlreVexObject _tmpAlreVex;
        if (_cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfBadge)) {
          _tmpAlreVex = null;
        } else {
          final String _tmpExpirationDate;
          if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
            _tmpExpirationDate = null;
          } else {
            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
          }
          final String _tmpStatus_1;
          if (_cursor.isNull(_cursorIndexOfStatus_1)) {
            _tmpStatus_1 = null;
          } else {
            _tmpStatus_1 = _cursor.getString(_cursorIndexOfStatus_1);
          }
          final String _tmpBadge;
          if (_cursor.isNull(_cursorIndexOfBadge)) {
            _tmpBadge = null;
          } else {
            _tmpBadge = _cursor.getString(_cursorIndexOfBadge);
          }
          _tmpAlreVex = new AlreVexObject(_tmpExpirationDate,_tmpStatus_1,_tmpBadge);
        }
        final OrderPropertyObject _tmpOrderProperty;
        if (_cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfFormattedAddress)) {
          _tmpOrderProperty = null;
        } else {
          final String _tmpCity;
          if (_cursor.isNull(_cursorIndexOfCity)) {
            _tmpCity = null;
          } else {
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
          }
          final String _tmpCountry;
          if (_cursor.isNull(_cursorIndexOfCountry)) {
            _tmpCountry = null;
          } else {
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
          }
          final String _tmpFormattedAddress;
          if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
            _tmpFormattedAddress = null;
          } else {
            _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
          }
          _tmpOrderProperty = new OrderPropertyObject(_tmpCity,_tmpCountry,_tmpFormattedAddress);
        }
        final SuggestedActionObject _tmpSuggestedAction;
        if (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfInstructions)) {
          _tmpSuggestedAction = null;
        } else {
          final String _tmpCode;
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
          }
          final String _tmpInstructions;
          if (_cursor.isNull(_cursorIndexOfInstructions)) {
            _tmpInstructions = null;
          } else {
            _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
          }
          _tmpSuggestedAction = new SuggestedActionObject(_tmpCode,_tmpInstructions);
        }
        // Each row becomes its own OrderEntity, built with the same mapping and nested-object
        // rules as getById.
        _item = new OrderEntity(_tmpId,_tmpShortCode,_tmpStatus,_tmpStatusDescription,_tmpCreatedAt,_tmpExpiresAt,_tmpName,_tmpUserRequestedReview,_tmpProofsNeededToSubmit,_tmpPreApproved,_tmpCounter,_tmpEligibleForAlreVex,_tmpAlreVex,_tmpFlowType,_tmpOrderProperty,_tmpTotalAmount,_tmpRefundAmount,_tmpRegion,_tmpSuggestedAction);
        _result.add(_item);
      }
    } catch (Exception e) {
      // Same failure handling as getById: the partly built list is discarded, resources are
      // released and the exception is rethrown.
      if (_ffDaoSpan != null) {
        _ffDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _ffDaoSpan.setThrowable(e);
      }
      _cursor.close();
      if (_ffDaoSpan != null) {
        _ffDaoSpan.finish();
      }
      _statement.release();
      throw e;
    } catch (Throwable t) {
      _cursor.close();
      if (_ffDaoSpan != null) {
        _ffDaoSpan.finish();
      }
      _statement.release();
      throw t;
    }
    _cursor.close();
    if (_ffDaoSpan != null) {
      _ffDaoSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  /**
   * Returns a Flow of the whole table instead of a one-off read. No span is opened here, because
   * the query only runs when the Flow is collected and then again after each change.
   */
  @Override
  public Flow<List<OrderEntity>> observeAll() {
    final String _sql = "SELECT * FROM `order`";
    // Acquired once and reused by every run of the callable below, so it is not released at the
    // end of call; finalize hands it back instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // With false, createFlow runs each query outside a transaction, and it watches the tables
    // named here. Collecting the Flow runs call once for the first emission. Each committed write
    // to order, including deleteAll and the upserts above, then triggers another run and a new
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"order"}, new Callable<List<OrderEntity>>() {
      @Override
      @NonNull
      public List<OrderEntity> call() throws Exception {
        // The span is looked up at each run, so it attaches to whatever span is active where the
        // query executes. When none is active, the run records nothing.
        ISpan __ffSpan = Sentry.getSpan();
        final ISpan _ffDaoSpan = __ffSpan != null ? __ffSpan.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.OrderDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<OrderEntity> _result;
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCode");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDescription");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUserRequestedReview = CursorUtil.getColumnIndexOrThrow(_cursor, "userRequestedReview");
          final int _cursorIndexOfProofsNeededToSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "proofsNeededToSubmit");
          final int _cursorIndexOfPreApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "preApproved");
          final int _cursorIndexOfEligibleForAlreVex = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibleForAlreVex");
          final int _cursorIndexOfFlowType = CursorUtil.getColumnIndexOrThrow(_cursor, "flowType");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfRefundAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refundAmount");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "counter_directions");
          final int _cursorIndexOfDirectionsImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "counter_directionsImageUrls");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "alreVex_expirationDate");
          final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "alreVex_status");
          final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "alreVex_badge");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "property_city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "property_country");
          final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "property_formattedAddress");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "action_code");
          final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "action_instructions");
          // An empty table emits an empty list rather than null.
          _result = new ArrayList<OrderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OrderEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpShortCode;
            if (_cursor.isNull(_cursorIndexOfShortCode)) {
              _tmpShortCode = null;
            } else {
              _tmpShortCode = _cursor.getString(_cursorIndexOfShortCode);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpStatusDescription;
            if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
              _tmpStatusDescription = null;
            } else {
              _tmpStatusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiresAt;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null;
            } else {
              _tmpExpiresAt = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpUserRequestedReview;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUserRequestedReview);
            _tmpUserRequestedReview = _tmp != 0;
            final List<String> _tmpProofsNeededToSubmit;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProofsNeededToSubmit)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProofsNeededToSubmit);
            }
            _tmpProofsNeededToSubmit = converter.fromJson(_tmp_1);
            final boolean _tmpPreApproved;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPreApproved);
            _tmpPreApproved = _tmp_2 != 0;
            final boolean _tmpEligibleForAlreVex;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEligibleForAlreVex);
            _tmpEligibleForAlreVex = _tmp_3 != 0;
            final String _tmpFlowType;
            if (_cursor.isNull(_cursorIndexOfFlowType)) {
              _tmpFlowType = null;
            } else {
              _tmpFlowType = _cursor.getString(_cursorIndexOfFlowType);
            }
            final String _tmpTotalAmount;
            if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
              _tmpTotalAmount = null;
            } else {
              _tmpTotalAmount = _cursor.getString(_cursorIndexOfTotalAmount);
            }
            final String _tmpRefundAmount;
            if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
              _tmpRefundAmount = null;
            } else {
              _tmpRefundAmount = _cursor.getString(_cursorIndexOfRefundAmount);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final PieCounterObject _tmpCounter;
            if (_cursor.isNull(_cursorIndexOfDirections) && _cursor.isNull(_cursorIndexOfDirectionsImageUrls)) {
              _tmpCounter = null;
            } else {
              final String _tmpDirections;
              if (_cursor.isNull(_cursorIndexOfDirections)) {
                _tmpDirections = null;
              } else {
                _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
              }
              final List<String> _tmpDirectionsImageUrls;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDirectionsImageUrls)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfDirectionsImageUrls);
              }
              _tmpDirectionsImageUrls = converter.fromJson(_tmp_4);
              _tmpCounter = new PieCounterObject(_tmpDirections,_tmpDirectionsImageUrls);
            }
            final AlreVexObject _tmpAlreVex;
            if (_cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfBadge)) {
              _tmpAlreVex = null;
            } else {
              final String _tmpExpirationDate;
              if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                _tmpExpirationDate = null;
              } else {
                _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
              }
              final String _tmpStatus_1;
              if (_cursor.isNull(_cursorIndexOfStatus_1)) {
                _tmpStatus_1 = null;
              } else {
                _tmpStatus_1 = _cursor.getString(_cursorIndexOfStatus_1);
              }
              final String _tmpBadge;
              if (_cursor.isNull(_cursorIndexOfBadge)) {
                _tmpBadge = null;
              } else {
                _tmpBadge = _cursor.getString(_cursorIndexOfBadge);
              }
              _tmpAlreVex = new AlreVexObject(_tmpExpirationDate,_tmpStatus_1,_tmpBadge);
            }
            final OrderPropertyObject _tmpOrderProperty;
            if (_cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfFormattedAddress)) {
              _tmpOrderProperty = null;
            } else {
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              final String _tmpFormattedAddress;
              if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
                _tmpFormattedAddress = null;
              } else {
                _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
              }
              _tmpOrderProperty = new OrderPropertyObject(_tmpCity,_tmpCountry,_tmpFormattedAddress);
            }
            final SuggestedActionObject _tmpSuggestedAction;
            if (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfInstructions)) {
              _tmpSuggestedAction = null;
            } else {
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final String _tmpInstructions;
              if (_cursor.isNull(_cursorIndexOfInstructions)) {
                _tmpInstructions = null;
              } else {
                _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
              }
              _tmpSuggestedAction = new SuggestedActionObject(_tmpCode,_tmpInstructions);
            }
            _item = new OrderEntity(_tmpId,_tmpShortCode,_tmpStatus,_tmpStatusDescription,_tmpCreatedAt,_tmpExpiresAt,_tmpName,_tmpUserRequestedReview,_tmpProofsNeededToSubmit,_tmpPreApproved,_tmpCounter,_tmpEligibleForAlreVex,_tmpAlreVex,_tmpFlowType,_tmpOrderProperty,_tmpTotalAmount,_tmpRefundAmount,_tmpRegion,_tmpSuggestedAction);
            _result.add(_item);
          }
        } catch (Exception e) {
          // On failure the cursor is closed and the span finished, but the statement is kept
          // because the callable owns it and finalize releases it. The exception propagates out of
          // call into the Flow, which ends it for the collector.
          if (_ffDaoSpan != null) {
            _ffDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _ffDaoSpan.setThrowable(e);
          }
          _cursor.close();
          if (_ffDaoSpan != null) {
            _ffDaoSpan.finish();
          }
          throw e;
        } catch (Throwable t) {
          _cursor.close();
          if (_ffDaoSpan != null) {
            _ffDaoSpan.finish();
          }
          throw t;
        }
        _cursor.close();
        if (_ffDaoSpan != null) {
          _ffDaoSpan.finish(SpanStatus.OK);
        }
        return _result;
      }

      // Returns the shared statement to the pool when the garbage collector reclaims the callable.
      // That happens only after the Flow and everything referencing the callable are gone, so the
      // timing is up to the collector, not to the Flow's cancellation.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Watches one order by id. The Flow emits the mapped entity, or null when no row has that id. It
   * emits again after every committed change to the order table, including changes to other rows.
   */
  @Override
  public Flow<OrderEntity> observeById(String orderId) {
    final String _sql = "SELECT * FROM `order` WHERE id IN (?)";
    // Bound once here with orderId, so every rerun queries the same id; a null orderId binds NULL,
    // and each emission is then null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orderId);
    }
    // Same change-tracking setup as observeAll, watching only the order table, with a callable
    // that may return null.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"order"}, new Callable<OrderEntity>() {
      @Override
      @Nullable
      public OrderEntity call() throws Exception {
        // A per-run span, looked up where the query executes, as in observeAll.
        ISpan __ffSpan = Sentry.getSpan();
        final ISpan _ffDaoSpan = __ffSpan != null ? __ffSpan.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.OrderDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final OrderEntity _result;
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfShortCode = CursorUtil.getColumnIndexOrThrow(_cursor, "shortCode");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "statusDescription");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUserRequestedReview = CursorUtil.getColumnIndexOrThrow(_cursor, "userRequestedReview");
          final int _cursorIndexOfProofsNeededToSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "proofsNeededToSubmit");
          final int _cursorIndexOfPreApproved = CursorUtil.getColumnIndexOrThrow(_cursor, "preApproved");
          final int _cursorIndexOfEligibleForAlreVex = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibleForAlreVex");
          final int _cursorIndexOfFlowType = CursorUtil.getColumnIndexOrThrow(_cursor, "flowType");
          final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAmount");
          final int _cursorIndexOfRefundAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "refundAmount");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "counter_directions");
          final int _cursorIndexOfDirectionsImageUrls = CursorUtil.getColumnIndexOrThrow(_cursor, "counter_directionsImageUrls");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "alreVex_expirationDate");
          final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "alreVex_status");
          final int _cursorIndexOfBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "alreVex_badge");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "property_city");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "property_country");
          final int _cursorIndexOfFormattedAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "property_formattedAddress");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "action_code");
          final int _cursorIndexOfInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "action_instructions");
          // At most the first row is used, as in getById.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpShortCode;
            if (_cursor.isNull(_cursorIndexOfShortCode)) {
              _tmpShortCode = null;
            } else {
              _tmpShortCode = _cursor.getString(_cursorIndexOfShortCode);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpStatusDescription;
            if (_cursor.isNull(_cursorIndexOfStatusDescription)) {
              _tmpStatusDescription = null;
            } else {
              _tmpStatusDescription = _cursor.getString(_cursorIndexOfStatusDescription);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpExpiresAt;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null;
            } else {
              _tmpExpiresAt = _cursor.getString(_cursorIndexOfExpiresAt);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpUserRequestedReview;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUserRequestedReview);
            _tmpUserRequestedReview = _tmp != 0;
            final List<String> _tmpProofsNeededToSubmit;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProofsNeededToSubmit)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProofsNeededToSubmit);
            }
            _tmpProofsNeededToSubmit = converter.fromJson(_tmp_1);
            final boolean _tmpPreApproved;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfPreApproved);
            _tmpPreApproved = _tmp_2 != 0;
            final boolean _tmpEligibleForAlreVex;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEligibleForAlreVex);
            _tmpEligibleForAlreVex = _tmp_3 != 0;
            final String _tmpFlowType;
            if (_cursor.isNull(_cursorIndexOfFlowType)) {
              _tmpFlowType = null;
            } else {
              _tmpFlowType = _cursor.getString(_cursorIndexOfFlowType);
            }
            final String _tmpTotalAmount;
            if (_cursor.isNull(_cursorIndexOfTotalAmount)) {
              _tmpTotalAmount = null;
            } else {
              _tmpTotalAmount = _cursor.getString(_cursorIndexOfTotalAmount);
            }
            final String _tmpRefundAmount;
            if (_cursor.isNull(_cursorIndexOfRefundAmount)) {
              _tmpRefundAmount = null;
            } else {
              _tmpRefundAmount = _cursor.getString(_cursorIndexOfRefundAmount);
            }
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            final PieCounterObject _tmpCounter;
            if (_cursor.isNull(_cursorIndexOfDirections) && _cursor.isNull(_cursorIndexOfDirectionsImageUrls)) {
              _tmpCounter = null;
            } else {
              final String _tmpDirections;
              if (_cursor.isNull(_cursorIndexOfDirections)) {
                _tmpDirections = null;
              } else {
                _tmpDirections = _cursor.getString(_cursorIndexOfDirections);
              }
              final List<String> _tmpDirectionsImageUrls;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfDirectionsImageUrls)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfDirectionsImageUrls);
              }
              _tmpDirectionsImageUrls = converter.fromJson(_tmp_4);
              _tmpCounter = new PieCounterObject(_tmpDirections,_tmpDirectionsImageUrls);
            }
            final AlreVexObject _tmpAlreVex;
            if (_cursor.isNull(_cursorIndexOfExpirationDate) && _cursor.isNull(_cursorIndexOfStatus_1) && _cursor.isNull(_cursorIndexOfBadge)) {
              _tmpAlreVex = null;
            } else {
              final String _tmpExpirationDate;
              if (_cursor.isNull(_cursorIndexOfExpirationDate)) {
                _tmpExpirationDate = null;
              } else {
                _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
              }
              final String _tmpStatus_1;
              if (_cursor.isNull(_cursorIndexOfStatus_1)) {
                _tmpStatus_1 = null;
              } else {
                _tmpStatus_1 = _cursor.getString(_cursorIndexOfStatus_1);
              }
              final String _tmpBadge;
              if (_cursor.isNull(_cursorIndexOfBadge)) {
                _tmpBadge = null;
              } else {
                _tmpBadge = _cursor.getString(_cursorIndexOfBadge);
              }
              _tmpAlreVex = new AlreVexObject(_tmpExpirationDate,_tmpStatus_1,_tmpBadge);
            }
            final OrderPropertyObject _tmpOrderProperty;
            if (_cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfFormattedAddress)) {
              _tmpOrderProperty = null;
            } else {
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              final String _tmpCountry;
              if (_cursor.isNull(_cursorIndexOfCountry)) {
                _tmpCountry = null;
              } else {
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
              }
              final String _tmpFormattedAddress;
              if (_cursor.isNull(_cursorIndexOfFormattedAddress)) {
                _tmpFormattedAddress = null;
              } else {
                _tmpFormattedAddress = _cursor.getString(_cursorIndexOfFormattedAddress);
              }
              _tmpOrderProperty = new OrderPropertyObject(_tmpCity,_tmpCountry,_tmpFormattedAddress);
            }
            final SuggestedActionObject _tmpSuggestedAction;
            if (_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfInstructions)) {
              _tmpSuggestedAction = null;
            } else {
              final String _tmpCode;
              if (_cursor.isNull(_cursorIndexOfCode)) {
                _tmpCode = null;
              } else {
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
              }
              final String _tmpInstructions;
              if (_cursor.isNull(_cursorIndexOfInstructions)) {
                _tmpInstructions = null;
              } else {
                _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
              }
              _tmpSuggestedAction = new SuggestedActionObject(_tmpCode,_tmpInstructions);
            }
            _result = new OrderEntity(_tmpId,_tmpShortCode,_tmpStatus,_tmpStatusDescription,_tmpCreatedAt,_tmpExpiresAt,_tmpName,_tmpUserRequestedReview,_tmpProofsNeededToSubmit,_tmpPreApproved,_tmpCounter,_tmpEligibleForAlreVex,_tmpAlreVex,_tmpFlowType,_tmpOrderProperty,_tmpTotalAmount,_tmpRefundAmount,_tmpRegion,_tmpSuggestedAction);
          } else {
            // A missing row is emitted as null, for example after deleteAll removes it, so
            // collectors must accept null values.
            _result = null;
          }
        } catch (Exception e) {
          if (_ffDaoSpan != null) {
            _ffDaoSpan.setStatus(SpanStatus.INTERNAL_ERROR);
            _ffDaoSpan.setThrowable(e);
          }
          _cursor.close();
          if (_ffDaoSpan != null) {
            _ffDaoSpan.finish();
          }
          // As in observeAll, the statement outlives this failure and is released only in
          // finalize.
          throw e;
        } catch (Throwable t) {
          _cursor.close();
          if (_ffDaoSpan != null) {
            _ffDaoSpan.finish();
          }
          throw t;
        }
        _cursor.close();
        if (_ffDaoSpan != null) {
          _ffDaoSpan.finish(SpanStatus.OK);
        }
        return _result;
      }

      // Releases the statement bound with orderId once the callable is garbage collected, as
      // observeAll does for its own statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * An empty list means Room need not supply any converter instances for this DAO; the
   * StringListConverter it uses is created directly in the converter field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

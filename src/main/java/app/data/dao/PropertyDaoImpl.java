/*
 * Stores and reads property rows in an SQLite table through Room, flattening each PropertyEntity's
 * scalar fields and its optional embedded address into one row of columns. Writes go through one
 * reusable INSERT OR REPLACE adapter and one reusable DELETE statement, each run inside a database
 * transaction. Reads bind a RoomSQLiteQuery, walk the cursor and rebuild entities, turning an
 * address column group that is entirely NULL back into a null address. When a Sentry span is
 * active, each DAO method except getRequiredConverters opens a child span, marks it OK or
 * INTERNAL_ERROR and finishes it on every exit path.
 */
package app.data.dao;

import android.database.Cursor;

import io.sentry.Sentry;
import io.sentry.SpanStatus;
import io.sentry.ISpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.PropertyAddressObject;
import model.PropertyEntity;

/**
 * An instance owns one database handle plus two statement helpers built once in the constructor,
 * so every call on the instance reuses the same compiled SQL.
 */
@SuppressWarnings("unchecked")
public final class PropertyDaoImpl implements PropertyDao {
  private final androidx.room.RoomDatabase __db;

  /**
   * Because the SQL uses INSERT OR REPLACE, a row that clashes with an existing row on a unique or
   * primary key replaces that row instead of making the insert fail.
   */
  private final androidx.room.EntityInsertionAdapter<PropertyEntity> __insertionAdapterOfPropertyEntity;

  /**
   * Shared statement for clearing the table; each use must acquire it and release it again so
   * later calls can reuse it.
   */
  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PropertyDaoImpl(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPropertyEntity = new androidx.room.EntityInsertionAdapter<PropertyEntity>(__db) {
      @Override
      protected String createQuery() {
        // The eleven placeholders follow this column order, and bind below must fill index 1 to 11
        // in exactly the same order.
        return "INSERT OR REPLACE INTO `property` (`id`,`name`,`description`,`categoryId`,`isAssociatedWithPieCounter`,`address_address1`,`address_address2`,`address_city`,`address_countryId`,`address_postalCode`,`address_latlon`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final PropertyEntity entity) {
        // Each nullable reference field is bound as SQL NULL when absent, because binding a null
        // String directly is not done here.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(4);
        } else {
          // categoryId is written as a long but read back with getInt, so it round-trips only
          // within the int range.
          statement.bindLong(4, entity.getCategoryId());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers treat any
        // nonzero value as true.
        _tmp = entity.isAssociatedWithPieCounter() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final PropertyAddressObject _tmpAddress;
        _tmpAddress = entity.getAddress();
        // A non-null address whose six fields are all null is written as six NULL columns, and the
        // readers then return it as a null address rather than an empty object.
        if (_tmpAddress != null) {
          if (_tmpAddress.getAddress1() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpAddress.getAddress1());
          }
          if (_tmpAddress.getAddress2() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpAddress.getAddress2());
          }
          if (_tmpAddress.getCity() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpAddress.getCity());
          }
          if (_tmpAddress.getCountryId() == null) {
            statement.bindNull(9);
          } else {
            // countryId is bound as a long and read back with getInt, like categoryId.
            statement.bindLong(9, _tmpAddress.getCountryId());
          }
          if (_tmpAddress.getPostalCode() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpAddress.getPostalCode());
          }
          if (_tmpAddress.getLatlon() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpAddress.getLatlon());
          }
        } else {
          // With no address, all six address placeholders still get a value, so the row has NULL
          // in every address column.
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM property";
      }
    };
  }

  /**
   * Returns an empty list because every column is mapped inline, with no type converter classes
   * involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // A child span is made only when a span is already active; otherwise _span stays null and
    // every tracing step below is skipped.
    final ISpan _optionalSpan = Sentry.getSpan();
    final ISpan _span = _optionalSpan != null ? _optionalSpan.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.PropertyDao") : null;
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and handed back in the
    // finally block, so it is returned even when the delete fails.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marking success before endTransaction makes the delete commit; if executeUpdateDelete
      // throws, this line is skipped and endTransaction rolls it back.
      this.__db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      // The exception is rethrown unchanged after it is recorded on the span, so callers still see
      // the original failure.
      throw _exception;
    } finally {
      // Runs on both paths in this order: close the transaction, return the statement, then close
      // the span.
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public void replaceAll(final List<PropertyEntity> properties) {
    final ISpan _optionalSpan = Sentry.getSpan();
    final ISpan _span = _optionalSpan != null ? _optionalSpan.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.PropertyDao") : null;
    // The transaction wraps the whole delegated call, so any database calls made inside the
    // default body join it and commit or roll back as one unit.
    this.__db.beginTransaction();
    try {
      // Runs the interface's default implementation inside one transaction.
      PropertyDao.DefaultImpls.replaceAll(this, properties);
      this.__db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      this.__db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public void insertAll(final List<PropertyEntity> properties) {
    final ISpan _optionalSpan = Sentry.getSpan();
    final ISpan _span = _optionalSpan != null ? _optionalSpan.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.PropertyDao") : null;
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The adapter binds and runs the insert once per list element; since this runs in one
      // transaction, a failure on any element rolls back the rows already inserted by this call.
      this.__insertionAdapterOfPropertyEntity.insert(properties);
      this.__db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      this.__db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public PropertyEntity getById(final String id) {
    final ISpan _optionalSpan = Sentry.getSpan();
    final ISpan _span = _optionalSpan != null ? _optionalSpan.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.PropertyDao") : null;
    // With a single bound value, IN (?) acts as an equality test; a null id binds NULL, which
    // matches no row, so the method returns null.
    final String _sql = "SELECT * FROM property WHERE id IN (?)";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.__db.assertNotSuspendingTransaction();
    // Runs the query and returns a cursor that this method must close on every path.
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
    final PropertyEntity _result;
    try {
      try {
        // Columns are looked up by name, so the order of columns in SELECT * does not matter; a
        // missing column makes the lookup throw, and the outer catch then closes everything and
        // rethrows.
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
        final int _cursorIndexOfIsAssociatedWithPieCounter = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAssociatedWithPieCounter");
        final int _cursorIndexOfAddressAddress1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address_address1");
        final int _cursorIndexOfAddressAddress2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address_address2");
        final int _cursorIndexOfAddressCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address_city");
        final int _cursorIndexOfAddressCountryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address_countryId");
        final int _cursorIndexOfAddressPostalCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address_postalCode");
        final int _cursorIndexOfAddressLatlon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address_latlon");
        // Only the first row is read; if the query returns nothing, the result is null rather than
        // an exception.
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final Integer _tmpCategoryId;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            // The category is read as int from a column written as long.
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          }
          final boolean _tmpIsAssociatedWithPieCounter;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsAssociatedWithPieCounter);
          _tmpIsAssociatedWithPieCounter = _tmp != 0;
          final PropertyAddressObject _tmpAddress;
          // The address is rebuilt only when at least one of its six columns is non-NULL; for
          // example, a row with only address_city set yields an address with that city and five
          // null fields.
          if ((((((_cursor.isNull(_cursorIndexOfAddressAddress1)) && (_cursor.isNull(_cursorIndexOfAddressAddress2))) && (_cursor.isNull(_cursorIndexOfAddressCity))) && (_cursor.isNull(_cursorIndexOfAddressCountryId))) && (_cursor.isNull(_cursorIndexOfAddressPostalCode))) && (_cursor.isNull(_cursorIndexOfAddressLatlon))) {
            _tmpAddress = null;
          } else {
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddressAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddressAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddressAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddressAddress2);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfAddressCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfAddressCity);
            }
            final Integer _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfAddressCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getInt(_cursorIndexOfAddressCountryId);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfAddressPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfAddressPostalCode);
            }
            final String _tmpLatlon;
            if (_cursor.isNull(_cursorIndexOfAddressLatlon)) {
              _tmpLatlon = null;
            } else {
              _tmpLatlon = _cursor.getString(_cursorIndexOfAddressLatlon);
            }
            _tmpAddress = new PropertyAddressObject(_tmpAddress1,_tmpAddress2,_tmpCity,_tmpCountryId,_tmpPostalCode,_tmpLatlon);
          }
          // The constructor takes the address before the flag, which differs from the column order
          // used by the insert.
          _result = new PropertyEntity(_tmpId,_tmpName,_tmpDescription,_tmpCategoryId,_tmpAddress,_tmpIsAssociatedWithPieCounter);
        } else {
          _result = null;
        }
      } catch (Exception _exception) {
        if (_span != null) {
          _span.setStatus(SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(_exception);
        }
        throw _exception;
      }
    } catch (Throwable _throwable) {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      _statement.release();
      throw _throwable;
    }
    // On success the cleanup order is the same as on failure, but here the span is finished
    // explicitly with OK.
    _cursor.close();
    if (_span != null) {
      _span.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  @Override
  public int count() {
    final ISpan _optionalSpan = Sentry.getSpan();
    final ISpan _span = _optionalSpan != null ? _optionalSpan.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.PropertyDao") : null;
    // COUNT(id) counts only rows whose id is not NULL, so a row with a NULL id is left out of the
    // total.
    final String _sql = "SELECT COUNT(id) FROM property";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
    final int _result;
    try {
      try {
        // An aggregate query yields one row; if the cursor has none anyway, the count falls back
        // to 0.
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
      } catch (Exception _exception) {
        if (_span != null) {
          _span.setStatus(SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(_exception);
        }
        throw _exception;
      }
    } catch (Throwable _throwable) {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      _statement.release();
      throw _throwable;
    }
    _cursor.close();
    if (_span != null) {
      _span.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  @Override
  public List<PropertyEntity> getAll() {
    final ISpan _optionalSpan = Sentry.getSpan();
    final ISpan _span = _optionalSpan != null ? _optionalSpan.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.PropertyDao") : null;
    final String _sql = "SELECT * FROM property";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
    final List<PropertyEntity> _result;
    try {
      try {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
        final int _cursorIndexOfIsAssociatedWithPieCounter = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAssociatedWithPieCounter");
        final int _cursorIndexOfAddressAddress1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address_address1");
        final int _cursorIndexOfAddressAddress2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address_address2");
        final int _cursorIndexOfAddressCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address_city");
        final int _cursorIndexOfAddressCountryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address_countryId");
        final int _cursorIndexOfAddressPostalCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address_postalCode");
        final int _cursorIndexOfAddressLatlon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address_latlon");
        // The list is sized from the cursor's row count; an empty table gives an empty list, never
        // null.
        _result = new ArrayList<PropertyEntity>(_cursor.getCount());
        // The cursor starts before the first row, so moveToNext visits every row, including the
        // first.
        while (_cursor.moveToNext()) {
          final PropertyEntity _item;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final Integer _tmpCategoryId;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategoryId = null;
          } else {
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
          }
          final boolean _tmpIsAssociatedWithPieCounter;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsAssociatedWithPieCounter);
          _tmpIsAssociatedWithPieCounter = _tmp != 0;
          final PropertyAddressObject _tmpAddress;
          // Uses the same all-NULL rule as getById: only a row with every address column NULL gets
          // a null address.
          if ((((((_cursor.isNull(_cursorIndexOfAddressAddress1)) && (_cursor.isNull(_cursorIndexOfAddressAddress2))) && (_cursor.isNull(_cursorIndexOfAddressCity))) && (_cursor.isNull(_cursorIndexOfAddressCountryId))) && (_cursor.isNull(_cursorIndexOfAddressPostalCode))) && (_cursor.isNull(_cursorIndexOfAddressLatlon))) {
            _tmpAddress = null;
          } else {
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddressAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddressAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddressAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddressAddress2);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfAddressCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfAddressCity);
            }
            final Integer _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfAddressCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getInt(_cursorIndexOfAddressCountryId);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfAddressPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfAddressPostalCode);
            }
            final String _tmpLatlon;
            if (_cursor.isNull(_cursorIndexOfAddressLatlon)) {
              _tmpLatlon = null;
            } else {
              _tmpLatlon = _cursor.getString(_cursorIndexOfAddressLatlon);
            }
            _tmpAddress = new PropertyAddressObject(_tmpAddress1,_tmpAddress2,_tmpCity,_tmpCountryId,_tmpPostalCode,_tmpLatlon);
          }
          // Each rebuilt entity is added in cursor order; the query has no ORDER BY, so that order
          // is whatever SQLite returns.
          _item = new PropertyEntity(_tmpId,_tmpName,_tmpDescription,_tmpCategoryId,_tmpAddress,_tmpIsAssociatedWithPieCounter);
          _result.add(_item);
        }
      } catch (Exception _exception) {
        if (_span != null) {
          _span.setStatus(SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(_exception);
        }
        throw _exception;
      }
    } catch (Throwable _throwable) {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      _statement.release();
      throw _throwable;
    }
    _cursor.close();
    if (_span != null) {
      _span.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }
}

/*
 * Reads and writes rows of the airport table through a Room database, and reports each call to a
 * Sentry child span when a parent span is active. The three writes (insert, deleteAll, replaceAll)
 * run inside a database transaction. That transaction commits only if setTransactionSuccessful is
 * reached. Any exception leaves it uncommitted, marks the span as failed and is rethrown. The two
 * reads bind a pooled query and map each cursor row to an AirportEntity by column name. Once the
 * query has run, they close the cursor, finish the span and release the query on both the normal
 * and the exceptional path. The insertion adapter and the shared delete statement are built once
 * in the constructor and reused across calls.
 */
package app.data.dao;

import android.database.Cursor;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import model.AirportEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AirportDaoImpl implements AirportDao {
  private final RoomDatabase database;

  // Compiles the insert-or-replace statement once and binds one AirportEntity per row; only insert
  // uses it.
  private final EntityInsertionAdapter<AirportEntity> insertionAdapter;

  // Shared compiled DELETE. Each acquire must be paired with a release so the next deleteAll can
  // reuse it.
  private final SharedSQLiteStatement deleteAllStatement;

  public AirportDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<AirportEntity>(database) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 is not written
        // with key 0, while an id of 42 is written as 42. OR REPLACE removes any existing row that
        // collides on a key or unique column instead of failing the insert.
        return "INSERT OR REPLACE INTO `airport` (`id`,`iata`,`name`,`country_alpha2`,`country_name`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final AirportEntity entity) {
        // Positions 1 to 7 must match the column order in the insert text; changing one side
        // without the other writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        // Each nullable text field is bound as SQL NULL explicitly when absent, rather than being
        // passed to bindString.
        if (entity.getIata() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIata());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getCountryAlpha2Code() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCountryAlpha2Code());
        }
        if (entity.getCountryName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCountryName());
        }
        // Latitude and longitude are primitive doubles, so they are always bound as numbers and
        // never as NULL.
        statement.bindDouble(6, entity.getLatitude());
        statement.bindDouble(7, entity.getLongitude());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM airport";
        return _query;
      }
    };
  }

  // Empty because every column maps directly to an int, a double or a String, so no type
  // converters are involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Sentry.getSpan returns the active span or null. A child is opened only when one exists,
    // which is why every later span call checks for null.
    final ISpan _span = Sentry.getSpan();
    ISpan _databaseSpan = null;
    if (_span != null) {
      _databaseSpan = _span.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.AirportDao");
    }
    // Checked before the statement is acquired, so a call from inside a suspending Room
    // transaction fails before touching the database.
    database.assertNotSuspendingTransaction();
    // Must be matched by the release in the finally block; without it the shared statement would
    // stay marked as in use.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // endTransaction commits only after this call. If executeUpdateDelete throws, this line is
      // skipped and the delete is rolled back, leaving the table unchanged.
      database.setTransactionSuccessful();
      if (_databaseSpan != null) {
        _databaseSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_databaseSpan != null) {
        _databaseSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _databaseSpan.setThrowable(e);
      }
      // Rethrown after being recorded, so callers still see the original failure.
      throw e;
    } finally {
      // Runs on every exit: commits or rolls back first, then returns the statement and closes the
      // span.
      database.endTransaction();
      deleteAllStatement.release(_stmt);
      if (_databaseSpan != null) {
        _databaseSpan.finish();
      }
    }
  }

  @Override
  public void replaceAll(final List<AirportEntity> airportList) {
    final ISpan _span = Sentry.getSpan();
    ISpan _databaseSpan = null;
    if (_span != null) {
      _databaseSpan = _span.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.AirportDao");
    }
    // Android transactions nest, so transactions opened on this database by the default
    // implementation become part of this one. If it throws, endTransaction runs without
    // setTransactionSuccessful and none of its writes commit.
    database.beginTransaction();
    try {
      // Runs the interface's default implementation inside one transaction.
      AirportDao.DefaultImpls.replaceAll(this, airportList);
      database.setTransactionSuccessful();
      if (_databaseSpan != null) {
        _databaseSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_databaseSpan != null) {
        _databaseSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _databaseSpan.setThrowable(e);
      }
      throw e;
    } finally {
      database.endTransaction();
      if (_databaseSpan != null) {
        _databaseSpan.finish();
      }
    }
  }

  @Override
  public void insert(final List<AirportEntity> airportList) {
    final ISpan _span = Sentry.getSpan();
    ISpan _databaseSpan = null;
    if (_span != null) {
      _databaseSpan = _span.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.AirportDao");
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Executes the bound statement once per list element, in list order. An empty list writes
      // nothing. Because all rows share one transaction, a failure on any element also undoes the
      // rows written before it.
      insertionAdapter.insert(airportList);
      database.setTransactionSuccessful();
      if (_databaseSpan != null) {
        _databaseSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_databaseSpan != null) {
        _databaseSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _databaseSpan.setThrowable(e);
      }
      throw e;
    } finally {
      database.endTransaction();
      if (_databaseSpan != null) {
        _databaseSpan.finish();
      }
    }
  }

  @Override
  public AirportEntity findByIata(final String code) {
    final ISpan _span = Sentry.getSpan();
    ISpan _databaseSpan = null;
    if (_span != null) {
      _databaseSpan = _span.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.AirportDao");
    }
    // IN with one placeholder compares against a single value, so it acts like iata = ?. A null
    // code binds NULL, which matches no row and makes the method return null.
    final String _sql = "SELECT * FROM airport WHERE iata in (?)";
    // Taken from a shared pool with one argument slot. It is released only after the cursor is
    // closed, on both exit paths.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    final AirportEntity _result;
    try {
      try {
        // Columns are found by name, so column order in the table does not matter. A missing
        // column throws, and the catch below records it.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIata = CursorUtil.getColumnIndexOrThrow(_cursor, "iata");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfCountryAlpha2Code = CursorUtil.getColumnIndexOrThrow(_cursor, "country_alpha2");
        final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        // Only the first row is read, and no match yields null. If several rows share the code,
        // which one is returned depends on SQLite's row order, since the query has no ORDER BY.
        if (_cursor.moveToFirst()) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpIata;
          if (_cursor.isNull(_cursorIndexOfIata)) {
            _tmpIata = null;
          } else {
            _tmpIata = _cursor.getString(_cursorIndexOfIata);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpCountryAlpha2Code;
          if (_cursor.isNull(_cursorIndexOfCountryAlpha2Code)) {
            _tmpCountryAlpha2Code = null;
          } else {
            _tmpCountryAlpha2Code = _cursor.getString(_cursorIndexOfCountryAlpha2Code);
          }
          final String _tmpCountryName;
          if (_cursor.isNull(_cursorIndexOfCountryName)) {
            _tmpCountryName = null;
          } else {
            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
          }
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          _result = new AirportEntity(_tmpId,_tmpIata,_tmpName,_tmpCountryAlpha2Code,_tmpCountryName,_tmpLatitude,_tmpLongitude);
        } else {
          _result = null;
        }
      } catch (Exception e) {
        if (_databaseSpan != null) {
          _databaseSpan.setStatus(SpanStatus.INTERNAL_ERROR);
          _databaseSpan.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable e) {
      _cursor.close();
      if (_databaseSpan != null) {
        // Finished without a status argument, so it keeps INTERNAL_ERROR when that was set above.
        // An Error that bypassed the inner catch leaves the span with no failure status.
        _databaseSpan.finish();
      }
      _statement.release();
      throw e;
    }
    // On the normal path the cursor is closed first, then the span is finished as OK and the query
    // goes back to the pool.
    _cursor.close();
    if (_databaseSpan != null) {
      _databaseSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  @Override
  public List<AirportEntity> getAll() {
    final ISpan _span = Sentry.getSpan();
    ISpan _databaseSpan = null;
    if (_span != null) {
      _databaseSpan = _span.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.AirportDao");
    }
    final String _sql = "SELECT * FROM airport";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    final List<AirportEntity> _result;
    try {
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIata = CursorUtil.getColumnIndexOrThrow(_cursor, "iata");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfCountryAlpha2Code = CursorUtil.getColumnIndexOrThrow(_cursor, "country_alpha2");
        final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
        // Sized to the row count up front. An empty table yields an empty list, not null.
        _result = new ArrayList<AirportEntity>(_cursor.getCount());
        // The cursor starts before the first row, so moveToNext visits each row exactly once,
        // including the first.
        while (_cursor.moveToNext()) {
          final AirportEntity _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpIata;
          if (_cursor.isNull(_cursorIndexOfIata)) {
            _tmpIata = null;
          } else {
            _tmpIata = _cursor.getString(_cursorIndexOfIata);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpCountryAlpha2Code;
          if (_cursor.isNull(_cursorIndexOfCountryAlpha2Code)) {
            _tmpCountryAlpha2Code = null;
          } else {
            _tmpCountryAlpha2Code = _cursor.getString(_cursorIndexOfCountryAlpha2Code);
          }
          final String _tmpCountryName;
          if (_cursor.isNull(_cursorIndexOfCountryName)) {
            _tmpCountryName = null;
          } else {
            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
          }
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          _item = new AirportEntity(_tmpId,_tmpIata,_tmpName,_tmpCountryAlpha2Code,_tmpCountryName,_tmpLatitude,_tmpLongitude);
          _result.add(_item);
        }
      } catch (Exception e) {
        if (_databaseSpan != null) {
          _databaseSpan.setStatus(SpanStatus.INTERNAL_ERROR);
          _databaseSpan.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable e) {
      _cursor.close();
      if (_databaseSpan != null) {
        _databaseSpan.finish();
      }
      _statement.release();
      throw e;
    }
    _cursor.close();
    if (_databaseSpan != null) {
      _databaseSpan.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }
}

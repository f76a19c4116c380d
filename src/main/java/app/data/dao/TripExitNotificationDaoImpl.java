/*
 * Keeps rows that pair a proof id string with an int notification id. Callers can store one pair,
 * look up or delete pairs by proof id, or clear the table. Writes run in a Room transaction that
 * commits only if setTransactionSuccessful is reached. Each call is reported to a Sentry child
 * span, when a parent span is active, marked OK or INTERNAL_ERROR. The two DELETE statements are
 * shared compiled statements acquired and released per call. The lookup uses a pooled query that
 * is released after its cursor is closed.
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
import model.TripExitNotificationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TripExitNotificationDaoImpl implements TripExitNotificationDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<TripExitNotificationEntity> insertionAdapter;

  // Holds one placeholder, which deleteByProofIds rebinds on each call before executing.
  private final SharedSQLiteStatement deleteByIdsStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public TripExitNotificationDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<TripExitNotificationEntity>(database) {
      @Override
      protected String createQuery() {
        // OR REPLACE overwrites a row that collides on a key or unique column, so storing a pair
        // never fails on such a collision.
        return "INSERT OR REPLACE INTO `tripExitNotification` (`proofId`,`notificationId`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final TripExitNotificationEntity entity) {
        // A missing proof id is bound as SQL NULL.
        if (entity.getProofId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getProofId());
        }
        // The int notification id is widened to long for binding and read back with getInt.
        statement.bindLong(2, entity.getNotificationId());
      }
    };
    this.deleteByIdsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // IN (?) with one placeholder matches one whole value. Passing "a,b" deletes only a row
        // whose proofId is exactly "a,b", not the rows "a" and "b".
        final String _query = "DELETE FROM tripExitNotification WHERE proofId IN (?)";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tripExitNotification";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final TripExitNotificationEntity tripExitNotification) {
    final ISpan _span = Sentry.getSpan();
    ISpan _databaseSpan = null;
    if (_span != null) {
      _databaseSpan = _span.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.TripExitNotificationDao");
    }
    database.assertNotSuspendingTransaction();
    // A single entity still gets its own transaction, so a failed insert leaves nothing behind.
    database.beginTransaction();
    try {
      insertionAdapter.insert(tripExitNotification);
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
  public void deleteByProofIds(final String proofIds) {
    final ISpan _span = Sentry.getSpan();
    ISpan _databaseSpan = null;
    if (_span != null) {
      _databaseSpan = _span.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.TripExitNotificationDao");
    }
    database.assertNotSuspendingTransaction();
    // Acquired before binding and released in the finally block so later calls can reuse the
    // compiled statement.
    final SupportSQLiteStatement _stmt = deleteByIdsStatement.acquire();
    int _argIndex = 1;
    // A null argument binds NULL, and proofId IN (NULL) is never true, so no row is deleted.
    if (proofIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, proofIds);
    }
    // Binding happens before the transaction starts; only the execution and commit run inside it.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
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
      deleteByIdsStatement.release(_stmt);
      if (_databaseSpan != null) {
        _databaseSpan.finish();
      }
    }
  }

  @Override
  public void deleteAll() {
    final ISpan _span = Sentry.getSpan();
    ISpan _databaseSpan = null;
    if (_span != null) {
      _databaseSpan = _span.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.TripExitNotificationDao");
    }
    database.assertNotSuspendingTransaction();
    // Same acquire-and-release pairing as the proof-id delete, but there are no arguments to bind.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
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
      deleteAllStatement.release(_stmt);
      if (_databaseSpan != null) {
        _databaseSpan.finish();
      }
    }
  }

  @Override
  public List<TripExitNotificationEntity> findByProofIds(final String proofIds) {
    final ISpan _span = Sentry.getSpan();
    ISpan _databaseSpan = null;
    if (_span != null) {
      _databaseSpan = _span.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.TripExitNotificationDao");
    }
    // Uses the same single-value matching as the delete: only rows whose proofId equals the whole
    // string are returned, and a null argument yields an empty list.
    final String _sql = "SELECT * FROM tripExitNotification WHERE proofId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (proofIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, proofIds);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    final List<TripExitNotificationEntity> _result;
    try {
      try {
        final int _cursorIndexOfProofId = CursorUtil.getColumnIndexOrThrow(_cursor, "proofId");
        final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
        // Sized to the row count, so no match gives an empty list rather than null.
        _result = new ArrayList<TripExitNotificationEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TripExitNotificationEntity _item;
          final String _tmpProofId;
          if (_cursor.isNull(_cursorIndexOfProofId)) {
            _tmpProofId = null;
          } else {
            _tmpProofId = _cursor.getString(_cursorIndexOfProofId);
          }
          final int _tmpNotificationId;
          _tmpNotificationId = _cursor.getInt(_cursorIndexOfNotificationId);
          _item = new TripExitNotificationEntity(_tmpProofId,_tmpNotificationId);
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
        // No status argument, so an INTERNAL_ERROR set above is kept.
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

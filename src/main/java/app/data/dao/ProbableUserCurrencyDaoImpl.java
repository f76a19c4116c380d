/*
 * Stores and loads probable user currencies, each an id and a code, in the probableUserCurrency
 * table through Room. When Sentry has an active span, each public operation also records a child
 * span. The constructor builds an INSERT OR REPLACE adapter and a reusable DELETE statement for
 * the write methods. getAll maps every row back into an entity. Each write runs in its own
 * transaction, and replaceAll wraps the interface's default body in one outer transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import model.ProbableUserCurrencyEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for probable user currencies, traced with Sentry spans.
 */
@SuppressWarnings("deprecation")
public final class ProbableUserCurrencyDaoImpl implements ProbableUserCurrencyDao {
  /**
   * The database behind every transaction and query in this class.
   */
  private final RoomDatabase database;

  /**
   * Built once and reused for every insert call.
   */
  private final EntityInsertionAdapter<ProbableUserCurrencyEntity> insertionAdapter;

  /**
   * A compiled DELETE that Room reuses, so each use must acquire and then release it.
   */
  private final SharedSQLiteStatement deleteAdapter;

  public ProbableUserCurrencyDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ProbableUserCurrencyEntity>(database) {
      @Override
      protected String createQuery() {
        // nullif binds an id of 0 as NULL, so an entity with id 0 is inserted without an explicit
        // key, while 3 is kept as 3. OR REPLACE makes a clashing row replace the old one rather
        // than fail.
        return "INSERT OR REPLACE INTO `probableUserCurrency` (`id`,`code`) VALUES (nullif(?, 0),?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ProbableUserCurrencyEntity entity) {
        // Placeholder 1 is the primitive long id and placeholder 2 is the code. A null code is
        // stored as SQL NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCode());
        }
      }
    };
    // With no WHERE clause, this removes every row but keeps the table.
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM probableUserCurrency";
      }
    };
  }

  /**
   * Inserts the list in one transaction, so a failure on any row rolls back the rows before it. An
   * empty list commits with no change.
   */
  @Override
  public void insert(final List<ProbableUserCurrencyEntity> entities) {
    // With no active span this is null, and all span calls below are skipped.
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ProbableUserCurrencyDao") : null;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(entities);
      // Reached only if every insert succeeded. Without it, endTransaction rolls back.
      this.database.setTransactionSuccessful();
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception exception) {
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(exception);
      }
      throw exception;
    } finally {
      this.database.endTransaction();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  @Override
  public void deleteAll() {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ProbableUserCurrencyDao") : null;
    this.database.assertNotSuspendingTransaction();
    // Acquired before the transaction so that the finally block can always hand it back.
    final SupportSQLiteStatement _stmt = this.deleteAdapter.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception exception) {
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(exception);
      }
      throw exception;
    } finally {
      // The nested finally releases the statement even if endTransaction itself throws.
      try {
        this.database.endTransaction();
      } finally {
        this.deleteAdapter.release(_stmt);
      }
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  /**
   * The outer transaction makes whatever the default body writes through this DAO commit or roll
   * back as one unit.
   */
  @Override
  public void replaceAll(final List<ProbableUserCurrencyEntity> entities) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ProbableUserCurrencyDao") : null;
    this.database.beginTransaction();
    try {
      // Runs the interface's default implementation inside one transaction.
      ProbableUserCurrencyDao.DefaultImpls.replaceAll(this, entities);
      this.database.setTransactionSuccessful();
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception exception) {
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(exception);
      }
      throw exception;
    } finally {
      this.database.endTransaction();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  @Override
  public List<ProbableUserCurrencyEntity> getAll() {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ProbableUserCurrencyDao") : null;
    // A pooled query object with no bind arguments. Both exit paths release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM probableUserCurrency", 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    final List<ProbableUserCurrencyEntity> _result;
    try {
      try {
        // Column indexes are resolved once. A missing column throws here, before any row is read.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        // Sized from the row count. An empty table gives an empty list, not null.
        _result = new ArrayList<ProbableUserCurrencyEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ProbableUserCurrencyEntity _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpCode;
          // A stored NULL code becomes a null field rather than a string.
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
          }
          _item = new ProbableUserCurrencyEntity(_tmpId,_tmpCode);
          _result.add(_item);
        }
      } catch (Exception exception) {
        // Marks the span as failed before rethrowing to the outer cleanup handler.
        if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_span.setThrowable(exception);
        }
        throw exception;
      }
    } catch (Throwable throwable) {
      // On failure, the cursor is closed and the span finished before the query is released and
      // the throwable rethrown.
      _cursor.close();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
      _statement.release();
      throw throwable;
    }
    // The span is finished with OK only when the whole cursor was read.
    _cursor.close();
    if (_sentry_span != null) {
      _sentry_span.finish(SpanStatus.OK);
    }
    // The query is released only after its cursor has been closed.
    _statement.release();
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

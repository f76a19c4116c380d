/*
 * Stores and reads rows of the category table, whose columns are id, name and color, through a
 * Room database. Each call is reported to a Sentry child span when a parent span is active. Writes
 * run in a transaction that commits only if setTransactionSuccessful is reached. On an exception
 * the span is marked INTERNAL_ERROR and the exception is rethrown. getAll maps each row to a
 * CategoryEntity and, once the query has run, closes the cursor, finishes the span and releases
 * the pooled query on both exit paths. The insert adapter and the shared DELETE statement are
 * created once per instance.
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
import model.CategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDaoImpl implements CategoryDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<CategoryEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public CategoryDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<CategoryEntity>(database) {
      @Override
      protected String createQuery() {
        // The id is bound exactly as given, without nullif, so an entity with id 0 is written with
        // id 0. OR REPLACE overwrites a row that collides on a key or unique column instead of
        // failing.
        return "INSERT OR REPLACE INTO `category` (`id`,`name`,`color`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final CategoryEntity entity) {
        statement.bindLong(1, entity.getId());
        // name and color are bound as SQL NULL when absent. Positions 1 to 3 must stay aligned
        // with the column list in the insert text.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getColor());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM category";
        return _query;
      }
    };
  }

  // Empty because all three columns map directly to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // A child span exists only when Sentry has an active span, hence the null checks that guard
    // each status and finish call.
    final ISpan _span = Sentry.getSpan();
    ISpan _databaseSpan = null;
    if (_span != null) {
      _databaseSpan = _span.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.CategoryDao");
    }
    database.assertNotSuspendingTransaction();
    // Paired with the release in the finally block; without it the shared statement would not be
    // available to the next call.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Skipped when the delete throws, so endTransaction rolls back and the table is left as it
      // was.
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
  public void replaceAll(final List<CategoryEntity> categoryList) {
    final ISpan _span = Sentry.getSpan();
    ISpan _databaseSpan = null;
    if (_span != null) {
      _databaseSpan = _span.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.CategoryDao");
    }
    // Nested transactions opened on this database by the default implementation join this one, so
    // its writes commit together or, if it throws, not at all.
    database.beginTransaction();
    try {
      // Runs the interface's default implementation inside one transaction.
      CategoryDao.DefaultImpls.replaceAll(this, categoryList);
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
  public void insert(final List<CategoryEntity> categoryList) {
    final ISpan _span = Sentry.getSpan();
    ISpan _databaseSpan = null;
    if (_span != null) {
      _databaseSpan = _span.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.CategoryDao");
    }
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // One execution per list element inside a single transaction. An empty list writes nothing,
      // and a failure on any element undoes the earlier ones.
      insertionAdapter.insert(categoryList);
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
  public List<CategoryEntity> getAll() {
    final ISpan _span = Sentry.getSpan();
    ISpan _databaseSpan = null;
    if (_span != null) {
      _databaseSpan = _span.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.CategoryDao");
    }
    final String _sql = "SELECT * FROM category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    final List<CategoryEntity> _result;
    try {
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
        // Sized to the row count; an empty table returns an empty list rather than null.
        _result = new ArrayList<CategoryEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CategoryEntity _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpColor;
          if (_cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
          }
          _item = new CategoryEntity(_tmpId,_tmpName,_tmpColor);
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

/*
 * Stores and reads image rows in a storeImage table, each tied to a parent by the parentId string.
 * Inserts use a reusable INSERT OR REPLACE adapter that turns an id of 0 into NULL, and deleteAll
 * uses a reusable prepared statement. getByParentId reads every row for one parent into a list.
 * When a Sentry span is active, each DAO method except getRequiredConverters records a child span
 * with OK or INTERNAL_ERROR status, and replaceAll runs the interface's default body inside a
 * single transaction.
 */
package app.data.dao;

import android.database.Cursor;

import io.sentry.Sentry;
import io.sentry.SpanStatus;
import io.sentry.ISpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.StoreImageEntity;

@SuppressWarnings("unchecked")
public final class StoreImageDaoImpl implements StoreImageDao {
  private final androidx.room.RoomDatabase __db;

  /**
   * The adapter's SQL replaces any row that clashes on a unique or primary key instead of making
   * the insert fail.
   */
  private final androidx.room.EntityInsertionAdapter<StoreImageEntity> __insertionAdapterOfStoreImageEntity;

  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteByParent;

  private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StoreImageDaoImpl(final androidx.room.RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreImageEntity = new androidx.room.EntityInsertionAdapter<StoreImageEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so SQLite assigns an id for an integer primary
        // key. For example, id 0 creates a new row, while id 7 overwrites any existing row 7.
        return "INSERT OR REPLACE INTO `storeImage` (`id`,`parentId`,`url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(final androidx.sqlite.db.SupportSQLiteStatement statement,
          final StoreImageEntity entity) {
        // The id is a primitive long and is always bound; the value 0 is the one that the SQL
        // turns into NULL.
        statement.bindLong(1, entity.getId());
        // parentId and url are nullable and are bound as SQL NULL when absent.
        if (entity.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getParentId());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteByParent = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM storeImage WHERE parentId IN (?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM storeImage";
      }
    };
  }

  /**
   * Returns an empty list because the three columns map directly, with no type converter classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    final ISpan _optionalSpan = Sentry.getSpan();
    final ISpan _span = _optionalSpan != null ? _optionalSpan.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.StoreImageDao") : null;
    this.__db.assertNotSuspendingTransaction();
    // The shared delete statement is acquired before the transaction and released in the finally
    // block, so it stays reusable even after a failure.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // This line commits the delete; if executeUpdateDelete throws, it is skipped and
      // endTransaction rolls the delete back.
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
      this.__preparedStmtOfDeleteAll.release(_stmt);
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public void replaceAll(final List<StoreImageEntity> images) {
    final ISpan _optionalSpan = Sentry.getSpan();
    final ISpan _span = _optionalSpan != null ? _optionalSpan.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.StoreImageDao") : null;
    // The transaction wraps the delegated default body, so the database calls it makes commit or
    // roll back together.
    this.__db.beginTransaction();
    try {
      // Runs the interface's default implementation inside one transaction.
      StoreImageDao.DefaultImpls.replaceAll(this, images);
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
  public void insertAll(final List<StoreImageEntity> images) {
    final ISpan _optionalSpan = Sentry.getSpan();
    final ISpan _span = _optionalSpan != null ? _optionalSpan.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.StoreImageDao") : null;
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // All images are inserted in one transaction, so one failed element undoes the rows this
      // call already wrote.
      this.__insertionAdapterOfStoreImageEntity.insert(images);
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
  public List<StoreImageEntity> getByParentId(final String parentId) {
    final ISpan _optionalSpan = Sentry.getSpan();
    final ISpan _span = _optionalSpan != null ? _optionalSpan.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.StoreImageDao") : null;
    // With one bound value, IN (?) is an equality test; a null parentId binds NULL, which matches
    // nothing, so the method returns an empty list.
    final String _sql = "SELECT * FROM storeImage WHERE parentId IN (?)";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
    final List<StoreImageEntity> _result;
    try {
      try {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfParentId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
        final int _cursorIndexOfUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        // The list is sized from the cursor's row count and is empty, not null, when no images
        // match.
        _result = new ArrayList<StoreImageEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final StoreImageEntity _item;
          final long _tmpId;
          // The id is read without a NULL check because the entity holds it as a primitive long.
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpParentId;
          if (_cursor.isNull(_cursorIndexOfParentId)) {
            _tmpParentId = null;
          } else {
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
          }
          final String _tmpUrl;
          if (_cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          _item = new StoreImageEntity(_tmpId,_tmpParentId,_tmpUrl);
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
      // Any Throwable closes the cursor, finishes the span and releases the query before being
      // rethrown; an Exception has already set INTERNAL_ERROR on the span in the inner catch.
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

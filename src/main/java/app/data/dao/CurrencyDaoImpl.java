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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.converters.StringListConverter;
import model.CurrencyEntity;

@javax.annotation.processing.Generated(value = {"androidx.room.RoomProcessor"})
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrencyDaoImpl implements CurrencyDao {
  private final StringListConverter __stringListConverter = new StringListConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<model.CurrencyEntity> __insertionAdapterOfCurrencyEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CurrencyDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrencyEntity = new EntityInsertionAdapter<CurrencyEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `currency` (`id`,`name`,`code`,`availablePayoutMethods`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final CurrencyEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCode());
        }
        final String _tmp;
        _tmp = __stringListConverter.toJson(entity.getAvailablePayoutMethods());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM currency";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<CurrencyEntity> users) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.CurrencyDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCurrencyEntity.insert(users);
      __db.setTransactionSuccessful();
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  @Override
  public void deleteAll() {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.CurrencyDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  @Override
  public List<CurrencyEntity> getAll() {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.CurrencyDao") : null;
    final String _sql = "SELECT * FROM currency";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<CurrencyEntity> _result;
    try {
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        final int _cursorIndexOfAvailablePayoutMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "availablePayoutMethods");
        _result = new ArrayList<CurrencyEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CurrencyEntity _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpCode;
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
          }
          final List<String> _tmpAvailablePayoutMethods;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAvailablePayoutMethods)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAvailablePayoutMethods);
          }
          _tmpAvailablePayoutMethods = __stringListConverter.fromJson(_tmp);
          _item = new CurrencyEntity(_tmpId,_tmpName,_tmpCode,_tmpAvailablePayoutMethods);
          _result.add(_item);
        }
      } catch (Exception _exception) {
        if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_span.setThrowable(_exception);
        }
        throw _exception;
      }
    } catch (Throwable _throwable) {
      _cursor.close();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
      _statement.release();
      throw _throwable;
    }
    _cursor.close();
    if (_sentry_span != null) {
      _sentry_span.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  @Override
  public void replaceAllInTransaction(final List<CurrencyEntity> currencies) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.CurrencyDao") : null;
    __db.beginTransaction();
    try {
      CurrencyDao.DefaultImpls.replaceAllInTransaction(CurrencyDaoImpl.this,currencies);
      __db.setTransactionSuccessful();
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  @Override
  public List<CurrencyEntity> findByCode(final String iso) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.CurrencyDao") : null;
    final String _sql = "SELECT * FROM currency WHERE code IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (iso == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, iso);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<CurrencyEntity> _result;
    try {
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
        final int _cursorIndexOfAvailablePayoutMethods = CursorUtil.getColumnIndexOrThrow(_cursor, "availablePayoutMethods");
        _result = new ArrayList<CurrencyEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CurrencyEntity _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpCode;
          if (_cursor.isNull(_cursorIndexOfCode)) {
            _tmpCode = null;
          } else {
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
          }
          final List<String> _tmpAvailablePayoutMethods;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAvailablePayoutMethods)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAvailablePayoutMethods);
          }
          _tmpAvailablePayoutMethods = __stringListConverter.fromJson(_tmp);
          _item = new CurrencyEntity(_tmpId,_tmpName,_tmpCode,_tmpAvailablePayoutMethods);
          _result.add(_item);
        }
      } catch (Exception _exception) {
        if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_span.setThrowable(_exception);
        }
        throw _exception;
      }
    } catch (Throwable _throwable) {
      _cursor.close();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
      _statement.release();
      throw _throwable;
    }
    _cursor.close();
    if (_sentry_span != null) {
      _sentry_span.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

package app.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@javax.annotation.processing.Generated(value = {"androidx.room.RoomProcessor"})
@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryDaoImpl implements CountryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<model.CountryEntity> __insertionAdapterOfCountryEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CountryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountryEntity = new EntityInsertionAdapter<model.CountryEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `country` (`id`,`name`,`isoCode`,`iso3Code`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final model.CountryEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getIsoCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIsoCode());
        }
        if (entity.getIso3Code() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIso3Code());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM country";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<model.CountryEntity> users) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.CountryDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountryEntity.insert(users);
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
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.CountryDao") : null;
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
  public Flow<List<model.CountryEntity>> observeAll() {
    final String _sql = "SELECT * FROM country";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {
        "country"}, new Callable<List<model.CountryEntity>>() {
      @SuppressWarnings("unchecked")
      @Override
      public List<model.CountryEntity> call() throws Exception {
        final ISpan _sentry_tracer = Sentry.getSpan();
        final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.CountryDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<model.CountryEntity> _result;
        try {
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
            final int _cursorIndexOfIso3Code = CursorUtil.getColumnIndexOrThrow(_cursor, "iso3Code");
            _result = new ArrayList<model.CountryEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final model.CountryEntity _item;
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpIsoCode;
              if (_cursor.isNull(_cursorIndexOfIsoCode)) {
                _tmpIsoCode = null;
              } else {
                _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
              }
              final String _tmpIso3Code;
              if (_cursor.isNull(_cursorIndexOfIso3Code)) {
                _tmpIso3Code = null;
              } else {
                _tmpIso3Code = _cursor.getString(_cursorIndexOfIso3Code);
              }
              _item = new model.CountryEntity(_tmpId,_tmpName,_tmpIsoCode,_tmpIso3Code);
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
          throw _throwable;
        }
        _cursor.close();
        if (_sentry_span != null) {
          _sentry_span.finish(SpanStatus.OK);
        }
        return _result;
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public model.CountryEntity findById(final int id) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.CountryDao") : null;
    final String _sql = "SELECT * FROM country WHERE id IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final model.CountryEntity _result;
    try {
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
        final int _cursorIndexOfIso3Code = CursorUtil.getColumnIndexOrThrow(_cursor, "iso3Code");
        if (_cursor.moveToFirst()) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpIsoCode;
          if (_cursor.isNull(_cursorIndexOfIsoCode)) {
            _tmpIsoCode = null;
          } else {
            _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
          }
          final String _tmpIso3Code;
          if (_cursor.isNull(_cursorIndexOfIso3Code)) {
            _tmpIso3Code = null;
          } else {
            _tmpIso3Code = _cursor.getString(_cursorIndexOfIso3Code);
          }
          _result = new model.CountryEntity(_tmpId,_tmpName,_tmpIsoCode,_tmpIso3Code);
        } else {
          _result = null;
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
  public model.CountryEntity findByIso3Code(final String iso3Code) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.CountryDao") : null;
    final String _sql = "SELECT * FROM country WHERE iso3Code IN (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (iso3Code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, iso3Code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final model.CountryEntity _result;
    try {
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
        final int _cursorIndexOfIso3Code = CursorUtil.getColumnIndexOrThrow(_cursor, "iso3Code");
        if (_cursor.moveToFirst()) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpIsoCode;
          if (_cursor.isNull(_cursorIndexOfIsoCode)) {
            _tmpIsoCode = null;
          } else {
            _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
          }
          final String _tmpIso3Code;
          if (_cursor.isNull(_cursorIndexOfIso3Code)) {
            _tmpIso3Code = null;
          } else {
            _tmpIso3Code = _cursor.getString(_cursorIndexOfIso3Code);
          }
          _result = new model.CountryEntity(_tmpId,_tmpName,_tmpIsoCode,_tmpIso3Code);
        } else {
          _result = null;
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
  public List<model.CountryEntity> getAll() {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.CountryDao") : null;
    final String _sql = "SELECT * FROM country";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final List<model.CountryEntity> _result;
    try {
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfIsoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "isoCode");
        final int _cursorIndexOfIso3Code = CursorUtil.getColumnIndexOrThrow(_cursor, "iso3Code");
        _result = new ArrayList<model.CountryEntity>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final model.CountryEntity _item;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpIsoCode;
          if (_cursor.isNull(_cursorIndexOfIsoCode)) {
            _tmpIsoCode = null;
          } else {
            _tmpIsoCode = _cursor.getString(_cursorIndexOfIsoCode);
          }
          final String _tmpIso3Code;
          if (_cursor.isNull(_cursorIndexOfIso3Code)) {
            _tmpIso3Code = null;
          } else {
            _tmpIso3Code = _cursor.getString(_cursorIndexOfIso3Code);
          }
          _item = new model.CountryEntity(_tmpId,_tmpName,_tmpIsoCode,_tmpIso3Code);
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
  public void replaceAllInTransaction(final List<model.CountryEntity> countries) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.CountryDao") : null;
    __db.beginTransaction();
    try {
      CountryDao.DefaultImpls.replaceAllInTransaction(CountryDaoImpl.this,countries);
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

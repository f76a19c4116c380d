package app.data.dao;

import android.database.Cursor;

import io.sentry.h3_2;
import io.sentry.p5_2;
import io.sentry.y0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.StoreImageEntity;

/**
 * Data access for the `storeImage` table, where rows are grouped by a text parentId and spans are
 * handled the same way as in the property DAO.
 */
@SuppressWarnings("unchecked")
public final class StoreImageDaoImpl implements StoreImageDao {
  private final g8.r_2 __db;

  private final g8.j_2<StoreImageEntity> __insertionAdapterOfStoreImageEntity;

  private final g8.x_2 __preparedStmtOfDeleteByParent;

  private final g8.x_2 __preparedStmtOfDeleteAll;

  public StoreImageDaoImpl(final g8.r_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfStoreImageEntity = new g8.j_2<StoreImageEntity>(__db) {
      @Override
      protected String e() {
        // nullif(?, 0) turns an id of 0 into NULL before the insert, so the column's own rules
        // decide the stored id. Any other id is inserted as given, and under OR REPLACE it
        // overwrites a row with the same key.
        return "INSERT OR REPLACE INTO `storeImage` (`id`,`parentId`,`url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void i(final k8.k_2 statement,
          final StoreImageEntity entity) {
        // The id is a primitive and is always bound. The value 0 is the one the nullif above
        // treats as no id.
        statement.o1(1, entity.getId());
        if (entity.getParentId() == null) {
          statement.N1(2);
        } else {
          statement.U0(2, entity.getParentId());
        }
        if (entity.getUrl() == null) {
          statement.N1(3);
        } else {
          statement.U0(3, entity.getUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteByParent = new g8.x_2(__db) {
      @Override
      public String e() {
        return "DELETE FROM storeImage WHERE parentId IN (?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new g8.x_2(__db) {
      @Override
      public String e() {
        return "DELETE FROM storeImage";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    final y0_2 _optionalSpan = h3_2.m();
    final y0_2 _span = _optionalSpan != null ? _optionalSpan.z("db.sql.room", "io.brarorix.pie.common.data.db.dao.StoreImageDao") : null;
    this.__db.d();
    final k8.k_2 _stmt = this.__preparedStmtOfDeleteAll.b();
    this.__db.e();
    try {
      // Every row is removed in one statement. The span is marked OK only after that call and the
      // one that follows have both returned.
      _stmt.F();
      this.__db.D();
      if (_span != null) {
        _span.b(p5_2.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.b(p5_2.INTERNAL_ERROR);
        _span.o(_exception);
      }
      throw _exception;
    } finally {
      this.__db.i();
      if (_span != null) {
        _span.g();
      }
    }
    this.__preparedStmtOfDeleteAll.h(_stmt);
  }

  @Override
  public void replaceAll(final List<StoreImageEntity> images) {
    final y0_2 _optionalSpan = h3_2.m();
    final y0_2 _span = _optionalSpan != null ? _optionalSpan.z("db.sql.room", "io.brarorix.pie.common.data.db.dao.StoreImageDao") : null;
    this.__db.e();
    try {
      // Runs the interface's default implementation inside one transaction.
      StoreImageDao.DefaultImpls.replaceAll(this, images);
      this.__db.D();
      if (_span != null) {
        _span.b(p5_2.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.b(p5_2.INTERNAL_ERROR);
        _span.o(_exception);
      }
      throw _exception;
    } finally {
      this.__db.i();
      if (_span != null) {
        _span.g();
      }
    }
  }

  @Override
  public void insertAll(final List<StoreImageEntity> images) {
    final y0_2 _optionalSpan = h3_2.m();
    final y0_2 _span = _optionalSpan != null ? _optionalSpan.z("db.sql.room", "io.brarorix.pie.common.data.db.dao.StoreImageDao") : null;
    this.__db.d();
    this.__db.e();
    try {
      // The whole list goes through one call, so the span covers the batch and not each image.
      this.__insertionAdapterOfStoreImageEntity.j(images);
      this.__db.D();
      if (_span != null) {
        _span.b(p5_2.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.b(p5_2.INTERNAL_ERROR);
        _span.o(_exception);
      }
      throw _exception;
    } finally {
      this.__db.i();
      if (_span != null) {
        _span.g();
      }
    }
  }

  @Override
  public List<StoreImageEntity> getByParentId(final String parentId) {
    final y0_2 _optionalSpan = h3_2.m();
    final y0_2 _span = _optionalSpan != null ? _optionalSpan.z("db.sql.room", "io.brarorix.pie.common.data.db.dao.StoreImageDao") : null;
    // A null parentId binds NULL, and `parentId IN (NULL)` matches nothing, so the list comes back
    // empty rather than null.
    final String _sql = "SELECT * FROM storeImage WHERE parentId IN (?)";
    final g8.u_2 _statement = g8.u_2.e(_sql, 1);
    int _argIndex = 1;
    if (parentId == null) {
      _statement.N1(_argIndex);
    } else {
      _statement.U0(_argIndex, parentId);
    }
    this.__db.d();
    final Cursor _cursor = i8.b_2.b(this.__db, _statement, false, null);
    final List<StoreImageEntity> _result;
    try {
      try {
        // Positions are taken once from the column names and reused for every row.
        final int _cursorIndexOfId = i8.a_2.e(_cursor, "id");
        final int _cursorIndexOfParentId = i8.a_2.e(_cursor, "parentId");
        final int _cursorIndexOfUrl = i8.a_2.e(_cursor, "url");
        // The list is presized to the row count and filled in cursor order. With no ORDER BY,
        // images for one parent come back in no guaranteed order.
        _result = new ArrayList<StoreImageEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final StoreImageEntity _item;
          final long _tmpId;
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
        // Only an Exception reaches this handler. An Error skips the error status, but the outer
        // catch still closes the cursor, finishes the span and releases the statement.
        if (_span != null) {
          _span.b(p5_2.INTERNAL_ERROR);
          _span.o(_exception);
        }
        throw _exception;
      }
    } catch (Throwable _throwable) {
      _cursor.close();
      if (_span != null) {
        _span.g();
      }
      _statement.release();
      throw _throwable;
    }
    _cursor.close();
    if (_span != null) {
      _span.p(p5_2.OK);
    }
    _statement.release();
    return _result;
  }
}

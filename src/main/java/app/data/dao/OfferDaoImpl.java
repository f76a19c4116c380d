package app.data.dao;

import android.database.Cursor;

import g8.j_2;
import g8.r_2;
import g8.u_2;
import g8.x_2;
import i8.a_2;
import i8.b_2;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import k8.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.OfferEntity;

/**
 * Room-style DAO for the `offer` table. It uses the same span, transaction and cleanup pattern as
 * the eSimCard DAO.
 */
public final class OfferDaoImpl implements OfferDao {
    private final r_2 __db;

    private final j_2<OfferEntity> __insertionAdapterOfOfferEntity;

    private final x_2 __preparedStmtOfDeleteByPropertyId;

    private final x_2 __preparedStmtOfDeleteAll;

    public OfferDaoImpl(final r_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfOfferEntity = new j_2<OfferEntity>(__db) {
            @Override
            protected String e() {
                // INSERT OR REPLACE: a row that clashes with an existing one on a unique key
                // replaces it rather than failing. Ten placeholders match the ten listed columns.
                return "INSERT OR REPLACE INTO `offer` (`id`,`propertyId`,`title`,`description`,`type`,`expiresOn`,`isClaimed`,`propertyName`,`imageUrl`,`discountAmountString`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(final k_2 statement, final OfferEntity entity) {
                if (entity.getId() == null) {
                    statement.N1(1);
                } else {
                    statement.U0(1, entity.getId());
                }
                if (entity.getPropertyId() == null) {
                    statement.N1(2);
                } else {
                    statement.U0(2, entity.getPropertyId());
                }
                if (entity.getTitle() == null) {
                    statement.N1(3);
                } else {
                    statement.U0(3, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.N1(4);
                } else {
                    statement.U0(4, entity.getDescription());
                }
                if (entity.getType() == null) {
                    statement.N1(5);
                } else {
                    statement.U0(5, entity.getType());
                }
                if (entity.getExpiresOn() == null) {
                    statement.N1(6);
                } else {
                    statement.U0(6, entity.getExpiresOn());
                }
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as the integer 1 or 0.
                _tmp = entity.isClaimed() ? 1 : 0;
                statement.o1(7, _tmp);
                if (entity.getPropertyName() == null) {
                    statement.N1(8);
                } else {
                    statement.U0(8, entity.getPropertyName());
                }
                if (entity.getImageUrl() == null) {
                    statement.N1(9);
                } else {
                    statement.U0(9, entity.getImageUrl());
                }
                if (entity.getDiscountAmountString() == null) {
                    statement.N1(10);
                } else {
                    statement.U0(10, entity.getDiscountAmountString());
                }
            }
        };
        // With a single placeholder, IN acts as equality on propertyId. A null argument matches no
        // row and deletes nothing.
        this.__preparedStmtOfDeleteByPropertyId = new x_2(__db) {
            @Override
            public String e() {
                final String _query = "DELETE FROM offer WHERE propertyId IN (?)";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new x_2(__db) {
            @Override
            public String e() {
                final String _query = "DELETE FROM offer";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<OfferEntity> list) {
        final ISpan _sentryTracer = Sentry.getSpan();
        ISpan _child = null;
        if (_sentryTracer != null) {
            _child = _sentryTracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.OfferDao");
        }
        __db.d();
        __db.e();
        // OK is set only after both calls in this try block return. Any exception is recorded on
        // the span and rethrown unchanged.
        try {
            __insertionAdapterOfOfferEntity.j(list);
            __db.D();
            if (_child != null) {
                _child.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (_child != null) {
                _child.setStatus(SpanStatus.INTERNAL_ERROR);
                _child.setThrowable(e);
            }
            throw e;
        } finally {
            __db.i();
            if (_child != null) {
                _child.finish();
            }
        }
    }

    // Runs the interface's default implementation inside a single transaction.
    @Override
    public void replaceAll(final List<OfferEntity> list) {
        final ISpan _sentryTracer = Sentry.getSpan();
        ISpan _child = null;
        if (_sentryTracer != null) {
            _child = _sentryTracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.OfferDao");
        }
        __db.e();
        try {
            // Exceptions from the default implementation are marked on the span here before they
            // propagate.
            OfferDao.DefaultImpls.replaceAll(this, list);
            __db.D();
            if (_child != null) {
                _child.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (_child != null) {
                _child.setStatus(SpanStatus.INTERNAL_ERROR);
                _child.setThrowable(e);
            }
            throw e;
        } finally {
            __db.i();
            if (_child != null) {
                _child.finish();
            }
        }
    }

    @Override
    public List<OfferEntity> getAll() {
        final ISpan _sentryTracer = Sentry.getSpan();
        ISpan _child = null;
        if (_sentryTracer != null) {
            _child = _sentryTracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.OfferDao");
        }
        // No ORDER BY, so callers must not rely on the row order. An empty table yields an empty
        // list, not null.
        final u_2 _statement = u_2.e("SELECT * FROM offer", 0);
        __db.d();
        final Cursor _cursor = b_2.b(__db, _statement, false, null);
        final List<OfferEntity> _result;
        try {
            try {
                final int _cursorIndexOfId = a_2.e(_cursor, "id");
                final int _cursorIndexOfPropertyId = a_2.e(_cursor, "propertyId");
                final int _cursorIndexOfTitle = a_2.e(_cursor, "title");
                final int _cursorIndexOfDescription = a_2.e(_cursor, "description");
                final int _cursorIndexOfType = a_2.e(_cursor, "type");
                final int _cursorIndexOfExpiresOn = a_2.e(_cursor, "expiresOn");
                final int _cursorIndexOfIsClaimed = a_2.e(_cursor, "isClaimed");
                final int _cursorIndexOfPropertyName = a_2.e(_cursor, "propertyName");
                final int _cursorIndexOfImageUrl = a_2.e(_cursor, "imageUrl");
                final int _cursorIndexOfDiscountAmountString = a_2.e(_cursor, "discountAmountString");
                _result = new ArrayList<OfferEntity>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpPropertyId;
                    if (_cursor.isNull(_cursorIndexOfPropertyId)) {
                        _tmpPropertyId = null;
                    } else {
                        _tmpPropertyId = _cursor.getString(_cursorIndexOfPropertyId);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    final String _tmpExpiresOn;
                    if (_cursor.isNull(_cursorIndexOfExpiresOn)) {
                        _tmpExpiresOn = null;
                    } else {
                        _tmpExpiresOn = _cursor.getString(_cursorIndexOfExpiresOn);
                    }
                    final boolean _tmpIsClaimed;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsClaimed);
                    // Any nonzero value reads as true, so a stored 2 comes back as true. A NULL
                    // reads as 0 and therefore as false.
                    _tmpIsClaimed = _tmp != 0;
                    final String _tmpPropertyName;
                    if (_cursor.isNull(_cursorIndexOfPropertyName)) {
                        _tmpPropertyName = null;
                    } else {
                        _tmpPropertyName = _cursor.getString(_cursorIndexOfPropertyName);
                    }
                    final String _tmpImageUrl;
                    if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                        _tmpImageUrl = null;
                    } else {
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                    }
                    final String _tmpDiscountAmountString;
                    if (_cursor.isNull(_cursorIndexOfDiscountAmountString)) {
                        _tmpDiscountAmountString = null;
                    } else {
                        _tmpDiscountAmountString = _cursor.getString(_cursorIndexOfDiscountAmountString);
                    }
                    // Arguments are positional. isClaimed is the only non-String, so swapping any
                    // two String arguments would still compile.
                    _result.add(new OfferEntity(_tmpId, _tmpPropertyId, _tmpTitle, _tmpDescription, _tmpType, _tmpExpiresOn, _tmpIsClaimed, _tmpPropertyName, _tmpImageUrl, _tmpDiscountAmountString));
                }
            } catch (Exception e) {
                if (_child != null) {
                    _child.setStatus(SpanStatus.INTERNAL_ERROR);
                    _child.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            _cursor.close();
            if (_child != null) {
                _child.finish();
            }
            _statement.release();
            throw e;
        }
        _cursor.close();
        if (_child != null) {
            _child.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
    }

    @Override
    public void deleteAll() {
        final ISpan _sentryTracer = Sentry.getSpan();
        ISpan _child = null;
        if (_sentryTracer != null) {
            _child = _sentryTracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.OfferDao");
        }
        __db.d();
        // Taken before the transaction block and handed back only after it completes.
        final k_2 _stmt = __preparedStmtOfDeleteAll.b();
        __db.e();
        try {
            _stmt.F();
            __db.D();
            if (_child != null) {
                _child.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (_child != null) {
                _child.setStatus(SpanStatus.INTERNAL_ERROR);
                _child.setThrowable(e);
            }
            throw e;
        } finally {
            __db.i();
            if (_child != null) {
                _child.finish();
            }
        }
        __preparedStmtOfDeleteAll.h(_stmt);
    }

    /**
     * All columns are Strings or the inline int/boolean mapping, so no type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

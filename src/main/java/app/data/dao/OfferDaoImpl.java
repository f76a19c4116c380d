/*
 * Stores offers in the offer table through Room. It supports list inserts that replace rows with
 * conflicting keys, a full replace, a full read and a full delete. The claimed flag is stored as
 * the integer 1 or 0 and read back as true for any nonzero value. Each method wraps its SQL in a
 * Sentry child span, created only when a span is already active, marked OK or INTERNAL_ERROR and
 * then finished. Writes commit only after setTransactionSuccessful and are ended in finally, so an
 * exception rolls them back. The constructor builds the insertion adapter and the shared
 * statements once for reuse on this instance.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.OfferEntity;

/**
 * Room-backed implementation of OfferDao. Its blocking methods each manage their own transaction
 * or query against the one RoomDatabase held here.
 */
public final class OfferDaoImpl implements OfferDao {
    private final RoomDatabase __db;

    /**
     * Binds the 10 OfferEntity fields, in the column order of the INSERT below, for every row
     * inserted by insertAll.
     */
    private final EntityInsertionAdapter<OfferEntity> __insertionAdapterOfOfferEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByPropertyId;

    /**
     * A compiled DELETE with no WHERE clause, shared across deleteAll calls through acquire and
     * release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public OfferDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOfferEntity = new EntityInsertionAdapter<OfferEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes an offer whose key conflicts with a stored row overwrite that
                // row instead of failing the insert.
                return "INSERT OR REPLACE INTO `offer` (`id`,`propertyId`,`title`,`description`,`type`,`expiresOn`,`isClaimed`,`propertyName`,`imageUrl`,`discountAmountString`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final OfferEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getPropertyId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPropertyId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTitle());
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getDescription());
                }
                if (entity.getType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getType());
                }
                if (entity.getExpiresOn() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getExpiresOn());
                }
                final int _tmp;
                // SQLite has no boolean type, so isClaimed is stored as 1 for true and 0 for
                // false.
                _tmp = entity.isClaimed() ? 1 : 0;
                statement.bindLong(7, _tmp);
                if (entity.getPropertyName() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getPropertyName());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getImageUrl());
                }
                if (entity.getDiscountAmountString() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getDiscountAmountString());
                }
            }
        };
        this.__preparedStmtOfDeleteByPropertyId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM offer WHERE propertyId IN (?)";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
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
        // Room throws here if this blocking call runs inside a coroutine-based transaction. The
        // check runs before the transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every offer in the list is written within one transaction. A failure on any element
            // rolls back all of them, and an empty list commits with nothing written.
            __insertionAdapterOfOfferEntity.insert(list);
            __db.setTransactionSuccessful();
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
            __db.endTransaction();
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
        // Unlike insertAll, this method opens the transaction without the suspending-transaction
        // check first. Any nested transactions begun by the default body join this one and commit
        // or roll back with it.
        __db.beginTransaction();
        try {
            OfferDao.DefaultImpls.replaceAll(this, list);
            __db.setTransactionSuccessful();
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
            __db.endTransaction();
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
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM offer", 0);
        __db.assertNotSuspendingTransaction();
        // The cursor stays open until one of the close calls below. The pooled query is released
        // only after the cursor is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<OfferEntity> _result;
        try {
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyId");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfExpiresOn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresOn");
                final int _cursorIndexOfIsClaimed = CursorUtil.getColumnIndexOrThrow(_cursor, "isClaimed");
                final int _cursorIndexOfPropertyName = CursorUtil.getColumnIndexOrThrow(_cursor, "propertyName");
                final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                final int _cursorIndexOfDiscountAmountString = CursorUtil.getColumnIndexOrThrow(_cursor, "discountAmountString");
                // Presized to the row count, so an empty table yields an empty list rather than
                // null.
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
                    // isClaimed is read as an int with no null check and converted to a boolean on
                    // the next line.
                    _tmp = _cursor.getInt(_cursorIndexOfIsClaimed);
                    // Any nonzero value counts as claimed. For example, a stored 1 or 2 reads as
                    // true, and only 0 reads as false.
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
            // The cursor is closed, the span finished and the query released before rethrowing.
            // This covers Errors too, since this catch takes any Throwable.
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
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in finally after
        // endTransaction, so a failed delete still returns it for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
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
            __db.endTransaction();
            // Releasing the statement lets later deleteAll calls reuse the same compiled
            // statement.
            __preparedStmtOfDeleteAll.release(_stmt);
            if (_child != null) {
                _child.finish();
            }
        }
    }

    /**
     * Returns an empty list because each column is bound directly as a String or an integer, so no
     * type converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

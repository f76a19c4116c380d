/*
 * Stores eSIM card rows in the eSimCard table through Room. Inserts replace any row with a
 * conflicting key, updates match rows on id, and reads rebuild ESimCardEntity objects column by
 * column. Each method wraps its SQL in a Sentry child span, which is created only when a span is
 * already active, is marked OK or INTERNAL_ERROR with the exception, and is finished when the work
 * ends. Writes run inside a database transaction that commits only after setTransactionSuccessful
 * and is closed in finally, so a thrown exception rolls the write back. The constructor builds the
 * adapters and the delete statement once, and every call on this instance reuses them against the
 * same RoomDatabase.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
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

import model.ESimCardEntity;

/**
 * Room-backed implementation of ESimCardDao. Calls block the calling thread, and each method
 * begins, commits and ends its own transaction or query.
 */
public final class ESimCardDaoImpl implements ESimCardDao {
    /**
     * The database that owns every transaction, cursor and statement used here. All adapters below
     * are created against this same instance.
     */
    private final RoomDatabase __db;

    /**
     * Binds all 13 entity fields to the INSERT OR REPLACE statement. It serves both the single and
     * the list insert.
     */
    private final EntityInsertionAdapter<ESimCardEntity> __insertionAdapterOfESimCardEntity;

    /**
     * Binds the entity for the UPDATE statement. It takes 14 parameters because the id appears
     * both as a new value and in the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<ESimCardEntity> __updateAdapterOfESimCardEntity;

    /**
     * One compiled DELETE statement shared across deleteAll calls. Each call must acquire it and
     * release it afterwards.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Creating the adapters here runs no SQL. Their query strings are compiled only when the
     * statements are first acquired.
     */
    public ESimCardDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfESimCardEntity = new EntityInsertionAdapter<ESimCardEntity>(__db) {
            @Override
            protected String createQuery() {
                // With OR REPLACE, SQLite deletes an existing row whose key conflicts and writes
                // the new one. A repeated id therefore overwrites the row instead of failing. The
                // column order here fixes the parameter indexes 1 to 13 used in bind.
                return "INSERT OR REPLACE INTO `eSimCard` (`id`,`iccid`,`lpaActivationCode`,`regionName`,`regionCode`,`qrCode`,`startDate`,`endDate`,`formattedDataLimitInGb`,`formattedRemainingDataLimitInGb`,`formattedUsedDataLimitInGb`,`usedDataPercentage`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final ESimCardEntity entity) {
                // Each nullable String field is bound as SQL NULL when absent, because a null
                // cannot be passed to bindString.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getIccid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getIccid());
                }
                if (entity.getLpaActivationCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLpaActivationCode());
                }
                if (entity.getRegionName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRegionName());
                }
                if (entity.getRegionCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getRegionCode());
                }
                if (entity.getQrCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getQrCode());
                }
                if (entity.getStartDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getStartDate());
                }
                if (entity.getEndDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getEndDate());
                }
                if (entity.getFormattedDataLimitInGb() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getFormattedDataLimitInGb());
                }
                if (entity.getFormattedRemainingDataLimitInGb() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getFormattedRemainingDataLimitInGb());
                }
                if (entity.getFormattedUsedDataLimitInGb() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getFormattedUsedDataLimitInGb());
                }
                // usedDataPercentage is a primitive int, so it needs no null check and is widened
                // to long for binding.
                statement.bindLong(12, entity.getUsedDataPercentage());
                if (entity.getStatus() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getStatus());
                }
            }
        };
        this.__updateAdapterOfESimCardEntity = new EntityDeletionOrUpdateAdapter<ESimCardEntity>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation abort this statement with an exception,
                // which update then rethrows. An id that matches no row changes nothing and raises
                // no error.
                return "UPDATE OR ABORT `eSimCard` SET `id` = ?,`iccid` = ?,`lpaActivationCode` = ?,`regionName` = ?,`regionCode` = ?,`qrCode` = ?,`startDate` = ?,`endDate` = ?,`formattedDataLimitInGb` = ?,`formattedRemainingDataLimitInGb` = ?,`formattedUsedDataLimitInGb` = ?,`usedDataPercentage` = ?,`status` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final ESimCardEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getIccid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getIccid());
                }
                if (entity.getLpaActivationCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLpaActivationCode());
                }
                if (entity.getRegionName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getRegionName());
                }
                if (entity.getRegionCode() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getRegionCode());
                }
                if (entity.getQrCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getQrCode());
                }
                if (entity.getStartDate() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getStartDate());
                }
                if (entity.getEndDate() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getEndDate());
                }
                if (entity.getFormattedDataLimitInGb() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getFormattedDataLimitInGb());
                }
                if (entity.getFormattedRemainingDataLimitInGb() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getFormattedRemainingDataLimitInGb());
                }
                if (entity.getFormattedUsedDataLimitInGb() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getFormattedUsedDataLimitInGb());
                }
                statement.bindLong(12, entity.getUsedDataPercentage());
                if (entity.getStatus() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getStatus());
                }
                // Parameter 14 is the WHERE id value. If the id is null, the clause becomes id =
                // NULL, which matches no row in SQL, so updating an entity without an id is a
                // silent no-op.
                if (entity.getId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every row, because the statement has no WHERE clause.
                final String _query = "DELETE FROM eSimCard";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ESimCardEntity vararg) {
        // Sentry.getSpan returns the currently active span or null. Without an active span, _child
        // stays null and every tracing step below is skipped.
        final ISpan _sentryTracer = Sentry.getSpan();
        ISpan _child = null;
        if (_sentryTracer != null) {
            _child = _sentryTracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ESimCardDao");
        }
        // Room throws here if this blocking call is made from inside a coroutine-based
        // transaction. It is checked before any transaction starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter acquires its statement, binds the entity, executes the insert and
            // releases the statement.
            __insertionAdapterOfESimCardEntity.insert(vararg);
            // This marks the transaction for commit. If insert throws, this line is skipped and
            // endTransaction rolls back.
            __db.setTransactionSuccessful();
            if (_child != null) {
                _child.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            // The exception is recorded on the span and then rethrown unchanged, so callers still
            // see the original failure.
            if (_child != null) {
                _child.setStatus(SpanStatus.INTERNAL_ERROR);
                _child.setThrowable(e);
            }
            throw e;
        } finally {
            // endTransaction runs on both paths and commits or rolls back depending on whether the
            // transaction was marked successful. The span is finished only afterwards, so its
            // timing includes the commit.
            __db.endTransaction();
            if (_child != null) {
                _child.finish();
            }
        }
    }

    @Override
    public void insertAll(final List<ESimCardEntity> list) {
        final ISpan _sentryTracer = Sentry.getSpan();
        ISpan _child = null;
        if (_sentryTracer != null) {
            _child = _sentryTracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ESimCardDao");
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All list elements go into one transaction, so a failure on any element rolls back
            // the whole list. An empty list commits with no rows written.
            __insertionAdapterOfESimCardEntity.insert(list);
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
    public void replaceAll(final List<ESimCardEntity> list) {
        final ISpan _sentryTracer = Sentry.getSpan();
        ISpan _child = null;
        if (_sentryTracer != null) {
            _child = _sentryTracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ESimCardDao");
        }
        // If the default body calls other methods of this class, their own begin/end pairs nest
        // inside this transaction. A failure in any of them then rolls back everything the body
        // did.
        __db.beginTransaction();
        try {
            ESimCardDao.DefaultImpls.replaceAll(this, list);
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
    public void update(final ESimCardEntity data) {
        final ISpan _sentryTracer = Sentry.getSpan();
        ISpan _child = null;
        if (_sentryTracer != null) {
            _child = _sentryTracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ESimCardDao");
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and runs the UPDATE. The count of changed rows it returns is
            // not used, so update gives no signal when no row matched.
            __updateAdapterOfESimCardEntity.handle(data);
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
    public void deleteAll() {
        final ISpan _sentryTracer = Sentry.getSpan();
        ISpan _child = null;
        if (_sentryTracer != null) {
            _child = _sentryTracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ESimCardDao");
        }
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins. It is returned to the
        // pool in finally after the transaction ends, so it is released even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The number of deleted rows is ignored. An empty table simply deletes nothing.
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
            // Releasing the statement lets the next deleteAll reuse the compiled statement rather
            // than compiling a new one.
            __preparedStmtOfDeleteAll.release(_stmt);
            if (_child != null) {
                _child.finish();
            }
        }
    }

    @Override
    public List<ESimCardEntity> getAll() {
        final ISpan _sentryTracer = Sentry.getSpan();
        ISpan _child = null;
        if (_sentryTracer != null) {
            _child = _sentryTracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ESimCardDao");
        }
        // The query object comes from Room's shared pool with zero bind arguments. It must be
        // released once the cursor is done with, which both exit paths do.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM eSimCard", 0);
        __db.assertNotSuspendingTransaction();
        // The query runs against __db with no cancellation signal, and the cursor stays open until
        // one of the close calls below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final List<ESimCardEntity> _result;
        try {
            try {
                // Column indexes are looked up by name once, before the loop.
                // getColumnIndexOrThrow throws if a column is missing, and that takes the error
                // path below.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfIccid = CursorUtil.getColumnIndexOrThrow(_cursor, "iccid");
                final int _cursorIndexOfLpaActivationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lpaActivationCode");
                final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName");
                final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "regionCode");
                final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
                final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                final int _cursorIndexOfFormattedDataLimitInGb = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedDataLimitInGb");
                final int _cursorIndexOfFormattedRemainingDataLimitInGb = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedRemainingDataLimitInGb");
                final int _cursorIndexOfFormattedUsedDataLimitInGb = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedUsedDataLimitInGb");
                final int _cursorIndexOfUsedDataPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "usedDataPercentage");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                // The list is sized to the row count. An empty table yields an empty list, never
                // null.
                _result = new ArrayList<ESimCardEntity>(_cursor.getCount());
                // Rows are read in the order the cursor returns them. SELECT * has no ORDER BY, so
                // no order is guaranteed.
                while (_cursor.moveToNext()) {
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpIccid;
                    if (_cursor.isNull(_cursorIndexOfIccid)) {
                        _tmpIccid = null;
                    } else {
                        _tmpIccid = _cursor.getString(_cursorIndexOfIccid);
                    }
                    final String _tmpLpaActivationCode;
                    if (_cursor.isNull(_cursorIndexOfLpaActivationCode)) {
                        _tmpLpaActivationCode = null;
                    } else {
                        _tmpLpaActivationCode = _cursor.getString(_cursorIndexOfLpaActivationCode);
                    }
                    final String _tmpRegionName;
                    if (_cursor.isNull(_cursorIndexOfRegionName)) {
                        _tmpRegionName = null;
                    } else {
                        _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
                    }
                    final String _tmpRegionCode;
                    if (_cursor.isNull(_cursorIndexOfRegionCode)) {
                        _tmpRegionCode = null;
                    } else {
                        _tmpRegionCode = _cursor.getString(_cursorIndexOfRegionCode);
                    }
                    final String _tmpQrCode;
                    if (_cursor.isNull(_cursorIndexOfQrCode)) {
                        _tmpQrCode = null;
                    } else {
                        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                    }
                    final String _tmpStartDate;
                    if (_cursor.isNull(_cursorIndexOfStartDate)) {
                        _tmpStartDate = null;
                    } else {
                        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                    }
                    final String _tmpEndDate;
                    if (_cursor.isNull(_cursorIndexOfEndDate)) {
                        _tmpEndDate = null;
                    } else {
                        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                    }
                    final String _tmpFormattedDataLimitInGb;
                    if (_cursor.isNull(_cursorIndexOfFormattedDataLimitInGb)) {
                        _tmpFormattedDataLimitInGb = null;
                    } else {
                        _tmpFormattedDataLimitInGb = _cursor.getString(_cursorIndexOfFormattedDataLimitInGb);
                    }
                    final String _tmpFormattedRemainingDataLimitInGb;
                    if (_cursor.isNull(_cursorIndexOfFormattedRemainingDataLimitInGb)) {
                        _tmpFormattedRemainingDataLimitInGb = null;
                    } else {
                        _tmpFormattedRemainingDataLimitInGb = _cursor.getString(_cursorIndexOfFormattedRemainingDataLimitInGb);
                    }
                    final String _tmpFormattedUsedDataLimitInGb;
                    if (_cursor.isNull(_cursorIndexOfFormattedUsedDataLimitInGb)) {
                        _tmpFormattedUsedDataLimitInGb = null;
                    } else {
                        _tmpFormattedUsedDataLimitInGb = _cursor.getString(_cursorIndexOfFormattedUsedDataLimitInGb);
                    }
                    final int _tmpUsedDataPercentage;
                    // The int column is read without an isNull check, unlike the String columns.
                    _tmpUsedDataPercentage = _cursor.getInt(_cursorIndexOfUsedDataPercentage);
                    final String _tmpStatus;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                    }
                    _result.add(new ESimCardEntity(_tmpId, _tmpIccid, _tmpLpaActivationCode, _tmpRegionName, _tmpRegionCode, _tmpQrCode, _tmpStartDate, _tmpEndDate, _tmpFormattedDataLimitInGb, _tmpFormattedRemainingDataLimitInGb, _tmpFormattedUsedDataLimitInGb, _tmpUsedDataPercentage, _tmpStatus));
                }
            } catch (Exception e) {
                // The inner catch records only Exceptions on the span. The outer catch then
                // catches every Throwable, including Errors, to close resources.
                if (_child != null) {
                    _child.setStatus(SpanStatus.INTERNAL_ERROR);
                    _child.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable e) {
            // On failure, the cursor is closed first, then the span is finished without overriding
            // its status, and the pooled query is released before the throwable is rethrown.
            _cursor.close();
            if (_child != null) {
                _child.finish();
            }
            _statement.release();
            throw e;
        }
        // On success, the cursor is closed before the pooled query is released, so the query
        // object is not reused while rows are still being read.
        _cursor.close();
        if (_child != null) {
            // The span status is set to OK at finish, because the success path never called
            // setStatus.
            _child.finish(SpanStatus.OK);
        }
        _statement.release();
        return _result;
    }

    @Override
    public ESimCardEntity findById(final String id) {
        final ISpan _sentryTracer = Sentry.getSpan();
        ISpan _child = null;
        if (_sentryTracer != null) {
            _child = _sentryTracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ESimCardDao");
        }
        // The IN list holds one placeholder, so this behaves like id = ?. For example,
        // findById("a1") binds "a1" and matches only rows whose id equals "a1".
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM eSimCard WHERE id IN (?)", 1);
        // A null id is bound as NULL. IN (NULL) matches no row, so findById(null) returns null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final ESimCardEntity _result;
        try {
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfIccid = CursorUtil.getColumnIndexOrThrow(_cursor, "iccid");
                final int _cursorIndexOfLpaActivationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lpaActivationCode");
                final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionName");
                final int _cursorIndexOfRegionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "regionCode");
                final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qrCode");
                final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
                final int _cursorIndexOfFormattedDataLimitInGb = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedDataLimitInGb");
                final int _cursorIndexOfFormattedRemainingDataLimitInGb = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedRemainingDataLimitInGb");
                final int _cursorIndexOfFormattedUsedDataLimitInGb = CursorUtil.getColumnIndexOrThrow(_cursor, "formattedUsedDataLimitInGb");
                final int _cursorIndexOfUsedDataPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "usedDataPercentage");
                final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                // Only the first row is used. If more rows share the id, the rest are ignored, and
                // no row at all gives a null result.
                if (_cursor.moveToFirst()) {
                    final String _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                    }
                    final String _tmpIccid;
                    if (_cursor.isNull(_cursorIndexOfIccid)) {
                        _tmpIccid = null;
                    } else {
                        _tmpIccid = _cursor.getString(_cursorIndexOfIccid);
                    }
                    final String _tmpLpaActivationCode;
                    if (_cursor.isNull(_cursorIndexOfLpaActivationCode)) {
                        _tmpLpaActivationCode = null;
                    } else {
                        _tmpLpaActivationCode = _cursor.getString(_cursorIndexOfLpaActivationCode);
                    }
                    final String _tmpRegionName;
                    if (_cursor.isNull(_cursorIndexOfRegionName)) {
                        _tmpRegionName = null;
                    } else {
                        _tmpRegionName = _cursor.getString(_cursorIndexOfRegionName);
                    }
                    final String _tmpRegionCode;
                    if (_cursor.isNull(_cursorIndexOfRegionCode)) {
                        _tmpRegionCode = null;
                    } else {
                        _tmpRegionCode = _cursor.getString(_cursorIndexOfRegionCode);
                    }
                    final String _tmpQrCode;
                    if (_cursor.isNull(_cursorIndexOfQrCode)) {
                        _tmpQrCode = null;
                    } else {
                        _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
                    }
                    final String _tmpStartDate;
                    if (_cursor.isNull(_cursorIndexOfStartDate)) {
                        _tmpStartDate = null;
                    } else {
                        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                    }
                    final String _tmpEndDate;
                    if (_cursor.isNull(_cursorIndexOfEndDate)) {
                        _tmpEndDate = null;
                    } else {
                        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                    }
                    final String _tmpFormattedDataLimitInGb;
                    if (_cursor.isNull(_cursorIndexOfFormattedDataLimitInGb)) {
                        _tmpFormattedDataLimitInGb = null;
                    } else {
                        _tmpFormattedDataLimitInGb = _cursor.getString(_cursorIndexOfFormattedDataLimitInGb);
                    }
                    final String _tmpFormattedRemainingDataLimitInGb;
                    if (_cursor.isNull(_cursorIndexOfFormattedRemainingDataLimitInGb)) {
                        _tmpFormattedRemainingDataLimitInGb = null;
                    } else {
                        _tmpFormattedRemainingDataLimitInGb = _cursor.getString(_cursorIndexOfFormattedRemainingDataLimitInGb);
                    }
                    final String _tmpFormattedUsedDataLimitInGb;
                    if (_cursor.isNull(_cursorIndexOfFormattedUsedDataLimitInGb)) {
                        _tmpFormattedUsedDataLimitInGb = null;
                    } else {
                        _tmpFormattedUsedDataLimitInGb = _cursor.getString(_cursorIndexOfFormattedUsedDataLimitInGb);
                    }
                    final int _tmpUsedDataPercentage;
                    _tmpUsedDataPercentage = _cursor.getInt(_cursorIndexOfUsedDataPercentage);
                    final String _tmpStatus;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                    }
                    _result = new ESimCardEntity(_tmpId,_tmpIccid,_tmpLpaActivationCode,_tmpRegionName,_tmpRegionCode,_tmpQrCode,_tmpStartDate,_tmpEndDate,_tmpFormattedDataLimitInGb,_tmpFormattedRemainingDataLimitInGb,_tmpFormattedUsedDataLimitInGb,_tmpUsedDataPercentage,_tmpStatus);
                } else {
                    _result = null;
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

    /**
     * Returns an empty list because every column maps directly to a String or an int, so no type
     * converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}

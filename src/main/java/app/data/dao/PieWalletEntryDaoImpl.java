/*
 * Stores and loads wallet entries in the pieWalletEntry table through Room. When Sentry has an
 * active span, each public operation also records a child span. The constructor builds one INSERT
 * OR REPLACE adapter and one reusable DELETE statement, and the write methods share them. getAll
 * turns every row back into an entity. The details list is kept as one JSON text column, so the
 * same converter writes it in insert and reads it back in getAll. Each write runs in a transaction
 * that commits only if setTransactionSuccessful was reached before endTransaction.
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

import app.converters.SerializableListConverter;
import app.model.PieWalletEntryEntity;
import app.model.PieWalletEntryDetailEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for wallet entries, traced with Sentry spans.
 */
@SuppressWarnings("deprecation")
public final class PieWalletEntryDaoImpl implements PieWalletEntryDao {
  /**
   * Every transaction, statement and query in this class goes through this database.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<PieWalletEntryEntity> insertionAdapter;

  /**
   * Turns the details list into JSON on insert and back into a list on read. Using one instance
   * for both directions keeps the two formats matched.
   */
  private final SerializableListConverter converters = new SerializableListConverter();

  /**
   * Room reuses this compiled statement between calls, so each use must acquire it and later
   * release it.
   */
  private final SharedSQLiteStatement deleteAdapter;

  public PieWalletEntryDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PieWalletEntryEntity>(database) {
      @Override
      protected String createQuery() {
        // nullif turns an internalId of 0 into NULL, so an entity with internalId 0 is inserted
        // without an explicit key, while 7 is stored as 7. With OR REPLACE, a row that clashes on
        // a unique key replaces the old row instead of making the insert fail.
        return "INSERT OR REPLACE INTO `pieWalletEntry` (`internalId`,`id`,`title`,`description`,`transactionTime`,`amount`,`note`,`popupTitle`,`popupText`,`details`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final PieWalletEntryEntity entity) {
        // Placeholders start at 1 and follow the column order of the query above. The two id
        // values are primitive longs, so they are bound with no null check.
        statement.bindLong(1, entity.getInternalId());
        statement.bindLong(2, entity.getId());
        // Null text fields are bound as SQL NULL, and getAll reads them back as null.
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
        if (entity.getTransactionTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTransactionTime());
        }
        if (entity.getAmount() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAmount());
        }
        if (entity.getNote() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNote());
        }
        if (entity.getPopupTitle() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPopupTitle());
        }
        if (entity.getPopupText() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPopupText());
        }
        // The converter serializes the details list to JSON text. If it returns null, the column
        // is stored as NULL, and getAll later passes that NULL back to fromJson.
        final String _tmp = PieWalletEntryDaoImpl.this.converters.toJson(entity.getDetails());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
      }
    };
    // With no WHERE clause, this statement empties the table but leaves the table itself in place.
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM pieWalletEntry";
      }
    };
  }

  /**
   * Writes the whole list in one transaction. If any row throws, endTransaction rolls back the
   * rows already written, so the table never keeps part of a batch. An empty list commits with no
   * change.
   */
  @Override
  public void insert(final List<PieWalletEntryEntity> walletEntry) {
    // getSpan returns the active span or null. When it is null, no child span is started and every
    // later span call is skipped.
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.PieWalletEntryDao") : null;
    // This Room check throws if the blocking method is called while a suspending transaction is in
    // progress.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(walletEntry);
      // This must come after the insert, because endTransaction commits only if this line was
      // reached and rolls back otherwise.
      this.database.setTransactionSuccessful();
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.OK);
      }
    } catch (Exception exception) {
      if (_sentry_span != null) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(exception);
      }
      // The failure is recorded on the span, then rethrown unchanged so the caller still sees it.
      throw exception;
    } finally {
      // Runs on both paths. The transaction ends before the span finishes, so the span's time
      // includes the commit or rollback.
      this.database.endTransaction();
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  /**
   * Empties the table in one transaction, using the shared DELETE statement.
   */
  @Override
  public void deleteAll() {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.PieWalletEntryDao") : null;
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block,
    // so Room gets it back for reuse whether or not the delete succeeds.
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
      this.database.endTransaction();
      this.deleteAdapter.release(_stmt);
      if (_sentry_span != null) {
        _sentry_span.finish();
      }
    }
  }

  /**
   * Opens the outer transaction before delegating. Every write the default body makes through this
   * DAO then commits together at the end, or rolls back together if anything throws.
   */
  @Override
  public void replaceAll(final List<PieWalletEntryEntity> walletEntry) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.PieWalletEntryDao") : null;
    this.database.beginTransaction();
    try {
      // Runs the interface's default implementation inside one transaction.
      PieWalletEntryDao.DefaultImpls.replaceAll(this, walletEntry);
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

  /**
   * Reads every row into a new list sized from the cursor count. An empty table gives an empty
   * list, not null.
   */
  @Override
  public List<PieWalletEntryEntity> getAll() {
    final ISpan _sentry_tracer = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tracer != null ? _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.PieWalletEntryDao") : null;
    // Takes a pooled query object with 0 bind arguments. Both the failure and success paths below
    // release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM pieWalletEntry", 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    final List<PieWalletEntryEntity> _result;
    try {
      try {
        // Column positions are looked up by name once, before the loop. A missing column throws
        // here rather than partway through reading.
        final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internalId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfTransactionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionTime");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
        final int _cursorIndexOfPopupTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "popupTitle");
        final int _cursorIndexOfPopupText = CursorUtil.getColumnIndexOrThrow(_cursor, "popupText");
        final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
        _result = new ArrayList<PieWalletEntryEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PieWalletEntryEntity _item;
          final long _tmpInternalId;
          _tmpInternalId = _cursor.getLong(_cursorIndexOfInternalId);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpTitle;
          // Each nullable text column is checked with isNull first, so a stored NULL becomes a
          // null field instead of a string.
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
          final String _tmpTransactionTime;
          if (_cursor.isNull(_cursorIndexOfTransactionTime)) {
            _tmpTransactionTime = null;
          } else {
            _tmpTransactionTime = _cursor.getString(_cursorIndexOfTransactionTime);
          }
          final String _tmpAmount;
          if (_cursor.isNull(_cursorIndexOfAmount)) {
            _tmpAmount = null;
          } else {
            _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
          }
          final String _tmpNote;
          if (_cursor.isNull(_cursorIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _cursor.getString(_cursorIndexOfNote);
          }
          final String _tmpPopupTitle;
          if (_cursor.isNull(_cursorIndexOfPopupTitle)) {
            _tmpPopupTitle = null;
          } else {
            _tmpPopupTitle = _cursor.getString(_cursorIndexOfPopupTitle);
          }
          final String _tmpPopupText;
          if (_cursor.isNull(_cursorIndexOfPopupText)) {
            _tmpPopupText = null;
          } else {
            _tmpPopupText = _cursor.getString(_cursorIndexOfPopupText);
          }
          final List<PieWalletEntryDetailEntity> _tmpDetails;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfDetails)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDetails);
          }
          // fromJson gets the raw JSON text or null and rebuilds the details list, reversing the
          // toJson step in insert.
          _tmpDetails = this.converters.fromJson(_tmp);
          // The constructor arguments follow the table's column order: internalId, id, the seven
          // text fields, then details.
          _item = new PieWalletEntryEntity(_tmpInternalId,_tmpId,_tmpTitle,_tmpDescription,_tmpTransactionTime,_tmpAmount,_tmpNote,_tmpPopupTitle,_tmpPopupText,_tmpDetails);
          _result.add(_item);
        }
      } catch (Exception exception) {
        // A failure while reading is recorded on the span here, then rethrown to the outer handler
        // that does the cleanup.
        if (_sentry_span != null) {
          _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_span.setThrowable(exception);
        }
        throw exception;
      }
    } catch (Throwable throwable) {
      // On failure, the cursor is closed, the span is finished with the error status set above,
      // and the query is released, all before the throwable continues upward.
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

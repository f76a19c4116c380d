/*
 * Stores proof records in a single Room table named proof, writing each ProofEntity as 22 columns,
 * with its nested ProofDataObject flattened into the data_ columns and two list fields turned into
 * text through the converter fields. Writes go through the insertion adapter or a DELETE
 * statement, and each runs inside a database transaction. Reads bind their arguments into a pooled
 * RoomSQLiteQuery, walk the cursor and rebuild entities column by column. Each query, insert,
 * delete and replace method opens a child Sentry span when one is already active, marks it OK or
 * INTERNAL_ERROR with the throwable, and finishes it once its try block ends. The two replace
 * methods run the interface's default bodies inside one outer transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.ModelListConverter;
import app.converters.StringListConverter;
import app.proof.model.ProofDataObject;
import app.proof.model.ProofEntity;
import app.proof.model.SelectOptionEntry;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ProofDao against one RoomDatabase. All fields are final and set at construction, so
 * one instance serves repeated calls. Shared statements and pooled queries are acquired and
 * released within each call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProofDaoImpl implements ProofDao {
  // The database that owns every transaction, compiled statement and cursor used here. The adapter
  // and the shared statements are built on it too, so they only ever run against this database.
  private final RoomDatabase __db;

  // Writes whole ProofEntity rows. It is created once in the constructor and reused by insertAll,
  // which passes it the complete list in a single call.
  private final EntityInsertionAdapter<ProofEntity> __insertionAdapterOfProofEntity;

  // Turns an entity's list of SelectOptionEntry into the text stored in the selectOptions column
  // through toJson, and back through fromJson when rows are read.
  private final ModelListConverter selectOptionsConverter = new ModelListConverter();

  // Plays the same role for the image URL list kept in data_imageUrls. Both converters are plain
  // fields, so each DAO instance holds its own pair.
  private final StringListConverter stringListConverter = new StringListConverter();

  // Reusable DELETE for a single owner. Every acquire must be matched by a release so that the
  // compiled statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByOwner;

  // Reusable statement that empties the table. It takes no arguments, so deleteAll binds nothing
  // before running it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Wires the insertion adapter and the two shared statements to the given database. No SQL runs
  // here; each createQuery supplies its text only when a statement is needed.
  public ProofDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The SQL and the binding must agree position for position: createQuery names 22 columns and
    // bind fills parameters 1 to 22 in that same order.
    this.__insertionAdapterOfProofEntity = new EntityInsertionAdapter<ProofEntity>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE deletes and rewrites any row that hits a uniqueness conflict, such as
        // one on the key, so insertAll also acts as an update. The columns
        // data_countryOfCitizenship and data_givenNames are filled from the getters for the ISO3
        // country code and the given name.
        return "INSERT OR REPLACE INTO `proof` (`id`,`ownerId`,`type`,`status`,`scope`,`isGeoLocationRequired`,`fulfillAtHome`,`sortingOrder`,`submissionTimeFrame`,`selectOptions`,`data_travelDocumentType`,`data_landingPermitNumber`,`data_countryOfCitizenship`,`data_dateOfBirth`,`data_surname`,`data_givenNames`,`data_fullName`,`data_expectedExitType`,`data_expectedExitDate`,`data_imageUrls`,`data_countryAlpha2Code`,`data_airportIata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the statement. Nullable text fields bind SQL NULL instead of a
      // string, since bindString rejects null.
      @Override
      protected void bind(SupportSQLiteStatement statement, ProofEntity entity) {
        // Parameter 1 is the id column. The first five parameters are plain text fields, and all
        // follow the same null-or-string pattern.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getOwnerId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getOwnerId());
        }
        if (entity.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getType());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStatus());
        }
        if (entity.getScope() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getScope());
        }
        // Booleans are stored as integers: true binds 1 and false binds 0. The reads below treat
        // any nonzero value as true.
        final int _tmp = entity.isGeoLocationRequired() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.getFulfillAtHome() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        // sortingOrder is a nullable Integer, so a missing value stays NULL rather than becoming
        // 0. A present value such as 3 is widened to a long and bound as 3.
        if (entity.getSortingOrder() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getSortingOrder());
        }
        if (entity.getSubmissionTimeFrame() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSubmissionTimeFrame());
        }
        // The option list is serialized by the converter first. Whatever text comes back is
        // stored, and a null result becomes NULL in selectOptions.
        final String _tmp_2 = selectOptionsConverter.toJson(entity.getSelectOptions());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        // The nested object fills parameters 11 to 22. It is read into a local once, so every
        // getter below reads the same instance.
        final ProofDataObject _tmpData = entity.getData();
        if (_tmpData != null) {
          if (_tmpData.getTravelDocumentType() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpData.getTravelDocumentType());
          }
          if (_tmpData.getLandingPermitNumber() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpData.getLandingPermitNumber());
          }
          if (_tmpData.getCountryOfCitizenshipIso3Code() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpData.getCountryOfCitizenshipIso3Code());
          }
          if (_tmpData.getDateOfBirth() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpData.getDateOfBirth());
          }
          if (_tmpData.getSurname() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpData.getSurname());
          }
          if (_tmpData.getGivenName() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpData.getGivenName());
          }
          if (_tmpData.getFullName() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpData.getFullName());
          }
          if (_tmpData.getExpectedExitType() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpData.getExpectedExitType());
          }
          if (_tmpData.getExpectedExitDate() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpData.getExpectedExitDate());
          }
          // The image URL list goes through the second converter. data_imageUrls therefore holds
          // its text form, or NULL when the converter returns null.
          final String _tmp_3 = stringListConverter.toJson(_tmpData.getImageUrls());
          if (_tmp_3 == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmp_3);
          }
          if (_tmpData.getCountryAlpha2Code() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpData.getCountryAlpha2Code());
          }
          if (_tmpData.getAirportIata() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpData.getAirportIata());
          }
        } else {
          // Without a data object, all twelve data_ parameters are bound NULL, so every one of the
          // 22 placeholders still gets a value. A later read sees all twelve as NULL and rebuilds
          // data as null, so an absent object stays absent.
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
        }
      }
    };
    // Shared statement for one owner. IN with a single placeholder matches the same rows as an
    // equality test.
    this.__preparedStmtOfDeleteByOwner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM proof WHERE ownerId IN (?)";
        return _query;
      }
    };
    // This statement has no WHERE clause, so running it removes every row in proof.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM proof";
        return _query;
      }
    };
  }

  // Inserts the whole list inside one transaction. If binding or inserting any entity throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back the rows already written in
  // this call.
  @Override
  public void insertAll(final List<ProofEntity> proofs) {
    // A child span is created only when Sentry already has an active span. With none, _sentry_span
    // stays null and every later status and finish call is skipped.
    final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ProofDao") : null;
    // Room checks that no suspending transaction is in progress and throws if one is, before any
    // transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProofEntity.insert(proofs);
      __db.setTransactionSuccessful();
      // The span is marked OK only after the transaction is flagged successful. It is finished in
      // the finally block, so its timing includes the commit done by endTransaction.
      if ( _sentry_span != null ) _sentry_span.setStatus(SpanStatus.OK);
    } catch ( Exception e ) {
      if ( _sentry_span != null ) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(e);
      }
      // The exception is recorded on the span and then rethrown unchanged, so callers see the
      // original failure. The finally block still rolls back and finishes the span.
      throw e;
    } finally {
      // endTransaction commits when setTransactionSuccessful was reached and rolls back otherwise.
      // It runs before the span finishes, so the span covers the whole write.
      __db.endTransaction();
      if ( _sentry_span != null ) _sentry_span.finish();
    }
  }

  @Override
  public void deleteByOwnerId(final String ownerId) {
    final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ProofDao") : null;
    // The check comes before the shared statement is acquired, so a failing check leaves nothing
    // to release.
    __db.assertNotSuspendingTransaction();
    // The matching release sits in the finally block, so the statement is returned even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOwner.acquire();
    int _argIndex = 1;
    if (ownerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ownerId);
    }
    __db.beginTransaction();
    try {
      // The count of removed rows from executeUpdateDelete is discarded, so callers cannot tell
      // whether any row matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if ( _sentry_span != null ) _sentry_span.setStatus(SpanStatus.OK);
    } catch ( Exception e ) {
      if ( _sentry_span != null ) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, whether the delete succeeded or failed, so
      // the next acquire can hand out the same compiled statement.
      __preparedStmtOfDeleteByOwner.release(_stmt);
      if ( _sentry_span != null ) _sentry_span.finish();
    }
  }

  @Override
  public void deleteAll() {
    final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ProofDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if ( _sentry_span != null ) _sentry_span.setStatus(SpanStatus.OK);
    } catch ( Exception e ) {
      if ( _sentry_span != null ) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
      if ( _sentry_span != null ) _sentry_span.finish();
    }
  }

  @Override
  public ProofEntity getById(final String proofId) {
    final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ProofDao") : null;
    final String _sql = "SELECT * FROM proof WHERE id in (?)";
    // Takes a query object from Room's pool, sized for one argument. It is given back with release
    // on both the success path and the failure path below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (proofId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, proofId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory first and without a cancellation
    // signal. The cursor stays open until one of the close calls below.
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before any row is read. A missing column
      // throws, which lands in the catch block where the cursor and the query are still cleaned
      // up.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(cursor, "scope");
      final int _cursorIndexOfIsGeoLocationRequired = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoLocationRequired");
      final int _cursorIndexOfFulfillAtHome = CursorUtil.getColumnIndexOrThrow(cursor, "fulfillAtHome");
      final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sortingOrder");
      final int _cursorIndexOfSubmissionTimeFrame = CursorUtil.getColumnIndexOrThrow(cursor, "submissionTimeFrame");
      final int _cursorIndexOfSelectOptions = CursorUtil.getColumnIndexOrThrow(cursor, "selectOptions");
      final int _cursorIndexOfTravelDocumentType = CursorUtil.getColumnIndexOrThrow(cursor, "data_travelDocumentType");
      final int _cursorIndexOfLandingPermitNumber = CursorUtil.getColumnIndexOrThrow(cursor, "data_landingPermitNumber");
      final int _cursorIndexOfCountryOfCitizenshipIso3Code = CursorUtil.getColumnIndexOrThrow(cursor, "data_countryOfCitizenship");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(cursor, "data_dateOfBirth");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(cursor, "data_surname");
      final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(cursor, "data_givenNames");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(cursor, "data_fullName");
      final int _cursorIndexOfExpectedExitType = CursorUtil.getColumnIndexOrThrow(cursor, "data_expectedExitType");
      final int _cursorIndexOfExpectedExitDate = CursorUtil.getColumnIndexOrThrow(cursor, "data_expectedExitDate");
      final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(cursor, "data_imageUrls");
      final int _cursorIndexOfCountryAlpha2Code = CursorUtil.getColumnIndexOrThrow(cursor, "data_countryAlpha2Code");
      final int _cursorIndexOfAirportIata = CursorUtil.getColumnIndexOrThrow(cursor, "data_airportIata");
      final ProofEntity _result;
      // moveToFirst returns false on an empty result, and that is how a lookup with no match ends
      // up returning null.
      if (cursor.moveToFirst()) {
        final String _tmpId;
        if (cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOwnerId;
        if (cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
        }
        final String _tmpType;
        if (cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = cursor.getString(_cursorIndexOfType);
        }
        final String _tmpStatus;
        if (cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpScope;
        if (cursor.isNull(_cursorIndexOfScope)) {
          _tmpScope = null;
        } else {
          _tmpScope = cursor.getString(_cursorIndexOfScope);
        }
        // Both flags are read with getInt and no null check, then mapped through != 0. A stored 1
        // gives true and a stored 0 gives false.
        final boolean _tmpIsGeoLocationRequired;
        final int _tmp;
        _tmp = cursor.getInt(_cursorIndexOfIsGeoLocationRequired);
        _tmpIsGeoLocationRequired = _tmp != 0;
        final boolean _tmpFulfillAtHome;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfFulfillAtHome);
        _tmpFulfillAtHome = _tmp_1 != 0;
        final Integer _tmpSortingOrder;
        // Unlike the flags, sortingOrder turns a NULL column into a null Integer rather than 0.
        if (cursor.isNull(_cursorIndexOfSortingOrder)) {
          _tmpSortingOrder = null;
        } else {
          _tmpSortingOrder = cursor.getInt(_cursorIndexOfSortingOrder);
        }
        final String _tmpSubmissionTimeFrame;
        if (cursor.isNull(_cursorIndexOfSubmissionTimeFrame)) {
          _tmpSubmissionTimeFrame = null;
        } else {
          _tmpSubmissionTimeFrame = cursor.getString(_cursorIndexOfSubmissionTimeFrame);
        }
        final List<SelectOptionEntry> _tmpSelectOptions;
        final String _tmp_2;
        if (cursor.isNull(_cursorIndexOfSelectOptions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = cursor.getString(_cursorIndexOfSelectOptions);
        }
        // The selectOptions text is always passed to fromJson, and it is null when the column is
        // NULL. The converter decides what a NULL column becomes.
        _tmpSelectOptions = selectOptionsConverter.fromJson(_tmp_2);
        final ProofDataObject _tmpData;
        // The nested object is rebuilt only if at least one of the twelve data_ columns is
        // non-NULL. A row with only data_surname set yields a ProofDataObject whose surname is
        // filled, whose other text fields are null, and whose imageUrls is whatever fromJson
        // returns for null. A row with all twelve NULL yields data = null.
        if (!(cursor.isNull(_cursorIndexOfTravelDocumentType) && cursor.isNull(_cursorIndexOfLandingPermitNumber) && cursor.isNull(_cursorIndexOfCountryOfCitizenshipIso3Code) && cursor.isNull(_cursorIndexOfDateOfBirth) && cursor.isNull(_cursorIndexOfSurname) && cursor.isNull(_cursorIndexOfGivenName) && cursor.isNull(_cursorIndexOfFullName) && cursor.isNull(_cursorIndexOfExpectedExitType) && cursor.isNull(_cursorIndexOfExpectedExitDate) && cursor.isNull(_cursorIndexOfImageUrls) && cursor.isNull(_cursorIndexOfCountryAlpha2Code) && cursor.isNull(_cursorIndexOfAirportIata))) {
          final String _tmpTravelDocumentType;
          if (cursor.isNull(_cursorIndexOfTravelDocumentType)) {
            _tmpTravelDocumentType = null;
          } else {
            _tmpTravelDocumentType = cursor.getString(_cursorIndexOfTravelDocumentType);
          }
          final String _tmpLandingPermitNumber;
          if (cursor.isNull(_cursorIndexOfLandingPermitNumber)) {
            _tmpLandingPermitNumber = null;
          } else {
            _tmpLandingPermitNumber = cursor.getString(_cursorIndexOfLandingPermitNumber);
          }
          final String _tmpCountryOfCitizenshipIso3Code;
          if (cursor.isNull(_cursorIndexOfCountryOfCitizenshipIso3Code)) {
            _tmpCountryOfCitizenshipIso3Code = null;
          } else {
            _tmpCountryOfCitizenshipIso3Code = cursor.getString(_cursorIndexOfCountryOfCitizenshipIso3Code);
          }
          final String _tmpDateOfBirth;
          if (cursor.isNull(_cursorIndexOfDateOfBirth)) {
            _tmpDateOfBirth = null;
          } else {
            _tmpDateOfBirth = cursor.getString(_cursorIndexOfDateOfBirth);
          }
          final String _tmpSurname;
          if (cursor.isNull(_cursorIndexOfSurname)) {
            _tmpSurname = null;
          } else {
            _tmpSurname = cursor.getString(_cursorIndexOfSurname);
          }
          final String _tmpGivenName;
          if (cursor.isNull(_cursorIndexOfGivenName)) {
            _tmpGivenName = null;
          } else {
            _tmpGivenName = cursor.getString(_cursorIndexOfGivenName);
          }
          final String _tmpFullName;
          if (cursor.isNull(_cursorIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = cursor.getString(_cursorIndexOfFullName);
          }
          final String _tmpExpectedExitType;
          if (cursor.isNull(_cursorIndexOfExpectedExitType)) {
            _tmpExpectedExitType = null;
          } else {
            _tmpExpectedExitType = cursor.getString(_cursorIndexOfExpectedExitType);
          }
          final String _tmpExpectedExitDate;
          if (cursor.isNull(_cursorIndexOfExpectedExitDate)) {
            _tmpExpectedExitDate = null;
          } else {
            _tmpExpectedExitDate = cursor.getString(_cursorIndexOfExpectedExitDate);
          }
          final List<String> _tmpImageUrls;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfImageUrls)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfImageUrls);
          }
          // fromJson is called only inside this branch, so the converter is never consulted when
          // the whole data object is absent.
          _tmpImageUrls = stringListConverter.fromJson(_tmp_3);
          final String _tmpCountryAlpha2Code;
          if (cursor.isNull(_cursorIndexOfCountryAlpha2Code)) {
            _tmpCountryAlpha2Code = null;
          } else {
            _tmpCountryAlpha2Code = cursor.getString(_cursorIndexOfCountryAlpha2Code);
          }
          final String _tmpAirportIata;
          if (cursor.isNull(_cursorIndexOfAirportIata)) {
            _tmpAirportIata = null;
          } else {
            _tmpAirportIata = cursor.getString(_cursorIndexOfAirportIata);
          }
          // The arguments follow the ProofDataObject constructor's parameter order. Nearly all are
          // Strings, so swapping two of them would compile and quietly store values in the wrong
          // fields.
          _tmpData = new ProofDataObject(_tmpTravelDocumentType,_tmpLandingPermitNumber,_tmpCountryOfCitizenshipIso3Code,_tmpDateOfBirth,_tmpSurname,_tmpGivenName,_tmpFullName,_tmpExpectedExitType,_tmpExpectedExitDate,_tmpImageUrls,_tmpCountryAlpha2Code,_tmpAirportIata);
        } else {
          _tmpData = null;
        }
        // The same holds for ProofEntity: the eleven arguments keep constructor order, with the
        // nested object last.
        _result = new ProofEntity(_tmpId,_tmpOwnerId,_tmpType,_tmpStatus,_tmpScope,_tmpIsGeoLocationRequired,_tmpFulfillAtHome,_tmpSortingOrder,_tmpSubmissionTimeFrame,_tmpSelectOptions,_tmpData);
      } else {
        _result = null;
      }
      // On success the cursor is closed, the span is finished as OK and the query is returned to
      // the pool before the entity is handed back.
      cursor.close();
      if ( _sentry_span != null ) _sentry_span.finish(SpanStatus.OK);
      _statement.release();
      return _result;
    } catch ( Throwable e ) {
      if ( e instanceof Exception && _sentry_span != null ) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(e);
      }
      cursor.close();
      if ( _sentry_span != null ) _sentry_span.finish();
      _statement.release();
      throw e;
    }
  }

  // Replaces the proofs of one owner by running the interface's default body inside this
  // transaction. Everything that body changes commits together or rolls back together.
  @Override
  public void replaceByOwnerId(final String ownerId, final List<ProofEntity> proofs) {
    final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ProofDao") : null;
    // Any of this DAO's methods that the default body calls open their own transactions, which
    // nest inside this one on the same connection. Their work becomes permanent only when this
    // outer transaction ends successfully.
    __db.beginTransaction();
    try {
      // the interface's default body runs inside this transaction
      ProofDao.DefaultImpls.replaceByOwnerId(ProofDaoImpl.this, ownerId, proofs);
      // Reached only if the default body returns normally. Any exception skips it, so
      // endTransaction rolls back everything the body did.
      __db.setTransactionSuccessful();
      if ( _sentry_span != null ) _sentry_span.setStatus(SpanStatus.OK);
    } catch ( Exception e ) {
      if ( _sentry_span != null ) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if ( _sentry_span != null ) _sentry_span.finish();
    }
  }

  // Fetches every proof whose id is in the list, in the order the database returns rows rather
  // than the order of proofIds. Ids with no row are simply absent, and a row appears once even if
  // its id is listed twice.
  @Override
  public List<ProofEntity> getByIds(final List<String> proofIds) {
    final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ProofDao") : null;
    // The placeholder list is sized to the input. For example, three ids build SELECT * FROM proof
    // WHERE id in (?,?,?) and are bound as arguments 1, 2 and 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM proof WHERE id in (");
    final int _inputSize = proofIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query is requested with the same argument count as there are placeholders, so
    // binding fills every one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Arguments are bound in list order starting at 1. A null entry binds NULL, which matches no
    // row.
    for (String _item : proofIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(cursor, "scope");
      final int _cursorIndexOfIsGeoLocationRequired = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoLocationRequired");
      final int _cursorIndexOfFulfillAtHome = CursorUtil.getColumnIndexOrThrow(cursor, "fulfillAtHome");
      final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sortingOrder");
      final int _cursorIndexOfSubmissionTimeFrame = CursorUtil.getColumnIndexOrThrow(cursor, "submissionTimeFrame");
      final int _cursorIndexOfSelectOptions = CursorUtil.getColumnIndexOrThrow(cursor, "selectOptions");
      final int _cursorIndexOfTravelDocumentType = CursorUtil.getColumnIndexOrThrow(cursor, "data_travelDocumentType");
      final int _cursorIndexOfLandingPermitNumber = CursorUtil.getColumnIndexOrThrow(cursor, "data_landingPermitNumber");
      final int _cursorIndexOfCountryOfCitizenshipIso3Code = CursorUtil.getColumnIndexOrThrow(cursor, "data_countryOfCitizenship");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(cursor, "data_dateOfBirth");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(cursor, "data_surname");
      final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(cursor, "data_givenNames");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(cursor, "data_fullName");
      final int _cursorIndexOfExpectedExitType = CursorUtil.getColumnIndexOrThrow(cursor, "data_expectedExitType");
      final int _cursorIndexOfExpectedExitDate = CursorUtil.getColumnIndexOrThrow(cursor, "data_expectedExitDate");
      final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(cursor, "data_imageUrls");
      final int _cursorIndexOfCountryAlpha2Code = CursorUtil.getColumnIndexOrThrow(cursor, "data_countryAlpha2Code");
      final int _cursorIndexOfAirportIata = CursorUtil.getColumnIndexOrThrow(cursor, "data_airportIata");
      // The list is pre-sized to the row count, so adding rows does not make it grow.
      final List<ProofEntity> _result = new ArrayList<ProofEntity>(cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once, the first
      // included. An empty result leaves the list empty rather than null.
      while (cursor.moveToNext()) {
        final ProofEntity _item_1;
        final String _tmpId;
        if (cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOwnerId;
        if (cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
        }
        final String _tmpType;
        if (cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = cursor.getString(_cursorIndexOfType);
        }
        final String _tmpStatus;
        if (cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpScope;
        if (cursor.isNull(_cursorIndexOfScope)) {
          _tmpScope = null;
        } else {
          _tmpScope = cursor.getString(_cursorIndexOfScope);
        }
        final boolean _tmpIsGeoLocationRequired;
        final int _tmp;
        _tmp = cursor.getInt(_cursorIndexOfIsGeoLocationRequired);
        _tmpIsGeoLocationRequired = _tmp != 0;
        final boolean _tmpFulfillAtHome;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfFulfillAtHome);
        _tmpFulfillAtHome = _tmp_1 != 0;
        final Integer _tmpSortingOrder;
        if (cursor.isNull(_cursorIndexOfSortingOrder)) {
          _tmpSortingOrder = null;
        } else {
          _tmpSortingOrder = cursor.getInt(_cursorIndexOfSortingOrder);
        }
        final String _tmpSubmissionTimeFrame;
        if (cursor.isNull(_cursorIndexOfSubmissionTimeFrame)) {
          _tmpSubmissionTimeFrame = null;
        } else {
          _tmpSubmissionTimeFrame = cursor.getString(_cursorIndexOfSubmissionTimeFrame);
        }
        final List<SelectOptionEntry> _tmpSelectOptions;
        final String _tmp_2;
        if (cursor.isNull(_cursorIndexOfSelectOptions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = cursor.getString(_cursorIndexOfSelectOptions);
        }
        _tmpSelectOptions = selectOptionsConverter.fromJson(_tmp_2);
        final ProofDataObject _tmpData;
        // As in the single lookup, data is null only when all twelve data_ columns are NULL.
        if (!(cursor.isNull(_cursorIndexOfTravelDocumentType) && cursor.isNull(_cursorIndexOfLandingPermitNumber) && cursor.isNull(_cursorIndexOfCountryOfCitizenshipIso3Code) && cursor.isNull(_cursorIndexOfDateOfBirth) && cursor.isNull(_cursorIndexOfSurname) && cursor.isNull(_cursorIndexOfGivenName) && cursor.isNull(_cursorIndexOfFullName) && cursor.isNull(_cursorIndexOfExpectedExitType) && cursor.isNull(_cursorIndexOfExpectedExitDate) && cursor.isNull(_cursorIndexOfImageUrls) && cursor.isNull(_cursorIndexOfCountryAlpha2Code) && cursor.isNull(_cursorIndexOfAirportIata))) {
          final String _tmpTravelDocumentType;
          if (cursor.isNull(_cursorIndexOfTravelDocumentType)) {
            _tmpTravelDocumentType = null;
          } else {
            _tmpTravelDocumentType = cursor.getString(_cursorIndexOfTravelDocumentType);
          }
          final String _tmpLandingPermitNumber;
          if (cursor.isNull(_cursorIndexOfLandingPermitNumber)) {
            _tmpLandingPermitNumber = null;
          } else {
            _tmpLandingPermitNumber = cursor.getString(_cursorIndexOfLandingPermitNumber);
          }
          final String _tmpCountryOfCitizenshipIso3Code;
          if (cursor.isNull(_cursorIndexOfCountryOfCitizenshipIso3Code)) {
            _tmpCountryOfCitizenshipIso3Code = null;
          } else {
            _tmpCountryOfCitizenshipIso3Code = cursor.getString(_cursorIndexOfCountryOfCitizenshipIso3Code);
          }
          final String _tmpDateOfBirth;
          if (cursor.isNull(_cursorIndexOfDateOfBirth)) {
            _tmpDateOfBirth = null;
          } else {
            _tmpDateOfBirth = cursor.getString(_cursorIndexOfDateOfBirth);
          }
          final String _tmpSurname;
          if (cursor.isNull(_cursorIndexOfSurname)) {
            _tmpSurname = null;
          } else {
            _tmpSurname = cursor.getString(_cursorIndexOfSurname);
          }
          final String _tmpGivenName;
          if (cursor.isNull(_cursorIndexOfGivenName)) {
            _tmpGivenName = null;
          } else {
            _tmpGivenName = cursor.getString(_cursorIndexOfGivenName);
          }
          final String _tmpFullName;
          if (cursor.isNull(_cursorIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = cursor.getString(_cursorIndexOfFullName);
          }
          final String _tmpExpectedExitType;
          if (cursor.isNull(_cursorIndexOfExpectedExitType)) {
            _tmpExpectedExitType = null;
          } else {
            _tmpExpectedExitType = cursor.getString(_cursorIndexOfExpectedExitType);
          }
          final String _tmpExpectedExitDate;
          if (cursor.isNull(_cursorIndexOfExpectedExitDate)) {
            _tmpExpectedExitDate = null;
          } else {
            _tmpExpectedExitDate = cursor.getString(_cursorIndexOfExpectedExitDate);
          }
          final List<String> _tmpImageUrls;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfImageUrls)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfImageUrls);
          }
          _tmpImageUrls = stringListConverter.fromJson(_tmp_3);
          final String _tmpCountryAlpha2Code;
          if (cursor.isNull(_cursorIndexOfCountryAlpha2Code)) {
            _tmpCountryAlpha2Code = null;
          } else {
            _tmpCountryAlpha2Code = cursor.getString(_cursorIndexOfCountryAlpha2Code);
          }
          final String _tmpAirportIata;
          if (cursor.isNull(_cursorIndexOfAirportIata)) {
            _tmpAirportIata = null;
          } else {
            _tmpAirportIata = cursor.getString(_cursorIndexOfAirportIata);
          }
          _tmpData = new ProofDataObject(_tmpTravelDocumentType,_tmpLandingPermitNumber,_tmpCountryOfCitizenshipIso3Code,_tmpDateOfBirth,_tmpSurname,_tmpGivenName,_tmpFullName,_tmpExpectedExitType,_tmpExpectedExitDate,_tmpImageUrls,_tmpCountryAlpha2Code,_tmpAirportIata);
        } else {
          _tmpData = null;
        }
        _item_1 = new ProofEntity(_tmpId,_tmpOwnerId,_tmpType,_tmpStatus,_tmpScope,_tmpIsGeoLocationRequired,_tmpFulfillAtHome,_tmpSortingOrder,_tmpSubmissionTimeFrame,_tmpSelectOptions,_tmpData);
        // Each row's entity is appended, so the list order follows the cursor order.
        _result.add(_item_1);
      }
      // Cleanup follows the single lookup: close the cursor, finish the span as OK, release the
      // query, then return the list.
      cursor.close();
      if ( _sentry_span != null ) _sentry_span.finish(SpanStatus.OK);
      _statement.release();
      return _result;
    } catch ( Throwable e ) {
      if ( e instanceof Exception && _sentry_span != null ) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(e);
      }
      cursor.close();
      if ( _sentry_span != null ) _sentry_span.finish();
      _statement.release();
      throw e;
    }
  }

  // Returns every proof whose ownerId equals the argument, or an empty list when none match. A
  // null ownerId binds NULL and so always gives an empty list.
  @Override
  public List<ProofEntity> getByOwnerId(final String ownerId) {
    final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ProofDao") : null;
    // The SQL text is fixed with one placeholder, so a pooled query for one argument is enough,
    // unlike the list lookups.
    final String _sql = "SELECT * FROM proof WHERE ownerId in (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ownerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ownerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(cursor, "scope");
      final int _cursorIndexOfIsGeoLocationRequired = CursorUtil.getColumnIndexOrThrow(cursor, "isGeoLocationRequired");
      final int _cursorIndexOfFulfillAtHome = CursorUtil.getColumnIndexOrThrow(cursor, "fulfillAtHome");
      final int _cursorIndexOfSortingOrder = CursorUtil.getColumnIndexOrThrow(cursor, "sortingOrder");
      final int _cursorIndexOfSubmissionTimeFrame = CursorUtil.getColumnIndexOrThrow(cursor, "submissionTimeFrame");
      final int _cursorIndexOfSelectOptions = CursorUtil.getColumnIndexOrThrow(cursor, "selectOptions");
      final int _cursorIndexOfTravelDocumentType = CursorUtil.getColumnIndexOrThrow(cursor, "data_travelDocumentType");
      final int _cursorIndexOfLandingPermitNumber = CursorUtil.getColumnIndexOrThrow(cursor, "data_landingPermitNumber");
      final int _cursorIndexOfCountryOfCitizenshipIso3Code = CursorUtil.getColumnIndexOrThrow(cursor, "data_countryOfCitizenship");
      final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(cursor, "data_dateOfBirth");
      final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(cursor, "data_surname");
      final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(cursor, "data_givenNames");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(cursor, "data_fullName");
      final int _cursorIndexOfExpectedExitType = CursorUtil.getColumnIndexOrThrow(cursor, "data_expectedExitType");
      final int _cursorIndexOfExpectedExitDate = CursorUtil.getColumnIndexOrThrow(cursor, "data_expectedExitDate");
      final int _cursorIndexOfImageUrls = CursorUtil.getColumnIndexOrThrow(cursor, "data_imageUrls");
      final int _cursorIndexOfCountryAlpha2Code = CursorUtil.getColumnIndexOrThrow(cursor, "data_countryAlpha2Code");
      final int _cursorIndexOfAirportIata = CursorUtil.getColumnIndexOrThrow(cursor, "data_airportIata");
      final List<ProofEntity> _result = new ArrayList<ProofEntity>(cursor.getCount());
      while (cursor.moveToNext()) {
        final ProofEntity _item;
        final String _tmpId;
        if (cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = cursor.getString(_cursorIndexOfId);
        }
        final String _tmpOwnerId;
        if (cursor.isNull(_cursorIndexOfOwnerId)) {
          _tmpOwnerId = null;
        } else {
          _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
        }
        final String _tmpType;
        if (cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = cursor.getString(_cursorIndexOfType);
        }
        final String _tmpStatus;
        if (cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpScope;
        if (cursor.isNull(_cursorIndexOfScope)) {
          _tmpScope = null;
        } else {
          _tmpScope = cursor.getString(_cursorIndexOfScope);
        }
        final boolean _tmpIsGeoLocationRequired;
        final int _tmp;
        _tmp = cursor.getInt(_cursorIndexOfIsGeoLocationRequired);
        _tmpIsGeoLocationRequired = _tmp != 0;
        final boolean _tmpFulfillAtHome;
        final int _tmp_1;
        _tmp_1 = cursor.getInt(_cursorIndexOfFulfillAtHome);
        _tmpFulfillAtHome = _tmp_1 != 0;
        final Integer _tmpSortingOrder;
        if (cursor.isNull(_cursorIndexOfSortingOrder)) {
          _tmpSortingOrder = null;
        } else {
          _tmpSortingOrder = cursor.getInt(_cursorIndexOfSortingOrder);
        }
        final String _tmpSubmissionTimeFrame;
        if (cursor.isNull(_cursorIndexOfSubmissionTimeFrame)) {
          _tmpSubmissionTimeFrame = null;
        } else {
          _tmpSubmissionTimeFrame = cursor.getString(_cursorIndexOfSubmissionTimeFrame);
        }
        final List<SelectOptionEntry> _tmpSelectOptions;
        final String _tmp_2;
        if (cursor.isNull(_cursorIndexOfSelectOptions)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = cursor.getString(_cursorIndexOfSelectOptions);
        }
        _tmpSelectOptions = selectOptionsConverter.fromJson(_tmp_2);
        final ProofDataObject _tmpData;
        // The same rule applies here: the nested object is built when any data_ column holds a
        // value, and is null otherwise.
        if (!(cursor.isNull(_cursorIndexOfTravelDocumentType) && cursor.isNull(_cursorIndexOfLandingPermitNumber) && cursor.isNull(_cursorIndexOfCountryOfCitizenshipIso3Code) && cursor.isNull(_cursorIndexOfDateOfBirth) && cursor.isNull(_cursorIndexOfSurname) && cursor.isNull(_cursorIndexOfGivenName) && cursor.isNull(_cursorIndexOfFullName) && cursor.isNull(_cursorIndexOfExpectedExitType) && cursor.isNull(_cursorIndexOfExpectedExitDate) && cursor.isNull(_cursorIndexOfImageUrls) && cursor.isNull(_cursorIndexOfCountryAlpha2Code) && cursor.isNull(_cursorIndexOfAirportIata))) {
          final String _tmpTravelDocumentType;
          if (cursor.isNull(_cursorIndexOfTravelDocumentType)) {
            _tmpTravelDocumentType = null;
          } else {
            _tmpTravelDocumentType = cursor.getString(_cursorIndexOfTravelDocumentType);
          }
          final String _tmpLandingPermitNumber;
          if (cursor.isNull(_cursorIndexOfLandingPermitNumber)) {
            _tmpLandingPermitNumber = null;
          } else {
            _tmpLandingPermitNumber = cursor.getString(_cursorIndexOfLandingPermitNumber);
          }
          final String _tmpCountryOfCitizenshipIso3Code;
          if (cursor.isNull(_cursorIndexOfCountryOfCitizenshipIso3Code)) {
            _tmpCountryOfCitizenshipIso3Code = null;
          } else {
            _tmpCountryOfCitizenshipIso3Code = cursor.getString(_cursorIndexOfCountryOfCitizenshipIso3Code);
          }
          final String _tmpDateOfBirth;
          if (cursor.isNull(_cursorIndexOfDateOfBirth)) {
            _tmpDateOfBirth = null;
          } else {
            _tmpDateOfBirth = cursor.getString(_cursorIndexOfDateOfBirth);
          }
          final String _tmpSurname;
          if (cursor.isNull(_cursorIndexOfSurname)) {
            _tmpSurname = null;
          } else {
            _tmpSurname = cursor.getString(_cursorIndexOfSurname);
          }
          final String _tmpGivenName;
          if (cursor.isNull(_cursorIndexOfGivenName)) {
            _tmpGivenName = null;
          } else {
            _tmpGivenName = cursor.getString(_cursorIndexOfGivenName);
          }
          final String _tmpFullName;
          if (cursor.isNull(_cursorIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = cursor.getString(_cursorIndexOfFullName);
          }
          final String _tmpExpectedExitType;
          if (cursor.isNull(_cursorIndexOfExpectedExitType)) {
            _tmpExpectedExitType = null;
          } else {
            _tmpExpectedExitType = cursor.getString(_cursorIndexOfExpectedExitType);
          }
          final String _tmpExpectedExitDate;
          if (cursor.isNull(_cursorIndexOfExpectedExitDate)) {
            _tmpExpectedExitDate = null;
          } else {
            _tmpExpectedExitDate = cursor.getString(_cursorIndexOfExpectedExitDate);
          }
          final List<String> _tmpImageUrls;
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfImageUrls)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfImageUrls);
          }
          _tmpImageUrls = stringListConverter.fromJson(_tmp_3);
          final String _tmpCountryAlpha2Code;
          if (cursor.isNull(_cursorIndexOfCountryAlpha2Code)) {
            _tmpCountryAlpha2Code = null;
          } else {
            _tmpCountryAlpha2Code = cursor.getString(_cursorIndexOfCountryAlpha2Code);
          }
          final String _tmpAirportIata;
          if (cursor.isNull(_cursorIndexOfAirportIata)) {
            _tmpAirportIata = null;
          } else {
            _tmpAirportIata = cursor.getString(_cursorIndexOfAirportIata);
          }
          _tmpData = new ProofDataObject(_tmpTravelDocumentType,_tmpLandingPermitNumber,_tmpCountryOfCitizenshipIso3Code,_tmpDateOfBirth,_tmpSurname,_tmpGivenName,_tmpFullName,_tmpExpectedExitType,_tmpExpectedExitDate,_tmpImageUrls,_tmpCountryAlpha2Code,_tmpAirportIata);
        } else {
          _tmpData = null;
        }
        _item = new ProofEntity(_tmpId,_tmpOwnerId,_tmpType,_tmpStatus,_tmpScope,_tmpIsGeoLocationRequired,_tmpFulfillAtHome,_tmpSortingOrder,_tmpSubmissionTimeFrame,_tmpSelectOptions,_tmpData);
        _result.add(_item);
      }
      // Cleanup happens in the same order as the other reads, before the list is returned.
      cursor.close();
      if ( _sentry_span != null ) _sentry_span.finish(SpanStatus.OK);
      _statement.release();
      return _result;
    } catch ( Throwable e ) {
      if ( e instanceof Exception && _sentry_span != null ) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(e);
      }
      cursor.close();
      if ( _sentry_span != null ) _sentry_span.finish();
      _statement.release();
      throw e;
    }
  }

  // Deletes every row whose scope is one of the given values. The SQL is rebuilt on each call
  // because the number of placeholders follows the list size; two scopes build DELETE FROM proof
  // WHERE scope IN (?,?).
  @Override
  public void deleteByScope(final List<String> scopeList) {
    final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ProofDao") : null;
    // The suspending-transaction check runs before any SQL is built or compiled.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM proof WHERE scope IN (");
    final int _inputSize = scopeList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh on each call instead of coming from a shared statement,
    // since its text changes with the number of scopes.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Values are bound in list order. A null value binds NULL, and that slot removes no rows.
    for (String _item : scopeList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Arguments are bound before the transaction opens, and only the delete runs inside it. A
    // failure rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if ( _sentry_span != null ) _sentry_span.setStatus(SpanStatus.OK);
    } catch ( Exception e ) {
      if ( _sentry_span != null ) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if ( _sentry_span != null ) _sentry_span.finish();
    }
  }

  // Deletes rows for several owners in one statement; three owner ids give DELETE FROM proof WHERE
  // ownerId IN (?,?,?). Unlike deleteByOwnerId, it builds and compiles its SQL on each call rather
  // than reusing a shared statement.
  @Override
  public void deleteByOwnerIds(final List<String> ownerIds) {
    final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ProofDao") : null;
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM proof WHERE ownerId IN (");
    final int _inputSize = ownerIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Each owner id fills the next argument slot in list order, so the argument count always
    // equals the number of placeholders built above.
    for (String _item : ownerIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if ( _sentry_span != null ) _sentry_span.setStatus(SpanStatus.OK);
    } catch ( Exception e ) {
      if ( _sentry_span != null ) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if ( _sentry_span != null ) _sentry_span.finish();
    }
  }

  // The multi-owner form of replaceByOwnerId. The interface's default body runs within one
  // transaction, so its combined changes commit only if it returns without throwing.
  @Override
  public void replaceByOwnerIds(final List<String> ownerIds, final List<ProofEntity> proofs) {
    final ISpan _sentry_tx = Sentry.getSpan();
    final ISpan _sentry_span = _sentry_tx != null ? _sentry_tx.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.ProofDao") : null;
    __db.beginTransaction();
    try {
      // the interface's default body runs inside this transaction
      ProofDao.DefaultImpls.replaceByOwnerIds(ProofDaoImpl.this, ownerIds, proofs);
      __db.setTransactionSuccessful();
      if ( _sentry_span != null ) _sentry_span.setStatus(SpanStatus.OK);
    } catch ( Exception e ) {
      if ( _sentry_span != null ) {
        _sentry_span.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_span.setThrowable(e);
      }
      throw e;
    } finally {
      // The span is finished after the transaction ends, so its duration covers the commit or the
      // rollback.
      __db.endTransaction();
      if ( _sentry_span != null ) _sentry_span.finish();
    }
  }

  // Returns an empty list that cannot be modified. The two converters this class uses are created
  // as its own fields rather than supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Stores and reads one row per draft proof in the draftProofData table. Four optional nested
 * records (document, passport, address, departure) are flattened into columns with prefixed names.
 * Writes go through a reused INSERT OR REPLACE adapter and a reused DELETE statement, each run
 * inside a database transaction. Reads compile a query per call, map the first row back into
 * nested objects, and close the cursor and release the query on every exit path. Each overridden
 * operation opens a Sentry child span when a current span exists, marks it OK on success or
 * INTERNAL_ERROR when an exception escapes, then finishes it.
 */
package app.data.dao;

import android.database.Cursor;

import app.proof.model.DraftAddressDataObject;
import app.proof.model.DraftDepartureDataObject;
import app.proof.model.DraftDocumentDataObject;
import app.proof.model.DraftPassportDataObject;
import app.proof.model.DraftProofDataEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.Sentry;
import io.sentry.SpanStatus;
import io.sentry.ISpan;

import java.util.Collections;
import java.util.List;

/**
 * Implements the DAO over a single RoomDatabase. The insertion adapter and delete statement are
 * built once in the constructor and then reused by every call on this instance, so they share the
 * lifetime of the database passed in.
 */
public final class DraftProofDataDaoImpl implements DraftProofDataDao {
  /**
   * Every statement, query and transaction in this class runs against this database; the
   * begin/setSuccessful/end calls on it bracket each write.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for each insert; each use binds one entity to the 23 placeholders of the
   * query below and executes it.
   */
  private final EntityInsertionAdapter<DraftProofDataEntity> __insertionAdapterOfDraftProofDataEntity;

  /**
   * Lets repeated deletes reuse one compiled statement. Each acquire must be matched by a release,
   * otherwise the cached statement stays locked and later calls compile a fresh one each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByProofId;

  public DraftProofDataDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDraftProofDataEntity = new EntityInsertionAdapter<DraftProofDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // On a row that conflicts with an existing one on a unique or primary key constraint,
        // SQLite removes the old row and inserts this one, so insert also acts as an overwrite.
        // The column order here fixes the placeholder positions used in bind: 1 is proofId, 2 to 6
        // document, 7 to 14 passport, 15 to 19 address, and 20 to 23 departure.
        return "INSERT OR REPLACE INTO `draftProofData` (`proofId`,`document_data_documentNumber`,`document_data_givenName`,`document_data_surname`,`document_data_dateOfBirth`,`document_data_countryOfCitizenshipIso3Code`,`passport_data_number`,`passport_data_givenNames`,`passport_data_surname`,`passport_data_nationalityIso3`,`passport_data_authorityIso3`,`passport_data_dateOfBirth`,`passport_data_dateOfExpiration`,`passport_data_sex`,`address_data_address1`,`address_data_address2`,`address_data_city`,`address_data_countryId`,`address_data_postalCode`,`departure_data_method`,`departure_data_date`,`departure_data_countryAlpha2Code`,`departure_data_airportIata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all 23 placeholders on every call, binding NULL wherever a section or a field is
      // null, so the positions must stay in step with the column list above.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final DraftProofDataEntity entity) {
        // The proofId is bound like any other nullable text.
        if (entity.getProofId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getProofId());
        }
        // A null section writes NULL into all its columns, exactly as a section whose fields are
        // all null does; findByProofId reads either form back as a null section.
        final DraftDocumentDataObject _tmpDocumentData = entity.getDraftDocumentDataObject();
        if (_tmpDocumentData != null) {
          if (_tmpDocumentData.getDocumentNumber() == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, _tmpDocumentData.getDocumentNumber());
          }
          if (_tmpDocumentData.getGivenName() == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmpDocumentData.getGivenName());
          }
          if (_tmpDocumentData.getSurname() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmpDocumentData.getSurname());
          }
          if (_tmpDocumentData.getDateOfBirth() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _tmpDocumentData.getDateOfBirth());
          }
          if (_tmpDocumentData.getCountryOfCitizenshipIso3Code() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpDocumentData.getCountryOfCitizenshipIso3Code());
          }
        } else {
          // Five document columns, positions 2 through 6.
          statement.bindNull(2);
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
        }
        // Eight passport columns follow, positions 7 through 14.
        final DraftPassportDataObject _tmpPassportData = entity.getDraftPassportDataObject();
        if (_tmpPassportData != null) {
          if (_tmpPassportData.getNumber() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmpPassportData.getNumber());
          }
          if (_tmpPassportData.getGivenNames() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmpPassportData.getGivenNames());
          }
          if (_tmpPassportData.getSurname() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmpPassportData.getSurname());
          }
          if (_tmpPassportData.getNationalityIso3() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpPassportData.getNationalityIso3());
          }
          if (_tmpPassportData.getAuthorityIso3() == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmpPassportData.getAuthorityIso3());
          }
          if (_tmpPassportData.getDateOfBirth() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpPassportData.getDateOfBirth());
          }
          if (_tmpPassportData.getDateOfExpiration() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpPassportData.getDateOfExpiration());
          }
          if (_tmpPassportData.getSex() == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmpPassportData.getSex());
          }
        } else {
          // No passport object: all eight of its slots are set to NULL.
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
        }
        // Address columns take positions 15 through 19.
        final DraftAddressDataObject _tmpAddressData = entity.getDraftAddressDataObject();
        if (_tmpAddressData != null) {
          if (_tmpAddressData.getAddress1() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpAddressData.getAddress1());
          }
          if (_tmpAddressData.getAddress2() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpAddressData.getAddress2());
          }
          if (_tmpAddressData.getCity() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpAddressData.getCity());
          }
          // countryId is the only numeric column. Its Integer is unboxed with intValue and stored
          // through bindLong, so 42 is written as the SQLite integer 42, not as text.
          if (_tmpAddressData.getCountryId() == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmpAddressData.getCountryId().intValue());
          }
          if (_tmpAddressData.getPostalCode() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmpAddressData.getPostalCode());
          }
        } else {
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
        // Departure fills the last four slots, 20 through 23; slot 23 matches the placeholder
        // count in the query.
        final DraftDepartureDataObject _tmpDepartureData = entity.getDraftDepartureDataObject();
        if (_tmpDepartureData != null) {
          if (_tmpDepartureData.getMethod() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpDepartureData.getMethod());
          }
          if (_tmpDepartureData.getDate() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpDepartureData.getDate());
          }
          if (_tmpDepartureData.getCountryAlpha2Code() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpDepartureData.getCountryAlpha2Code());
          }
          if (_tmpDepartureData.getAirportIata() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpDepartureData.getAirportIata());
          }
        } else {
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
      }
    };
    // Delete statement shared across calls; "in (?)" with a single placeholder matches the same
    // rows as "= ?".
    this.__preparedStmtOfDeleteByProofId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM draftProofData WHERE proofId in (?)";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, since every column maps directly to a String or an Integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes every row whose proofId equals the argument. A null argument binds NULL, and "proofId
   * in (NULL)" is never true in SQL, so nothing is deleted.
   */
  @Override
  public void deleteByProofId(final String proofId) {
    // A child span is created only if a span is active; the null checks below let all tracing
    // steps be skipped otherwise.
    final ISpan _sentry_tracer = Sentry.getSpan();
    ISpan _sentry_child = null;
    if (_sentry_tracer != null) {
      _sentry_child = _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.DraftProofDataDao");
    }
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before binding and handed back in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProofId.acquire();
    if (proofId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, proofId);
    }
    // setTransactionSuccessful is reached only after executeUpdateDelete returns, so
    // endTransaction commits the delete; if the delete throws, endTransaction rolls it back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentry_child != null) {
        _sentry_child.setStatus(SpanStatus.OK);
      }
    } catch (java.lang.Exception _ex) {
      if (_sentry_child != null) {
        _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_child.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      // Runs on both paths in this order: close the transaction, return the statement for reuse,
      // then finish the span.
      __db.endTransaction();
      __preparedStmtOfDeleteByProofId.release(_stmt);
      if (_sentry_child != null) {
        _sentry_child.finish();
      }
    }
  }

  /**
   * Runs the interface's default save under a single transaction opened here, so whatever it
   * writes through this DAO commits together or is rolled back together if it throws.
   */
  @Override
  public void save(final DraftProofDataEntity data) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    ISpan _sentry_child = null;
    if (_sentry_tracer != null) {
      _sentry_child = _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.DraftProofDataDao");
    }
    // The span is started before the transaction begins and finished after it ends, so its timing
    // covers the whole save.
    __db.beginTransaction();
    try {
      // the interface's default implementation, run inside one transaction
      DraftProofDataDao.DefaultImpls.save(this, data);
      // Marked successful only after the default save returns; an exception skips this line and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      if (_sentry_child != null) {
        _sentry_child.setStatus(SpanStatus.OK);
      }
    } catch (java.lang.Exception _ex) {
      if (_sentry_child != null) {
        _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_child.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      __db.endTransaction();
      if (_sentry_child != null) {
        _sentry_child.finish();
      }
    }
  }

  /**
   * Writes one entity through the shared adapter in its own transaction; because of INSERT OR
   * REPLACE, a conflicting row is replaced instead of raising a constraint error.
   */
  @Override
  public void insert(final DraftProofDataEntity data) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    ISpan _sentry_child = null;
    if (_sentry_tracer != null) {
      _sentry_child = _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.DraftProofDataDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds the entity, executes the insert and releases the
      // statement.
      __insertionAdapterOfDraftProofDataEntity.insert(data);
      __db.setTransactionSuccessful();
      if (_sentry_child != null) {
        _sentry_child.setStatus(SpanStatus.OK);
      }
    } catch (java.lang.Exception _ex) {
      if (_sentry_child != null) {
        _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_child.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      __db.endTransaction();
      if (_sentry_child != null) {
        _sentry_child.finish();
      }
    }
  }

  /**
   * Returns the first row whose proofId matches, rebuilt as a DraftProofDataEntity, or null when
   * no row matches. A null proofId always yields null, because "proofId in (NULL)" matches
   * nothing.
   */
  @Override
  public DraftProofDataEntity findByProofId(final String proofId) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    ISpan _sentry_child = null;
    if (_sentry_tracer != null) {
      _sentry_child = _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.DraftProofDataDao");
    }
    // Takes a query from Room's pool with room for one bound argument; it is released on both exit
    // paths below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM draftProofData WHERE proofId in (?)", 1);
    int _argIndex = 1;
    if (proofId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, proofId);
    }
    __db.assertNotSuspendingTransaction();
    // Reads without copying the cursor and without a cancellation signal; the cursor must be
    // closed by this method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final DraftProofDataEntity _result;
    // Two try levels: the inner one records an exception on the span, and the outer one catches
    // any Throwable to close the cursor, finish the span and release the query before rethrowing.
    try {
      try {
        // Column indices are looked up by name once before reading. getColumnIndexOrThrow throws
        // if a column is absent, so the table must contain all 23 names.
        final int _cursorIndexOfProofId = CursorUtil.getColumnIndexOrThrow(_cursor, "proofId");
        final int _cursorIndexOfDocumentDataDocumentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_data_documentNumber");
        final int _cursorIndexOfDocumentDataGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "document_data_givenName");
        final int _cursorIndexOfDocumentDataSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "document_data_surname");
        final int _cursorIndexOfDocumentDataDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "document_data_dateOfBirth");
        final int _cursorIndexOfDocumentDataCountryOfCitizenshipIso3Code = CursorUtil.getColumnIndexOrThrow(_cursor, "document_data_countryOfCitizenshipIso3Code");
        final int _cursorIndexOfPassportDataNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_data_number");
        final int _cursorIndexOfPassportDataGivenNames = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_data_givenNames");
        final int _cursorIndexOfPassportDataSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_data_surname");
        final int _cursorIndexOfPassportDataNationalityIso3 = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_data_nationalityIso3");
        final int _cursorIndexOfPassportDataAuthorityIso3 = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_data_authorityIso3");
        final int _cursorIndexOfPassportDataDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_data_dateOfBirth");
        final int _cursorIndexOfPassportDataDateOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_data_dateOfExpiration");
        final int _cursorIndexOfPassportDataSex = CursorUtil.getColumnIndexOrThrow(_cursor, "passport_data_sex");
        final int _cursorIndexOfAddressDataAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_data_address1");
        final int _cursorIndexOfAddressDataAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_data_address2");
        final int _cursorIndexOfAddressDataCity = CursorUtil.getColumnIndexOrThrow(_cursor, "address_data_city");
        final int _cursorIndexOfAddressDataCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_data_countryId");
        final int _cursorIndexOfAddressDataPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "address_data_postalCode");
        final int _cursorIndexOfDepartureDataMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_data_method");
        final int _cursorIndexOfDepartureDataDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_data_date");
        final int _cursorIndexOfDepartureDataCountryAlpha2Code = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_data_countryAlpha2Code");
        final int _cursorIndexOfDepartureDataAirportIata = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_data_airportIata");
        // Only the first row is read; an empty cursor gives a null result.
        if (_cursor.moveToFirst()) {
          final String _tmpProofId;
          if (_cursor.isNull(_cursorIndexOfProofId)) {
            _tmpProofId = null;
          } else {
            _tmpProofId = _cursor.getString(_cursorIndexOfProofId);
          }
          final DraftDocumentDataObject _tmpDraftDocumentDataObject;
          // A section is null only when all of its columns are NULL. If any one is set, the object
          // is built with the rest as null: a row holding only document_data_surname yields a
          // DraftDocumentDataObject with four null fields.
          if (_cursor.isNull(_cursorIndexOfDocumentDataDocumentNumber) && _cursor.isNull(_cursorIndexOfDocumentDataGivenName) && _cursor.isNull(_cursorIndexOfDocumentDataSurname) && _cursor.isNull(_cursorIndexOfDocumentDataDateOfBirth) && _cursor.isNull(_cursorIndexOfDocumentDataCountryOfCitizenshipIso3Code)) {
            _tmpDraftDocumentDataObject = null;
          } else {
            final String _tmpDocumentNumber;
            if (_cursor.isNull(_cursorIndexOfDocumentDataDocumentNumber)) {
              _tmpDocumentNumber = null;
            } else {
              _tmpDocumentNumber = _cursor.getString(_cursorIndexOfDocumentDataDocumentNumber);
            }
            final String _tmpGivenName;
            if (_cursor.isNull(_cursorIndexOfDocumentDataGivenName)) {
              _tmpGivenName = null;
            } else {
              _tmpGivenName = _cursor.getString(_cursorIndexOfDocumentDataGivenName);
            }
            final String _tmpSurname;
            if (_cursor.isNull(_cursorIndexOfDocumentDataSurname)) {
              _tmpSurname = null;
            } else {
              _tmpSurname = _cursor.getString(_cursorIndexOfDocumentDataSurname);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDocumentDataDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDocumentDataDateOfBirth);
            }
            final String _tmpCountryOfCitizenshipIso3Code;
            if (_cursor.isNull(_cursorIndexOfDocumentDataCountryOfCitizenshipIso3Code)) {
              _tmpCountryOfCitizenshipIso3Code = null;
            } else {
              _tmpCountryOfCitizenshipIso3Code = _cursor.getString(_cursorIndexOfDocumentDataCountryOfCitizenshipIso3Code);
            }
            // Constructor arguments follow the same order as the document columns.
            _tmpDraftDocumentDataObject = new DraftDocumentDataObject(_tmpDocumentNumber,_tmpGivenName,_tmpSurname,_tmpDateOfBirth,_tmpCountryOfCitizenshipIso3Code);
          }
          final DraftPassportDataObject _tmpDraftPassportDataObject;
          // The passport section needs all eight of its columns to be NULL before it is treated as
          // absent.
          if (_cursor.isNull(_cursorIndexOfPassportDataNumber) && _cursor.isNull(_cursorIndexOfPassportDataGivenNames) && _cursor.isNull(_cursorIndexOfPassportDataSurname) && _cursor.isNull(_cursorIndexOfPassportDataNationalityIso3) && _cursor.isNull(_cursorIndexOfPassportDataAuthorityIso3) && _cursor.isNull(_cursorIndexOfPassportDataDateOfBirth) && _cursor.isNull(_cursorIndexOfPassportDataDateOfExpiration) && _cursor.isNull(_cursorIndexOfPassportDataSex)) {
            _tmpDraftPassportDataObject = null;
          } else {
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfPassportDataNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfPassportDataNumber);
            }
            final String _tmpGivenNames;
            if (_cursor.isNull(_cursorIndexOfPassportDataGivenNames)) {
              _tmpGivenNames = null;
            } else {
              _tmpGivenNames = _cursor.getString(_cursorIndexOfPassportDataGivenNames);
            }
            // The _1 suffix keeps the passport surname separate from the document surname read
            // above; _tmpDateOfBirth_1 does the same for date of birth.
            final String _tmpSurname_1;
            if (_cursor.isNull(_cursorIndexOfPassportDataSurname)) {
              _tmpSurname_1 = null;
            } else {
              _tmpSurname_1 = _cursor.getString(_cursorIndexOfPassportDataSurname);
            }
            final String _tmpNationalityIso3;
            if (_cursor.isNull(_cursorIndexOfPassportDataNationalityIso3)) {
              _tmpNationalityIso3 = null;
            } else {
              _tmpNationalityIso3 = _cursor.getString(_cursorIndexOfPassportDataNationalityIso3);
            }
            final String _tmpAuthorityIso3;
            if (_cursor.isNull(_cursorIndexOfPassportDataAuthorityIso3)) {
              _tmpAuthorityIso3 = null;
            } else {
              _tmpAuthorityIso3 = _cursor.getString(_cursorIndexOfPassportDataAuthorityIso3);
            }
            final String _tmpDateOfBirth_1;
            if (_cursor.isNull(_cursorIndexOfPassportDataDateOfBirth)) {
              _tmpDateOfBirth_1 = null;
            } else {
              _tmpDateOfBirth_1 = _cursor.getString(_cursorIndexOfPassportDataDateOfBirth);
            }
            final String _tmpDateOfExpiration;
            if (_cursor.isNull(_cursorIndexOfPassportDataDateOfExpiration)) {
              _tmpDateOfExpiration = null;
            } else {
              _tmpDateOfExpiration = _cursor.getString(_cursorIndexOfPassportDataDateOfExpiration);
            }
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfPassportDataSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfPassportDataSex);
            }
            // Eight values passed in passport column order.
            _tmpDraftPassportDataObject = new DraftPassportDataObject(_tmpNumber,_tmpGivenNames,_tmpSurname_1,_tmpNationalityIso3,_tmpAuthorityIso3,_tmpDateOfBirth_1,_tmpDateOfExpiration,_tmpSex);
          }
          final DraftAddressDataObject _tmpDraftAddressDataObject;
          // The address section uses the same all-NULL test over its five columns.
          if (_cursor.isNull(_cursorIndexOfAddressDataAddress1) && _cursor.isNull(_cursorIndexOfAddressDataAddress2) && _cursor.isNull(_cursorIndexOfAddressDataCity) && _cursor.isNull(_cursorIndexOfAddressDataCountryId) && _cursor.isNull(_cursorIndexOfAddressDataPostalCode)) {
            _tmpDraftAddressDataObject = null;
          } else {
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddressDataAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddressDataAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddressDataAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddressDataAddress2);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfAddressDataCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfAddressDataCity);
            }
            final Integer _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfAddressDataCountryId)) {
              _tmpCountryId = null;
            } else {
              // The value is read with getInt and boxed to Integer; the isNull check before it
              // keeps a NULL from being returned as a number.
              _tmpCountryId = _cursor.getInt(_cursorIndexOfAddressDataCountryId);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfAddressDataPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfAddressDataPostalCode);
            }
            // The address keeps its nullable Integer countryId alongside four strings.
            _tmpDraftAddressDataObject = new DraftAddressDataObject(_tmpAddress1,_tmpAddress2,_tmpCity,_tmpCountryId,_tmpPostalCode);
          }
          final DraftDepartureDataObject _tmpDraftDepartureDataObject;
          // The departure section is absent only when its four columns are all NULL.
          if (_cursor.isNull(_cursorIndexOfDepartureDataMethod) && _cursor.isNull(_cursorIndexOfDepartureDataDate) && _cursor.isNull(_cursorIndexOfDepartureDataCountryAlpha2Code) && _cursor.isNull(_cursorIndexOfDepartureDataAirportIata)) {
            _tmpDraftDepartureDataObject = null;
          } else {
            final String _tmpMethod;
            if (_cursor.isNull(_cursorIndexOfDepartureDataMethod)) {
              _tmpMethod = null;
            } else {
              _tmpMethod = _cursor.getString(_cursorIndexOfDepartureDataMethod);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDepartureDataDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDepartureDataDate);
            }
            final String _tmpCountryAlpha2Code;
            if (_cursor.isNull(_cursorIndexOfDepartureDataCountryAlpha2Code)) {
              _tmpCountryAlpha2Code = null;
            } else {
              _tmpCountryAlpha2Code = _cursor.getString(_cursorIndexOfDepartureDataCountryAlpha2Code);
            }
            final String _tmpAirportIata;
            if (_cursor.isNull(_cursorIndexOfDepartureDataAirportIata)) {
              _tmpAirportIata = null;
            } else {
              _tmpAirportIata = _cursor.getString(_cursorIndexOfDepartureDataAirportIata);
            }
            _tmpDraftDepartureDataObject = new DraftDepartureDataObject(_tmpMethod,_tmpDate,_tmpCountryAlpha2Code,_tmpAirportIata);
          }
          // The entity is built with a proofId and four sections, any of which may be null.
          _result = new DraftProofDataEntity(_tmpProofId,_tmpDraftDocumentDataObject,_tmpDraftPassportDataObject,_tmpDraftAddressDataObject,_tmpDraftDepartureDataObject);
        } else {
          _result = null;
        }
      } catch (java.lang.Exception _ex) {
        // The span is marked failed here; the outer catch still does the cleanup.
        if (_sentry_child != null) {
          _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_child.setThrowable(_ex);
        }
        throw _ex;
      }
    } catch (java.lang.Throwable _t) {
      _cursor.close();
      if (_sentry_child != null) {
        _sentry_child.finish();
      }
      _statement.release();
      throw _t;
    }
    // Success path: close the cursor, finish the span as OK, return the query to the pool, then
    // return the result.
    _cursor.close();
    if (_sentry_child != null) {
      _sentry_child.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  /**
   * True when a row for proofId has at least one address column that is non-NULL and not blank
   * after trimming. For example, address1 = "   " with the other four NULL gives false.
   */
  @Override
  public boolean hasAddressData(final String proofId) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    ISpan _sentry_child = null;
    if (_sentry_tracer != null) {
      _sentry_child = _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.DraftProofDataDao");
    }
    // AND binds tighter than OR, so each "IS NOT NULL AND trim(...) != ''" pair is tested as a
    // unit, and the outer parentheses join the pairs to the proofId match. countryId is numeric,
    // and trim turns it into its text form, so any stored number, including 0, counts as present.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(\n            SELECT 1 FROM draftProofData \n            WHERE proofId = (?)\n            AND (\n                address_data_address1 IS NOT NULL AND trim(address_data_address1) != ''\n                OR address_data_address2 IS NOT NULL AND trim(address_data_address2) != ''\n                OR address_data_city IS NOT NULL AND trim(address_data_city) != ''\n                OR address_data_countryId IS NOT NULL AND trim(address_data_countryId) != ''\n                OR address_data_postalCode IS NOT NULL AND trim(address_data_postalCode) != ''\n            )\n        )", 1);
    int _argIndex = 1;
    if (proofId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, proofId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final boolean _result;
    try {
      try {
        // SELECT EXISTS gives a single row holding 1 or 0; the false branch covers an empty
        // cursor.
        if (_cursor.moveToFirst()) {
          final int _tmp;
          _tmp = _cursor.getInt(0);
          _result = _tmp != 0;
        } else {
          // No row read means the section is reported as empty.
          _result = false;
        }
      } catch (java.lang.Exception _ex) {
        if (_sentry_child != null) {
          _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_child.setThrowable(_ex);
        }
        throw _ex;
      }
    } catch (java.lang.Throwable _t) {
      // Same cleanup as in findByProofId: close, finish the span, release, rethrow.
      _cursor.close();
      if (_sentry_child != null) {
        _sentry_child.finish();
      }
      _statement.release();
      throw _t;
    }
    _cursor.close();
    if (_sentry_child != null) {
      _sentry_child.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  /**
   * Applies the same non-blank test to the five document columns. A missing row or a null proofId
   * gives false, because "proofId = NULL" is never true.
   */
  @Override
  public boolean hasDocumentData(final String proofId) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    ISpan _sentry_child = null;
    if (_sentry_tracer != null) {
      _sentry_child = _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.DraftProofDataDao");
    }
    // The columns are listed in a different order than in the table; since the conditions are
    // joined by OR, the order doesn't change the result.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(\n            SELECT 1 FROM draftProofData \n            WHERE proofId = (?)\n            AND (\n                document_data_countryOfCitizenshipIso3Code IS NOT NULL AND trim(document_data_countryOfCitizenshipIso3Code) != ''\n                OR document_data_dateOfBirth IS NOT NULL AND trim(document_data_dateOfBirth) != ''\n                OR document_data_documentNumber IS NOT NULL AND trim(document_data_documentNumber) != ''\n                OR document_data_givenName IS NOT NULL AND trim(document_data_givenName) != ''\n                OR document_data_surname IS NOT NULL AND trim(document_data_surname) != ''\n            )\n        )", 1);
    int _argIndex = 1;
    if (proofId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, proofId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final boolean _result;
    try {
      try {
        // A nonzero first column means at least one document column holds text.
        if (_cursor.moveToFirst()) {
          final int _tmp;
          _tmp = _cursor.getInt(0);
          _result = _tmp != 0;
        } else {
          _result = false;
        }
      } catch (java.lang.Exception _ex) {
        if (_sentry_child != null) {
          _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_child.setThrowable(_ex);
        }
        throw _ex;
      }
    } catch (java.lang.Throwable _t) {
      _cursor.close();
      if (_sentry_child != null) {
        _sentry_child.finish();
      }
      _statement.release();
      throw _t;
    }
    // The cursor is closed before the span finishes, so the span's timing includes the read and
    // close.
    _cursor.close();
    if (_sentry_child != null) {
      _sentry_child.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  /**
   * Applies the non-blank test to the four departure columns; all NULL or all whitespace gives
   * false.
   */
  @Override
  public boolean hasDepartureData(final String proofId) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    ISpan _sentry_child = null;
    if (_sentry_tracer != null) {
      _sentry_child = _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.DraftProofDataDao");
    }
    // Method, date, country code and airport column are each trimmed before being compared with
    // the empty string.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(\n            SELECT 1 FROM draftProofData \n            WHERE proofId = (?)\n            AND (\n                departure_data_method IS NOT NULL AND trim(departure_data_method) != ''\n                OR departure_data_date IS NOT NULL AND trim(departure_data_date) != ''\n                OR departure_data_countryAlpha2Code IS NOT NULL AND trim(departure_data_countryAlpha2Code) != ''\n                OR departure_data_airportIata IS NOT NULL AND trim(departure_data_airportIata) != ''\n            )\n        )", 1);
    int _argIndex = 1;
    if (proofId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, proofId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final boolean _result;
    try {
      try {
        // Reads column 0, the only column EXISTS returns, and treats any nonzero value as true.
        if (_cursor.moveToFirst()) {
          final int _tmp;
          _tmp = _cursor.getInt(0);
          _result = _tmp != 0;
        } else {
          _result = false;
        }
      } catch (java.lang.Exception _ex) {
        if (_sentry_child != null) {
          _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_child.setThrowable(_ex);
        }
        throw _ex;
      }
    } catch (java.lang.Throwable _t) {
      // Cleanup runs for any Throwable before it is rethrown.
      _cursor.close();
      if (_sentry_child != null) {
        _sentry_child.finish();
      }
      _statement.release();
      throw _t;
    }
    _cursor.close();
    if (_sentry_child != null) {
      _sentry_child.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  /**
   * Applies the non-blank test to all eight passport columns. For example, only passport_data_sex
   * = "F" set gives true, while only whitespace in every column gives false.
   */
  @Override
  public boolean hasPassportData(final String proofId) {
    final ISpan _sentry_tracer = Sentry.getSpan();
    ISpan _sentry_child = null;
    if (_sentry_tracer != null) {
      _sentry_child = _sentry_tracer.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.DraftProofDataDao");
    }
    // Eight trimmed conditions joined by OR, each pair grouped by AND precedence, all scoped to
    // the single proofId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(\n            SELECT 1 FROM draftProofData \n            WHERE proofId = (?)\n            AND (\n                passport_data_dateOfBirth IS NOT NULL AND trim(passport_data_dateOfBirth) != ''\n                OR passport_data_number IS NOT NULL AND trim(passport_data_number) != ''\n                OR passport_data_authorityIso3 IS NOT NULL AND trim(passport_data_authorityIso3) != ''\n                OR passport_data_dateOfExpiration IS NOT NULL AND trim(passport_data_dateOfExpiration) != ''\n                OR passport_data_givenNames IS NOT NULL AND trim(passport_data_givenNames) != ''\n                OR passport_data_nationalityIso3 IS NOT NULL AND trim(passport_data_nationalityIso3) != ''\n                OR passport_data_sex IS NOT NULL AND trim(passport_data_sex) != ''\n                OR passport_data_surname IS NOT NULL AND trim(passport_data_surname) != ''\n            )\n        )", 1);
    int _argIndex = 1;
    if (proofId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, proofId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final boolean _result;
    try {
      try {
        // As in the other checks, the EXISTS value is turned into a boolean with a nonzero test.
        if (_cursor.moveToFirst()) {
          final int _tmp;
          _tmp = _cursor.getInt(0);
          _result = _tmp != 0;
        } else {
          _result = false;
        }
      } catch (java.lang.Exception _ex) {
        if (_sentry_child != null) {
          _sentry_child.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentry_child.setThrowable(_ex);
        }
        throw _ex;
      }
    } catch (java.lang.Throwable _t) {
      _cursor.close();
      if (_sentry_child != null) {
        _sentry_child.finish();
      }
      _statement.release();
      throw _t;
    }
    // Resources are handed back in the same order as on the failure path, with the span marked OK
    // here.
    _cursor.close();
    if (_sentry_child != null) {
      _sentry_child.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }
}

/*
 * Stores and loads one user row and that user's payable and chargeable accounts through Room,
 * wrapping most operations in Sentry spans. The constructor builds one insertion adapter per table
 * and four shared DELETE/UPDATE statements, and the write methods borrow these. Each write method
 * except deleteAll opens its own transaction, which commits only if setTransactionSuccessful is
 * reached before endTransaction. Reads resolve column indexes by name, rebuild an entity from the
 * first row, and return null when no row matches. The user's passport, address and wallet are
 * flattened into prefixed columns on write and regrouped on read. The claimedOfferIds list goes
 * through the one StringListConverter used in both directions, and getUserFlow reruns the same
 * read whenever Room reports the user table changed.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;

import model.AddressObject;
import app.converters.StringListConverter;
import app.model.ChargeableAccountEntity;
import app.model.PayableAccountEntity;
import app.model.PassportObject;
import app.model.UserEntity;
import app.model.PieWalletObject;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Reads and writes the user, payableAccount and chargeableAccount tables. Every method except
 * deleteAll and getRequiredConverters wraps its work in a Sentry child span with operation "db.sql.room",
 * but only when a parent span is active.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDaoImpl implements UserDao {
  // Every adapter and shared statement below is bound to this database. The write methods also
  // call beginTransaction, setTransactionSuccessful and endTransaction on it around their work.
  private final RoomDatabase __db;

  // Built once per DAO and reused by each insertUser call. Its createQuery and bind must agree on
  // all 24 positions, so a column added to the INSERT list needs a bind at the matching index,
  // with every later index shifted by one.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUser;

  // Nine placeholders, bound in the order of the payableAccount column list in the constructor.
  private final EntityInsertionAdapter<PayableAccountEntity> __insertionAdapterOfPayableAccount;

  // Six placeholders; the last one holds the usable flag as an integer.
  private final EntityInsertionAdapter<ChargeableAccountEntity> __insertionAdapterOfChargeableAccount;

  // Each SharedSQLiteStatement holds one compiled statement that acquire() hands out and release()
  // takes back. The methods below release it in their finally blocks, so the next caller reuses
  // the compiled SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPayableAccounts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChargeableAccounts;

  // One-parameter UPDATE; updateClaimedOfferIds binds that parameter before each run.
  private final SharedSQLiteStatement __preparedStmtOfUpdateClaimedOfferIds;

  // A single converter instance serves the write path (toJson in the user bind) and both read
  // paths (fromJson in getUserFlow and getUser).
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Only builds objects; no SQL runs here. Each adapter's and statement's createQuery is called
  // when its statement is first needed.
  public UserDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With INSERT OR REPLACE, a row that collides with an existing one on a primary key or
        // unique constraint replaces it. Re-inserting the same user overwrites every column, so a
        // null field in the new entity writes NULL over an earlier value.
        return "INSERT OR REPLACE INTO `user` (`uid`,`email`,`ssoProvider`,`confirmed`,`pendingConfirmation`,`selfieUrl`,`currencyCode`,`claimedOfferIds`,`document_surname`,`document_givenNames`,`document_dateOfBirth`,`document_dateOfExpiration`,`document_number`,`document_authority`,`document_nationality`,`document_sex`,`address_address1`,`address_address2`,`address_city`,`address_countryId`,`address_postalCode`,`pie_wallet_formatted_balance`,`pie_wallet_balance_float`,`pie_wallet_currency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and follow the column list above. Positions 1–8 hold the user's
      // own fields, 9–16 the document_ columns, 17–21 the address_ columns and 22–24 the
      // pie_wallet_ columns. Each nullable String is checked first so that a null is written as
      // SQL NULL through bindNull.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final UserEntity value) {
        if (value.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUid());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getSsoProvider() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSsoProvider());
        }
        // Booleans are stored as integers, true as 1 and false as 0. The readers turn any nonzero
        // value back into true, so a stored 2 would also read as true.
        final int _tmp = value.getConfirmed() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1 = value.getPendingConfirmation() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        if (value.getSelfieUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSelfieUrl());
        }
        if (value.getCurrencyCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrencyCode());
        }
        // claimedOfferIds is stored as one text column holding the converter's output. If toJson
        // returns null the column becomes NULL, and on read that NULL is still passed to fromJson
        // rather than skipped.
        final String _tmp_2 = __stringListConverter.toJson(value.getClaimedOfferIds());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        // A null passport writes NULL into all eight document_ columns through the else branch
        // below. That all-NULL state is what the readers treat as having no passport.
        final PassportObject _tmpPassport = value.getPassport();
        if (_tmpPassport != null) {
          if (_tmpPassport.getSurname() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpPassport.getSurname());
          }
          if (_tmpPassport.getGivenNames() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpPassport.getGivenNames());
          }
          if (_tmpPassport.getDateOfBirth() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpPassport.getDateOfBirth());
          }
          if (_tmpPassport.getDateOfExpiration() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpPassport.getDateOfExpiration());
          }
          if (_tmpPassport.getNumber() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpPassport.getNumber());
          }
          if (_tmpPassport.getAuthority() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpPassport.getAuthority());
          }
          if (_tmpPassport.getNationality() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpPassport.getNationality());
          }
          if (_tmpPassport.getSex() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpPassport.getSex());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // The address follows the same pattern as the passport over positions 17 to 21. All five
        // are NULL when the address itself is null.
        final AddressObject _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getAddress1() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpAddress.getAddress1());
          }
          if (_tmpAddress.getAddress2() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpAddress.getAddress2());
          }
          if (_tmpAddress.getCity() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpAddress.getCity());
          }
          if (_tmpAddress.getCountryId() == null) {
            stmt.bindNull(20);
          } else {
            // countryId is the only numeric address field. The Integer is unboxed and widened to
            // long for bindLong, so for example 49 is stored as the integer 49 and read back with
            // getInt.
            stmt.bindLong(20, _tmpAddress.getCountryId());
          }
          if (_tmpAddress.getPostalCode() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpAddress.getPostalCode());
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
        }
        final PieWalletObject _tmpPieWallet = value.getPieWallet();
        // The wallet is read with no null check, so a UserEntity whose getPieWallet() returns null fails
        // here with a NullPointerException. Unlike passport and address, the wallet's three
        // columns are written on every insert.
        if (_tmpPieWallet.getFormattedBalance() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmpPieWallet.getFormattedBalance());
        }
        // The float from getBalanceFloat is widened to double for bindDouble and read back with
        // getFloat. A value such as 12.5f therefore round-trips exactly, and the stored double
        // never carries more precision than the float it came from.
        stmt.bindDouble(23, _tmpPieWallet.getBalanceFloat());
        if (_tmpPieWallet.getCurrency() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmpPieWallet.getCurrency());
        }
      }
    };
    // The payable-account adapter uses the same INSERT OR REPLACE rule as the user adapter.
    // expiryYear and expiryMonth are its only integer columns.
    this.__insertionAdapterOfPayableAccount = new EntityInsertionAdapter<PayableAccountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `payableAccount` (`id`,`ownerId`,`payoutMethod`,`accountId`,`fullName`,`scheme`,`expiryYear`,`expiryMonth`,`nickname`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final PayableAccountEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOwnerId());
        }
        if (value.getPayoutMethod() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPayoutMethod());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAccountId());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFullName());
        }
        if (value.getScheme() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getScheme());
        }
        // expiryYear and expiryMonth are boxed Integers. A null becomes NULL, and the value is
        // unboxed only in the else branch, where it is known to be non-null.
        if (value.getExpiryYear() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getExpiryYear());
        }
        if (value.getExpiryMonth() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getExpiryMonth());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNickname());
        }
      }
    };
    // The chargeable-account adapter also uses INSERT OR REPLACE; four of its six columns are
    // nullable text.
    this.__insertionAdapterOfChargeableAccount = new EntityInsertionAdapter<ChargeableAccountEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `chargeableAccount` (`id`,`ownerId`,`firstName`,`lastName`,`nickname`,`usable`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final ChargeableAccountEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOwnerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOwnerId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickname());
        }
        // usable is a primitive boolean, so it needs no null check and is always written as 1 or
        // 0.
        final int _tmp = value.getUsable() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    // Removes every row of user. The statement has no parameters, so deleteAllUsers binds nothing
    // before running it.
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
    // Removes every row of payableAccount, whatever its ownerId.
    this.__preparedStmtOfDeleteAllPayableAccounts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM payableAccount";
        return _query;
      }
    };
    // Removes every row of chargeableAccount, whatever its ownerId.
    this.__preparedStmtOfDeleteAllChargeableAccounts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM chargeableAccount";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClaimedOfferIds = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so this sets claimedOfferIds on every row of user at once. The
        // parentheses around the placeholder do not change the bound value.
        final String _query = "UPDATE user SET claimedOfferIds = (?)";
        return _query;
      }
    };
  }

  // Runs the adapter insert in its own transaction. setTransactionSuccessful is reached only if
  // insert returns, and endTransaction then commits. If insert throws, the flag is never set,
  // endTransaction rolls back, the span gets INTERNAL_ERROR with the exception attached, and the
  // exception is rethrown to the caller.
  @Override
  public void insertUser(final UserEntity user) {
    final ISpan _itPerformance = Sentry.getSpan();
    // startChild runs only when Sentry.getSpan() found an active span. Otherwise _itStorage stays
    // null and every span call below is skipped.
    final ISpan _itStorage = _itPerformance != null ? _itPerformance.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.UserDao") : null;
    // This check runs before beginTransaction and outside the try. If it throws, no transaction
    // has been opened, so none needs ending.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
      if (_itStorage != null) {
        _itStorage.setStatus(SpanStatus.OK);
      }
    } catch (final Exception e) {
      if (_itStorage != null) {
        _itStorage.setStatus(SpanStatus.INTERNAL_ERROR);
        _itStorage.setThrowable(e);
      }
      throw e;
    } finally {
      // endTransaction sits in finally so it runs on both the success and failure paths. Finishing
      // the span after it means the span's duration covers the commit or rollback.
      __db.endTransaction();
      if (_itStorage != null) {
        _itStorage.finish();
      }
    }
  }

  // Uses the same transaction, span and rethrow sequence as insertUser, with the payable-account
  // adapter.
  @Override
  public void insertPayableAccount(final PayableAccountEntity account) {
    final ISpan _itPerformance = Sentry.getSpan();
    final ISpan _itStorage = _itPerformance != null ? _itPerformance.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.UserDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPayableAccount.insert(account);
      __db.setTransactionSuccessful();
      if (_itStorage != null) {
        _itStorage.setStatus(SpanStatus.OK);
      }
    } catch (final Exception e) {
      if (_itStorage != null) {
        _itStorage.setStatus(SpanStatus.INTERNAL_ERROR);
        _itStorage.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (_itStorage != null) {
        _itStorage.finish();
      }
    }
  }

  // Uses the same transaction, span and rethrow sequence as insertUser, with the
  // chargeable-account adapter.
  @Override
  public void insertChargeableAccount(final ChargeableAccountEntity account) {
    final ISpan _itPerformance = Sentry.getSpan();
    final ISpan _itStorage = _itPerformance != null ? _itPerformance.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.UserDao") : null;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChargeableAccount.insert(account);
      __db.setTransactionSuccessful();
      if (_itStorage != null) {
        _itStorage.setStatus(SpanStatus.OK);
      }
    } catch (final Exception e) {
      if (_itStorage != null) {
        _itStorage.setStatus(SpanStatus.INTERNAL_ERROR);
        _itStorage.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (_itStorage != null) {
        _itStorage.finish();
      }
    }
  }

  // Delegates straight to the body in UserDao.DefaultImpls. This override adds no transaction,
  // span or thread check around it.
  @Override
  public void deleteAll() {
    UserDao.DefaultImpls.deleteAll(this);
  }

  // Wraps the DefaultImpls body in one transaction and one span. Any DAO calls that body makes on
  // this object open nested transactions on the same connection, and they commit together when
  // this outer endTransaction runs. If the body throws, the outer transaction rolls back
  // everything it wrote. Unlike the direct writes, no assertNotSuspendingTransaction check runs
  // first.
  @Override
  public void updateWallet(final PieWalletObject wallet) {
    final ISpan _itPerformance = Sentry.getSpan();
    final ISpan _itStorage = _itPerformance != null ? _itPerformance.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.UserDao") : null;
    __db.beginTransaction();
    try {
      UserDao.DefaultImpls.updateWallet(this, wallet);
      __db.setTransactionSuccessful();
      if (_itStorage != null) {
        _itStorage.setStatus(SpanStatus.OK);
      }
    } catch (final Exception e) {
      if (_itStorage != null) {
        _itStorage.setStatus(SpanStatus.INTERNAL_ERROR);
        _itStorage.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (_itStorage != null) {
        _itStorage.finish();
      }
    }
  }

  // Uses the same wrapping as updateWallet. Whatever the DefaultImpls body does with the user and
  // the two accounts happens inside one transaction, so an exception from it rolls back all of its
  // writes and then reaches the caller.
  @Override
  public void insertUserWithAccounts(final UserEntity user, final PayableAccountEntity payableAccount,
      final ChargeableAccountEntity chargeableAccount) {
    final ISpan _itPerformance = Sentry.getSpan();
    final ISpan _itStorage = _itPerformance != null ? _itPerformance.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.UserDao") : null;
    __db.beginTransaction();
    try {
      UserDao.DefaultImpls.insertUserWithAccounts(this, user, payableAccount, chargeableAccount);
      __db.setTransactionSuccessful();
      if (_itStorage != null) {
        _itStorage.setStatus(SpanStatus.OK);
      }
    } catch (final Exception e) {
      if (_itStorage != null) {
        _itStorage.setStatus(SpanStatus.INTERNAL_ERROR);
        _itStorage.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (_itStorage != null) {
        _itStorage.finish();
      }
    }
  }

  // Borrows the shared DELETE statement before opening the transaction and returns it after
  // endTransaction, in finally, so it is released on both paths. executeUpdateDelete returns the
  // number of rows removed, which this method drops.
  @Override
  public void deleteAllUsers() {
    final ISpan _itPerformance = Sentry.getSpan();
    final ISpan _itStorage = _itPerformance != null ? _itPerformance.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.UserDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_itStorage != null) {
        _itStorage.setStatus(SpanStatus.OK);
      }
    } catch (final Exception e) {
      if (_itStorage != null) {
        _itStorage.setStatus(SpanStatus.INTERNAL_ERROR);
        _itStorage.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the compiled statement for the next deleteAllUsers
      // call, whether or not the delete succeeded.
      __preparedStmtOfDeleteAllUsers.release(_stmt);
      if (_itStorage != null) {
        _itStorage.finish();
      }
    }
  }

  // Follows the same acquire, transaction, execute and release order as deleteAllUsers, on the
  // payableAccount statement.
  @Override
  public void deleteAllPayableAccounts() {
    final ISpan _itPerformance = Sentry.getSpan();
    final ISpan _itStorage = _itPerformance != null ? _itPerformance.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.UserDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPayableAccounts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_itStorage != null) {
        _itStorage.setStatus(SpanStatus.OK);
      }
    } catch (final Exception e) {
      if (_itStorage != null) {
        _itStorage.setStatus(SpanStatus.INTERNAL_ERROR);
        _itStorage.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPayableAccounts.release(_stmt);
      if (_itStorage != null) {
        _itStorage.finish();
      }
    }
  }

  // Follows the same acquire, transaction, execute and release order as deleteAllUsers, on the
  // chargeableAccount statement.
  @Override
  public void deleteAllChargeableAccounts() {
    final ISpan _itPerformance = Sentry.getSpan();
    final ISpan _itStorage = _itPerformance != null ? _itPerformance.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.UserDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChargeableAccounts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_itStorage != null) {
        _itStorage.setStatus(SpanStatus.OK);
      }
    } catch (final Exception e) {
      if (_itStorage != null) {
        _itStorage.setStatus(SpanStatus.INTERNAL_ERROR);
        _itStorage.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllChargeableAccounts.release(_stmt);
      if (_itStorage != null) {
        _itStorage.finish();
      }
    }
  }

  // Binds offerIds as text straight into claimedOfferIds on every user row. The converter is not
  // applied here, so the caller must pass text in the form fromJson reads back. A null argument
  // stores NULL, which the readers then pass to fromJson.
  @Override
  public void updateClaimedOfferIds(final String offerIds) {
    final ISpan _itPerformance = Sentry.getSpan();
    final ISpan _itStorage = _itPerformance != null ? _itPerformance.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.UserDao") : null;
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClaimedOfferIds.acquire();
    // The parameter is bound before beginTransaction and while the statement is held through
    // acquire, so no other caller can bind into it in between.
    if (offerIds == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, offerIds);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_itStorage != null) {
        _itStorage.setStatus(SpanStatus.OK);
      }
    } catch (final Exception e) {
      if (_itStorage != null) {
        _itStorage.setStatus(SpanStatus.INTERNAL_ERROR);
        _itStorage.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateClaimedOfferIds.release(_stmt);
      if (_itStorage != null) {
        _itStorage.finish();
      }
    }
  }

  // ownerId in (?) with one placeholder behaves like ownerId = ?. A null argument binds NULL, and
  // in SQL a comparison with NULL is never true, so the query matches no row and the method
  // returns null. LIMIT 1 with no ORDER BY returns whichever matching row SQLite yields first when
  // several share an owner.
  @Nullable
  @Override
  public PayableAccountEntity getPayableAccountByOwner(@Nullable final String ownerId) {
    final ISpan _itPerformance = Sentry.getSpan();
    final ISpan _itStorage = _itPerformance != null ? _itPerformance.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.UserDao") : null;
    final String _sql = "SELECT * FROM payableAccount WHERE ownerId in (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (ownerId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, ownerId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is opened here. From this point it must be closed on every path, which the two
    // try blocks below arrange.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final PayableAccountEntity _result;
    // The inner catch tags the span with INTERNAL_ERROR and the exception. The outer catch of
    // Throwable then closes the cursor, finishes the span and releases the statement before
    // rethrowing.
    try {
      try {
        // Indexes are resolved by name before moveToFirst. So if a column is missing from the
        // table, getColumnIndexOrThrow throws even when the query would return no rows.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
        final int _cursorIndexOfPayoutMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payoutMethod");
        final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
        final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
        final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
        final int _cursorIndexOfExpiryYear = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryYear");
        final int _cursorIndexOfExpiryMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryMonth");
        final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
        // Only the first row is read. An empty result leaves _result null, and that null is what
        // the method returns.
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpOwnerId;
          if (_cursor.isNull(_cursorIndexOfOwnerId)) {
            _tmpOwnerId = null;
          } else {
            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
          }
          final String _tmpPayoutMethod;
          if (_cursor.isNull(_cursorIndexOfPayoutMethod)) {
            _tmpPayoutMethod = null;
          } else {
            _tmpPayoutMethod = _cursor.getString(_cursorIndexOfPayoutMethod);
          }
          final String _tmpAccountId;
          if (_cursor.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId = null;
          } else {
            _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
          }
          final String _tmpFullName;
          if (_cursor.isNull(_cursorIndexOfFullName)) {
            _tmpFullName = null;
          } else {
            _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
          }
          final String _tmpScheme;
          if (_cursor.isNull(_cursorIndexOfScheme)) {
            _tmpScheme = null;
          } else {
            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
          }
          final Integer _tmpExpiryYear;
          if (_cursor.isNull(_cursorIndexOfExpiryYear)) {
            _tmpExpiryYear = null;
          } else {
            // isNull is checked before getInt so that a NULL expiry comes back as a null Integer
            // rather than as a number.
            _tmpExpiryYear = _cursor.getInt(_cursorIndexOfExpiryYear);
          }
          final Integer _tmpExpiryMonth;
          if (_cursor.isNull(_cursorIndexOfExpiryMonth)) {
            _tmpExpiryMonth = null;
          } else {
            _tmpExpiryMonth = _cursor.getInt(_cursorIndexOfExpiryMonth);
          }
          final String _tmpNickname;
          if (_cursor.isNull(_cursorIndexOfNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
          }
          _result = new PayableAccountEntity(_tmpId,_tmpOwnerId,_tmpPayoutMethod,_tmpAccountId,_tmpFullName,_tmpScheme,_tmpExpiryYear,_tmpExpiryMonth,_tmpNickname);
        } else {
          _result = null;
        }
      } catch (final Exception e) {
        if (_itStorage != null) {
          _itStorage.setStatus(SpanStatus.INTERNAL_ERROR);
          _itStorage.setThrowable(e);
        }
        throw e;
      }
    } catch (final Throwable e) {
      _cursor.close();
      if (_itStorage != null) {
        _itStorage.finish();
      }
      _statement.release();
      throw e;
    }
    // The success path repeats the cleanup of the Throwable branch but finishes the span with OK.
    // The statement is released only after the cursor is closed.
    _cursor.close();
    if (_itStorage != null) {
      _itStorage.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  // Same query shape, null-owner behaviour and cleanup as getPayableAccountByOwner, but over
  // chargeableAccount.
  @Nullable
  @Override
  public ChargeableAccountEntity getChargeableAccountByOwner(@Nullable final String ownerId) {
    final ISpan _itPerformance = Sentry.getSpan();
    final ISpan _itStorage = _itPerformance != null ? _itPerformance.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.UserDao") : null;
    final String _sql = "SELECT * FROM chargeableAccount WHERE ownerId in (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (ownerId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, ownerId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final ChargeableAccountEntity _result;
    try {
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
        final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
        final int _cursorIndexOfUsable = CursorUtil.getColumnIndexOrThrow(_cursor, "usable");
        if (_cursor.moveToFirst()) {
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpOwnerId;
          if (_cursor.isNull(_cursorIndexOfOwnerId)) {
            _tmpOwnerId = null;
          } else {
            _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
          }
          final String _tmpFirstName;
          if (_cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (_cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpNickname;
          if (_cursor.isNull(_cursorIndexOfNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
          }
          // usable is read without an isNull check because the field is a primitive boolean. The
          // stored integer is compared with 0, so 1 becomes true and 0 becomes false.
          final boolean _tmpUsable;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfUsable);
          _tmpUsable = _tmp != 0;
          _result = new ChargeableAccountEntity(_tmpId,_tmpOwnerId,_tmpFirstName,_tmpLastName,_tmpNickname,_tmpUsable);
        } else {
          _result = null;
        }
      } catch (final Exception e) {
        if (_itStorage != null) {
          _itStorage.setStatus(SpanStatus.INTERNAL_ERROR);
          _itStorage.setThrowable(e);
        }
        throw e;
      }
    } catch (final Throwable e) {
      _cursor.close();
      if (_itStorage != null) {
        _itStorage.finish();
      }
      _statement.release();
      throw e;
    }
    _cursor.close();
    if (_itStorage != null) {
      _itStorage.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  // Returns a Flow from CoroutinesRoom.createFlow. It runs the Callable when collected and again
  // each time Room invalidates the user table, and emits the first user row each time. The false
  // argument means the query is not wrapped in a transaction.
  @Override
  public kotlinx.coroutines.flow.Flow<UserEntity> getUserFlow() {
    final String _sql = "SELECT * FROM user LIMIT 1";
    // The query is acquired once, when the flow is created, not once per run. Every run of the
    // Callable reuses it, since there are no parameters to rebind, and it is released only in the
    // Callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"user"}, new Callable<UserEntity>() {
      @Override
      @Nullable
      public UserEntity call() throws Exception {
        // The parent span is looked up each time the Callable runs, on the thread Room runs it on.
        // Whether a child span is recorded can therefore differ from one emission to the next.
        final ISpan _itPerformance = Sentry.getSpan();
        final ISpan _itStorage = _itPerformance != null ? _itPerformance.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.UserDao") : null;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        final UserEntity _result;
        try {
          try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfSsoProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoProvider");
            final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed");
            final int _cursorIndexOfPendingConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingConfirmation");
            final int _cursorIndexOfSelfieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "selfieUrl");
            final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
            final int _cursorIndexOfClaimedOfferIds = CursorUtil.getColumnIndexOrThrow(_cursor, "claimedOfferIds");
            final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "document_surname");
            final int _cursorIndexOfGivenNames = CursorUtil.getColumnIndexOrThrow(_cursor, "document_givenNames");
            final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "document_dateOfBirth");
            final int _cursorIndexOfDateOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "document_dateOfExpiration");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
            final int _cursorIndexOfAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "document_authority");
            final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "document_nationality");
            final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "document_sex");
            final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_address1");
            final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_address2");
            final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "address_city");
            final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_countryId");
            final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "address_postalCode");
            final int _cursorIndexOfFormattedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "pie_wallet_formatted_balance");
            final int _cursorIndexOfBalanceFloat = CursorUtil.getColumnIndexOrThrow(_cursor, "pie_wallet_balance_float");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "pie_wallet_currency");
            // When the user table is empty this run emits null, and the flow stays open for the
            // next invalidation.
            if (_cursor.moveToFirst()) {
              final String _tmpUid;
              if (_cursor.isNull(_cursorIndexOfUid)) {
                _tmpUid = null;
              } else {
                _tmpUid = _cursor.getString(_cursorIndexOfUid);
              }
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              }
              final String _tmpSsoProvider;
              if (_cursor.isNull(_cursorIndexOfSsoProvider)) {
                _tmpSsoProvider = null;
              } else {
                _tmpSsoProvider = _cursor.getString(_cursorIndexOfSsoProvider);
              }
              final boolean _tmpConfirmed;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfConfirmed);
              _tmpConfirmed = _tmp != 0;
              final boolean _tmpPendingConfirmation;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfPendingConfirmation);
              _tmpPendingConfirmation = _tmp_1 != 0;
              final String _tmpSelfieUrl;
              if (_cursor.isNull(_cursorIndexOfSelfieUrl)) {
                _tmpSelfieUrl = null;
              } else {
                _tmpSelfieUrl = _cursor.getString(_cursorIndexOfSelfieUrl);
              }
              final String _tmpCurrencyCode;
              if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
                _tmpCurrencyCode = null;
              } else {
                _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfClaimedOfferIds)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfClaimedOfferIds);
              }
              final List<String> _tmpClaimedOfferIds;
              _tmpClaimedOfferIds = __stringListConverter.fromJson(_tmp_2);
              final PassportObject _tmpPassport;
              // A PassportObject is built as soon as any one of the eight document columns is non-null,
              // and only an all-null set gives a null passport. So a passport saved with every
              // field null reads back as null, and one holding only a surname reads back with the
              // other seven fields null.
              if (!(_cursor.isNull(_cursorIndexOfSurname) && _cursor.isNull(_cursorIndexOfGivenNames) && _cursor.isNull(_cursorIndexOfDateOfBirth) && _cursor.isNull(_cursorIndexOfDateOfExpiration) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfAuthority) && _cursor.isNull(_cursorIndexOfNationality) && _cursor.isNull(_cursorIndexOfSex))) {
                final String _tmpSurname;
                if (_cursor.isNull(_cursorIndexOfSurname)) {
                  _tmpSurname = null;
                } else {
                  _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
                }
                final String _tmpGivenNames;
                if (_cursor.isNull(_cursorIndexOfGivenNames)) {
                  _tmpGivenNames = null;
                } else {
                  _tmpGivenNames = _cursor.getString(_cursorIndexOfGivenNames);
                }
                final String _tmpDateOfBirth;
                if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
                  _tmpDateOfBirth = null;
                } else {
                  _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
                }
                final String _tmpDateOfExpiration;
                if (_cursor.isNull(_cursorIndexOfDateOfExpiration)) {
                  _tmpDateOfExpiration = null;
                } else {
                  _tmpDateOfExpiration = _cursor.getString(_cursorIndexOfDateOfExpiration);
                }
                final String _tmpNumber;
                if (_cursor.isNull(_cursorIndexOfNumber)) {
                  _tmpNumber = null;
                } else {
                  _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                }
                final String _tmpAuthority;
                if (_cursor.isNull(_cursorIndexOfAuthority)) {
                  _tmpAuthority = null;
                } else {
                  _tmpAuthority = _cursor.getString(_cursorIndexOfAuthority);
                }
                final String _tmpNationality;
                if (_cursor.isNull(_cursorIndexOfNationality)) {
                  _tmpNationality = null;
                } else {
                  _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
                }
                final String _tmpSex;
                if (_cursor.isNull(_cursorIndexOfSex)) {
                  _tmpSex = null;
                } else {
                  _tmpSex = _cursor.getString(_cursorIndexOfSex);
                }
                _tmpPassport = new PassportObject(_tmpSurname,_tmpGivenNames,_tmpDateOfBirth,_tmpDateOfExpiration,_tmpNumber,_tmpAuthority,_tmpNationality,_tmpSex);
              } else {
                _tmpPassport = null;
              }
              final AddressObject _tmpAddress;
              // The address follows the same rule over its five columns. An AddressObject with
              // every field null is read back as a null address, not as an empty object.
              if (!(_cursor.isNull(_cursorIndexOfAddress1) && _cursor.isNull(_cursorIndexOfAddress2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfPostalCode))) {
                final String _tmpAddress1;
                if (_cursor.isNull(_cursorIndexOfAddress1)) {
                  _tmpAddress1 = null;
                } else {
                  _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
                }
                final String _tmpAddress2;
                if (_cursor.isNull(_cursorIndexOfAddress2)) {
                  _tmpAddress2 = null;
                } else {
                  _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
                }
                final String _tmpCity;
                if (_cursor.isNull(_cursorIndexOfCity)) {
                  _tmpCity = null;
                } else {
                  _tmpCity = _cursor.getString(_cursorIndexOfCity);
                }
                final Integer _tmpCountryId;
                if (_cursor.isNull(_cursorIndexOfCountryId)) {
                  _tmpCountryId = null;
                } else {
                  _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
                }
                final String _tmpPostalCode;
                if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                  _tmpPostalCode = null;
                } else {
                  _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                }
                _tmpAddress = new AddressObject(_tmpAddress1,_tmpAddress2,_tmpCity,_tmpCountryId,_tmpPostalCode);
              } else {
                _tmpAddress = null;
              }
              // The wallet is built unconditionally, even when all three of its columns are NULL.
              // So the constructor always receives a non-null PieWalletObject, which matches the
              // bind's unguarded use of getPieWallet().
              final PieWalletObject _tmpPieWallet;
              final String _tmpFormattedBalance;
              if (_cursor.isNull(_cursorIndexOfFormattedBalance)) {
                _tmpFormattedBalance = null;
              } else {
                _tmpFormattedBalance = _cursor.getString(_cursorIndexOfFormattedBalance);
              }
              final float _tmpBalanceFloat;
              _tmpBalanceFloat = _cursor.getFloat(_cursorIndexOfBalanceFloat);
              final String _tmpCurrency;
              if (_cursor.isNull(_cursorIndexOfCurrency)) {
                _tmpCurrency = null;
              } else {
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
              }
              _tmpPieWallet = new PieWalletObject(_tmpFormattedBalance,_tmpBalanceFloat,_tmpCurrency);
              // The UserEntity constructor order differs from the column order. Passport and address
              // come before currencyCode, and claimedOfferIds is last, so match arguments by name
              // when changing either side.
              _result = new UserEntity(_tmpUid,_tmpEmail,_tmpSsoProvider,_tmpConfirmed,_tmpPendingConfirmation,_tmpSelfieUrl,_tmpPassport,_tmpAddress,_tmpCurrencyCode,_tmpPieWallet,_tmpClaimedOfferIds);
            } else {
              _result = null;
            }
          } catch (final Exception e) {
            if (_itStorage != null) {
              _itStorage.setStatus(SpanStatus.INTERNAL_ERROR);
              _itStorage.setThrowable(e);
            }
            throw e;
          }
        } catch (final Throwable e) {
          // Unlike getUser, the error path does not release _statement, because later runs of this
          // Callable still use it.
          _cursor.close();
          if (_itStorage != null) {
            _itStorage.finish();
          }
          throw e;
        }
        _cursor.close();
        if (_itStorage != null) {
          _itStorage.finish(SpanStatus.OK);
        }
        return _result;
      }

      // Returns the pooled RoomSQLiteQuery only when the Callable is garbage-collected. Until then
      // the query stays out of the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A blocking read of the first user row, using the same mapping as getUserFlow's Callable. Here
  // the query is acquired on each call and released on both paths, and
  // assertNotSuspendingTransaction runs before the query.
  @Nullable
  @Override
  public UserEntity getUser() {
    final ISpan _itPerformance = Sentry.getSpan();
    final ISpan _itStorage = _itPerformance != null ? _itPerformance.startChild("db.sql.room", "io.brarorix.pie.common.data.db.dao.UserDao") : null;
    final String _sql = "SELECT * FROM user LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final UserEntity _result;
    try {
      try {
        // These 24 names must match the column list in the user INSERT exactly, including the
        // document_, address_ and pie_wallet_ prefixes. A mismatch throws here on every read.
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfSsoProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoProvider");
        final int _cursorIndexOfConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmed");
        final int _cursorIndexOfPendingConfirmation = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingConfirmation");
        final int _cursorIndexOfSelfieUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "selfieUrl");
        final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyCode");
        final int _cursorIndexOfClaimedOfferIds = CursorUtil.getColumnIndexOrThrow(_cursor, "claimedOfferIds");
        final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "document_surname");
        final int _cursorIndexOfGivenNames = CursorUtil.getColumnIndexOrThrow(_cursor, "document_givenNames");
        final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "document_dateOfBirth");
        final int _cursorIndexOfDateOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "document_dateOfExpiration");
        final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "document_number");
        final int _cursorIndexOfAuthority = CursorUtil.getColumnIndexOrThrow(_cursor, "document_authority");
        final int _cursorIndexOfNationality = CursorUtil.getColumnIndexOrThrow(_cursor, "document_nationality");
        final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "document_sex");
        final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_address1");
        final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address_address2");
        final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "address_city");
        final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "address_countryId");
        final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "address_postalCode");
        final int _cursorIndexOfFormattedBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "pie_wallet_formatted_balance");
        final int _cursorIndexOfBalanceFloat = CursorUtil.getColumnIndexOrThrow(_cursor, "pie_wallet_balance_float");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "pie_wallet_currency");
        if (_cursor.moveToFirst()) {
          final String _tmpUid;
          if (_cursor.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
          }
          final String _tmpEmail;
          if (_cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpSsoProvider;
          if (_cursor.isNull(_cursorIndexOfSsoProvider)) {
            _tmpSsoProvider = null;
          } else {
            _tmpSsoProvider = _cursor.getString(_cursorIndexOfSsoProvider);
          }
          final boolean _tmpConfirmed;
          final int _tmp;
          // The stored 1 or 0 is compared with 0, so only 0 reads as false.
          _tmp = _cursor.getInt(_cursorIndexOfConfirmed);
          _tmpConfirmed = _tmp != 0;
          final boolean _tmpPendingConfirmation;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfPendingConfirmation);
          _tmpPendingConfirmation = _tmp_1 != 0;
          final String _tmpSelfieUrl;
          if (_cursor.isNull(_cursorIndexOfSelfieUrl)) {
            _tmpSelfieUrl = null;
          } else {
            _tmpSelfieUrl = _cursor.getString(_cursorIndexOfSelfieUrl);
          }
          final String _tmpCurrencyCode;
          if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
            _tmpCurrencyCode = null;
          } else {
            _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
          }
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfClaimedOfferIds)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfClaimedOfferIds);
          }
          final List<String> _tmpClaimedOfferIds;
          // fromJson receives the raw column text, including null when the column is NULL. Its
          // result, whatever it returns for null, becomes claimedOfferIds unchanged.
          _tmpClaimedOfferIds = __stringListConverter.fromJson(_tmp_2);
          final PassportObject _tmpPassport;
          // Same rule as in getUserFlow: any non-null document column produces a PassportObject, and
          // only all eight being NULL produces null. A passport whose fields are all null does not
          // survive the round trip as an object.
          if (!(_cursor.isNull(_cursorIndexOfSurname) && _cursor.isNull(_cursorIndexOfGivenNames) && _cursor.isNull(_cursorIndexOfDateOfBirth) && _cursor.isNull(_cursorIndexOfDateOfExpiration) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfAuthority) && _cursor.isNull(_cursorIndexOfNationality) && _cursor.isNull(_cursorIndexOfSex))) {
            final String _tmpSurname;
            if (_cursor.isNull(_cursorIndexOfSurname)) {
              _tmpSurname = null;
            } else {
              _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
            }
            final String _tmpGivenNames;
            if (_cursor.isNull(_cursorIndexOfGivenNames)) {
              _tmpGivenNames = null;
            } else {
              _tmpGivenNames = _cursor.getString(_cursorIndexOfGivenNames);
            }
            final String _tmpDateOfBirth;
            if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
              _tmpDateOfBirth = null;
            } else {
              _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
            }
            final String _tmpDateOfExpiration;
            if (_cursor.isNull(_cursorIndexOfDateOfExpiration)) {
              _tmpDateOfExpiration = null;
            } else {
              _tmpDateOfExpiration = _cursor.getString(_cursorIndexOfDateOfExpiration);
            }
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final String _tmpAuthority;
            if (_cursor.isNull(_cursorIndexOfAuthority)) {
              _tmpAuthority = null;
            } else {
              _tmpAuthority = _cursor.getString(_cursorIndexOfAuthority);
            }
            final String _tmpNationality;
            if (_cursor.isNull(_cursorIndexOfNationality)) {
              _tmpNationality = null;
            } else {
              _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
            }
            final String _tmpSex;
            if (_cursor.isNull(_cursorIndexOfSex)) {
              _tmpSex = null;
            } else {
              _tmpSex = _cursor.getString(_cursorIndexOfSex);
            }
            _tmpPassport = new PassportObject(_tmpSurname,_tmpGivenNames,_tmpDateOfBirth,_tmpDateOfExpiration,_tmpNumber,_tmpAuthority,_tmpNationality,_tmpSex);
          } else {
            _tmpPassport = null;
          }
          final AddressObject _tmpAddress;
          // Any non-null address column produces an AddressObject with the rest left null, and
          // only all five being NULL yields null.
          if (!(_cursor.isNull(_cursorIndexOfAddress1) && _cursor.isNull(_cursorIndexOfAddress2) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfCountryId) && _cursor.isNull(_cursorIndexOfPostalCode))) {
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final Integer _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              // A stored countryId is read as int, mirroring the bindLong of an Integer on write,
              // and boxed back into an Integer.
              _tmpCountryId = _cursor.getInt(_cursorIndexOfCountryId);
            }
            final String _tmpPostalCode;
            if (_cursor.isNull(_cursorIndexOfPostalCode)) {
              _tmpPostalCode = null;
            } else {
              _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
            }
            _tmpAddress = new AddressObject(_tmpAddress1,_tmpAddress2,_tmpCity,_tmpCountryId,_tmpPostalCode);
          } else {
            _tmpAddress = null;
          }
          final PieWalletObject _tmpPieWallet;
          final String _tmpFormattedBalance;
          if (_cursor.isNull(_cursorIndexOfFormattedBalance)) {
            _tmpFormattedBalance = null;
          } else {
            _tmpFormattedBalance = _cursor.getString(_cursorIndexOfFormattedBalance);
          }
          // balanceFloat is read with getFloat and no isNull check, unlike the two text columns
          // beside it, because the field is a primitive float.
          final float _tmpBalanceFloat;
          _tmpBalanceFloat = _cursor.getFloat(_cursorIndexOfBalanceFloat);
          final String _tmpCurrency;
          if (_cursor.isNull(_cursorIndexOfCurrency)) {
            _tmpCurrency = null;
          } else {
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
          }
          _tmpPieWallet = new PieWalletObject(_tmpFormattedBalance,_tmpBalanceFloat,_tmpCurrency);
          _result = new UserEntity(_tmpUid,_tmpEmail,_tmpSsoProvider,_tmpConfirmed,_tmpPendingConfirmation,_tmpSelfieUrl,_tmpPassport,_tmpAddress,_tmpCurrencyCode,_tmpPieWallet,_tmpClaimedOfferIds);
        } else {
          _result = null;
        }
      } catch (final Exception e) {
        if (_itStorage != null) {
          _itStorage.setStatus(SpanStatus.INTERNAL_ERROR);
          _itStorage.setThrowable(e);
        }
        throw e;
      }
    } catch (final Throwable e) {
      _cursor.close();
      if (_itStorage != null) {
        _itStorage.finish();
      }
      _statement.release();
      throw e;
    }
    // The cursor is closed and the span finished with OK before the query goes back to Room's
    // pool.
    _cursor.close();
    if (_itStorage != null) {
      _itStorage.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  // Room asks this for converter classes that must be supplied to the database builder. The empty
  // list means none are needed, since StringListConverter is created by this DAO's own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

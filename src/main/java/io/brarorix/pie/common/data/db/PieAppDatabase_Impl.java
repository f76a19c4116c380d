/*
 * Supplies Room with the app database's schema, change tracker and DAO instances. Room asks
 * createOpenHelper for a helper whose callback creates, drops, opens and validates the tables. It
 * asks createInvalidationTracker for the table names whose writes are reported. onOpen stores the
 * open database and starts that tracker before any registered callback runs. The three DAO getters
 * share this object as their lock and are all built over this database. No auto-migrations or
 * specs are declared, and the type converter map lists the converter classes each DAO needs.
 */
package io.brarorix.pie.common.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import app.data.dao.PieWalletEntryDao;
import app.data.dao.PieWalletEntryDaoImpl;
import app.data.dao.TripExitNotificationDao;
import app.data.dao.TripExitNotificationDaoImpl;
import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the three lazily built DAOs of the app database over a schema of five tables at version
 * 41. The user DAO spans the user, payableAccount and chargeableAccount tables. Each table appears
 * in four places that must stay in step: its CREATE statement, its DROP, the name list given to
 * the tracker, and its check in the validation step. Upgrades from older versions go through the
 * migrations registered on the builder; validation then compares the migrated tables with these.
 */
public final class PieAppDatabase_Impl extends PieAppDatabase {
  /**
   * Each DAO field is volatile so that the unlocked null check in its getter sees a fully built
   * instance, even when another thread created it.
   */
  private volatile PieWalletEntryDao _pieWalletEntryDao;

  private volatile TripExitNotificationDao _tripExitNotificationDao;

  private volatile UserDao _userDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so both maps are empty and the tracker watches only
    // the names passed below.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A write to any of these five tables notifies that table's observers. A table left out of
    // this list could change without its observers being told, so the list has to match the CREATE
    // statements.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","payableAccount","chargeableAccount","pieWalletEntry","tripExitNotification");
  }

  /**
   * Builds the open helper for schema version 41. The first string after the callback object is
   * the identity hash written into room_master_table; the second is the legacy hash.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _config) {
    // Schema version 41
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(_config, new RoomOpenHelper.Delegate(41) {
      // Creates all tables and records the schema identity hash
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is the user table's text primary key. The document_, address_ and pie_wallet_
        // columns sit on the same row, so each user row carries all 24 columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` TEXT NOT NULL, `email` TEXT NOT NULL, `ssoProvider` TEXT, `confirmed` INTEGER NOT NULL, `pendingConfirmation` INTEGER NOT NULL, `selfieUrl` TEXT, `currencyCode` TEXT, `claimedOfferIds` TEXT NOT NULL, `document_surname` TEXT, `document_givenNames` TEXT, `document_dateOfBirth` TEXT, `document_dateOfExpiration` TEXT, `document_number` TEXT, `document_authority` TEXT, `document_nationality` TEXT, `document_sex` TEXT, `address_address1` TEXT, `address_address2` TEXT, `address_city` TEXT, `address_countryId` INTEGER, `address_postalCode` TEXT, `pie_wallet_formatted_balance` TEXT NOT NULL, `pie_wallet_balance_float` REAL NOT NULL, `pie_wallet_currency` TEXT, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `payableAccount` (`id` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `payoutMethod` TEXT NOT NULL, `accountId` TEXT, `fullName` TEXT, `scheme` TEXT, `expiryYear` INTEGER, `expiryMonth` INTEGER, `nickname` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chargeableAccount` (`id` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `nickname` TEXT, `usable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // pieWalletEntry is keyed on an autoincrementing internalId, not on id. id carries no
        // unique constraint, so several rows may hold the same id value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pieWalletEntry` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `transactionTime` TEXT NOT NULL, `amount` TEXT NOT NULL, `note` TEXT, `popupTitle` TEXT, `popupText` TEXT, `details` TEXT NOT NULL)");
        // The primary key allows one row, and so one notificationId, per proofId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tripExitNotification` (`proofId` TEXT NOT NULL, `notificationId` INTEGER NOT NULL, PRIMARY KEY(`proofId`))");
        // room_master_table stores the identity hash that Room compares on each open to tell
        // whether the file's schema matches this one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must equal the first hash passed to RoomOpenHelper below, or the
        // next open treats the file's schema as different.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9977d75dde73c44be7c2e4542086ac31')");
      }

      // Drops all tables, then notifies the registered callbacks
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop order does not matter because none of these tables declares a foreign key;
        // every foreign key set in the validation step is empty.
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `payableAccount`");
        _db.execSQL("DROP TABLE IF EXISTS `chargeableAccount`");
        _db.execSQL("DROP TABLE IF EXISTS `pieWalletEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `tripExitNotification`");
        // The null guard skips notification when there is no callback list. Otherwise each
        // callback hears onDestructiveMigration after all five drops, in list order.
        if (PieAppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PieAppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) PieAppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards the creation event to each registered callback, in list order.
        if (PieAppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PieAppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) PieAppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the tracker initialized before the user callbacks run. A
        // callback's onOpen can therefore already query, and its writes are tracked.
        PieAppDatabase_Impl.this.mDatabase = _db;
        PieAppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (PieAppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PieAppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) PieAppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Nothing extra runs after a migration; the check on the migrated tables is left to
      // onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before migrations run, so a migration's
        // statements do not fire them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks every table on disk against the expected schema
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity 24 equals the user table's column count: 8 plain columns, 8 document_
        // columns, 5 address_ columns and 3 pie_wallet_ columns.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(24);
        // The Column arguments are name, declared type, not-null flag, position in the primary key
        // and default value. The key position is 1 for the single key column and 0 for every other
        // column.
        _columnsUser.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("ssoProvider", new TableInfo.Column("ssoProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("confirmed", new TableInfo.Column("confirmed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("pendingConfirmation", new TableInfo.Column("pendingConfirmation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("selfieUrl", new TableInfo.Column("selfieUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("currencyCode", new TableInfo.Column("currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("claimedOfferIds", new TableInfo.Column("claimedOfferIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("document_surname", new TableInfo.Column("document_surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("document_givenNames", new TableInfo.Column("document_givenNames", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("document_dateOfBirth", new TableInfo.Column("document_dateOfBirth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("document_dateOfExpiration", new TableInfo.Column("document_dateOfExpiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("document_number", new TableInfo.Column("document_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("document_authority", new TableInfo.Column("document_authority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("document_nationality", new TableInfo.Column("document_nationality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("document_sex", new TableInfo.Column("document_sex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("address_address1", new TableInfo.Column("address_address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("address_address2", new TableInfo.Column("address_address2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("address_city", new TableInfo.Column("address_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("address_countryId", new TableInfo.Column("address_countryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("address_postalCode", new TableInfo.Column("address_postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("pie_wallet_formatted_balance", new TableInfo.Column("pie_wallet_formatted_balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // pie_wallet_balance_float is the table's only REAL column. It is expected non-null,
        // matching REAL NOT NULL in the CREATE statement.
        _columnsUser.put("pie_wallet_balance_float", new TableInfo.Column("pie_wallet_balance_float", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("pie_wallet_currency", new TableInfo.Column("pie_wallet_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        // TableInfo.read loads what the file really holds, and equals compares columns, foreign
        // keys and indices. For example, if the file's user table lacks pie_wallet_currency, 23
        // found columns meet 24 expected and the open fails.
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        // The first mismatch ends validation. Its message names the table and its entity class,
        // then prints the expected and found layouts so the differing column can be spotted.
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(io.brarorix.pie.common.data.db.entities.user.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // payableAccount has 9 columns keyed on the text id. ownerId and payoutMethod are the only
        // other non-null columns; expiryYear and expiryMonth are nullable INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsPayableAccount = new HashMap<String, TableInfo.Column>(9);
        _columnsPayableAccount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayableAccount.put("ownerId", new TableInfo.Column("ownerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayableAccount.put("payoutMethod", new TableInfo.Column("payoutMethod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayableAccount.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayableAccount.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayableAccount.put("scheme", new TableInfo.Column("scheme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayableAccount.put("expiryYear", new TableInfo.Column("expiryYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayableAccount.put("expiryMonth", new TableInfo.Column("expiryMonth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayableAccount.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayableAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayableAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPayableAccount = new TableInfo("payableAccount", _columnsPayableAccount, _foreignKeysPayableAccount, _indicesPayableAccount);
        final TableInfo _existingPayableAccount = TableInfo.read(_db, "payableAccount");
        if (! _infoPayableAccount.equals(_existingPayableAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "payableAccount(io.brarorix.pie.common.data.db.entities.user.PayableAccountEntity).\n"
                  + " Expected:\n" + _infoPayableAccount + "\n"
                  + " Found:\n" + _existingPayableAccount);
        }
        // chargeableAccount has 6 columns keyed on the text id. Besides the key, only ownerId and
        // usable are non-null.
        final HashMap<String, TableInfo.Column> _columnsChargeableAccount = new HashMap<String, TableInfo.Column>(6);
        _columnsChargeableAccount.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeableAccount.put("ownerId", new TableInfo.Column("ownerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeableAccount.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeableAccount.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeableAccount.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeableAccount.put("usable", new TableInfo.Column("usable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChargeableAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChargeableAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChargeableAccount = new TableInfo("chargeableAccount", _columnsChargeableAccount, _foreignKeysChargeableAccount, _indicesChargeableAccount);
        final TableInfo _existingChargeableAccount = TableInfo.read(_db, "chargeableAccount");
        if (! _infoChargeableAccount.equals(_existingChargeableAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "chargeableAccount(io.brarorix.pie.common.data.db.entities.user.ChargeableAccountEntity).\n"
                  + " Expected:\n" + _infoChargeableAccount + "\n"
                  + " Found:\n" + _existingChargeableAccount);
        }
        // internalId is the key at position 1, while id is an ordinary non-null INTEGER, matching
        // the CREATE statement's columns.
        final HashMap<String, TableInfo.Column> _columnsPieWalletEntry = new HashMap<String, TableInfo.Column>(10);
        _columnsPieWalletEntry.put("internalId", new TableInfo.Column("internalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPieWalletEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPieWalletEntry.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPieWalletEntry.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPieWalletEntry.put("transactionTime", new TableInfo.Column("transactionTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPieWalletEntry.put("amount", new TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPieWalletEntry.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPieWalletEntry.put("popupTitle", new TableInfo.Column("popupTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPieWalletEntry.put("popupText", new TableInfo.Column("popupText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPieWalletEntry.put("details", new TableInfo.Column("details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPieWalletEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPieWalletEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPieWalletEntry = new TableInfo("pieWalletEntry", _columnsPieWalletEntry, _foreignKeysPieWalletEntry, _indicesPieWalletEntry);
        final TableInfo _existingPieWalletEntry = TableInfo.read(_db, "pieWalletEntry");
        if (! _infoPieWalletEntry.equals(_existingPieWalletEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "pieWalletEntry(io.brarorix.pie.common.data.db.entities.user.PieWalletEntryEntity).\n"
                  + " Expected:\n" + _infoPieWalletEntry + "\n"
                  + " Found:\n" + _existingPieWalletEntry);
        }
        // tripExitNotification has two non-null columns, with proofId as the text key.
        final HashMap<String, TableInfo.Column> _columnsTripExitNotification = new HashMap<String, TableInfo.Column>(2);
        _columnsTripExitNotification.put("proofId", new TableInfo.Column("proofId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripExitNotification.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripExitNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripExitNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripExitNotification = new TableInfo("tripExitNotification", _columnsTripExitNotification, _foreignKeysTripExitNotification, _indicesTripExitNotification);
        final TableInfo _existingTripExitNotification = TableInfo.read(_db, "tripExitNotification");
        if (! _infoTripExitNotification.equals(_existingTripExitNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "tripExitNotification(io.brarorix.pie.common.data.db.entities.TripExitNotificationEntity).\n"
                  + " Expected:\n" + _infoTripExitNotification + "\n"
                  + " Found:\n" + _existingTripExitNotification);
        }
        // This is reached only when all five tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9977d75dde73c44be7c2e4542086ac31", "d96a759dd35d19f223ca2118cbf8c375");
    // The helper is configured with the database name from the configuration and the callback
    // above, so every create, open, migrate and validate step goes through that callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_config.context)
            .name(_config.name)
            .callback(_openCallback)
            .build();
    // The factory in the configuration decides which SQLite helper is built; this method only
    // supplies the name and callback.
    final SupportSQLiteOpenHelper _helper = _config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A new empty list is returned and the specs map is not read, so no version step is derived
    // automatically.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // This is empty as well: with no auto-migrations, there are no specs the builder must supply.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * One entry per DAO interface, keyed by the interface and filled from its Impl class.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room uses this map to check that the converter classes each DAO lists were given to the
    // builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PieWalletEntryDao.class, PieWalletEntryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TripExitNotificationDao.class, TripExitNotificationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PieWalletEntryDao getPieWalletEntryDao() {
    // The fast path returns the existing DAO without locking. Inside the lock the null check
    // repeats, so two threads racing here build only one instance.
    if (_pieWalletEntryDao != null) {
      return _pieWalletEntryDao;
    } else {
      // All three getters lock on this database object, so building one DAO briefly holds up the
      // first build of another.
      synchronized(this) {
        if(_pieWalletEntryDao == null) {
          _pieWalletEntryDao = new PieWalletEntryDaoImpl(this);
        }
        return _pieWalletEntryDao;
      }
    }
  }

  @Override
  public TripExitNotificationDao getTripExitNotificationDao() {
    // This follows the same double-checked pattern; once built, the instance is returned for the
    // rest of this database object's life.
    if (_tripExitNotificationDao != null) {
      return _tripExitNotificationDao;
    } else {
      synchronized(this) {
        if(_tripExitNotificationDao == null) {
          _tripExitNotificationDao = new TripExitNotificationDaoImpl(this);
        }
        return _tripExitNotificationDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    // This follows the same double-checked pattern as the other getters; every caller shares the
    // single UserDaoImpl.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }
}

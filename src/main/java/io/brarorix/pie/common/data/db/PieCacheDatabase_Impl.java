/*
 * Defines the Room database behind the twelve cache tables. It sets up change tracking over those
 * tables, and builds an open helper for schema version 110 whose delegate creates, drops and
 * validates every table and passes lifecycle events to the registered callbacks. onOpen stores the
 * opened connection in mDatabase before tracking starts. Each DAO getter builds its implementation
 * once and hands it this database, so every DAO shares one connection source. Schema text is
 * repeated in createAllTables, dropAllTables, onValidateSchema and the tracker's table list, and
 * all four must change together.
 */
package io.brarorix.pie.common.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import app.data.dao.AirportDao;
import app.data.dao.AirportDaoImpl;
import app.data.dao.CategoryDao;
import app.data.dao.CategoryDaoImpl;
import app.data.dao.CountryDao;
import app.data.dao.CountryDaoImpl;
import app.data.dao.CurrencyDao;
import app.data.dao.CurrencyDaoImpl;
import app.data.dao.DraftProofDataDao;
import app.data.dao.DraftProofDataDaoImpl;
import app.data.dao.ESimCardDao;
import app.data.dao.ESimCardDaoImpl;
import app.data.dao.OfferDao;
import app.data.dao.OfferDaoImpl;
import app.data.dao.OrderDao;
import app.data.dao.OrderDaoImpl;
import app.data.dao.ProbableUserCurrencyDao;
import app.data.dao.ProbableUserCurrencyDaoImpl;
import app.data.dao.ProofDao;
import app.data.dao.ProofDaoImpl;
import app.data.dao.PropertyDao;
import app.data.dao.PropertyDaoImpl;
import app.data.dao.StoreImageDao;
import app.data.dao.StoreImageDaoImpl;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends PieCacheDatabase with twelve lazily created DAOs. Each DAO field stays null until its
 * getter first runs and is never reset afterwards.
 */
public final class PieCacheDatabase_Impl extends PieCacheDatabase {
  /**
   * Volatile so that a thread taking the unlocked fast path in getPropertyDao sees a fully built
   * PropertyDaoImpl once another thread has assigned it inside the synchronized block. The same
   * reason holds for the eleven DAO fields below.
   */
  private volatile PropertyDao _propertyDao;

  private volatile CountryDao _countryDao;

  private volatile OrderDao _orderDao;

  private volatile CurrencyDao _currencyDao;

  private volatile ProofDao _proofDao;

  private volatile ESimCardDao _eSimCardDao;

  private volatile CategoryDao _categoryDao;

  private volatile DraftProofDataDao _draftProofDataDao;

  private volatile OfferDao _offerDao;

  private volatile StoreImageDao _storeImageDao;

  private volatile ProbableUserCurrencyDao _probableUserCurrencyDao;

  /**
   * The last of the twelve DAO fields. Each field is written only by its own getter and only while
   * holding the lock on this database.
   */
  private volatile AirportDao _airportDao;

  /**
   * Returns a new tracker bound to this database each time it is called. onOpen later hands the
   * tracker a live connection through internalInitInvalidationTracker.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These twelve names must cover every table created in createAllTables(). A table missing here
    // is not among the names handed to this tracker. Both maps stay empty because the schema
    // declares no shadow tables and no views, which is why their capacity is 0.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "country","property","order","currency","storeImage","category","proof","offer","eSimCard","probableUserCurrency","airport","draftProofData");
  }

  /**
   * Builds the open helper for schema version 110. The two strings after the callback object go to
   * RoomOpenHelper along with it; the first must equal the value inserted into room_master_table.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _config) {
    // Schema version 110
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(_config, new RoomOpenHelper.Delegate(110) {
      // Creates all tables and records the schema identity hash
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // country ids are plain INTEGER primary keys with no AUTOINCREMENT, so each row's id is
        // whatever value is inserted with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `isoCode` TEXT NOT NULL, `iso3Code` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Every address_ column is nullable. A property with no address can therefore store null
        // in all six address_ columns, while id, name and isAssociatedWithPieCounter must be set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `property` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `categoryId` INTEGER, `isAssociatedWithPieCounter` INTEGER NOT NULL, `address_address1` TEXT, `address_address2` TEXT, `address_city` TEXT, `address_countryId` INTEGER, `address_postalCode` TEXT, `address_latlon` TEXT, PRIMARY KEY(`id`))");
        // order is an SQL keyword, so the backticks are what let it serve as a table name here and
        // in the matching DROP. Each boolean-style column such as preApproved is stored as INTEGER
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `order` (`id` TEXT NOT NULL, `shortCode` TEXT NOT NULL, `status` TEXT NOT NULL, `statusDescription` TEXT, `createdAt` TEXT, `expiresAt` TEXT, `name` TEXT NOT NULL, `userRequestedReview` INTEGER NOT NULL, `proofsNeededToSubmit` TEXT NOT NULL, `preApproved` INTEGER NOT NULL, `eligibleForAlreVex` INTEGER NOT NULL, `flowType` TEXT, `totalAmount` TEXT NOT NULL, `refundAmount` TEXT NOT NULL, `region` TEXT NOT NULL, `counter_directions` TEXT, `counter_directionsImageUrls` TEXT, `alreVex_expirationDate` TEXT, `alreVex_status` TEXT, `alreVex_badge` TEXT, `property_city` TEXT, `property_country` TEXT, `property_formattedAddress` TEXT, `action_code` TEXT, `action_instructions` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite pick ids larger than any id the table has held before. If
        // rows 1 to 5 were inserted and row 5 deleted, the next row gets 6 rather than reusing 5.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `currency` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `availablePayoutMethods` TEXT NOT NULL)");
        // Many storeImage rows may share one parentId, because nothing here makes parentId unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `storeImage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` TEXT NOT NULL, `url` TEXT NOT NULL)");
        // A non-unique index on parentId lets SQLite find all images of one parent without
        // scanning the whole table. It must stay identical to the index entry built in
        // onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `storeImage_parent_id_index` ON `storeImage` (`parentId`)");
        // category ids are supplied with each row, as in country.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // isGeoLocationRequired and fulfillAtHome are INTEGER NOT NULL, so a row cannot leave them
        // unset. All data_ columns are nullable, so a proof with no collected data stores null in
        // each of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `proof` (`id` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `scope` TEXT NOT NULL, `isGeoLocationRequired` INTEGER NOT NULL, `fulfillAtHome` INTEGER NOT NULL, `sortingOrder` INTEGER, `submissionTimeFrame` TEXT, `selectOptions` TEXT NOT NULL, `data_travelDocumentType` TEXT, `data_landingPermitNumber` TEXT, `data_countryOfCitizenship` TEXT, `data_dateOfBirth` TEXT, `data_surname` TEXT, `data_givenNames` TEXT, `data_fullName` TEXT, `data_expectedExitType` TEXT, `data_expectedExitDate` TEXT, `data_imageUrls` TEXT, `data_countryAlpha2Code` TEXT, `data_airportIata` TEXT, PRIMARY KEY(`id`))");
        // Four of the ten offer columns are nullable: expiresOn, imageUrl, discountAmountString
        // and none of the identifying ones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offer` (`id` TEXT NOT NULL, `propertyId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `expiresOn` TEXT, `isClaimed` INTEGER NOT NULL, `propertyName` TEXT NOT NULL, `imageUrl` TEXT, `discountAmountString` TEXT, PRIMARY KEY(`id`))");
        // Every eSimCard column is NOT NULL, so an insert that leaves any of the thirteen empty
        // fails. usedDataPercentage is the only INTEGER among them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `eSimCard` (`id` TEXT NOT NULL, `iccid` TEXT NOT NULL, `lpaActivationCode` TEXT NOT NULL, `regionName` TEXT NOT NULL, `regionCode` TEXT NOT NULL, `qrCode` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `formattedDataLimitInGb` TEXT NOT NULL, `formattedRemainingDataLimitInGb` TEXT NOT NULL, `formattedUsedDataLimitInGb` TEXT NOT NULL, `usedDataPercentage` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Holds only an auto-assigned id and a required code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `probableUserCurrency` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL)");
        // latitude and longitude are REAL NOT NULL, so every airport row carries coordinates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `airport` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iata` TEXT NOT NULL, `name` TEXT NOT NULL, `country_alpha2` TEXT NOT NULL, `country_name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");
        // The primary key is proofId, not id, so the table can hold at most one draft per proofId.
        // A second plain insert with the same proofId hits a primary-key conflict. Apart from
        // proofId, every column is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `draftProofData` (`proofId` TEXT NOT NULL, `document_data_documentNumber` TEXT, `document_data_givenName` TEXT, `document_data_surname` TEXT, `document_data_dateOfBirth` TEXT, `document_data_countryOfCitizenshipIso3Code` TEXT, `passport_data_number` TEXT, `passport_data_givenNames` TEXT, `passport_data_surname` TEXT, `passport_data_nationalityIso3` TEXT, `passport_data_authorityIso3` TEXT, `passport_data_dateOfBirth` TEXT, `passport_data_dateOfExpiration` TEXT, `passport_data_sex` TEXT, `address_data_address1` TEXT, `address_data_address2` TEXT, `address_data_city` TEXT, `address_data_countryId` INTEGER, `address_data_postalCode` TEXT, `departure_data_method` TEXT, `departure_data_date` TEXT, `departure_data_countryAlpha2Code` TEXT, `departure_data_airportIata` TEXT, PRIMARY KEY(`proofId`))");
        // room_master_table holds the schema's identity value and is created alongside the app
        // tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keyed on id 42 keeps exactly one row even when this runs over an
        // existing row, replacing the old identity value instead of failing.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f7c2dd35f28962f1e049750a643fa60')");
      }

      // Drops all tables, then notifies the registered callbacks
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets these drops run on a database where some tables were never created. Every
        // table created in createAllTables() needs a DROP here. A table left out would keep its old
        // layout through this step.
        _db.execSQL("DROP TABLE IF EXISTS `country`");
        _db.execSQL("DROP TABLE IF EXISTS `property`");
        // The backticks are required here too, because order is a keyword.
        _db.execSQL("DROP TABLE IF EXISTS `order`");
        _db.execSQL("DROP TABLE IF EXISTS `currency`");
        // Dropping storeImage also removes its parentId index, so no separate DROP INDEX is
        // needed.
        _db.execSQL("DROP TABLE IF EXISTS `storeImage`");
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `proof`");
        _db.execSQL("DROP TABLE IF EXISTS `offer`");
        _db.execSQL("DROP TABLE IF EXISTS `eSimCard`");
        _db.execSQL("DROP TABLE IF EXISTS `probableUserCurrency`");
        _db.execSQL("DROP TABLE IF EXISTS `airport`");
        // room_master_table is not in this list, so its row survives this method. If
        // createAllTables runs afterwards, its INSERT OR REPLACE overwrites that row.
        _db.execSQL("DROP TABLE IF EXISTS `draftProofData`");
        // When mCallbacks is null, no entry is called at all; the drops above have already run by
        // then.
        if (PieCacheDatabase_Impl.this.mCallbacks != null) {
          // The size is read once before the loop, so entries added to mCallbacks while it runs are
          // not visited. Each element is cast to RoomDatabase.Callback, and an element of any other
          // type throws ClassCastException.
          for (int _i = 0, _size = PieCacheDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) PieCacheDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Lets every registered callback react to a database created from scratch.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard and single size read as in dropAllTables(); here each entry's
        // onCreate(_db) is called.
        if (PieCacheDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PieCacheDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) PieCacheDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      // Runs for each opened connection and wires it into this database before any callback sees
      // it.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Order matters: mDatabase is assigned _db before internalInitInvalidationTracker(_db) runs
        // and before any entry of mCallbacks is called. Both therefore run with mDatabase already
        // holding _db.
        PieCacheDatabase_Impl.this.mDatabase = _db;
        // Gives the tracker the connection it observes. The tracker comes from
        // createInvalidationTracker.
        PieCacheDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // Callbacks run last, after both mDatabase and the tracker are set up.
        if (PieCacheDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = PieCacheDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) PieCacheDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Nothing is needed after a migration here, so the body is empty.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs before migrations change any table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers Room keeps in _db, so migration steps that
        // alter tables do not run into them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks every table on disk against the expected schema
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each block below mirrors one CREATE statement in createAllTables(). The types match the
        // declared types. The third argument is true exactly where the statement says NOT NULL. The
        // fourth is 1 only on the primary-key column. An edit to a CREATE statement has to be
        // repeated here, or an existing database with the new layout fails this comparison. Each
        // HashMap capacity equals the table's column count (4 here, 11 for property, 25 for order).
        // It only sizes the map and does not cap it.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(4);
        // The fifth argument, null, says no DEFAULT value is expected, matching CREATE statements
        // that declare none.
        _columnsCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCountry.put("isoCode", new TableInfo.Column("isoCode", "TEXT", true, 0, null, 1));
        _columnsCountry.put("iso3Code", new TableInfo.Column("iso3Code", "TEXT", true, 0, null, 1));
        // An empty set means the on-disk table must have no foreign keys, matching the CREATE
        // statement's lack of REFERENCES clauses.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        // Reads the real columns, foreign keys and indices of country from _db so they can be
        // compared as a whole with _infoCountry.
        final TableInfo _existingCountry = TableInfo.read(_db, "country");
        // Returns at the first mismatch, so tables after a failing one are not checked at all. The
        // message names the table and the entity class, then prints the expected and found layouts
        // for comparison.
        if (! _infoCountry.equals(_existingCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "country(io.brarorix.pie.common.data.db.entities.CountryEntity).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // Eleven property columns. Only id, name and isAssociatedWithPieCounter carry true,
        // matching their NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsProperty = new HashMap<String, TableInfo.Column>(11);
        _columnsProperty.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProperty.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProperty.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsProperty.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
        _columnsProperty.put("isAssociatedWithPieCounter", new TableInfo.Column("isAssociatedWithPieCounter", "INTEGER", true, 0, null, 1));
        _columnsProperty.put("address_address1", new TableInfo.Column("address_address1", "TEXT", false, 0, null, 1));
        _columnsProperty.put("address_address2", new TableInfo.Column("address_address2", "TEXT", false, 0, null, 1));
        _columnsProperty.put("address_city", new TableInfo.Column("address_city", "TEXT", false, 0, null, 1));
        _columnsProperty.put("address_countryId", new TableInfo.Column("address_countryId", "INTEGER", false, 0, null, 1));
        _columnsProperty.put("address_postalCode", new TableInfo.Column("address_postalCode", "TEXT", false, 0, null, 1));
        _columnsProperty.put("address_latlon", new TableInfo.Column("address_latlon", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProperty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProperty = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProperty = new TableInfo("property", _columnsProperty, _foreignKeysProperty, _indicesProperty);
        // Any extra or missing column, or a changed type or nullability, makes this read differ
        // from _infoProperty.
        final TableInfo _existingProperty = TableInfo.read(_db, "property");
        if (! _infoProperty.equals(_existingProperty)) {
          return new RoomOpenHelper.ValidationResult(false, "property(io.brarorix.pie.common.data.db.entities.PropertyEntity).\n"
                  + " Expected:\n" + _infoProperty + "\n"
                  + " Found:\n" + _existingProperty);
        }
        // Twenty-five order columns. Nine of them carry true: id, shortCode, status, name,
        // userRequestedReview, proofsNeededToSubmit, preApproved, eligibleForAlreVex and the three
        // amount or region columns.
        final HashMap<String, TableInfo.Column> _columnsOrder = new HashMap<String, TableInfo.Column>(25);
        _columnsOrder.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOrder.put("shortCode", new TableInfo.Column("shortCode", "TEXT", true, 0, null, 1));
        _columnsOrder.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsOrder.put("statusDescription", new TableInfo.Column("statusDescription", "TEXT", false, 0, null, 1));
        _columnsOrder.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, 1));
        _columnsOrder.put("expiresAt", new TableInfo.Column("expiresAt", "TEXT", false, 0, null, 1));
        _columnsOrder.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsOrder.put("userRequestedReview", new TableInfo.Column("userRequestedReview", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("proofsNeededToSubmit", new TableInfo.Column("proofsNeededToSubmit", "TEXT", true, 0, null, 1));
        _columnsOrder.put("preApproved", new TableInfo.Column("preApproved", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("eligibleForAlreVex", new TableInfo.Column("eligibleForAlreVex", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("flowType", new TableInfo.Column("flowType", "TEXT", false, 0, null, 1));
        _columnsOrder.put("totalAmount", new TableInfo.Column("totalAmount", "TEXT", true, 0, null, 1));
        _columnsOrder.put("refundAmount", new TableInfo.Column("refundAmount", "TEXT", true, 0, null, 1));
        _columnsOrder.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, 1));
        _columnsOrder.put("counter_directions", new TableInfo.Column("counter_directions", "TEXT", false, 0, null, 1));
        _columnsOrder.put("counter_directionsImageUrls", new TableInfo.Column("counter_directionsImageUrls", "TEXT", false, 0, null, 1));
        _columnsOrder.put("alreVex_expirationDate", new TableInfo.Column("alreVex_expirationDate", "TEXT", false, 0, null, 1));
        _columnsOrder.put("alreVex_status", new TableInfo.Column("alreVex_status", "TEXT", false, 0, null, 1));
        _columnsOrder.put("alreVex_badge", new TableInfo.Column("alreVex_badge", "TEXT", false, 0, null, 1));
        _columnsOrder.put("property_city", new TableInfo.Column("property_city", "TEXT", false, 0, null, 1));
        _columnsOrder.put("property_country", new TableInfo.Column("property_country", "TEXT", false, 0, null, 1));
        _columnsOrder.put("property_formattedAddress", new TableInfo.Column("property_formattedAddress", "TEXT", false, 0, null, 1));
        _columnsOrder.put("action_code", new TableInfo.Column("action_code", "TEXT", false, 0, null, 1));
        _columnsOrder.put("action_instructions", new TableInfo.Column("action_instructions", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrder = new TableInfo("order", _columnsOrder, _foreignKeysOrder, _indicesOrder);
        // The plain string order is passed as a name here, not spliced into SQL text, so it needs
        // no backticks.
        final TableInfo _existingOrder = TableInfo.read(_db, "order");
        if (! _infoOrder.equals(_existingOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "order(io.brarorix.pie.common.data.db.entities.order.OrderEntity).\n"
                  + " Expected:\n" + _infoOrder + "\n"
                  + " Found:\n" + _existingOrder);
        }
        // The four currency columns are all NOT NULL, so all four carry true.
        final HashMap<String, TableInfo.Column> _columnsCurrency = new HashMap<String, TableInfo.Column>(4);
        _columnsCurrency.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCurrency.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCurrency.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
        _columnsCurrency.put("availablePayoutMethods", new TableInfo.Column("availablePayoutMethods", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrency = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrency = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrency = new TableInfo("currency", _columnsCurrency, _foreignKeysCurrency, _indicesCurrency);
        final TableInfo _existingCurrency = TableInfo.read(_db, "currency");
        if (! _infoCurrency.equals(_existingCurrency)) {
          return new RoomOpenHelper.ValidationResult(false, "currency(io.brarorix.pie.common.data.db.entities.CurrencyEntity).\n"
                  + " Expected:\n" + _infoCurrency + "\n"
                  + " Found:\n" + _existingCurrency);
        }
        // Three columns, and storeImage is the only table here with a non-empty index set, sized 1
        // for its single index.
        final HashMap<String, TableInfo.Column> _columnsStoreImage = new HashMap<String, TableInfo.Column>(3);
        _columnsStoreImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStoreImage.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 0, null, 1));
        _columnsStoreImage.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoreImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoreImage = new HashSet<TableInfo.Index>(1);
        // This entry has to match the CREATE INDEX statement in createAllTables() exactly: the same
        // name, the single parentId column and ASC order. The false goes with that statement having
        // no UNIQUE. Changing only one side makes the storeImage check fail.
        _indicesStoreImage.add(new TableInfo.Index("storeImage_parent_id_index", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoStoreImage = new TableInfo("storeImage", _columnsStoreImage, _foreignKeysStoreImage, _indicesStoreImage);
        // This read also collects the table's indices. A database missing
        // storeImage_parent_id_index therefore fails here even when every column matches.
        final TableInfo _existingStoreImage = TableInfo.read(_db, "storeImage");
        if (! _infoStoreImage.equals(_existingStoreImage)) {
          return new RoomOpenHelper.ValidationResult(false, "storeImage(io.brarorix.pie.common.data.db.entities.StoreImageEntity).\n"
                  + " Expected:\n" + _infoStoreImage + "\n"
                  + " Found:\n" + _existingStoreImage);
        }
        // The three category columns are all required.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCategory.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "category(io.brarorix.pie.common.data.db.entities.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // Twenty-two proof columns. The ten before the data_ group hold the required fields,
        // except sortingOrder and submissionTimeFrame, which are nullable.
        final HashMap<String, TableInfo.Column> _columnsProof = new HashMap<String, TableInfo.Column>(22);
        _columnsProof.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsProof.put("ownerId", new TableInfo.Column("ownerId", "TEXT", true, 0, null, 1));
        _columnsProof.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsProof.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsProof.put("scope", new TableInfo.Column("scope", "TEXT", true, 0, null, 1));
        _columnsProof.put("isGeoLocationRequired", new TableInfo.Column("isGeoLocationRequired", "INTEGER", true, 0, null, 1));
        _columnsProof.put("fulfillAtHome", new TableInfo.Column("fulfillAtHome", "INTEGER", true, 0, null, 1));
        _columnsProof.put("sortingOrder", new TableInfo.Column("sortingOrder", "INTEGER", false, 0, null, 1));
        _columnsProof.put("submissionTimeFrame", new TableInfo.Column("submissionTimeFrame", "TEXT", false, 0, null, 1));
        _columnsProof.put("selectOptions", new TableInfo.Column("selectOptions", "TEXT", true, 0, null, 1));
        _columnsProof.put("data_travelDocumentType", new TableInfo.Column("data_travelDocumentType", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_landingPermitNumber", new TableInfo.Column("data_landingPermitNumber", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_countryOfCitizenship", new TableInfo.Column("data_countryOfCitizenship", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_dateOfBirth", new TableInfo.Column("data_dateOfBirth", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_surname", new TableInfo.Column("data_surname", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_givenNames", new TableInfo.Column("data_givenNames", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_fullName", new TableInfo.Column("data_fullName", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_expectedExitType", new TableInfo.Column("data_expectedExitType", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_expectedExitDate", new TableInfo.Column("data_expectedExitDate", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_imageUrls", new TableInfo.Column("data_imageUrls", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_countryAlpha2Code", new TableInfo.Column("data_countryAlpha2Code", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_airportIata", new TableInfo.Column("data_airportIata", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProof = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProof = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProof = new TableInfo("proof", _columnsProof, _foreignKeysProof, _indicesProof);
        // Same comparison as for the other tables. A mismatch stops validation before offer is
        // read.
        final TableInfo _existingProof = TableInfo.read(_db, "proof");
        if (! _infoProof.equals(_existingProof)) {
          return new RoomOpenHelper.ValidationResult(false, "proof(io.brarorix.pie.common.data.db.entities.proof.ProofEntity).\n"
                  + " Expected:\n" + _infoProof + "\n"
                  + " Found:\n" + _existingProof);
        }
        // Ten offer columns. expiresOn, imageUrl and discountAmountString are the three that carry
        // false.
        final HashMap<String, TableInfo.Column> _columnsOffer = new HashMap<String, TableInfo.Column>(10);
        _columnsOffer.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsOffer.put("propertyId", new TableInfo.Column("propertyId", "TEXT", true, 0, null, 1));
        _columnsOffer.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsOffer.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsOffer.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsOffer.put("expiresOn", new TableInfo.Column("expiresOn", "TEXT", false, 0, null, 1));
        _columnsOffer.put("isClaimed", new TableInfo.Column("isClaimed", "INTEGER", true, 0, null, 1));
        _columnsOffer.put("propertyName", new TableInfo.Column("propertyName", "TEXT", true, 0, null, 1));
        _columnsOffer.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsOffer.put("discountAmountString", new TableInfo.Column("discountAmountString", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOffer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOffer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOffer = new TableInfo("offer", _columnsOffer, _foreignKeysOffer, _indicesOffer);
        final TableInfo _existingOffer = TableInfo.read(_db, "offer");
        if (! _infoOffer.equals(_existingOffer)) {
          return new RoomOpenHelper.ValidationResult(false, "offer(io.brarorix.pie.common.data.db.entities.OfferEntity).\n"
                  + " Expected:\n" + _infoOffer + "\n"
                  + " Found:\n" + _existingOffer);
        }
        // Thirteen eSimCard columns, every one with true, mirroring the all-NOT NULL CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsESimCard = new HashMap<String, TableInfo.Column>(13);
        _columnsESimCard.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsESimCard.put("iccid", new TableInfo.Column("iccid", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("lpaActivationCode", new TableInfo.Column("lpaActivationCode", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("regionName", new TableInfo.Column("regionName", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("regionCode", new TableInfo.Column("regionCode", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("qrCode", new TableInfo.Column("qrCode", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("startDate", new TableInfo.Column("startDate", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("formattedDataLimitInGb", new TableInfo.Column("formattedDataLimitInGb", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("formattedRemainingDataLimitInGb", new TableInfo.Column("formattedRemainingDataLimitInGb", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("formattedUsedDataLimitInGb", new TableInfo.Column("formattedUsedDataLimitInGb", "TEXT", true, 0, null, 1));
        // INTEGER here must match the INTEGER type in the CREATE statement. Storing the percentage
        // as TEXT on disk would fail this check.
        _columnsESimCard.put("usedDataPercentage", new TableInfo.Column("usedDataPercentage", "INTEGER", true, 0, null, 1));
        _columnsESimCard.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysESimCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesESimCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoESimCard = new TableInfo("eSimCard", _columnsESimCard, _foreignKeysESimCard, _indicesESimCard);
        final TableInfo _existingESimCard = TableInfo.read(_db, "eSimCard");
        if (! _infoESimCard.equals(_existingESimCard)) {
          return new RoomOpenHelper.ValidationResult(false, "eSimCard(io.brarorix.pie.common.data.db.entities.ESimCardEntity).\n"
                  + " Expected:\n" + _infoESimCard + "\n"
                  + " Found:\n" + _existingESimCard);
        }
        // Two columns, the smallest table in the schema.
        final HashMap<String, TableInfo.Column> _columnsProbableUserCurrency = new HashMap<String, TableInfo.Column>(2);
        _columnsProbableUserCurrency.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProbableUserCurrency.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProbableUserCurrency = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProbableUserCurrency = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProbableUserCurrency = new TableInfo("probableUserCurrency", _columnsProbableUserCurrency, _foreignKeysProbableUserCurrency, _indicesProbableUserCurrency);
        final TableInfo _existingProbableUserCurrency = TableInfo.read(_db, "probableUserCurrency");
        if (! _infoProbableUserCurrency.equals(_existingProbableUserCurrency)) {
          return new RoomOpenHelper.ValidationResult(false, "probableUserCurrency(io.brarorix.pie.common.data.db.entities.ProbableUserCurrencyEntity).\n"
                  + " Expected:\n" + _infoProbableUserCurrency + "\n"
                  + " Found:\n" + _existingProbableUserCurrency);
        }
        // Seven airport columns, all required.
        final HashMap<String, TableInfo.Column> _columnsAirport = new HashMap<String, TableInfo.Column>(7);
        _columnsAirport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAirport.put("iata", new TableInfo.Column("iata", "TEXT", true, 0, null, 1));
        _columnsAirport.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsAirport.put("country_alpha2", new TableInfo.Column("country_alpha2", "TEXT", true, 0, null, 1));
        _columnsAirport.put("country_name", new TableInfo.Column("country_name", "TEXT", true, 0, null, 1));
        // REAL must match on both latitude and longitude, as declared in the CREATE statement.
        _columnsAirport.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        _columnsAirport.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAirport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAirport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAirport = new TableInfo("airport", _columnsAirport, _foreignKeysAirport, _indicesAirport);
        final TableInfo _existingAirport = TableInfo.read(_db, "airport");
        if (! _infoAirport.equals(_existingAirport)) {
          return new RoomOpenHelper.ValidationResult(false, "airport(io.brarorix.pie.common.data.db.entities.AirportEntity).\n"
                  + " Expected:\n" + _infoAirport + "\n"
                  + " Found:\n" + _existingAirport);
        }
        // Twenty-three columns. proofId alone has primary-key position 1 and true, and all the
        // rest are nullable.
        final HashMap<String, TableInfo.Column> _columnsDraftProofData = new HashMap<String, TableInfo.Column>(23);
        _columnsDraftProofData.put("proofId", new TableInfo.Column("proofId", "TEXT", true, 1, null, 1));
        _columnsDraftProofData.put("document_data_documentNumber", new TableInfo.Column("document_data_documentNumber", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("document_data_givenName", new TableInfo.Column("document_data_givenName", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("document_data_surname", new TableInfo.Column("document_data_surname", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("document_data_dateOfBirth", new TableInfo.Column("document_data_dateOfBirth", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("document_data_countryOfCitizenshipIso3Code", new TableInfo.Column("document_data_countryOfCitizenshipIso3Code", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("passport_data_number", new TableInfo.Column("passport_data_number", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("passport_data_givenNames", new TableInfo.Column("passport_data_givenNames", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("passport_data_surname", new TableInfo.Column("passport_data_surname", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("passport_data_nationalityIso3", new TableInfo.Column("passport_data_nationalityIso3", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("passport_data_authorityIso3", new TableInfo.Column("passport_data_authorityIso3", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("passport_data_dateOfBirth", new TableInfo.Column("passport_data_dateOfBirth", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("passport_data_dateOfExpiration", new TableInfo.Column("passport_data_dateOfExpiration", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("passport_data_sex", new TableInfo.Column("passport_data_sex", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("address_data_address1", new TableInfo.Column("address_data_address1", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("address_data_address2", new TableInfo.Column("address_data_address2", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("address_data_city", new TableInfo.Column("address_data_city", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("address_data_countryId", new TableInfo.Column("address_data_countryId", "INTEGER", false, 0, null, 1));
        _columnsDraftProofData.put("address_data_postalCode", new TableInfo.Column("address_data_postalCode", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("departure_data_method", new TableInfo.Column("departure_data_method", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("departure_data_date", new TableInfo.Column("departure_data_date", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("departure_data_countryAlpha2Code", new TableInfo.Column("departure_data_countryAlpha2Code", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("departure_data_airportIata", new TableInfo.Column("departure_data_airportIata", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDraftProofData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDraftProofData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDraftProofData = new TableInfo("draftProofData", _columnsDraftProofData, _foreignKeysDraftProofData, _indicesDraftProofData);
        // draftProofData is the twelfth and last table checked.
        final TableInfo _existingDraftProofData = TableInfo.read(_db, "draftProofData");
        if (! _infoDraftProofData.equals(_existingDraftProofData)) {
          return new RoomOpenHelper.ValidationResult(false, "draftProofData(io.brarorix.pie.common.data.db.entities.proof.DraftProofDataEntity).\n"
                  + " Expected:\n" + _infoDraftProofData + "\n"
                  + " Found:\n" + _existingDraftProofData);
        }
        // Reached only when all twelve tables matched. A true result carries no message, so the
        // second argument is null.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2f7c2dd35f28962f1e049750a643fa60", "4fa8ad97f74ee751208c67378c7cdfcc");
    // The open callback above is attached only through this configuration. The helper returned is
    // whatever _config.sqliteOpenHelperFactory.create produces from it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_config.context)
            .name(_config.name)
            .callback(_openCallback)
            .build();
    // The configured factory decides which SupportSQLiteOpenHelper is built. This method only
    // supplies the name, context and callback.
    final SupportSQLiteOpenHelper _helper = _config.sqliteOpenHelperFactory.create(_sqliteConfig);
    // Returned unopened. The connection and the delegate's callbacks come into play when the
    // helper is first opened.
    return _helper;
  }

  /**
   * Returns a new empty list on every call, so no automatic migrations are registered. The
   * autoMigrationSpecs map is not read.
   */
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  /**
   * An empty set means no AutoMigrationSpec classes need to be supplied for this database.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports through its static
   * getRequiredConverters. It has twelve entries, one per DAO getter below, and because it is a
   * HashMap the order of the puts does not matter.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OrderDao.class, OrderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PropertyDao.class, PropertyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CurrencyDao.class, CurrencyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StoreImageDao.class, StoreImageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProofDao.class, ProofDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(OfferDao.class, OfferDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ESimCardDao.class, ESimCardDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProbableUserCurrencyDao.class, ProbableUserCurrencyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AirportDao.class, AirportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(DraftProofDataDao.class, DraftProofDataDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Builds CountryDaoImpl at most once, using double-checked locking on this database.
   */
  @Override
  public CountryDao getCountryDao() {
    // Fast path without the lock. Once _countryDao is set, every later call returns here, and
    // volatile makes the built object visible.
    if (_countryDao != null) {
      return _countryDao;
    } else {
      // Locks on the database object itself, so all twelve getters share one lock and never build
      // two DAOs at the same time.
      synchronized(this) {
        // Checked again under the lock because another thread may have assigned the field between
        // the first check and acquiring the lock. Without this, two instances could be created.
        if(_countryDao == null) {
          // The DAO receives this database, which is how its queries reach the connection that
          // onOpen stored.
          _countryDao = new CountryDaoImpl(this);
        }
        return _countryDao;
      }
    }
  }

  /**
   * Same once-only creation as getCountryDao, for PropertyDaoImpl.
   */
  @Override
  public PropertyDao getPropertyDao() {
    if (_propertyDao != null) {
      return _propertyDao;
    } else {
      synchronized(this) {
        if(_propertyDao == null) {
          _propertyDao = new PropertyDaoImpl(this);
        }
        return _propertyDao;
      }
    }
  }

  /**
   * Same once-only creation as getCountryDao, for OrderDaoImpl.
   */
  @Override
  public OrderDao getOrderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDaoImpl(this);
        }
        return _orderDao;
      }
    }
  }

  /**
   * Same once-only creation as getCountryDao, for CurrencyDaoImpl.
   */
  @Override
  public CurrencyDao getCurrencyDao() {
    if (_currencyDao != null) {
      return _currencyDao;
    } else {
      synchronized(this) {
        if(_currencyDao == null) {
          _currencyDao = new CurrencyDaoImpl(this);
        }
        return _currencyDao;
      }
    }
  }

  /**
   * Same once-only creation as getCountryDao, for StoreImageDaoImpl.
   */
  @Override
  public StoreImageDao getStoreImageDao() {
    if (_storeImageDao != null) {
      return _storeImageDao;
    } else {
      synchronized(this) {
        if(_storeImageDao == null) {
          _storeImageDao = new StoreImageDaoImpl(this);
        }
        return _storeImageDao;
      }
    }
  }

  /**
   * Same once-only creation as getCountryDao, for ESimCardDaoImpl.
   */
  @Override
  public ESimCardDao getESimCardDao() {
    if (_eSimCardDao != null) {
      return _eSimCardDao;
    } else {
      synchronized(this) {
        if(_eSimCardDao == null) {
          _eSimCardDao = new ESimCardDaoImpl(this);
        }
        return _eSimCardDao;
      }
    }
  }

  /**
   * Same once-only creation as getCountryDao, for OfferDaoImpl.
   */
  @Override
  public OfferDao getOfferDao() {
    if (_offerDao != null) {
      return _offerDao;
    } else {
      synchronized(this) {
        if(_offerDao == null) {
          _offerDao = new OfferDaoImpl(this);
        }
        return _offerDao;
      }
    }
  }

  /**
   * Same once-only creation as getCountryDao, for ProofDaoImpl.
   */
  @Override
  public ProofDao getProofDao() {
    if (_proofDao != null) {
      return _proofDao;
    } else {
      synchronized(this) {
        if(_proofDao == null) {
          _proofDao = new ProofDaoImpl(this);
        }
        return _proofDao;
      }
    }
  }

  /**
   * Same once-only creation as getCountryDao, for DraftProofDataDaoImpl.
   */
  @Override
  public DraftProofDataDao getDraftProofDataDao() {
    if (_draftProofDataDao != null) {
      return _draftProofDataDao;
    } else {
      synchronized(this) {
        if(_draftProofDataDao == null) {
          _draftProofDataDao = new DraftProofDataDaoImpl(this);
        }
        return _draftProofDataDao;
      }
    }
  }

  /**
   * Same once-only creation as getCountryDao, for CategoryDaoImpl.
   */
  @Override
  public CategoryDao getCategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDaoImpl(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * Same once-only creation as getCountryDao, for ProbableUserCurrencyDaoImpl.
   */
  @Override
  public ProbableUserCurrencyDao getProbableUserCurrencyDao() {
    if (_probableUserCurrencyDao != null) {
      return _probableUserCurrencyDao;
    } else {
      synchronized(this) {
        if(_probableUserCurrencyDao == null) {
          _probableUserCurrencyDao = new ProbableUserCurrencyDaoImpl(this);
        }
        return _probableUserCurrencyDao;
      }
    }
  }

  /**
   * Same once-only creation as getCountryDao, for AirportDaoImpl. It is the last of the twelve
   * getters, matching the twelve entries in getRequiredTypeConverters.
   */
  @Override
  public AirportDao getAirportDao() {
    if (_airportDao != null) {
      return _airportDao;
    } else {
      synchronized(this) {
        if(_airportDao == null) {
          _airportDao = new AirportDaoImpl(this);
        }
        return _airportDao;
      }
    }
  }
}

package io.brarorix.pie.common.data.db;

import g8.r_2;
import g8.t_2;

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

import i8.b_2;
import i8.e_2;

import k8.h_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds twelve lazily built DAOs over a schema of twelve tables at version 110. Each table appears
 * in four places that must stay in step: its CREATE statement, its DROP, the name list given to
 * the tracker, and its check in the validation step.
 */
public final class PieCacheDatabase_Impl extends PieCacheDatabase {
  /**
   * Every DAO field is volatile because the getters read it outside the lock. Without volatile,
   * another thread could see a non-null reference before the DAO's construction is visible to it.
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

  private volatile AirportDao _airportDao;

  @Override
  protected androidx.room.InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These twelve names must cover every table created in a(). A table missing here is not among
    // the names handed to this tracker. Both maps stay empty because the schema declares no shadow
    // tables and no views, which is why their capacity is 0.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "country","property","order","currency","storeImage","category","proof","offer","eSimCard","probableUserCurrency","airport","draftProofData");
  }

  /**
   * Builds the open helper for schema version 110. The two strings after the callback object go to
   * t_2 along with it; the first must equal the value inserted into room_master_table.
   */
  @Override
  protected k8.h_2 h(g8.g_2 _config) {
    // Schema version 110
    final t_2 _openCallback = new t_2(_config, new t_2.b_2(110) {
      // Creates all tables and records the schema identity hash
      @Override
      public void a(k8.g_2 _db) {
        _db.A("CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `isoCode` TEXT NOT NULL, `iso3Code` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // No table declares a FOREIGN KEY clause, and every check below expects an empty
        // foreign-key set. So SQLite does not require categoryId or address_countryId to match an
        // existing row. Adding a constraint means changing both the CREATE and the matching check.
        _db.A("CREATE TABLE IF NOT EXISTS `property` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `categoryId` INTEGER, `isAssociatedWithPieCounter` INTEGER NOT NULL, `address_address1` TEXT, `address_address2` TEXT, `address_city` TEXT, `address_countryId` INTEGER, `address_postalCode` TEXT, `address_latlon` TEXT, PRIMARY KEY(`id`))");
        // `order` is an SQL keyword, so the backticks around this table name are required here, in
        // the DROP below and in any other SQL that names it. Without them the statement does not
        // parse.
        _db.A("CREATE TABLE IF NOT EXISTS `order` (`id` TEXT NOT NULL, `shortCode` TEXT NOT NULL, `status` TEXT NOT NULL, `statusDescription` TEXT, `createdAt` TEXT, `expiresAt` TEXT, `name` TEXT NOT NULL, `userRequestedReview` INTEGER NOT NULL, `proofsNeededToSubmit` TEXT NOT NULL, `preApproved` INTEGER NOT NULL, `eligibleForAlreVex` INTEGER NOT NULL, `flowType` TEXT, `totalAmount` TEXT NOT NULL, `refundAmount` TEXT NOT NULL, `region` TEXT NOT NULL, `counter_directions` TEXT, `counter_directionsImageUrls` TEXT, `alreVex_expirationDate` TEXT, `alreVex_status` TEXT, `alreVex_badge` TEXT, `property_city` TEXT, `property_country` TEXT, `property_formattedAddress` TEXT, `action_code` TEXT, `action_instructions` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite never hand out an id again, even after the highest row is
        // deleted. currency, storeImage, probableUserCurrency and airport use it. The other tables
        // declare their key with PRIMARY KEY and no AUTOINCREMENT.
        _db.A("CREATE TABLE IF NOT EXISTS `currency` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `availablePayoutMethods` TEXT NOT NULL)");
        _db.A("CREATE TABLE IF NOT EXISTS `storeImage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` TEXT NOT NULL, `url` TEXT NOT NULL)");
        // Non-unique index, so many storeImage rows may share one parentId. Its name is repeated
        // in the storeImage check and must stay in step.
        _db.A("CREATE INDEX IF NOT EXISTS `storeImage_parent_id_index` ON `storeImage` (`parentId`)");
        _db.A("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `color` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.A("CREATE TABLE IF NOT EXISTS `proof` (`id` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `scope` TEXT NOT NULL, `isGeoLocationRequired` INTEGER NOT NULL, `fulfillAtHome` INTEGER NOT NULL, `sortingOrder` INTEGER, `submissionTimeFrame` TEXT, `selectOptions` TEXT NOT NULL, `data_travelDocumentType` TEXT, `data_landingPermitNumber` TEXT, `data_countryOfCitizenship` TEXT, `data_dateOfBirth` TEXT, `data_surname` TEXT, `data_givenNames` TEXT, `data_fullName` TEXT, `data_expectedExitType` TEXT, `data_expectedExitDate` TEXT, `data_imageUrls` TEXT, `data_countryAlpha2Code` TEXT, `data_airportIata` TEXT, PRIMARY KEY(`id`))");
        _db.A("CREATE TABLE IF NOT EXISTS `offer` (`id` TEXT NOT NULL, `propertyId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `expiresOn` TEXT, `isClaimed` INTEGER NOT NULL, `propertyName` TEXT NOT NULL, `imageUrl` TEXT, `discountAmountString` TEXT, PRIMARY KEY(`id`))");
        _db.A("CREATE TABLE IF NOT EXISTS `eSimCard` (`id` TEXT NOT NULL, `iccid` TEXT NOT NULL, `lpaActivationCode` TEXT NOT NULL, `regionName` TEXT NOT NULL, `regionCode` TEXT NOT NULL, `qrCode` TEXT NOT NULL, `startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `formattedDataLimitInGb` TEXT NOT NULL, `formattedRemainingDataLimitInGb` TEXT NOT NULL, `formattedUsedDataLimitInGb` TEXT NOT NULL, `usedDataPercentage` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.A("CREATE TABLE IF NOT EXISTS `probableUserCurrency` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT NOT NULL)");
        _db.A("CREATE TABLE IF NOT EXISTS `airport` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iata` TEXT NOT NULL, `name` TEXT NOT NULL, `country_alpha2` TEXT NOT NULL, `country_name` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)");
        // proofId is the only key column and the only NOT NULL one, so the table holds at most one
        // row per proof id. Every other column may be null.
        _db.A("CREATE TABLE IF NOT EXISTS `draftProofData` (`proofId` TEXT NOT NULL, `document_data_documentNumber` TEXT, `document_data_givenName` TEXT, `document_data_surname` TEXT, `document_data_dateOfBirth` TEXT, `document_data_countryOfCitizenshipIso3Code` TEXT, `passport_data_number` TEXT, `passport_data_givenNames` TEXT, `passport_data_surname` TEXT, `passport_data_nationalityIso3` TEXT, `passport_data_authorityIso3` TEXT, `passport_data_dateOfBirth` TEXT, `passport_data_dateOfExpiration` TEXT, `passport_data_sex` TEXT, `address_data_address1` TEXT, `address_data_address2` TEXT, `address_data_city` TEXT, `address_data_countryId` INTEGER, `address_data_postalCode` TEXT, `departure_data_method` TEXT, `departure_data_date` TEXT, `departure_data_countryAlpha2Code` TEXT, `departure_data_airportIata` TEXT, PRIMARY KEY(`proofId`))");
        _db.A("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The same string is passed as the first argument after this callback object, so keep the
        // two identical. INSERT OR REPLACE keeps a single row under id 42. Running this create
        // step again overwrites that row instead of adding a second one.
        _db.A("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f7c2dd35f28962f1e049750a643fa60')");
      }

      // Drops all tables, then notifies the registered callbacks
      @Override
      public void b(k8.g_2 _db) {
        // IF EXISTS lets these drops run on a database where some tables were never created. Every
        // table created in a() needs a DROP here. A table left out would keep its old layout
        // through this step.
        _db.A("DROP TABLE IF EXISTS `country`");
        _db.A("DROP TABLE IF EXISTS `property`");
        _db.A("DROP TABLE IF EXISTS `order`");
        _db.A("DROP TABLE IF EXISTS `currency`");
        _db.A("DROP TABLE IF EXISTS `storeImage`");
        _db.A("DROP TABLE IF EXISTS `category`");
        _db.A("DROP TABLE IF EXISTS `proof`");
        _db.A("DROP TABLE IF EXISTS `offer`");
        _db.A("DROP TABLE IF EXISTS `eSimCard`");
        _db.A("DROP TABLE IF EXISTS `probableUserCurrency`");
        _db.A("DROP TABLE IF EXISTS `airport`");
        _db.A("DROP TABLE IF EXISTS `draftProofData`");
        // When h is null, no entry is called at all; the drops above have already run by then.
        if (PieCacheDatabase_Impl.this.h != null) {
          // The size is read once before the loop, so entries added to h while it runs are not
          // visited. Each element is cast to r_2.b_2, and an element of any other type throws
          // ClassCastException.
          for (int _i = 0, _size = PieCacheDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((r_2.b_2) PieCacheDatabase_Impl.this.h.get(_i)).b(_db);
          }
        }
      }

      @Override
      public void c(k8.g_2 _db) {
        // Same null guard and single size read as in b(); here each entry's a(_db) is called.
        if (PieCacheDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = PieCacheDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((r_2.b_2) PieCacheDatabase_Impl.this.h.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(k8.g_2 _db) {
        // Order matters: a is assigned _db before w(_db) runs and before any entry of h is called.
        // Both therefore run with a already holding _db.
        PieCacheDatabase_Impl.this.a = _db;
        PieCacheDatabase_Impl.this.w(_db);
        if (PieCacheDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = PieCacheDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ((r_2.b_2) PieCacheDatabase_Impl.this.h.get(_i)).c(_db);
          }
        }
      }

      // Empty on purpose: nothing in this class runs at this point.
      @Override
      public void e(k8.g_2 _db) {
      }

      @Override
      public void f(k8.g_2 _db) {
        b_2.a(_db);
      }

      // Checks every table on disk against the expected schema
      @Override
      public t_2.c_2 g(k8.g_2 _db) {
        // Each block below mirrors one CREATE statement in a(). The types match the declared
        // types. The third argument is true exactly where the statement says NOT NULL. The fourth
        // is 1 only on the primary-key column. An edit to a CREATE statement has to be repeated
        // here, or an existing database with the new layout fails this comparison. Each HashMap
        // capacity equals the table's column count (4 here, 11 for property, 25 for order). It
        // only sizes the map and does not cap it.
        final HashMap<String, e_2.a_2> _columnsCountry = new HashMap<String, e_2.a_2>(4);
        _columnsCountry.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCountry.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsCountry.put("isoCode", new e_2.a_2("isoCode", "TEXT", true, 0, null, 1));
        _columnsCountry.put("iso3Code", new e_2.a_2("iso3Code", "TEXT", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysCountry = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesCountry = new HashSet<e_2.e_3>(0);
        final e_2 _infoCountry = new e_2("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final e_2 _existingCountry = e_2.a(_db, "country");
        // Checks run table by table and return at the first mismatch. A failure message therefore
        // names one table, even when several differ. The class name inside the message is plain
        // text, so renaming that class changes nothing that the comparison sees.
        if (! _infoCountry.equals(_existingCountry)) {
          return new t_2.c_2(false, "country(io.brarorix.pie.common.data.db.entities.CountryEntity).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        final HashMap<String, e_2.a_2> _columnsProperty = new HashMap<String, e_2.a_2>(11);
        _columnsProperty.put("id", new e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsProperty.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsProperty.put("description", new e_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsProperty.put("categoryId", new e_2.a_2("categoryId", "INTEGER", false, 0, null, 1));
        _columnsProperty.put("isAssociatedWithPieCounter", new e_2.a_2("isAssociatedWithPieCounter", "INTEGER", true, 0, null, 1));
        _columnsProperty.put("address_address1", new e_2.a_2("address_address1", "TEXT", false, 0, null, 1));
        _columnsProperty.put("address_address2", new e_2.a_2("address_address2", "TEXT", false, 0, null, 1));
        _columnsProperty.put("address_city", new e_2.a_2("address_city", "TEXT", false, 0, null, 1));
        _columnsProperty.put("address_countryId", new e_2.a_2("address_countryId", "INTEGER", false, 0, null, 1));
        _columnsProperty.put("address_postalCode", new e_2.a_2("address_postalCode", "TEXT", false, 0, null, 1));
        _columnsProperty.put("address_latlon", new e_2.a_2("address_latlon", "TEXT", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysProperty = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesProperty = new HashSet<e_2.e_3>(0);
        final e_2 _infoProperty = new e_2("property", _columnsProperty, _foreignKeysProperty, _indicesProperty);
        final e_2 _existingProperty = e_2.a(_db, "property");
        if (! _infoProperty.equals(_existingProperty)) {
          return new t_2.c_2(false, "property(io.brarorix.pie.common.data.db.entities.PropertyEntity).\n"
                  + " Expected:\n" + _infoProperty + "\n"
                  + " Found:\n" + _existingProperty);
        }
        // HashMap keeps no insertion order, so the order of these puts carries no meaning. Only
        // the names and attributes of all 25 columns have to match the order table.
        final HashMap<String, e_2.a_2> _columnsOrder = new HashMap<String, e_2.a_2>(25);
        _columnsOrder.put("id", new e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsOrder.put("shortCode", new e_2.a_2("shortCode", "TEXT", true, 0, null, 1));
        _columnsOrder.put("status", new e_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsOrder.put("statusDescription", new e_2.a_2("statusDescription", "TEXT", false, 0, null, 1));
        _columnsOrder.put("createdAt", new e_2.a_2("createdAt", "TEXT", false, 0, null, 1));
        _columnsOrder.put("expiresAt", new e_2.a_2("expiresAt", "TEXT", false, 0, null, 1));
        _columnsOrder.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsOrder.put("userRequestedReview", new e_2.a_2("userRequestedReview", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("proofsNeededToSubmit", new e_2.a_2("proofsNeededToSubmit", "TEXT", true, 0, null, 1));
        _columnsOrder.put("preApproved", new e_2.a_2("preApproved", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("eligibleForAlreVex", new e_2.a_2("eligibleForAlreVex", "INTEGER", true, 0, null, 1));
        _columnsOrder.put("flowType", new e_2.a_2("flowType", "TEXT", false, 0, null, 1));
        _columnsOrder.put("totalAmount", new e_2.a_2("totalAmount", "TEXT", true, 0, null, 1));
        _columnsOrder.put("refundAmount", new e_2.a_2("refundAmount", "TEXT", true, 0, null, 1));
        _columnsOrder.put("region", new e_2.a_2("region", "TEXT", true, 0, null, 1));
        _columnsOrder.put("counter_directions", new e_2.a_2("counter_directions", "TEXT", false, 0, null, 1));
        _columnsOrder.put("counter_directionsImageUrls", new e_2.a_2("counter_directionsImageUrls", "TEXT", false, 0, null, 1));
        _columnsOrder.put("alreVex_expirationDate", new e_2.a_2("alreVex_expirationDate", "TEXT", false, 0, null, 1));
        _columnsOrder.put("alreVex_status", new e_2.a_2("alreVex_status", "TEXT", false, 0, null, 1));
        _columnsOrder.put("alreVex_badge", new e_2.a_2("alreVex_badge", "TEXT", false, 0, null, 1));
        _columnsOrder.put("property_city", new e_2.a_2("property_city", "TEXT", false, 0, null, 1));
        _columnsOrder.put("property_country", new e_2.a_2("property_country", "TEXT", false, 0, null, 1));
        _columnsOrder.put("property_formattedAddress", new e_2.a_2("property_formattedAddress", "TEXT", false, 0, null, 1));
        _columnsOrder.put("action_code", new e_2.a_2("action_code", "TEXT", false, 0, null, 1));
        _columnsOrder.put("action_instructions", new e_2.a_2("action_instructions", "TEXT", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysOrder = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesOrder = new HashSet<e_2.e_3>(0);
        final e_2 _infoOrder = new e_2("order", _columnsOrder, _foreignKeysOrder, _indicesOrder);
        final e_2 _existingOrder = e_2.a(_db, "order");
        if (! _infoOrder.equals(_existingOrder)) {
          return new t_2.c_2(false, "order(io.brarorix.pie.common.data.db.entities.order.OrderEntity).\n"
                  + " Expected:\n" + _infoOrder + "\n"
                  + " Found:\n" + _existingOrder);
        }
        final HashMap<String, e_2.a_2> _columnsCurrency = new HashMap<String, e_2.a_2>(4);
        _columnsCurrency.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCurrency.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsCurrency.put("code", new e_2.a_2("code", "TEXT", true, 0, null, 1));
        _columnsCurrency.put("availablePayoutMethods", new e_2.a_2("availablePayoutMethods", "TEXT", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysCurrency = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesCurrency = new HashSet<e_2.e_3>(0);
        final e_2 _infoCurrency = new e_2("currency", _columnsCurrency, _foreignKeysCurrency, _indicesCurrency);
        final e_2 _existingCurrency = e_2.a(_db, "currency");
        if (! _infoCurrency.equals(_existingCurrency)) {
          return new t_2.c_2(false, "currency(io.brarorix.pie.common.data.db.entities.CurrencyEntity).\n"
                  + " Expected:\n" + _infoCurrency + "\n"
                  + " Found:\n" + _existingCurrency);
        }
        final HashMap<String, e_2.a_2> _columnsStoreImage = new HashMap<String, e_2.a_2>(3);
        _columnsStoreImage.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsStoreImage.put("parentId", new e_2.a_2("parentId", "TEXT", true, 0, null, 1));
        _columnsStoreImage.put("url", new e_2.a_2("url", "TEXT", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysStoreImage = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesStoreImage = new HashSet<e_2.e_3>(1);
        // This entry has to match the CREATE INDEX statement in a() exactly: the same name, the
        // single parentId column and ASC order. The false goes with that statement having no
        // UNIQUE. Changing only one side makes the storeImage check fail.
        _indicesStoreImage.add(new e_2.e_3("storeImage_parent_id_index", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final e_2 _infoStoreImage = new e_2("storeImage", _columnsStoreImage, _foreignKeysStoreImage, _indicesStoreImage);
        final e_2 _existingStoreImage = e_2.a(_db, "storeImage");
        if (! _infoStoreImage.equals(_existingStoreImage)) {
          return new t_2.c_2(false, "storeImage(io.brarorix.pie.common.data.db.entities.StoreImageEntity).\n"
                  + " Expected:\n" + _infoStoreImage + "\n"
                  + " Found:\n" + _existingStoreImage);
        }
        final HashMap<String, e_2.a_2> _columnsCategory = new HashMap<String, e_2.a_2>(3);
        _columnsCategory.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsCategory.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsCategory.put("color", new e_2.a_2("color", "TEXT", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysCategory = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesCategory = new HashSet<e_2.e_3>(0);
        final e_2 _infoCategory = new e_2("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final e_2 _existingCategory = e_2.a(_db, "category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new t_2.c_2(false, "category(io.brarorix.pie.common.data.db.entities.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, e_2.a_2> _columnsProof = new HashMap<String, e_2.a_2>(22);
        _columnsProof.put("id", new e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsProof.put("ownerId", new e_2.a_2("ownerId", "TEXT", true, 0, null, 1));
        _columnsProof.put("type", new e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsProof.put("status", new e_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsProof.put("scope", new e_2.a_2("scope", "TEXT", true, 0, null, 1));
        _columnsProof.put("isGeoLocationRequired", new e_2.a_2("isGeoLocationRequired", "INTEGER", true, 0, null, 1));
        _columnsProof.put("fulfillAtHome", new e_2.a_2("fulfillAtHome", "INTEGER", true, 0, null, 1));
        _columnsProof.put("sortingOrder", new e_2.a_2("sortingOrder", "INTEGER", false, 0, null, 1));
        _columnsProof.put("submissionTimeFrame", new e_2.a_2("submissionTimeFrame", "TEXT", false, 0, null, 1));
        _columnsProof.put("selectOptions", new e_2.a_2("selectOptions", "TEXT", true, 0, null, 1));
        _columnsProof.put("data_travelDocumentType", new e_2.a_2("data_travelDocumentType", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_landingPermitNumber", new e_2.a_2("data_landingPermitNumber", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_countryOfCitizenship", new e_2.a_2("data_countryOfCitizenship", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_dateOfBirth", new e_2.a_2("data_dateOfBirth", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_surname", new e_2.a_2("data_surname", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_givenNames", new e_2.a_2("data_givenNames", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_fullName", new e_2.a_2("data_fullName", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_expectedExitType", new e_2.a_2("data_expectedExitType", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_expectedExitDate", new e_2.a_2("data_expectedExitDate", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_imageUrls", new e_2.a_2("data_imageUrls", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_countryAlpha2Code", new e_2.a_2("data_countryAlpha2Code", "TEXT", false, 0, null, 1));
        _columnsProof.put("data_airportIata", new e_2.a_2("data_airportIata", "TEXT", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysProof = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesProof = new HashSet<e_2.e_3>(0);
        final e_2 _infoProof = new e_2("proof", _columnsProof, _foreignKeysProof, _indicesProof);
        final e_2 _existingProof = e_2.a(_db, "proof");
        if (! _infoProof.equals(_existingProof)) {
          return new t_2.c_2(false, "proof(io.brarorix.pie.common.data.db.entities.proof.ProofEntity).\n"
                  + " Expected:\n" + _infoProof + "\n"
                  + " Found:\n" + _existingProof);
        }
        final HashMap<String, e_2.a_2> _columnsOffer = new HashMap<String, e_2.a_2>(10);
        _columnsOffer.put("id", new e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsOffer.put("propertyId", new e_2.a_2("propertyId", "TEXT", true, 0, null, 1));
        _columnsOffer.put("title", new e_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsOffer.put("description", new e_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsOffer.put("type", new e_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsOffer.put("expiresOn", new e_2.a_2("expiresOn", "TEXT", false, 0, null, 1));
        _columnsOffer.put("isClaimed", new e_2.a_2("isClaimed", "INTEGER", true, 0, null, 1));
        _columnsOffer.put("propertyName", new e_2.a_2("propertyName", "TEXT", true, 0, null, 1));
        _columnsOffer.put("imageUrl", new e_2.a_2("imageUrl", "TEXT", false, 0, null, 1));
        _columnsOffer.put("discountAmountString", new e_2.a_2("discountAmountString", "TEXT", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysOffer = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesOffer = new HashSet<e_2.e_3>(0);
        final e_2 _infoOffer = new e_2("offer", _columnsOffer, _foreignKeysOffer, _indicesOffer);
        final e_2 _existingOffer = e_2.a(_db, "offer");
        if (! _infoOffer.equals(_existingOffer)) {
          return new t_2.c_2(false, "offer(io.brarorix.pie.common.data.db.entities.OfferEntity).\n"
                  + " Expected:\n" + _infoOffer + "\n"
                  + " Found:\n" + _existingOffer);
        }
        final HashMap<String, e_2.a_2> _columnsESimCard = new HashMap<String, e_2.a_2>(13);
        _columnsESimCard.put("id", new e_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsESimCard.put("iccid", new e_2.a_2("iccid", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("lpaActivationCode", new e_2.a_2("lpaActivationCode", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("regionName", new e_2.a_2("regionName", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("regionCode", new e_2.a_2("regionCode", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("qrCode", new e_2.a_2("qrCode", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("startDate", new e_2.a_2("startDate", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("endDate", new e_2.a_2("endDate", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("formattedDataLimitInGb", new e_2.a_2("formattedDataLimitInGb", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("formattedRemainingDataLimitInGb", new e_2.a_2("formattedRemainingDataLimitInGb", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("formattedUsedDataLimitInGb", new e_2.a_2("formattedUsedDataLimitInGb", "TEXT", true, 0, null, 1));
        _columnsESimCard.put("usedDataPercentage", new e_2.a_2("usedDataPercentage", "INTEGER", true, 0, null, 1));
        _columnsESimCard.put("status", new e_2.a_2("status", "TEXT", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysESimCard = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesESimCard = new HashSet<e_2.e_3>(0);
        final e_2 _infoESimCard = new e_2("eSimCard", _columnsESimCard, _foreignKeysESimCard, _indicesESimCard);
        final e_2 _existingESimCard = e_2.a(_db, "eSimCard");
        if (! _infoESimCard.equals(_existingESimCard)) {
          return new t_2.c_2(false, "eSimCard(io.brarorix.pie.common.data.db.entities.ESimCardEntity).\n"
                  + " Expected:\n" + _infoESimCard + "\n"
                  + " Found:\n" + _existingESimCard);
        }
        final HashMap<String, e_2.a_2> _columnsProbableUserCurrency = new HashMap<String, e_2.a_2>(2);
        _columnsProbableUserCurrency.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsProbableUserCurrency.put("code", new e_2.a_2("code", "TEXT", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysProbableUserCurrency = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesProbableUserCurrency = new HashSet<e_2.e_3>(0);
        final e_2 _infoProbableUserCurrency = new e_2("probableUserCurrency", _columnsProbableUserCurrency, _foreignKeysProbableUserCurrency, _indicesProbableUserCurrency);
        final e_2 _existingProbableUserCurrency = e_2.a(_db, "probableUserCurrency");
        if (! _infoProbableUserCurrency.equals(_existingProbableUserCurrency)) {
          return new t_2.c_2(false, "probableUserCurrency(io.brarorix.pie.common.data.db.entities.ProbableUserCurrencyEntity).\n"
                  + " Expected:\n" + _infoProbableUserCurrency + "\n"
                  + " Found:\n" + _existingProbableUserCurrency);
        }
        final HashMap<String, e_2.a_2> _columnsAirport = new HashMap<String, e_2.a_2>(7);
        _columnsAirport.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsAirport.put("iata", new e_2.a_2("iata", "TEXT", true, 0, null, 1));
        _columnsAirport.put("name", new e_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsAirport.put("country_alpha2", new e_2.a_2("country_alpha2", "TEXT", true, 0, null, 1));
        _columnsAirport.put("country_name", new e_2.a_2("country_name", "TEXT", true, 0, null, 1));
        // latitude and longitude are the only REAL columns in the schema. The type here and in the
        // CREATE statement must agree, or the airport check fails.
        _columnsAirport.put("latitude", new e_2.a_2("latitude", "REAL", true, 0, null, 1));
        _columnsAirport.put("longitude", new e_2.a_2("longitude", "REAL", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysAirport = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesAirport = new HashSet<e_2.e_3>(0);
        final e_2 _infoAirport = new e_2("airport", _columnsAirport, _foreignKeysAirport, _indicesAirport);
        final e_2 _existingAirport = e_2.a(_db, "airport");
        if (! _infoAirport.equals(_existingAirport)) {
          return new t_2.c_2(false, "airport(io.brarorix.pie.common.data.db.entities.AirportEntity).\n"
                  + " Expected:\n" + _infoAirport + "\n"
                  + " Found:\n" + _existingAirport);
        }
        // 23 entries. Only proofId is marked true and 1, matching its NOT NULL primary key in the
        // CREATE statement.
        final HashMap<String, e_2.a_2> _columnsDraftProofData = new HashMap<String, e_2.a_2>(23);
        _columnsDraftProofData.put("proofId", new e_2.a_2("proofId", "TEXT", true, 1, null, 1));
        _columnsDraftProofData.put("document_data_documentNumber", new e_2.a_2("document_data_documentNumber", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("document_data_givenName", new e_2.a_2("document_data_givenName", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("document_data_surname", new e_2.a_2("document_data_surname", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("document_data_dateOfBirth", new e_2.a_2("document_data_dateOfBirth", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("document_data_countryOfCitizenshipIso3Code", new e_2.a_2("document_data_countryOfCitizenshipIso3Code", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("passport_data_number", new e_2.a_2("passport_data_number", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("passport_data_givenNames", new e_2.a_2("passport_data_givenNames", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("passport_data_surname", new e_2.a_2("passport_data_surname", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("passport_data_nationalityIso3", new e_2.a_2("passport_data_nationalityIso3", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("passport_data_authorityIso3", new e_2.a_2("passport_data_authorityIso3", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("passport_data_dateOfBirth", new e_2.a_2("passport_data_dateOfBirth", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("passport_data_dateOfExpiration", new e_2.a_2("passport_data_dateOfExpiration", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("passport_data_sex", new e_2.a_2("passport_data_sex", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("address_data_address1", new e_2.a_2("address_data_address1", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("address_data_address2", new e_2.a_2("address_data_address2", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("address_data_city", new e_2.a_2("address_data_city", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("address_data_countryId", new e_2.a_2("address_data_countryId", "INTEGER", false, 0, null, 1));
        _columnsDraftProofData.put("address_data_postalCode", new e_2.a_2("address_data_postalCode", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("departure_data_method", new e_2.a_2("departure_data_method", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("departure_data_date", new e_2.a_2("departure_data_date", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("departure_data_countryAlpha2Code", new e_2.a_2("departure_data_countryAlpha2Code", "TEXT", false, 0, null, 1));
        _columnsDraftProofData.put("departure_data_airportIata", new e_2.a_2("departure_data_airportIata", "TEXT", false, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysDraftProofData = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesDraftProofData = new HashSet<e_2.e_3>(0);
        final e_2 _infoDraftProofData = new e_2("draftProofData", _columnsDraftProofData, _foreignKeysDraftProofData, _indicesDraftProofData);
        final e_2 _existingDraftProofData = e_2.a(_db, "draftProofData");
        if (! _infoDraftProofData.equals(_existingDraftProofData)) {
          return new t_2.c_2(false, "draftProofData(io.brarorix.pie.common.data.db.entities.proof.DraftProofDataEntity).\n"
                  + " Expected:\n" + _infoDraftProofData + "\n"
                  + " Found:\n" + _existingDraftProofData);
        }
        // Reached only when all twelve tables compared equal; the result carries true and no
        // message.
        return new t_2.c_2(true, null);
      }
    }, "2f7c2dd35f28962f1e049750a643fa60", "4fa8ad97f74ee751208c67378c7cdfcc");
    // The open callback above is attached only through this configuration. The helper returned is
    // whatever _config.c.a produces from it.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(_config.a)
            .d(_config.b)
            .c(_openCallback)
            .b();
    final k8.h_2 _helper = _config.c.a(_sqliteConfig);
    return _helper;
  }

  /**
   * Returns a new empty list on every call; autoMigrationSpecs is never read.
   */
  @Override
  public List<h8.b_2> j(Map<Class<? extends h8.a_2>, h8.a_2> autoMigrationSpecs) {
    return new ArrayList<h8.b_2>();
  }

  /**
   * A new empty set on every call, so a caller changing it does not affect later calls.
   */
  @Override
  public Set<Class<? extends h8.a_2>> p() {
    return new HashSet<Class<? extends h8.a_2>>();
  }

  /**
   * One entry per DAO interface, keyed by the interface and filled from its Impl class. All twelve
   * DAOs with a getter below appear here. A DAO left out gets no entry in this map.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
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
   * Double-checked creation. The unlocked read serves every call after the first. The second null
   * check inside the lock stops two racing threads from each building a CountryDaoImpl, so at most
   * one exists per database object. All getters lock on this, so first-time creation of different
   * DAOs happens one at a time.
   */
  @Override
  public CountryDao getCountryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDaoImpl(this);
        }
        return _countryDao;
      }
    }
  }

  /**
   * Same locked lazy creation as getCountryDao; one PropertyDaoImpl per database object.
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
   * Same locked lazy creation as getCountryDao; one OrderDaoImpl per database object.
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
   * Same locked lazy creation as getCountryDao; one CurrencyDaoImpl per database object.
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
   * Same locked lazy creation as getCountryDao; one StoreImageDaoImpl per database object.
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
   * Same locked lazy creation as getCountryDao; one ESimCardDaoImpl per database object.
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
   * Same locked lazy creation as getCountryDao; one OfferDaoImpl per database object.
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
   * Same locked lazy creation as getCountryDao; one ProofDaoImpl per database object.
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
   * Same locked lazy creation as getCountryDao; one DraftProofDataDaoImpl per database object.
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
   * Same locked lazy creation as getCountryDao; one CategoryDaoImpl per database object.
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
   * Same locked lazy creation as getCountryDao; one ProbableUserCurrencyDaoImpl per database
   * object.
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
   * Same locked lazy creation as getCountryDao; one AirportDaoImpl per database object.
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

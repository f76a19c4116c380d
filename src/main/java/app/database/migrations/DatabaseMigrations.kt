/*
 * Defines the Room schema upgrades for the app's SQLite database from version 8 through 41, one
 * Migration object per single-version step, each running raw SQL against the SupportSQLiteDatabase
 * that Room hands it. Room chains these steps in version order, so each step expects exactly the
 * schema the previous step left, and editing an old step changes every device that upgrades
 * through it. A step either adds columns with ALTER TABLE, creates or drops whole tables, or
 * rebuilds a table by creating a `_temp` copy, copying rows, dropping the original and renaming
 * the copy. The private values are reached only through the public DatabaseMigrations object at
 * the end of the file.
 */
@file:Suppress("FunctionName", "PrivatePropertyName", "MemberVisibilityCanBePrivate")

package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

private val MIGRATION_8_9 = object : Migration(8, 9) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// SQLite only accepts a NOT NULL column in ADD COLUMN when it has a non-null DEFAULT, and
		// every existing user row receives that default text; the 18→19 rebuild does not list this
		// column, so it disappears there.
		database.execSQL("ALTER TABLE user ADD COLUMN formattedPendingRefund TEXT DEFAULT '0,00 kr.' NOT NULL")
	}
}

private val MIGRATION_9_10 = object : Migration(9, 10) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// Nullable with no default, so every existing user gets NULL for `address_latlon`.
		database.execSQL("ALTER TABLE user ADD COLUMN address_latlon TEXT")
		// IF EXISTS lets each drop succeed on a database where that table was never created; rows
		// in the tables that do exist are discarded.
		database.execSQL("DROP TABLE IF EXISTS country")
		database.execSQL("DROP TABLE IF EXISTS merchant")
		// `order` has to be quoted because ORDER is an SQL keyword.
		database.execSQL("DROP TABLE IF EXISTS `order`")
		database.execSQL("DROP TABLE IF EXISTS trip")
	}
}

private val MIGRATION_10_11 = object : Migration(10, 11) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// Stored as INTEGER with default 0, so every existing user row reads 0 after the upgrade.
		database.execSQL("ALTER TABLE user ADD COLUMN hasGarriniaAccount INTEGER DEFAULT 0 NOT NULL")
	}
}

private val MIGRATION_11_12 = object : Migration(11, 12) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// Both columns stay nullable but carry defaults, so existing rows are filled with these
		// values, while a later insert that passes an explicit NULL still stores NULL.
		database.execSQL("ALTER TABLE user ADD COLUMN currencyName TEXT DEFAULT 'Danish Krone'")
		database.execSQL("ALTER TABLE user ADD COLUMN currencyCode TEXT DEFAULT 'DKK'")
	}
}

private val MIGRATION_12_13 = object : Migration(12, 13) {
	override fun migrate(database: SupportSQLiteDatabase) {
		database.execSQL("ALTER TABLE user ADD COLUMN payoutMethod TEXT")
	}
}

private val MIGRATION_13_14 = object : Migration(13, 14) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// AUTOINCREMENT makes SQLite track the highest id in sqlite_sequence and never reuse the
		// id of a deleted row. `expiry_mMonth` is spelled this way here, and 26→27 maps it by
		// position onto `expiryMonth`.
		database.execSQL("CREATE TABLE IF NOT EXISTS `payoutAccount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner_id` TEXT NOT NULL, `account_id` TEXT, `account_type` TEXT, `type` TEXT, `first_name` TEXT, `last_name` TEXT, `account_holder_name` TEXT, `currency` TEXT, `country` TEXT, `iban` TEXT, `account_number` TEXT, `scheme` TEXT, `last4` TEXT, `expiry_year` INTEGER, `expiry_mMonth` INTEGER)")
	}
}

private val MIGRATION_14_15 = object : Migration(14, 15) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// The balance is stored twice, as text and as REAL; both are NOT NULL, so existing users
		// need defaults, here the empty string and 0.0.
		database.execSQL("ALTER TABLE user ADD COLUMN `pie_wallet_formatted_balance` TEXT DEFAULT '' NOT NULL")
		database.execSQL("ALTER TABLE user ADD COLUMN `pie_wallet_balance_float` REAL DEFAULT 0.0 NOT NULL")
		database.execSQL("ALTER TABLE user ADD COLUMN `pie_wallet_currency` TEXT")
		// `id` gets a table-level PRIMARY KEY without AUTOINCREMENT, unlike `payoutAccount` above.
		database.execSQL("CREATE TABLE IF NOT EXISTS `pieWalletEntry` (`id` INTEGER NOT NULL, `owner_id` TEXT NOT NULL, `source_type` TEXT NOT NULL, `source_id` TEXT, `transaction_id` TEXT, `description` TEXT, `target_amount` TEXT NOT NULL, `target_amount_float` REAL NOT NULL, `target_currency` TEXT NOT NULL, `source_amount` TEXT NOT NULL, `source_amount_float` REAL NOT NULL, `source_currency` TEXT NOT NULL, `created_at` TEXT NOT NULL, PRIMARY KEY(`id`))")
	}
}

private val MIGRATION_15_16 = object : Migration(15, 16) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// Both tables must already exist from 13→14 and 14→15; the new columns are nullable, so no
		// default is needed.
		database.execSQL("ALTER TABLE payoutAccount ADD COLUMN `nickname` TEXT")
		database.execSQL("ALTER TABLE pieWalletEntry ADD COLUMN `payable_account_nickname` TEXT")
	}
}

private val MIGRATION_16_17 = object : Migration(16, 17) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// Removes `transaction_id` and the three `target_*` columns by rebuilding: the reduced
		// column set goes into a new table instead of altering the old one.
		database.execSQL("CREATE TABLE IF NOT EXISTS `pieWalletEntry_temp` (`id` INTEGER NOT NULL, `owner_id` TEXT NOT NULL, `source_type` TEXT NOT NULL, `source_id` TEXT, `description` TEXT, `source_amount` TEXT NOT NULL, `source_amount_float` REAL NOT NULL, `source_currency` TEXT NOT NULL, `created_at` TEXT NOT NULL, `payable_account_nickname` TEXT, PRIMARY KEY(`id`))")
		// INSERT without a column list is positional: the SELECT must name exactly the ten temp
		// columns in the same order, or the copy fails on a count mismatch or puts values into the
		// wrong columns.
		database.execSQL("INSERT INTO `pieWalletEntry_temp` SELECT `id`, `owner_id`, `source_type`, `source_id`, `description`, `source_amount`, `source_amount_float`, `source_currency`, `created_at`, `payable_account_nickname` FROM `pieWalletEntry`")
		// The original has to be dropped before the rename, because the target name must be free.
		database.execSQL("DROP TABLE pieWalletEntry")
		database.execSQL("ALTER TABLE `pieWalletEntry_temp` RENAME TO `pieWalletEntry`")
	}
}

private val MIGRATION_17_18 = object : Migration(17, 18) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// `trip_id` is the key, so the table holds at most one notification row per trip; a second
		// row with the same `trip_id` violates the primary key.
		database.execSQL("CREATE TABLE IF NOT EXISTS `trip_notification` (`trip_id` TEXT NOT NULL, `notification_id` INTEGER NOT NULL, PRIMARY KEY(`trip_id`))")
	}
}

private val MIGRATION_18_19 = object : Migration(18, 19) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// Rebuilds user without the DEFAULT clauses the earlier ADD COLUMN steps attached; for
		// example `hasGarriniaAccount` stays NOT NULL but now has no default, so every later
		// insert must supply it.
		database.execSQL("CREATE TABLE IF NOT EXISTS `user_temp` (`uid` TEXT NOT NULL, `email` TEXT NOT NULL, `confirmed` INTEGER NOT NULL, `pendingConfirmation` INTEGER NOT NULL, `hasGarriniaAccount` INTEGER NOT NULL, `documentUrl` TEXT, `selfieUrl` TEXT, `currencyName` TEXT, `currencyCode` TEXT, `payoutMethod` TEXT, `document_id` INTEGER, `document_userId` TEXT, `document_surname` TEXT, `document_givenNames` TEXT, `document_dateOfBirth` TEXT, `document_dateOfExpiration` TEXT, `document_sex` TEXT, `document_number` TEXT, `document_code` TEXT, `document_passportType` TEXT, `document_authority` TEXT, `document_nationality` TEXT, `address_id` INTEGER, `address_address1` TEXT, `address_address2` TEXT, `address_city` TEXT, `address_province` TEXT, `address_countryId` INTEGER, `address_postalCode` TEXT, `address_latlon` TEXT, `pie_wallet_formatted_balance` TEXT NOT NULL, `pie_wallet_balance_float` REAL NOT NULL, `pie_wallet_currency` TEXT, PRIMARY KEY(`uid`))")
		// The 33 selected columns match `user_temp` one for one; of the user columns added by
		// earlier steps in this file, only `formattedPendingRefund` is left behind.
		database.execSQL("INSERT INTO `user_temp` SELECT `uid`, `email`, `confirmed`, `pendingConfirmation`, `hasGarriniaAccount`, `documentUrl`, `selfieUrl`, `currencyName`, `currencyCode`, `payoutMethod`, `document_id`, `document_userId`, `document_surname`, `document_givenNames`, `document_dateOfBirth`, `document_dateOfExpiration`, `document_sex`, `document_number`, `document_code`, `document_passportType`, `document_authority`, `document_nationality`, `address_id`, `address_address1`, `address_address2`, `address_city`, `address_province`, `address_countryId`, `address_postalCode`, `address_latlon`, `pie_wallet_formatted_balance`, `pie_wallet_balance_float`, `pie_wallet_currency` FROM `user`")
		database.execSQL("DROP TABLE user")
		database.execSQL("ALTER TABLE `user_temp` RENAME TO `user`")
	}
}

private val MIGRATION_19_20 = object : Migration(19, 20) {
	override fun migrate(database: SupportSQLiteDatabase) {
		database.execSQL("CREATE TABLE IF NOT EXISTS `chargeableAccount` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ownerId` TEXT NOT NULL, `accountId` TEXT, `accountType` TEXT, `firstName` TEXT, `lastName` TEXT, `currency` TEXT, `scheme` TEXT, `last4` TEXT, `expiryYear` INTEGER, `expiryMonth` INTEGER, `nickname` TEXT, `usable` INTEGER NOT NULL)")
	}
}

private val MIGRATION_20_21 = object : Migration(20, 21) {
	override fun migrate(database: SupportSQLiteDatabase) {
		database.execSQL("DROP TABLE `chargeableAccount`")
		database.execSQL("CREATE TABLE IF NOT EXISTS `chargeableAccount` (`id` TEXT PRIMARY KEY NOT NULL, `ownerId` TEXT NOT NULL, `accountId` TEXT, `accountType` TEXT, `firstName` TEXT, `lastName` TEXT, `currency` TEXT, `scheme` TEXT, `last4` TEXT, `expiryYear` INTEGER, `expiryMonth` INTEGER, `nickname` TEXT, `usable` INTEGER NOT NULL)")
	}
}

private val MIGRATION_21_22 = object : Migration(21, 22) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// Drops `source_amount_float` and `source_currency` from entries; `id` stays the INTEGER
		// key, now declared on the column itself.
		database.execSQL("CREATE TABLE IF NOT EXISTS `pieWalletEntry_temp` (`id` INTEGER PRIMARY KEY NOT NULL, `owner_id` TEXT NOT NULL, `source_type` TEXT NOT NULL, `source_id` TEXT, `description` TEXT, `source_amount` TEXT NOT NULL, `created_at` TEXT NOT NULL, `payable_account_nickname` TEXT)")
		database.execSQL("INSERT INTO `pieWalletEntry_temp` SELECT `id`, `owner_id`, `source_type`, `source_id`, `description`, `source_amount`, `created_at`, `payable_account_nickname` FROM `pieWalletEntry`")
		database.execSQL("DROP TABLE pieWalletEntry")
		database.execSQL("ALTER TABLE `pieWalletEntry_temp` RENAME TO `pieWalletEntry`")
	}
}

private val MIGRATION_22_23 = object : Migration(22, 23) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// The table narrows to 22 columns; besides those named below, `documentUrl`,
		// `currencyName`, `document_userId`, `document_code`, `document_passportType`,
		// `address_province` and `address_latlon` are gone too.
		database.execSQL("CREATE TABLE IF NOT EXISTS `user_temp` (`uid` TEXT NOT NULL, `email` TEXT NOT NULL, `confirmed` INTEGER NOT NULL, `pendingConfirmation` INTEGER NOT NULL, `selfieUrl` TEXT, `currencyCode` TEXT, `payoutMethod` TEXT, `document_surname` TEXT, `document_givenNames` TEXT, `document_dateOfBirth` TEXT, `document_dateOfExpiration` TEXT, `document_number` TEXT, `document_authority` TEXT, `document_nationality` TEXT, `address_address1` TEXT, `address_address2` TEXT, `address_city` TEXT, `address_countryId` INTEGER, `address_postalCode` TEXT, `pie_wallet_formatted_balance` TEXT NOT NULL, `pie_wallet_balance_float` REAL NOT NULL, `pie_wallet_currency` TEXT, PRIMARY KEY(`uid`))")
		// The copy is positional. Columns missing from this SELECT, including `document_sex`,
		// `hasGarriniaAccount` and the `address_id`/`document_id` fields, are discarded.
		database.execSQL("INSERT INTO `user_temp` SELECT `uid`, `email`, `confirmed`, `pendingConfirmation`, `selfieUrl`, `currencyCode`, `payoutMethod`, `document_surname`, `document_givenNames`, `document_dateOfBirth`, `document_dateOfExpiration`, `document_number`, `document_authority`, `document_nationality`, `address_address1`, `address_address2`, `address_city`, `address_countryId`, `address_postalCode`, `pie_wallet_formatted_balance`, `pie_wallet_balance_float`, `pie_wallet_currency` FROM `user`")
		database.execSQL("DROP TABLE user")
		database.execSQL("ALTER TABLE `user_temp` RENAME TO `user`")
	}
}

private val MIGRATION_23_24 = object : Migration(23, 24) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// Rebuilt empty again, now with only six columns; existing chargeable accounts are not
		// carried over.
		database.execSQL("DROP TABLE `chargeableAccount`")
		database.execSQL("CREATE TABLE IF NOT EXISTS `chargeableAccount` (`id` TEXT PRIMARY KEY NOT NULL, `ownerId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `nickname` TEXT, `usable` INTEGER NOT NULL)")
	}
}

private val MIGRATION_24_25 = object : Migration(24, 25) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// DEFAULT NULL on a nullable column gives every existing entry NULL; 25→26 adds its column
		// the same way.
		database.execSQL("ALTER TABLE `pieWalletEntry` ADD COLUMN `descriptionVariation` TEXT DEFAULT NULL")
	}
}

private val MIGRATION_25_26 = object : Migration(25, 26) {
	override fun migrate(database: SupportSQLiteDatabase) {
		database.execSQL("ALTER TABLE `pieWalletEntry` ADD COLUMN `chargeableAccountNickname` TEXT DEFAULT NULL")
	}
}

private val MIGRATION_26_27 = object : Migration(26, 27) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// Moves payoutAccount from snake_case to camelCase names. The positional SELECT maps old
		// names to new ones by order, e.g. `owner_id` → `ownerId` and `expiry_mMonth` →
		// `expiryMonth`.
		database.execSQL("CREATE TABLE IF NOT EXISTS `payoutAccount_temp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ownerId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `accountHolderName` TEXT, `currency` TEXT, `scheme` TEXT, `expiryYear` INTEGER, `expiryMonth` INTEGER, `nickname` TEXT)")
		// Columns left out of the SELECT (`account_id`, `account_type`, `type`, `country`, `iban`,
		// `account_number`, `last4`) are lost; `id` values are copied unchanged.
		database.execSQL("INSERT INTO `payoutAccount_temp` SELECT `id`, `owner_id`, `first_name`, `last_name`, `account_holder_name`, `currency`, `scheme`, `expiry_year`, `expiry_mMonth`, `nickname` FROM `payoutAccount`")
		database.execSQL("DROP TABLE `payoutAccount`")
		database.execSQL("ALTER TABLE `payoutAccount_temp` RENAME TO `payoutAccount`")
	}
}

private val MIGRATION_27_28 = object : Migration(27, 28) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// Same camelCase rename for wallet entries. `owner_id` is not copied, so entries no longer
		// record an owner, and `descriptionVariation` moves to second place, which the SELECT
		// order follows.
		database.execSQL("CREATE TABLE IF NOT EXISTS `pieWalletEntry_temp` (`id` INTEGER PRIMARY KEY NOT NULL, `sourceType` TEXT NOT NULL, `descriptionVariation` TEXT, `sourceId` TEXT, `description` TEXT, `sourceAmount` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `payableAccountNickname` TEXT, `chargeableAccountNickname` TEXT)")
		database.execSQL("INSERT INTO `pieWalletEntry_temp` SELECT `id`, `source_type`, `descriptionVariation`, `source_id`, `description`, `source_amount`, `created_at`, `payable_account_nickname`, `chargeableAccountNickname` FROM `pieWalletEntry`")
		database.execSQL("DROP TABLE pieWalletEntry")
		database.execSQL("ALTER TABLE `pieWalletEntry_temp` RENAME TO `pieWalletEntry`")
	}
}

private val MIGRATION_28_29 = object : Migration(28, 29) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// Existing payout accounts get NULL here, because the old `account_id` values were not
		// carried over in 26→27.
		database.execSQL("ALTER TABLE `payoutAccount` ADD COLUMN `accountId` TEXT DEFAULT NULL")
	}
}

private val MIGRATION_29_30 = object : Migration(29, 30) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// Entries are dropped, not copied, so the table starts empty with the new column set. DROP
		// without IF EXISTS needs `pieWalletEntry` to exist.
		database.execSQL("DROP TABLE pieWalletEntry")
		database.execSQL("CREATE TABLE IF NOT EXISTS `pieWalletEntry` (`id` INTEGER PRIMARY KEY NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `transactionTime` TEXT NOT NULL, `amount` TEXT NOT NULL, `note` TEXT NOT NULL, `popupTitle` TEXT, `popupText` TEXT, `details` TEXT NOT NULL)")
	}
}

private val MIGRATION_30_31 = object : Migration(30, 31) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// The only schema change from 29→30 is that `note` becomes nullable; existing entries are
		// discarded again.
		database.execSQL("DROP TABLE pieWalletEntry")
		database.execSQL("CREATE TABLE IF NOT EXISTS `pieWalletEntry` (`id` INTEGER PRIMARY KEY NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `transactionTime` TEXT NOT NULL, `amount` TEXT NOT NULL, `note` TEXT, `popupTitle` TEXT, `popupText` TEXT, `details` TEXT NOT NULL)")
	}
}

private val MIGRATION_31_32 = object : Migration(31, 32) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// Adds AUTOINCREMENT to `id`, so SQLite never hands out the id of a deleted entry again;
		// rows are discarded once more.
		database.execSQL("DROP TABLE pieWalletEntry")
		database.execSQL("CREATE TABLE IF NOT EXISTS `pieWalletEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `transactionTime` TEXT NOT NULL, `amount` TEXT NOT NULL, `note` TEXT, `popupTitle` TEXT, `popupText` TEXT, `details` TEXT NOT NULL)")
	}
}

private val MIGRATION_32_33 = object : Migration(32, 33) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// Removes `currency`; otherwise the column order follows the source table, with
		// `accountId` last, where the ALTER TABLE in 28→29 appended it.
		database.execSQL("CREATE TABLE IF NOT EXISTS `payoutAccount_temp` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ownerId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `accountHolderName` TEXT, `scheme` TEXT, `expiryYear` INTEGER, `expiryMonth` INTEGER, `nickname` TEXT, `accountId` TEXT)")
		database.execSQL("INSERT INTO `payoutAccount_temp` SELECT `id`, `ownerId`, `firstName`, `lastName`, `accountHolderName`, `scheme`, `expiryYear`, `expiryMonth`, `nickname`, `accountId` FROM `payoutAccount`")
		database.execSQL("DROP TABLE `payoutAccount`")
		database.execSQL("ALTER TABLE `payoutAccount_temp` RENAME TO `payoutAccount`")
	}
}

private val MIGRATION_33_34 = object : Migration(33, 34) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// NOT NULL requires the default, so every existing user gets the text '[]'.
		database.execSQL("ALTER TABLE `user` ADD COLUMN `claimedOfferIds` TEXT DEFAULT '[]' NOT NULL")
	}
}

private val MIGRATION_34_35 = object : Migration(34, 35) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// Nullable, so existing users get NULL.
		database.execSQL("ALTER TABLE `user` ADD COLUMN `googleUserId` TEXT DEFAULT NULL")
	}
}

private val MIGRATION_35_36 = object : Migration(35, 36) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// A new table keyed by TEXT id; nothing is copied into it from `payoutAccount`, which
		// 36→37 then drops.
		database.execSQL("CREATE TABLE IF NOT EXISTS `payableAccount` (`id` TEXT PRIMARY KEY NOT NULL, `ownerId` TEXT NOT NULL, `payoutMethod` TEXT NOT NULL, `accountId` TEXT, `fullName` TEXT, `scheme` TEXT, `expiryYear` INTEGER, `expiryMonth` INTEGER, `nickname` TEXT)")
	}
}

private val MIGRATION_36_37 = object : Migration(36, 37) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// `payoutAccount` goes away together with its rows; the user rebuild below also leaves out
		// `payoutMethod`.
		database.execSQL("DROP TABLE `payoutAccount`")
		// `googleUserId` and `claimedOfferIds` were appended at the end by ALTER TABLE but sit
		// third and eighth here, and the positional SELECT lists them in these new places.
		database.execSQL("CREATE TABLE IF NOT EXISTS `user_temp` (`uid` TEXT NOT NULL, `email` TEXT NOT NULL, `googleUserId` TEXT, `confirmed` INTEGER NOT NULL, `pendingConfirmation` INTEGER NOT NULL, `selfieUrl` TEXT, `currencyCode` TEXT, `claimedOfferIds` TEXT NOT NULL, `document_surname` TEXT, `document_givenNames` TEXT, `document_dateOfBirth` TEXT, `document_dateOfExpiration` TEXT, `document_number` TEXT, `document_authority` TEXT, `document_nationality` TEXT, `address_address1` TEXT, `address_address2` TEXT, `address_city` TEXT, `address_countryId` INTEGER, `address_postalCode` TEXT, `pie_wallet_formatted_balance` TEXT NOT NULL, `pie_wallet_balance_float` REAL NOT NULL, `pie_wallet_currency` TEXT, PRIMARY KEY(`uid`))")
		database.execSQL("INSERT INTO `user_temp` SELECT `uid`, `email`, `googleUserId`, `confirmed`, `pendingConfirmation`, `selfieUrl`, `currencyCode`, `claimedOfferIds`, `document_surname`, `document_givenNames`, `document_dateOfBirth`, `document_dateOfExpiration`, `document_number`, `document_authority`, `document_nationality`, `address_address1`, `address_address2`, `address_city`, `address_countryId`, `address_postalCode`, `pie_wallet_formatted_balance`, `pie_wallet_balance_float`, `pie_wallet_currency` FROM `user`")
		database.execSQL("DROP TABLE user")
		database.execSQL("ALTER TABLE `user_temp` RENAME TO `user`")
	}
}

private val MIGRATION_37_38 = object : Migration(37, 38) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// `ssoProvider` takes the third position that `googleUserId` held.
		database.execSQL("CREATE TABLE IF NOT EXISTS `user_temp` (`uid` TEXT NOT NULL, `email` TEXT NOT NULL, `ssoProvider` TEXT, `confirmed` INTEGER NOT NULL, `pendingConfirmation` INTEGER NOT NULL, `selfieUrl` TEXT, `currencyCode` TEXT, `claimedOfferIds` TEXT NOT NULL, `document_surname` TEXT, `document_givenNames` TEXT, `document_dateOfBirth` TEXT, `document_dateOfExpiration` TEXT, `document_number` TEXT, `document_authority` TEXT, `document_nationality` TEXT, `address_address1` TEXT, `address_address2` TEXT, `address_city` TEXT, `address_countryId` INTEGER, `address_postalCode` TEXT, `pie_wallet_formatted_balance` TEXT NOT NULL, `pie_wallet_balance_float` REAL NOT NULL, `pie_wallet_currency` TEXT, PRIMARY KEY(`uid`))")
		// Unlike the other copies, this INSERT names its target columns, so `ssoProvider` is
		// skipped and every existing user gets NULL there; `googleUserId` values are not copied
		// anywhere.
		database.execSQL("INSERT INTO `user_temp`(`uid`, `email`, `confirmed`, `pendingConfirmation`, `selfieUrl`, `currencyCode`, `claimedOfferIds`, `document_surname`, `document_givenNames`, `document_dateOfBirth`, `document_dateOfExpiration`, `document_number`, `document_authority`, `document_nationality`, `address_address1`, `address_address2`, `address_city`, `address_countryId`, `address_postalCode`, `pie_wallet_formatted_balance`, `pie_wallet_balance_float`, `pie_wallet_currency`) SELECT `uid`, `email`, `confirmed`, `pendingConfirmation`, `selfieUrl`, `currencyCode`, `claimedOfferIds`, `document_surname`, `document_givenNames`, `document_dateOfBirth`, `document_dateOfExpiration`, `document_number`, `document_authority`, `document_nationality`, `address_address1`, `address_address2`, `address_city`, `address_countryId`, `address_postalCode`, `pie_wallet_formatted_balance`, `pie_wallet_balance_float`, `pie_wallet_currency` FROM `user`")
		database.execSQL("DROP TABLE user")
		database.execSQL("ALTER TABLE `user_temp` RENAME TO `user`")
	}
}

private val MIGRATION_38_39 = object : Migration(38, 39) {
	override fun migrate(database: SupportSQLiteDatabase) {
		database.execSQL("DROP TABLE pieWalletEntry")
		database.execSQL("CREATE TABLE IF NOT EXISTS `pieWalletEntry` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `transactionTime` TEXT NOT NULL, `amount` TEXT NOT NULL, `note` TEXT, `popupTitle` TEXT, `popupText` TEXT, `details` TEXT NOT NULL)")
	}
}

private val MIGRATION_39_40 = object : Migration(39, 40) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// `trip_notification` and its rows are removed; the replacement is keyed by `proofId`
		// instead of a trip id and starts empty.
		database.execSQL("DROP TABLE trip_notification")
		database.execSQL("CREATE TABLE IF NOT EXISTS `tripExitNotification` (`proofId` TEXT NOT NULL, `notificationId` INTEGER NOT NULL, PRIMARY KEY(`proofId`))")
	}
}

private val MIGRATION_40_41 = object : Migration(40, 41) {
	override fun migrate(database: SupportSQLiteDatabase) {
		// Brings back `document_sex`, which the 22→23 rebuild removed; every existing user gets
		// NULL.
		database.execSQL("ALTER TABLE `user` ADD COLUMN `document_sex` TEXT DEFAULT NULL")
	}
}

/**
 * Public handles for the file-private migrations. Room needs every step from a device's installed
 * version to the current one registered, for example through addMigrations; a gap leaves no
 * upgrade path, and Room then fails the upgrade unless a destructive fallback is configured. No
 * step here starts below version 8.
 */
object DatabaseMigrations {
	/**
	 * Each property refers to the single object created for its step, so registering a property
	 * twice passes the same Migration instance.
	 */
	val migration8To9 = MIGRATION_8_9
	val migration9To10 = MIGRATION_9_10
	val migration10To11 = MIGRATION_10_11
	val migration11To12 = MIGRATION_11_12
	val migration12To13 = MIGRATION_12_13
	val migration13To14 = MIGRATION_13_14
	val migration14To15 = MIGRATION_14_15
	val migration15To16 = MIGRATION_15_16
	val migration16To17 = MIGRATION_16_17
	val migration17To18 = MIGRATION_17_18
	val migration18To19 = MIGRATION_18_19
	val migration19To20 = MIGRATION_19_20
	val migration20To21 = MIGRATION_20_21
	val migration21To22 = MIGRATION_21_22
	val migration22To23 = MIGRATION_22_23
	val migration23To24 = MIGRATION_23_24
	val migration24To25 = MIGRATION_24_25
	val migration25To26 = MIGRATION_25_26
	val migration26To27 = MIGRATION_26_27
	val migration27To28 = MIGRATION_27_28
	val migration28To29 = MIGRATION_28_29
	val migration29To30 = MIGRATION_29_30
	val migration30To31 = MIGRATION_30_31
	val migration31To32 = MIGRATION_31_32
	val migration32To33 = MIGRATION_32_33
	val migration33To34 = MIGRATION_33_34
	val migration34To35 = MIGRATION_34_35
	val migration35To36 = MIGRATION_35_36
	val migration36To37 = MIGRATION_36_37
	val migration37To38 = MIGRATION_37_38
	val migration38To39 = MIGRATION_38_39
	val migration39To40 = MIGRATION_39_40
	/**
	 * Room only runs this last step when the database version it is built with is 41 or higher.
	 */
	val migration40To41 = MIGRATION_40_41
}

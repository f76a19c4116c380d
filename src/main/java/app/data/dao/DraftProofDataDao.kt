/*
 * Holds draft proof data looked up by proof id, with its address, document, departure and passport
 * groups stored in columns named by the prefixes address_data_, document_data_, departure_data_
 * and passport_data_. save merges a new draft into the stored one group by group, so a group can
 * be saved without erasing the others. The has* queries report whether a group holds any usable
 * value; null and space-only text count as empty.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.proof.model.DraftProofDataEntity

@Dao
interface DraftProofDataDao {
    @Query("DELETE FROM draftProofData WHERE proofId in (:proofId)")
    fun deleteByProofId(proofId: String)

    /**
     * Stores the draft groups given in [data] and keeps the groups already stored for the same
     * proof where [data] has none, all in one transaction.
     */
    @Transaction
    fun save(data: DraftProofDataEntity) {
        // The read and the insert run in the same transaction, so the merge works on the row as it
        // stands when it is written.
        val stored = findByProofId(data.proofId)
        // The merge works per group, not per field: a non-null group in data replaces the stored
        // group whole. For example, if the stored row has address and passport groups and data
        // brings only a document group, the result has all three. A new address group replaces the
        // stored address entirely.
        insert(
            if (stored == null) data else data.copy(
                draftDocumentDataObject = data.draftDocumentDataObject ?: stored.draftDocumentDataObject,
                draftPassportDataObject = data.draftPassportDataObject ?: stored.draftPassportDataObject,
                draftAddressDataObject = data.draftAddressDataObject ?: stored.draftAddressDataObject,
                draftDepartureDataObject = data.draftDepartureDataObject ?: stored.draftDepartureDataObject,
            )
        )
    }

    /**
     * On a key conflict the existing row is overwritten, which is how save updates a stored draft.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: DraftProofDataEntity)

    /**
     * Returns null when the proof has no draft.
     */
    @Query("SELECT * FROM draftProofData WHERE proofId in (:proofId)")
    fun findByProofId(proofId: String): DraftProofDataEntity?

    @Query(
        """SELECT EXISTS(
            SELECT 1 FROM draftProofData 
            WHERE proofId = (:proofId)
            AND (
                address_data_address1 IS NOT NULL AND trim(address_data_address1) != ''
                OR address_data_address2 IS NOT NULL AND trim(address_data_address2) != ''
                OR address_data_city IS NOT NULL AND trim(address_data_city) != ''
                OR address_data_countryId IS NOT NULL AND trim(address_data_countryId) != ''
                OR address_data_postalCode IS NOT NULL AND trim(address_data_postalCode) != ''
            )
        )"""
    )
    /**
     * True if the proof's draft has at least one of the five address fields that is non-null and
     * not only spaces. False when no row exists; for example, a city of "  " alone gives false.
     */
    fun hasAddressData(proofId: String): Boolean

    @Query(
        """SELECT EXISTS(
            SELECT 1 FROM draftProofData 
            WHERE proofId = (:proofId)
            AND (
                document_data_countryOfCitizenshipIso3Code IS NOT NULL AND trim(document_data_countryOfCitizenshipIso3Code) != ''
                OR document_data_dateOfBirth IS NOT NULL AND trim(document_data_dateOfBirth) != ''
                OR document_data_documentNumber IS NOT NULL AND trim(document_data_documentNumber) != ''
                OR document_data_givenName IS NOT NULL AND trim(document_data_givenName) != ''
                OR document_data_surname IS NOT NULL AND trim(document_data_surname) != ''
            )
        )"""
    )
    /**
     * Applies the same test over the five document fields.
     */
    fun hasDocumentData(proofId: String): Boolean

    @Query(
        """SELECT EXISTS(
            SELECT 1 FROM draftProofData 
            WHERE proofId = (:proofId)
            AND (
                departure_data_method IS NOT NULL AND trim(departure_data_method) != ''
                OR departure_data_date IS NOT NULL AND trim(departure_data_date) != ''
                OR departure_data_countryAlpha2Code IS NOT NULL AND trim(departure_data_countryAlpha2Code) != ''
                OR departure_data_airportIata IS NOT NULL AND trim(departure_data_airportIata) != ''
            )
        )"""
    )
    /**
     * Applies the same test over the four departure fields.
     */
    fun hasDepartureData(proofId: String): Boolean

    @Query(
        """SELECT EXISTS(
            SELECT 1 FROM draftProofData 
            WHERE proofId = (:proofId)
            AND (
                passport_data_dateOfBirth IS NOT NULL AND trim(passport_data_dateOfBirth) != ''
                OR passport_data_number IS NOT NULL AND trim(passport_data_number) != ''
                OR passport_data_authorityIso3 IS NOT NULL AND trim(passport_data_authorityIso3) != ''
                OR passport_data_dateOfExpiration IS NOT NULL AND trim(passport_data_dateOfExpiration) != ''
                OR passport_data_givenNames IS NOT NULL AND trim(passport_data_givenNames) != ''
                OR passport_data_nationalityIso3 IS NOT NULL AND trim(passport_data_nationalityIso3) != ''
                OR passport_data_sex IS NOT NULL AND trim(passport_data_sex) != ''
                OR passport_data_surname IS NOT NULL AND trim(passport_data_surname) != ''
            )
        )"""
    )
    /**
     * Applies the same test over the eight passport fields.
     */
    fun hasPassportData(proofId: String): Boolean
}

/*
 * Turns a recognizer result into a Passport, taking each field from the MRZ and falling back to
 * the visually read field, via toString, when the MRZ value is blank. When the MRZ primary id is
 * blank, the secondary id becomes the surname and no given names are set. Country codes go through
 * a small alias map and are then kept only if the country provider lists them; unknown ones are
 * logged and dropped. The document number is stripped of non-alphanumeric characters at both ends,
 * and sex comes from the MRZ gender first, then the visual field.
 */
package passport.scan

import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdSingleSideRecognizer
import io.brarorix.pie.common.base.logger.NonFatalException
import io.brarorix.pie.common.domain.model.user.Passport
import logging2.logger
import staticdata.CountryProvider

internal class DocumentPassportParser(
    private val staticDataProvider: CountryProvider,
) : PassportParser {
    override fun parse(scanResult: BlinkIdSingleSideRecognizer.Result) = scanResult.run {
        val givenNames: String?
        val surname: String?

        val scanResultLastName = mrzResult.primaryId

        val lastName: String?
        val firstName: String?

        if (scanResultLastName.isNullOrBlank()) {
            // Example: primaryId "" and secondaryId "ANNA" give lastName "ANNA" and firstName
            // null.
            lastName = firstNonBlank(mrzResult.secondaryId, this.firstName.toString())
            firstName = null
        } else {
            lastName = firstNonBlank(mrzResult.primaryId, this.lastName.toString())
            firstName = firstNonBlank(mrzResult.secondaryId, this.firstName.toString())
        }

        // givenNames takes firstName and surname takes lastName. Changing either line changes
        // which Passport field holds which value.
        givenNames = firstName
        surname = lastName

        val countryCode = firstNonBlank(mrzResult.issuer, issuingAuthority.toString())
        val nationalityCode = firstNonBlank(mrzResult.nationality, this.nationality.toString())

        // A non-null MRZ date is always used, even when it fails conversion, so the visual date is
        // only tried when the MRZ date object is null.
        val birthDate = parseDate(
            mrzResult.dateOfBirth.date,
            dateOfBirth?.date,
        )

        val expiryDate = parseDate(
            mrzResult.dateOfExpiry.date,
            dateOfExpiry?.date,
        )

        val rawScanResultDocumentNumber = firstNonBlank(mrzResult.documentNumber, this.documentNumber.toString())

        // Trims only the ends: "<X1234567<" becomes "X1234567", while inner characters stay.
        val documentNumber = rawScanResultDocumentNumber
            ?.trim { !it.isLetterOrDigit() }

        val normalizedCountryCode = normalizeCountryCode(countryCode)
        val normalizedNationalityCode = normalizeCountryCode(nationalityCode)

        val rawGender = mrzResult.gender
        // Exact "M" or "F" only; any other MRZ value falls back to the visual sex field.
        val parsedGender = parseGender(rawGender) ?: parseGender(sex.toString())

        Passport(
                number = documentNumber,
                givenNames = givenNames,
                surname = surname,
                nationalityIso3 = normalizedNationalityCode,
                authorityIso3 = normalizedCountryCode,
                dateOfBirth = birthDate,
                dateOfExpiration = expiryDate,
                sex = parsedGender
            )
    }

    private fun normalizeCountryCode(code: String?): String? {
        // "D" maps to "DEU"; codes without an alias pass through unchanged, and null gives null.
        val mapped = COUNTRY_CODES[code] ?: code ?: return null

        // Example: "DEU" is kept only if getCountryNames() contains it; otherwise the field is
        // null and the miss is logged.
        return if (mapped in staticDataProvider.getCountryNames()) mapped
        else {
            logger.logThrowable(UnknownCountryException(mapped))
            null
        }
    }

    /**
     * Logged as a non-fatal report, never thrown.
     */
    private class UnknownCountryException(code: String) :
        NonFatalException("Failed to recognize country code '$code' from document scanning result")

    private companion object {
        val COUNTRY_CODES = mapOf(
            "D" to "DEU",
        )
    }
}

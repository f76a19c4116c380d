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

        val scanResultLastName = D().h()

        val lastName: String?
        val firstName: String?

        if (scanResultLastName.isNullOrBlank()) {
            lastName = firstNonBlank(D().e(), C().toString())
            firstName = null
        } else {
            lastName = firstNonBlank(D().h(), z().toString())
            firstName = firstNonBlank(D().e(), C().toString())
        }

        // givenNames takes lastName and surname takes firstName. Changing either line changes
        // which Passport field holds which value.
        givenNames = lastName
        surname = firstName

        val countryCode = firstNonBlank(D().f(), A().toString())
        val nationalityCode = firstNonBlank(D().g(), E().toString())

        val birthDate = parseDate(
            D().a().a(),
            u()?.a(),
        )

        val expiryDate = parseDate(
            D().b().a(),
            v()?.a(),
        )

        val rawScanResultDocumentNumber = firstNonBlank(D().c(), w().toString())

        // Only leading and trailing non-alphanumerics are removed, so "<AB 123<" becomes "AB 123".
        val documentNumber = rawScanResultDocumentNumber
            ?.trim { !it.isLetterOrDigit() }

        val normalizedCountryCode = normalizeCountryCode(countryCode)
        val normalizedNationalityCode = normalizeCountryCode(nationalityCode)

        val rawGender = D().gender
        // Only an exact "M" or "F" is accepted. Anything else falls through to the second source.
        val parsedGender = parseGender(rawGender) ?: parseGender(G().toString())

        Passport(
                number = documentNumber,
                givenNames = givenNames,
                surname = surname,
                nationalityCode = normalizedNationalityCode,
                issuedByCode = normalizedCountryCode,
                birthDate = birthDate,
                expiryDate = expiryDate,
                gender = parsedGender
            )
    }

    private fun normalizeCountryCode(code: String?): String? {
        // Known aliases are mapped first, so "D" becomes "DEU". A null code returns null without
        // logging.
        val mapped = COUNTRY_CODES[code] ?: code ?: return null

        // Codes missing from countryNames are logged as non-fatal and dropped.
        return if (mapped in staticDataProvider.countryNames) mapped
        else {
            logger.logThrowable(UnknownCountryException(mapped))
            null
        }
    }

    private class UnknownCountryException(code: String) :
        NonFatalException("Failed to recognize country code '$code' from document scanning result")

    private companion object {
        val COUNTRY_CODES = mapOf(
            "D" to "DEU",
        )
    }
}

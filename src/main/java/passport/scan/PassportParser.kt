/*
 * Contract for turning a recognizer result into a Passport; DocumentPassportParser implements it
 * and both scanners call it.
 */
package passport.scan

import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdSingleSideRecognizer
import io.brarorix.pie.common.domain.model.user.Passport

interface PassportParser {
    fun parse(scanResult: BlinkIdSingleSideRecognizer.Result): Passport
}

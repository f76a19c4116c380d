/*
 * Checks whether a recognizer result is worth accepting and saves its encoded page image to a new
 * photo file.
 */
package passport.scan

import android.content.Context
import app.model2.PhotoSource
import app.ui2.createPhotoFile
import com.microblink.blinkid.entities.recognizers.Recognizer
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdSingleSideRecognizer
import java.io.File
import java.io.FileOutputStream

/**
 * A result passes only in Valid state with at least one non-blank name, either MRZ id or visual
 * first or last name. Otherwise the controller resumes scanning.
 */
internal fun isValidScan(result: BlinkIdSingleSideRecognizer.Result): Boolean {
    if (result.resultState != Recognizer.Result.State.Valid) {
        return false
    }
    val hasName =
        result.mrzResult.secondaryId.isNotBlank() || result.mrzResult.primaryId.isNotBlank()

    val hasFirstName = result.firstName.toString().isNotBlank()
    val hasSurname = result.lastName.toString().isNotBlank()

    return hasName || hasFirstName || hasSurname
}

/**
 * Writes the encoded full document image bytes; any Throwable during the write gives null instead
 * of a photo.
 */
internal fun writeResultImage(result: BlinkIdSingleSideRecognizer.Result, context: Context): PhotoSource.PhotoFile? {
    val file = context.createPhotoFile()

    try {
        FileOutputStream(file).use { fos ->
            fos.write(result.encodedFullDocumentImage)
        }

        return PhotoSource.PhotoFile(
            File(file.absolutePath)
        )
    } catch (e: Throwable) {
        return null
    }
}

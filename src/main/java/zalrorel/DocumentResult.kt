/*
 * Defines the closed set of document results as a ResultMarker: loading, empty and error states,
 * plus payloads for type options, a selected type, document data and QR code data.
 */
package zalrorel

import app.options.DocumentTypeOption
import app.viewstate.ResultMarker
import passport.wrapper.DocumentWrapper

sealed class DocumentResult : ResultMarker {

    object LoadingResult : DocumentResult()

    object EmptyResult : DocumentResult()

    data class ErrorResult(val t: Throwable) : DocumentResult()

    data class TypesResult(
        val typeOptions: List<DocumentTypeOption>,
    ) : DocumentResult()

    /**
     * Carries the chosen type, an optional replacement wrapper, and a flag telling whether the
     * document was refreshed.
     */
    data class SelectedTypeResult(
        val documentType: DocumentTypeOption,
        val newDocumentWrapper: DocumentWrapper?,
        val isDocumentRefreshed: Boolean,
    ) : DocumentResult()

    data class DataResult(
        val documentType: DocumentTypeOption,
        val documentWrapper: DocumentWrapper?,
    ) : DocumentResult()

    data class QrCodeDataResult(
        val documentWrapper: DocumentWrapper?,
    ) : DocumentResult()
}

/*
 * Holds the immutable, parcelable UI state of the document-type screen. withResult maps each
 * DocumentResult subtype to a copy that changes only some fields and keeps the rest.
 * ViewStateUnitEvent fields act as one-shot signals, for refreshing form views and for a finished
 * update. ViewStateErrorEvent wraps a failure's throwable. isFinished depends on inProgress alone.
 */
package documents

import android.os.Parcelable
import app.options.DocumentTypeOption
import app.viewstate.ViewStateErrorEvent
import app.viewstate.ViewStateResult
import app.viewstate.ViewStateUnitEvent
import zalrorel.DocumentResult
import zalrorel.DocumentResult.DataResult
import zalrorel.DocumentResult.EmptyResult
import zalrorel.DocumentResult.ErrorResult
import zalrorel.DocumentResult.LoadingResult
import zalrorel.DocumentResult.QrCodeDataResult
import zalrorel.DocumentResult.SelectedTypeResult
import zalrorel.DocumentResult.TypesResult
import kotlinx.parcelize.Parcelize
import passport.wrapper.DocumentWrapper

@Parcelize
data class DocumentTypeViewState(
    val documentTypeOptions: List<DocumentTypeOption>?,
    val selectedType: DocumentTypeOption?,
    val shouldRefreshFormViews: ViewStateUnitEvent?,
    val documentWrapper: DocumentWrapper?,
    val inProgress: Boolean,
    val updated: ViewStateUnitEvent?,
    val error: ViewStateErrorEvent?
) : ViewStateResult<DocumentResult>, Parcelable {

    override fun withResult(result: DocumentResult): ViewStateResult<DocumentResult> {
        // This when is an expression with no else branch, so it must cover every DocumentResult
        // subtype. A new subtype therefore needs a branch here before the code compiles.
        return when (result) {
            is DataResult -> reduceWrapperLoaded(result)
            is TypesResult -> reduceOptionsLoaded(result)
            is SelectedTypeResult -> reduceDocumentChanged(result)
            is QrCodeDataResult -> reduceDocumentTypeSelected(result)
            is EmptyResult -> reduceLoading(result)
            is ErrorResult -> reduceError(result)
            is LoadingResult -> reduceUpdated(result)
        }
    }

    override fun isFinished() = !inProgress

    /**
     * inProgress is left as it was, so this result on its own does not end a running operation.
     */
    private fun reduceWrapperLoaded(result: DataResult) = copy(
        selectedType = result.documentType,
        shouldRefreshFormViews = ViewStateUnitEvent(),
        documentWrapper = result.documentWrapper,
        error = null
    )

    /**
     * Clearing updated keeps a stale success event from showing next to the error. The options,
     * selection and wrapper are kept.
     */
    private fun reduceError(result: ErrorResult) = copy(
        inProgress = false,
        updated = null,
        error = ViewStateErrorEvent(result.t)
    )

    /**
     * Sets inProgress to true, so isFinished returns false until another reducer sets inProgress
     * back to false.
     */
    private fun reduceLoading(result: EmptyResult) = copy(
        inProgress = true,
        error = null
    )

    private fun reduceDocumentTypeSelected(result: QrCodeDataResult) = copy(
        shouldRefreshFormViews = ViewStateUnitEvent(),
        documentWrapper = result.documentWrapper,
        inProgress = false,
        error = null
    )

    /**
     * When isDocumentRefreshed is false, the refresh event becomes null and the current wrapper is
     * kept. When it is true, both are replaced. inProgress is not touched.
     */
    private fun reduceDocumentChanged(result: SelectedTypeResult) = copy(
        selectedType = result.documentType,
        shouldRefreshFormViews = if (result.isDocumentRefreshed) ViewStateUnitEvent() else null,
        documentWrapper = if (result.isDocumentRefreshed) result.newDocumentWrapper else documentWrapper
    )

    /**
     * The options list is replaced as a whole, including with null if the result carries none.
     */
    private fun reduceOptionsLoaded(result: TypesResult) = copy(
        documentTypeOptions = result.typeOptions,
        inProgress = false,
        error = null
    )

    private fun reduceUpdated(result: LoadingResult) = copy(
        inProgress = false,
        updated = ViewStateUnitEvent(),
        error = null
    )

    companion object {
        // Starts with every value null and inProgress false, so isFinished is true before any
        // action runs.
        fun empty() = DocumentTypeViewState(null, null, null, null, false, null, null)
    }
}

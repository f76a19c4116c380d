/*
 * Extension functions that derive a new TravelIdViewState from an existing one. Each calls copy,
 * changes a few fields and leaves the rest as they were. withDocumentDetails sets four document
 * fields in one step, while showLoading and reset set inProgress in opposite directions.
 */
package app.passport.form

import app.model2.Country
import app.model2.PhotoSource
import app.options.DocumentTypeOption
import app.passport.TravelIdViewState
import passport.wrapper.DocumentWrapper.PassportWrapper

internal fun TravelIdViewState.withEnabled(isEnabled: Boolean) = copy(isDraftProofDataEnabled = isEnabled)

internal fun TravelIdViewState.showLoading() = copy(inProgress = true)

internal fun TravelIdViewState.withDocumentDetails(
    selectedDocumentTypeOption: DocumentTypeOption,
    countries: List<Country>,
    passportWrapper: PassportWrapper,
    documentPhotos: List<PhotoSource>,
) = copy(
    countries = countries,
    selectedType = selectedDocumentTypeOption,
    currentDocumentWrapper = passportWrapper,
    documentPhotos = documentPhotos
)

/**
 * Only clears inProgress, so the selected type, countries, document and photos stay as they were
 * before loading.
 */
internal fun TravelIdViewState.reset() = copy(inProgress = false)

internal fun TravelIdViewState.withPassport(passportWrapper: PassportWrapper) = copy(currentDocumentWrapper = passportWrapper)

internal fun TravelIdViewState.withPhotos(photos: List<PhotoSource>) = copy(documentPhotos = photos)

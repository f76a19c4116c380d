/*
 * Provides pure state-update steps for TravelIdViewState. Each public extension returns a copy
 * with a few fields replaced and leaves the receiver untouched; the work is delegated to a private
 * function of the same shape. inProgress changes only through startLoading and stopLoading, so a
 * caller that sets it must clear it with a separate call. Two list helpers find a country by ISO3
 * code and pick a document type with fallbacks.
 */
package app.passport

import app.model2.Country
import app.model2.PhotoSource
import app.options.DocumentTypeOption
import app.options.SelectOption
import passport.wrapper.DocumentWrapper

/**
 * Clears only the photos. Selection, wrapper, countries, options and flags stay as they were, so
 * reset is not a full return to defaults.
 */
private fun emptyState(state: TravelIdViewState) = state.copy(
    documentPhotos = emptyList()
)

/**
 * Replaces selection, wrapper and photos together, so passing a null wrapper clears the previous
 * one instead of keeping it.
 */
private fun applySelection(
    state: TravelIdViewState,
    selectedDocumentTypeOption: DocumentTypeOption?,
    documentWrapper: DocumentWrapper?,
    documentPhotos: List<PhotoSource>
) = state.copy(
    selectedType = selectedDocumentTypeOption,
    currentDocumentWrapper = documentWrapper,
    documentPhotos = documentPhotos
)

private fun applyWrapper(state: TravelIdViewState, documentWrapper: DocumentWrapper?) = state.copy(
    currentDocumentWrapper = documentWrapper
)

private fun applyEnabled(state: TravelIdViewState, enabled: Boolean) = state.copy(
    isDraftProofDataEnabled = enabled
)

/**
 * Compares codes exactly, including case, and returns the first match, or null when no country has
 * that code.
 */
private fun findCountry(countries: List<Country>, iso3: String): Country? =
    countries.find { it.iso3Code == iso3 }

private fun applyLoading(state: TravelIdViewState) = state.copy(inProgress = true)

/**
 * Replaces options, countries, selection, wrapper and photos in one copy. inProgress and
 * isDraftProofDataEnabled keep their values.
 */
private fun applyCountriesAndOptions(
    state: TravelIdViewState,
    selectedDocumentTypeOption: DocumentTypeOption?,
    countries: List<Country>,
    documentWrapper: DocumentWrapper?,
    documentTypeOptions: List<DocumentTypeOption>,
    documentPhotos: List<PhotoSource>
) = state.copy(
    documentTypeOptions = documentTypeOptions,
    countries = countries,
    selectedType = selectedDocumentTypeOption,
    currentDocumentWrapper = documentWrapper,
    documentPhotos = documentPhotos
)

// Matching key first, then the passport option, then the list's first entry.
private fun matchDocumentType(list: List<DocumentTypeOption>, documentType: SelectOption?) =
    list.find {
        // When documentType is null, this step can match only an option whose key is null.
        // Example: options keyed [a, proofs.document_type.passport] and a selection keyed b give
        // the passport option, and an empty list gives null.
        it.getKey() == documentType?.getKey()
    } ?: list.find {
        it.getKey() == "proofs.document_type.passport"
    } ?: list.firstOrNull()

private fun applyStopLoading(state: TravelIdViewState) = state.copy(inProgress = false)

private fun applyPhotos(state: TravelIdViewState, photos: List<PhotoSource>) = state.copy(
    documentPhotos = photos
)

fun TravelIdViewState.reset() = emptyState(this)

fun TravelIdViewState.withSelection(
    selectedDocumentTypeOption: DocumentTypeOption?,
    documentWrapper: DocumentWrapper?,
    documentPhotos: List<PhotoSource>
) = applySelection(this, selectedDocumentTypeOption, documentWrapper, documentPhotos)

fun TravelIdViewState.withWrapper(documentWrapper: DocumentWrapper?) =
    applyWrapper(this, documentWrapper)

fun TravelIdViewState.withEnabled(enabled: Boolean) = applyEnabled(this, enabled)

/**
 * Returns null when the list has no country with the code, so callers must handle a missing
 * nationality or authority.
 */
fun List<Country>.findCountryByIso3(iso3: String) = findCountry(this, iso3)

fun TravelIdViewState.startLoading() = applyLoading(this)

fun TravelIdViewState.withCountriesAndOptions(
    selectedDocumentTypeOption: DocumentTypeOption?,
    countries: List<Country>,
    documentWrapper: DocumentWrapper?,
    documentTypeOptions: List<DocumentTypeOption>,
    documentPhotos: List<PhotoSource>
) = applyCountriesAndOptions(
    this,
    selectedDocumentTypeOption,
    countries,
    documentWrapper,
    documentTypeOptions,
    documentPhotos
)

fun List<DocumentTypeOption>.findDocumentType(documentType: SelectOption?) =
    matchDocumentType(this, documentType)

fun TravelIdViewState.stopLoading() = applyStopLoading(this)

fun TravelIdViewState.withPhotos(photos: List<PhotoSource>) = applyPhotos(this, photos)

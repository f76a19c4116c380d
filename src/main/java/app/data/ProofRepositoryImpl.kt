/*
 * Submits proofs through the remote API and a presigned-upload endpoint, and keeps draft form
 * state and trip exit notifications in two local DAOs. uploadDocument, submitTravelDetails and
 * uploadPhotos send data with updateProof or addProofImages, then convert the response with
 * toAccountsAndDefault into a list of orders and an optional user. uploadPhotos first runs
 * uploadPhotoFiles, which requests one presigned slot per local photo, uploads each processed JPEG
 * and returns the image keys. Draft state is saved per DraftData variant and read back per
 * ProofType. Notification rows are keyed by proof id.
 */
package app.data

import android.content.Context
import api.mapping.formatLocalDate
import api.request.ProofImageKeyDataRequest
import api.request.ProofImageKeysRequest
import api.request.ProofImagesRequest
import api.request.ProofRequest
import app.account.User
import app.api.ApiService
import app.api.PresignedUploadApi
import app.data.dao.DraftProofDataDao
import app.data.dao.TripExitNotificationDao
import app.document.DocumentAttributes
import rr.toAddressDraftEntity
import rr.toDepartureDraftEntity
import rr.toDocumentDraftEntity
import rr.toDraftAddressData
import rr.toDraftDepartureData
import rr.toDraftDocumentData
import rr.toDraftPassportData
import rr.toPassportDraftEntity
import rr.toStoreLink
import app.model2.LatLng2
import app.model2.PhotoSource
import order.Order
import app.proof.Airport
import app.proof.Country
import app.proof.DraftData
import app.proof.Proof
import app.proof.ProofType
import app.repository.ProofRepository
import app.repository2.ProofDataSource
import app.proof2.toAccountsAndDefault
import app.trips.model.TripExitNotification
import conversion.processImage
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import java.time.LocalDate
import java.util.UUID
import model.TripExitNotificationEntity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class ProofRepositoryImpl(
    private val pieApi: ApiService,
    private val amazonApi: PresignedUploadApi,
    private val context: Context,
    private val proofDataSource: ProofDataSource,
    private val draftProofDataDao: DraftProofDataDao,
    private val tripExitNotificationDao: TripExitNotificationDao,
) : ProofRepository {
    // Uploads local photo files to presigned URLs; remote photos are skipped
    private fun uploadPhotoFiles(
        photos: List<PhotoSource>,
        latLng: LatLng2?
    ): List<ProofImageKeyDataRequest> {
        // Remote PhotoUrl sources are neither uploaded nor given a key; only the other sources
        // continue.
        val fileUris = photos.filter { it !is PhotoSource.PhotoUrl }

        // One random ".jpeg" name per remaining photo, so the request asks for as many upload
        // slots as there are local photos.
        val presignedUploadCreationRequest = ProofImageKeysRequest(
            fileUris.map {
                UUID.randomUUID().toString() + ".jpeg"
            }
        )

        val presignedUploadResponse = pieApi.createPresignedUploadUrls(
            presignedUploadCreationRequest
        )

        // Slots are taken strictly in order from a mutable copy, one per photo that uploads.
        val urlEntries = presignedUploadResponse.toMutableList()
        return fileUris.mapNotNull { url ->
            try {
                val data = url.processImage(context)
                // A photo that fails to process is skipped without taking a slot, so later photos
                // move up. Example: for 3 photos where the second yields null, photo 1 uses slot
                // 0, photo 3 uses slot 1, and slot 2 is unused. Photos left over when slots run
                // out are dropped.
                if (data == null || urlEntries.isEmpty()) return@mapNotNull null
                val urlEntry = urlEntries.removeAt(0)
                val body = data.toRequestBody("image/jpeg".toMediaType())
                // An upload exception escapes mapNotNull and stops the remaining photos, but only
                // after the finally block below has run.
                amazonApi.uploadToPresignedUrl(urlEntry.url, body)

                ProofImageKeyDataRequest(urlEntry.key, latLng?.toFixedString())
            } finally {
                // PhotoFile sources are deleted whether the photo uploaded, was skipped or threw.
                // Other non-URL sources are left alone.
                if (url is PhotoSource.PhotoFile) {
                    url.file.delete()
                }
            }
        }
    }

    override fun getProof(id: String): Proof? {
        return proofDataSource.getProof(id)
    }

    /**
     * Builds links from the notification rows stored for this proof id.
     */
    override fun getProofOptions(proofId: String): List<TripExitNotification> {
        val statuses = tripExitNotificationDao.findByProofIds(proofId)

        return statuses.map { it.toStoreLink() }
    }

    override fun uploadDocument(
        id: String,
        documentTypeValue: String,
        document: DocumentAttributes?
    ): Pair<List<Order>, User?> {
        // Without document attributes, only the document type value is sent.
        val request = if (document == null) {
            ProofRequest.createDocumentTypeWithoutDocumentNumber(
                documentTypeValue
            )
        } else {
            val idDetails = with(document) {
                ProofRequest.createDocumentTypeData(
                    documentTypeValue,
                    givenName,
                    surname,
                    documentNumber,
                    dateOfBirth?.formatLocalDate("yyyy-MM-dd"),
                    countryOfCitizenship?.iso3Code,
                )
            }
            idDetails
        }

        val response = pieApi.updateProof(id, request)

        return response.toAccountsAndDefault()
    }

    /**
     * Removes only the local draft row; notification rows and server data stay as they are.
     */
    override fun deleteProof(proofId: String) {
        draftProofDataDao.deleteByProofId(proofId)
    }

    override fun updateProofStatus(notificationId: Int, proofId: String) {
        tripExitNotificationDao.insert(
            TripExitNotificationEntity(
                proofId = proofId,
                notificationId = notificationId,
            )
        )
    }

    /**
     * Any proof type not listed here reports false.
     */
    override fun hasProofType(proofId: String, proofType: ProofType): Boolean {
        return when (proofType) {
            ProofType.TRIP_DOCUMENT_TYPE -> draftProofDataDao.hasDocumentData(proofId)
            ProofType.USER_HOME_ADDRESS -> draftProofDataDao.hasAddressData(proofId)
            ProofType.USER_PASSPORT -> draftProofDataDao.hasPassportData(proofId)
            ProofType.TRIP_EXPECTED_EXIT -> draftProofDataDao.hasDepartureData(proofId)
            else -> false
        }
    }

    override fun submitTravelDetails(
        proofId: String,
        exitDate: LocalDate,
        travelType: TravelTypeOption,
        country: Country?,
        airport: Airport?,
    ): Pair<List<Order>, User?> {
        val response = pieApi.updateProof(
            proofId,
            ProofRequest.createExpectedExitData(
                exitDate.formatLocalDate("yyyy-MM-dd") ?: "",
                travelType.value,
                country?.alpha2Code,
                airport?.iata,
            )
        )

        return response.toAccountsAndDefault()
    }

    override fun setProofState(proofId: String, data: DraftData) {
        // The when covers every DraftData variant without an else, so each variant maps to its own
        // draft entity.
        val proof = when (data) {
            is DraftData.DraftAddressData -> data.toAddressDraftEntity(proofId)
            is DraftData.DraftDocumentData -> data.toDocumentDraftEntity(proofId)
            is DraftData.DraftPassportData -> data.toPassportDraftEntity(proofId)
            is DraftData.DraftDepartureData -> data.toDepartureDraftEntity(proofId)
        }

        draftProofDataDao.save(proof)
    }

    override fun uploadPhotos(
        proofId: String,
        photos: List<PhotoSource>,
        latLng: LatLng2?,
    ): Pair<List<Order>, User?> {
        val keys = uploadPhotoFiles(photos, latLng)

        // When no keys come back (all photos remote, all failed, or no slots), the API is not
        // called and an empty order list with a null user is returned.
        if (keys.isEmpty()) {
            return Pair(emptyList(), null)
        }

        val request = ProofImagesRequest(keys)

        val response = pieApi.addProofImages(proofId, request)

        return response.toAccountsAndDefault()
    }

    /**
     * Each type reads the one draft row for the proof, then picks its own section. The result is
     * null when the row or the section is absent, or for unlisted types.
     */
    override fun getProofState(proofId: String, proofType: ProofType): DraftData? {
        return when (proofType) {
            ProofType.TRIP_DOCUMENT_TYPE -> draftProofDataDao
                .findByProofId(proofId)?.draftDocumentDataObject
                ?.toDraftDocumentData()

            ProofType.USER_HOME_ADDRESS -> draftProofDataDao
                .findByProofId(proofId)?.draftAddressDataObject
                ?.toDraftAddressData()

            ProofType.USER_PASSPORT -> draftProofDataDao
                .findByProofId(proofId)?.draftPassportDataObject
                ?.toDraftPassportData()

            ProofType.TRIP_EXPECTED_EXIT -> draftProofDataDao
                .findByProofId(proofId)?.draftDepartureDataObject
                ?.toDraftDepartureData()

            else -> null
        }
    }

    /**
     * Deletes only the trip exit notification rows; draft data is untouched.
     */
    override fun removeProof(proofId: String) {
        tripExitNotificationDao.deleteByProofIds(proofId)
    }
}

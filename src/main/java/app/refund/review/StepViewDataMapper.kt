/*
 * Maps refund review steps into SectionItem rows for a section list. toStepViewData is the entry
 * point. Groups yield null, while each StepItem is switched on its proof type: photo proofs become
 * image sections and data proofs become text sections of localized label and value pairs. The
 * detail builders share one pattern: they collect string resource ids with nullable values, then
 * resolve each label through the Context and replace null values with empty strings. Document-type
 * proofs also derive an origin from the travel document type, and that origin picks both the
 * images and the section layout.
 */
package app.refund.review

import android.content.Context
import app.R
import app.account.Address
import app.account.User
import app.account.getPassportVerifications
import app.account.toSelfieSource
import app.model2.PhotoSource
import app.options.DocumentTypeOption.DocumentTypeOptionFactory as LEGACY
import app.options.DocumentTypeOption.Origin
import app.options.DocumentTypeOption.Origin.NON_PASSPORT
import app.options.DocumentTypeOption.Origin.PASSPORT
import app.options.DocumentTypeOption.Origin.QR_CODE
import app.proof.Proof
import app.proof.ProofData
import app.proof.ProofType
import app.util.formatWithPattern
import io.brarorix.pie.common.domain.model.step.Step
import io.brarorix.pie.common.domain.model.step.StepGroup
import io.brarorix.pie.common.domain.model.step.StepItem
import io.brarorix.pie.common.domain.model.user.Passport
import proofs.getDisplayName
import proofs.localizedName
import sectionlist.SectionItem

/**
 * Passport and non-passport origins get an image-and-text section and QR code gets a text-only
 * section, all under the same user ID title. Any other origin, null included, returns null, so the
 * step produces no section.
 */
fun buildStepViewData(
    origin: Origin?,
    context: Context,
    subItems: List<Pair<String, String>>,
    photos: List<PhotoSource>,
    step: StepItem
): SectionItem? = when (origin) {
    PASSPORT,
    NON_PASSPORT -> {
        val title = context.getString(R.string.proof_type_user_id__display_name)
        SectionItem.TextWithImageSection(title, null, subItems, photos, step)
    }
    QR_CODE -> {
        val title = context.getString(R.string.proof_type_user_id__display_name)
        SectionItem.TextSection(title, null, subItems, step)
    }
    else -> null
}

/**
 * Rows keep insertion order. A QR code origin gets one full-name row, and every other origin, null
 * included, gets separate given name and surname rows plus a sex row. For example, a QR code
 * origin yields five rows and a passport origin yields seven.
 */
fun buildProofDetails(proofData: ProofData, context: Context, origin: Origin?): List<Pair<String, String>> {
    return mutableListOf<Pair<Int, String?>>().apply {
        add(R.string.document_type to proofData.travelDocumentType?.localizedName(context))
        when (origin) {
            QR_CODE -> add(R.string.mrz_full_name to proofData.fullName)
            else -> {
                add(R.string.passport_mrz_given_names to proofData.givenName)
                add(R.string.mrz_surname to proofData.surname)
            }
        }
        add(R.string.mrz_personal_number to proofData.landingPermitNumber)
        add(R.string.mrz_date_of_birth to proofData.dateOfBirth?.formatWithPattern())
        add(R.string.mrz_nationality to proofData.countryOfCitizenshipIso3Code)
        if (origin != QR_CODE) {
            add(R.string.mrz_sex to "")
        }
    }.map { (titleResourceId, value) ->
        context.getString(titleResourceId) to value.orEmpty()
    }
}

/**
 * Titles the section from the given resource and shows the proof's images as they are.
 */
private fun StepItem.buildPhotoStepData(proof: Proof, context: Context, titleResourceId: Int) =
    SectionItem.ImageSection(context.getString(titleResourceId), this, proof.images)

/**
 * Picks the section for this step by its proof type, and any proof type without a branch returns
 * null.
 */
private fun StepItem.buildStepViewDataForType(context: Context, user: User, countryName: String?): SectionItem? {
    return when (proof.type) {
        ProofType.ORDER_RECEIPT_IMAGE -> buildPhotoStepData(proof, context, R.string.proof_type_receipt__display_name)
        ProofType.ORDER_CUSTOMS_STAMP_IMAGE -> buildPhotoStepData(proof, context, R.string.proof_type_customs_stamp__display_name)
        ProofType.ORDER_PRODUCT_IMAGE -> buildPhotoStepData(proof, context, R.string.proof_type_product_verifications__display_name)
        ProofType.TRIP_VISA_STAMP_IMAGE -> buildPhotoStepData(proof, context, R.string.proof_type_visa_stamp_images__display_name)
        ProofType.TRIP_EXIT_FLIGHT -> buildPhotoStepData(proof, context, R.string.proof_type_flight__display_name)
        ProofType.TRIP_EXIT_BOAT -> buildPhotoStepData(proof, context, R.string.proof_type_boat__display_name)
        ProofType.TRIP_EXIT_CAR -> buildPhotoStepData(proof, context, R.string.proof_type_car__display_name)
        ProofType.TRIP_EXIT_TRAIN -> buildPhotoStepData(proof, context, R.string.proof_type_train__display_name)
        ProofType.USER_PROOF_OF_RESIDENCY -> buildPhotoStepData(proof, context, R.string.proof_type_residence__display_name)
        // The selfie comes from the user record rather than the proof. When the user has no selfie
        // source, the section still appears but with no images.
        ProofType.USER_SELFIE ->
            SectionItem.ImageSection(
                context.getString(R.string.proof_type_selfie__display_name),
                this,
                user.toSelfieSource()?.let {
                    listOf(it)
                } ?: emptyList()
            )
        ProofType.TRIP_DOCUMENT_TYPE -> {
            // Origin is null when the proof has no data or no travel document type, and
            // buildStepViewData then returns null for this step.
            val origin = proof.data?.travelDocumentType?.run { LEGACY.fromSelectOption(this).getOrigin() }

            // Passports show the user's passport photos, other documents the proof's own images
            val proofImages = when (origin) {
                PASSPORT -> user.getPassportVerifications()
                NON_PASSPORT -> proof.images
                else -> emptyList()
            }

            // Origin can only be non-null when proof data exists, so this empty-list fallback is
            // reached only when the whole step maps to null anyway.
            val proofDetail = proof.data?.let { buildProofDetails(it, context, origin) } ?: emptyList()

            buildStepViewData(origin, context, proofDetail, proofImages, this)
        }
        ProofType.TRIP_EXPECTED_EXIT -> {
            val title = context.getString(R.string.proof_type_expected_exit__display_name)
            // Missing proof data still produces the section, just with no rows.
            val travelDetails = proof.data?.let { buildTravelDetails(it, context) }
            SectionItem.TextSection(title, null, travelDetails ?: emptyList(), this)
        }
        ProofType.USER_PASSPORT -> {
            val title = context.getString(R.string.proof_type_user_passport__display_name)
            // Passport rows come from the user record, not from the proof, and a user without a
            // passport gets a titled section with no rows.
            val passportDetails = user.passport?.let { buildPassportDetails(it, context) }
            SectionItem.TextSection(title, null, passportDetails ?: emptyList(), this)
        }
        ProofType.USER_HOME_ADDRESS -> {
            val title = context.getString(R.string.proof_type_user_home_address__display_name)
            // The caller-supplied country name becomes the first address row. A user without an
            // address gets an empty section, and a null country name shows as a blank value.
            val addressDetails = user.address?.let { buildAddressDetails(it, context = context, countryName = countryName) }
            SectionItem.TextSection(title, null, addressDetails ?: emptyList(), this)
        }
        else -> null
    }
}

/**
 * Produces two rows, exit type then exit date, and each is blank when its value is null.
 */
fun buildTravelDetails(proofData: ProofData, context: Context): List<Pair<String, String>> {
    return mutableListOf<Pair<Int, String?>>().apply {
        add(R.string.proof_type_expected_exit__exit_type to proofData.expectedExitType?.getDisplayName(context))
        add(R.string.general_exit_date to proofData.expectedExitDate?.formatWithPattern())
    }.map { (titleResourceId, value) ->
        context.getString(titleResourceId) to value.orEmpty()
    }
}

/**
 * Produces five rows in fixed order, with address2 and any other null field shown as an empty
 * string rather than omitted.
 */
fun buildAddressDetails(address: Address, countryName: String?, context: Context): List<Pair<String, String>> {
    return mutableListOf<Pair<Int, String?>>().apply {
        add(R.string.resident_country to countryName)
        add(R.string.home_address__address1 to address.address1)
        add(R.string.home_address__address2 to address.address2)
        add(R.string.home_address__city to address.city)
        add(R.string.home_address__postal_code to address.postalCode)
    }.map { (titleResourceId, value) ->
        context.getString(titleResourceId) to value.orEmpty()
    }
}

/**
 * Produces six rows in fixed order. Both dates go through formatWithPattern, and any null field
 * shows as an empty value.
 */
fun buildPassportDetails(passport: Passport, context: Context): List<Pair<String, String>> {
    return mutableListOf<Pair<Int, String?>>().apply {
        add(R.string.mrz_number to passport.number)
        add(R.string.passport_mrz_given_names to passport.givenNames)
        add(R.string.mrz_surname to passport.surname)
        add(R.string.mrz_nationality to passport.nationalityIso3)
        add(R.string.mrz_date_of_birth to passport.dateOfBirth?.formatWithPattern())
        add(R.string.mrz_date_of_expiration to passport.dateOfExpiration?.formatWithPattern())
    }.map { (titleResourceId, value) ->
        context.getString(titleResourceId) to value.orEmpty()
    }
}

/**
 * StepGroup entries are not expanded here and always map to null, so only StepItem steps can yield
 * sections.
 */
fun Step.toStepViewData(
    context: Context,
    user: User,
    countryName: String?
): SectionItem? =
    when (this) {
        is StepItem -> this.buildStepViewDataForType(context, user, countryName)
        is StepGroup -> null
    }

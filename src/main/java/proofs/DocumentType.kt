/*
 * Turns server-side option keys into localized text. A single key-to-resource table covers
 * document types, Japanese landing visa types and trip transport types. The extension functions
 * read the key from a SelectOption or a Keyed, look it up in the table and then either load the
 * string from a Context or return the raw resource ID. Unknown keys produce null in the table. The
 * text functions turn that null into an empty string, and getStringResId passes it to the caller
 * as null.
 */
package proofs

import android.content.Context
import app.options.Keyed
import app.options.SelectOption

/**
 * For example, an option whose key is "trips.expected_type.car" resolves to the text of
 * R.string.expected_type_car. TravelTypeUi uses the same resource for the CAR option.
 */
fun SelectOption.localizedName(context: Context): String = getKey().resolveText(context)

/**
 * Keyed and SelectOption each declare getKey, so each needs its own extension; both share the same
 * lookup.
 */
fun Keyed.localizedKeyName(context: Context): String = getKey().resolveText(context)

// Keys without a known string resource resolve to an empty string.
private fun String.resolveText(context: Context): String = resIdForKey(this)?.let(context::getString).orEmpty()

/**
 * Unlike the text functions, this returns null for an unknown key, which lets callers tell a
 * missing mapping apart from an empty string.
 */
fun Keyed.getStringResId(): Int? = resIdForKey(getKey())

/**
 * Keys must match exactly, including case. Any key missing from this list, even one with a known
 * prefix such as "proofs.document_type.", falls through to null.
 */
private fun resIdForKey(key: String): Int? = when(key) {
    "proofs.document_type.passport" -> R.string.document_type_passport
    "proofs.document_type.visit_japan_web_qr_code" -> R.string.document_type_visit_japan_web_qr_code
    "proofs.document_type.ship_landing_without_passport" -> R.string.document_type_ship_landing_without_passport
    "proofs.document_type.ship_landing_with_passport" -> R.string.document_type_ship_landing_with_passport
    "proofs.document_type.crew_landing" -> R.string.document_type_crew_landing
    "proofs.document_type.emergency_landing" -> R.string.document_type_emergency_landing
    "proofs.document_type.distress_landing" -> R.string.document_type_distress_landing
    "proofs.document_type.other_expand" -> R.string.document_type_other_expand
    "proofs.jp_landing_visa.family_stay" -> R.string.jp_landing_visa_family_stay
    "proofs.jp_landing_visa.short_stay" -> R.string.jp_landing_visa_short_stay
    "proofs.jp_landing_visa.study_abroad" -> R.string.jp_landing_visa_study_abroad
    "proofs.jp_landing_visa.cultural" -> R.string.jp_landing_visa_cultural
    "proofs.jp_landing_visa.training" -> R.string.jp_landing_visa_training
    "proofs.jp_landing_visa.landing_permit" -> R.string.jp_landing_visa_landing_permit
    "proofs.jp_landing_visa.permanent_resident_spouse" -> R.string.jp_landing_visa_permanent_resident_spouse
    "proofs.jp_landing_visa.national_non_resident" -> R.string.jp_landing_visa_national_non_resident
    "proofs.jp_landing_visa.news" -> R.string.jp_landing_visa_news
    "proofs.jp_landing_visa.official" -> R.string.jp_landing_visa_official
    "proofs.jp_landing_visa.medical" -> R.string.jp_landing_visa_medical
    "proofs.jp_landing_visa.law_or_accounting" -> R.string.jp_landing_visa_law_or_accounting
    "proofs.jp_landing_visa.religion" -> R.string.jp_landing_visa_religion
    "proofs.jp_landing_visa.other" -> R.string.jp_landing_visa_other
    "proofs.jp_landing_visa.diplomatic" -> R.string.jp_landing_visa_diplomatic
    "proofs.jp_landing_visa.entertainment" -> R.string.jp_landing_visa_entertainment
    "proofs.jp_landing_visa.specific_activity" -> R.string.jp_landing_visa_specific_activity
    "proofs.jp_landing_visa.japanese_spouse" -> R.string.jp_landing_visa_japanese_spouse
    "proofs.jp_landing_visa.art" -> R.string.jp_landing_visa_art
    "proofs.jp_landing_visa.other_expand" -> R.string.jp_landing_visa_other_expand
    "trips.expected_type.flight" -> R.string.expected_type_flight
    "trips.expected_type.car" -> R.string.expected_type_car
    "trips.expected_type.train" -> R.string.expected_type_train
    "trips.expected_type.boat" -> R.string.expected_type_boat
    else -> null
}

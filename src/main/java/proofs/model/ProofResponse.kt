/*
 * Gson model for one proof, with nested select options and a ProofDataResponse data block; all
 * fields are nullable and null by default. Equality is by value and cascades: selectOptions uses
 * SelectOptionResponse.equals and data uses ProofDataResponse.equals, so two proofs match only
 * when their nested contents match.
 */
package proofs.model

import com.google.gson.annotations.SerializedName

class ProofResponse(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("provable_id")
    var provableId: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("scope")
    var scope: String? = null,

    @SerializedName("requires_geo_location")
    var requiresGeoLocation: Boolean? = null,

    @SerializedName("fulfill_at_home")
    var fulfillAtHome: Boolean? = null,

    @SerializedName("select_options")
    var selectOptions: List<SelectOptionResponse>? = null,

    @SerializedName("sort_order")
    var sortOrder: Int? = null,

    @SerializedName("data")
    var data: ProofDataResponse? = null,

    @SerializedName("submission_time_frame")
    var submissionTimeFrame: String? = null,
) {
    /**
     * Read from the i18n_key and value JSON keys; both are nullable and take part in equality.
     */
    class SelectOptionResponse(
        @SerializedName("i18n_key")
        var i18nKey: String? = null,

        @SerializedName("value")
        var value: String? = null,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectOptionResponse) return false

            if (i18nKey != other.i18nKey) return false
            if (value != other.value) return false

            return true
        }

        /**
         * Uses the same 31-based combination in field order. For example, i18nKey null with value
         * "a" gives 31*0+97 = 97, while i18nKey "a" with value null gives 31*97 = 3007, so
         * swapping fields changes the hash.
         */
        override fun hashCode(): Int {
            var result = i18nKey?.hashCode() ?: 0
            result = 31 * result + (value?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // i18nKey is printed under the shorter label key.
            return "SelectOptionResponse(key=$i18nKey, value=$value)"
        }
    }

    /**
     * The nullable Booleans keep null distinct from false, so a missing requires_geo_location
     * never equals an explicit false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProofResponse) return false

        if (id != other.id) return false
        if (provableId != other.provableId) return false
        if (name != other.name) return false
        if (status != other.status) return false
        if (scope != other.scope) return false
        if (requiresGeoLocation != other.requiresGeoLocation) return false
        if (fulfillAtHome != other.fulfillAtHome) return false
        if (selectOptions != other.selectOptions) return false
        if (sortOrder != other.sortOrder) return false
        if (data != other.data) return false
        if (submissionTimeFrame != other.submissionTimeFrame) return false

        return true
    }

    /**
     * Folds the eleven fields in declaration order with the 31 multiplier, matching the fields
     * equals compares. All are var, so changing one after the object is used as a hash key changes
     * its hash.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (provableId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (scope?.hashCode() ?: 0)
        result = 31 * result + (requiresGeoLocation?.hashCode() ?: 0)
        result = 31 * result + (fulfillAtHome?.hashCode() ?: 0)
        result = 31 * result + (selectOptions?.hashCode() ?: 0)
        result = 31 * result + (sortOrder?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (submissionTimeFrame?.hashCode() ?: 0)
        return result
    }

    /**
     * requiresGeoLocation prints as isGeoLocationRequired; data and selectOptions print through
     * their own toString.
     */
    override fun toString(): String {
        return "ProofResponse(" +
                "id=$id, " +
                "provableId=$provableId, " +
                "name=$name, " +
                "status=$status, " +
                "scope=$scope, " +
                "isGeoLocationRequired=$requiresGeoLocation, " +
                "fulfillAtHome=$fulfillAtHome, " +
                "selectOptions=$selectOptions, " +
                "sortOrder=$sortOrder, " +
                "data=$data, " +
                "submissionTimeFrame=$submissionTimeFrame)"
    }
}

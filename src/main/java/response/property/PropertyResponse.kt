/*
 * Gson model of one property, with its address, store images and offers nested as their own
 * response types.
 */
package response.property

import app.offers.model.OfferResponse
import com.google.gson.annotations.SerializedName

data class PropertyResponse(
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("address")
    val address: AddressResponse?,
    @field:SerializedName("category_id")
    val categoryId: Int?,
    @field:SerializedName("store_images")
    val storeImages: List<StoreImageItemResponse>?,
    @field:SerializedName("offers")
    val offers: List<OfferResponse>?,
    @field:SerializedName("associated_with_pie_counter")
    val isAssociatedWithPieCounter: Boolean?
) {
    /**
     * Prints every constructor property in declaration order, so nested responses appear through
     * their own toString.
     */
    override fun toString(): String {
        return "PropertyResponse(id=$id, name=$name, description=$description, address=$address, categoryId=$categoryId, storeImages=$storeImages, offers=$offers, isAssociatedWithPieCounter=$isAssociatedWithPieCounter)"
    }
}

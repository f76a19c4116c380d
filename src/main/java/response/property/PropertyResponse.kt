package response.property

import app.offers.model.OfferResponse
import yf.c_2

data class PropertyResponse(
    @field:c_2("id")
    val id: String?,
    @field:c_2("name")
    val name: String?,
    @field:c_2("description")
    val description: String?,
    @field:c_2("address")
    val address: AddressResponse?,
    @field:c_2("category_id")
    val categoryId: Int?,
    @field:c_2("store_images")
    val storeImages: List<StoreImageItemResponse>?,
    @field:c_2("offers")
    val offers: List<OfferResponse>?,
    @field:c_2("associated_with_pie_counter")
    val isAssociatedWithPieCounter: Boolean?
) {
    /**
     * Written out by hand, so a field added to the constructor does not appear in this string
     * unless it is added here too.
     */
    override fun toString(): String {
        return "PropertyResponse(id=$id, name=$name, description=$description, address=$address, categoryId=$categoryId, storeImages=$storeImages, offers=$offers, isAssociatedWithPieCounter=$isAssociatedWithPieCounter)"
    }
}

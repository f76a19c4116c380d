/*
 * Data for one row: up to three store images, where null leaves that slot empty.
 */
package app.store.images

import property.model.StoreImage

data class StoreImageItem(
    val image1: StoreImage?,
    val image2: StoreImage?,
    val image3: StoreImage?
)

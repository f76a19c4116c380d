/*
 * Converts store images. Writing attaches parentId and id 0, and only the url is read back.
 */
package rr

import model.StoreImageEntity
import property.model.StoreImage

fun StoreImageEntity.toStoreImage() = StoreImage(
    url = url,
)

fun StoreImage.toStoreImageEntity(parentId: String) = StoreImageEntity(
    id = 0L,
    parentId = parentId,
    url = url,
)

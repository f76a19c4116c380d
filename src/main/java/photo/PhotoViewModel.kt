/*
 * Holds the photo list as LiveData that starts empty and inserts new photos at the front. For
 * example, prepending [c] to [a, b] gives [c, a, b].
 */
package photo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model2.PhotoSource

class PhotoViewModel : ViewModel() {
    private val _photos = MutableLiveData<List<PhotoSource>>(emptyList())

    fun addPhoto(newPhoto: PhotoSource) {
        prependPhotos(listOf(newPhoto))
    }

    fun prependPhotos(newPhotos: List<PhotoSource>) {
        val current = _photos.value
        _photos.value = if (current == null) {
            newPhotos
        } else {
            // The list is copied before inserting, so observers receive a new list instead of a
            // mutated old one.
            current.toMutableList().also { it.addAll(0, newPhotos) }
        }
    }

    fun setPhotos(photoList: List<PhotoSource>) {
        _photos.value = photoList
    }

    val photos: MutableLiveData<List<PhotoSource>>
        get() = _photos
}

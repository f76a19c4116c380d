/*
 * Shows a list of PhotoSource items in a RecyclerView, binding each one through PhotoViewHolder.
 * setPhotos replaces the whole list and redraws every row. Tapping a row reports its position,
 * together with the adapter's current list, to the optional click callback.
 */
package photo

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.PhotoSource

class PhotoAdapter(onItemClicked: ((Int, List<PhotoSource>) -> Unit)? = null) :
    RecyclerView.Adapter<PhotoViewHolder>() {
    private val photos: MutableList<PhotoSource>
    private var onItemClicked: ((Int, List<PhotoSource>) -> Unit)? = null

    init {
        photos = ArrayList<PhotoSource>()
        this.onItemClicked = onItemClicked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(parent)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(photos[position], position, ::onPhotoItemClicked)
    }

    private fun onPhotoItemClicked(position: Int) {
        // This passes the adapter's own list instance, so a caller that keeps it sees later
        // setPhotos changes.
        onItemClicked?.invoke(position, photos)
    }

    override fun getItemCount(): Int {
        return photos.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPhotos(newItems: List<PhotoSource>) {
        photos.clear()
        photos.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setOnItemClicked(onItemClicked: ((Int, List<PhotoSource>) -> Unit)?) {
        this.onItemClicked = onItemClicked
    }
}

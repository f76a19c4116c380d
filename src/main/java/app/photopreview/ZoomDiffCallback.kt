/*
 * A DiffUtil callback that never matches two photo sources, so each new list removes and reinserts
 * every item.
 */
package app.photopreview

import androidx.recyclerview.widget.DiffUtil
import app.model2.PhotoSource

class ZoomDiffCallback : DiffUtil.ItemCallback<PhotoSource>() {
  override fun areItemsTheSame(oldItem: PhotoSource, newItem: PhotoSource): Boolean = false
  override fun areContentsTheSame(oldItem: PhotoSource, newItem: PhotoSource): Boolean = false
}

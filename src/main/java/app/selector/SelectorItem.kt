/*
 * Common parcelable type for selector entries, each of which exposes a display label.
 */
package app.selector

import android.os.Parcelable

interface SelectorItem : Parcelable {
  val label: String
}

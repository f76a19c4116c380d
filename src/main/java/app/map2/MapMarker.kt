/*
 * Holds one map pin's title, snippet text and coordinate position.
 */
package app.map2

import app.model2.LatLng2

data class MapMarker(
  val title: String,
  val snippet: String,
  val latLng: LatLng2
)

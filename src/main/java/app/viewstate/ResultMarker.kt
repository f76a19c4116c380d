package app.viewstate

/**
 * Marker for the results that action transformers emit and view states fold in.
 */
interface ResultMarker

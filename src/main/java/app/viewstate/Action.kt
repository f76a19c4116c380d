package app.viewstate

/**
 * Marker for the actions a screen sends into its action transformers.
 */
interface Action

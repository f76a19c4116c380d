package staticdata

/**
 * Schedules the loading of the app's static data (countries, categories, currencies, ...).
 */
interface Loader {
    /**
     * Loads the static data once, as soon as a network connection is available.
     */
    fun enqueueOneTimeLoad()

    /**
     * Keeps the static data fresh with a periodic reload.
     */
    fun schedulePeriodicReload()
}

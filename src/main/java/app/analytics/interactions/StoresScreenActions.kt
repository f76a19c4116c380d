/*
 * Declares the stores screen actions, on the list and on the map, that can be reported.
 */
package app.analytics.interactions

interface StoresScreenActions {
    fun selectStoreOnList()
    fun showStoresList()
    fun selectStoreOnMap()
    fun openCategoryFilter()
    fun showStoresMap()
}

/*
 * Reports stores screen actions, on both the list view and the map view, to the analytics logger.
 * Every override hands its own interaction string to logInteraction. That call sends one event
 * under EVENT_TYPE, with the string as the value of a single parameter. The tracker holds only the
 * logger, so its calls need no particular order.
 */
package app.analytics.interactions

import analytics.AnalyticsLogger

class StoresScreenInteractionTracker(private val eventLogger: AnalyticsLogger) : StoresScreenActions {

    private fun logInteraction(interactionType: String) {
        eventLogger.logEventWithParam(
            EVENT_TYPE,
            STORES_SCREEN_INTERACTION_TYPE,
            interactionType
        )
    }

    override fun selectStoreOnList() {
        logInteraction(INTERACTION_SELECT_STORE_ON_LIST)
    }

    override fun showStoresList() {
        logInteraction(INTERACTION_SHOW_STORES_LIST)
    }

    override fun selectStoreOnMap() {
        logInteraction(INTERACTION_SELECT_STORE_ON_MAP)
    }

    override fun openCategoryFilter() {
        logInteraction(INTERACTION_OPEN_CATEGORY_FILTER)
    }

    override fun showStoresMap() {
        logInteraction(INTERACTION_SHOW_STORES_MAP)
    }


    companion object {
        /**
         * All five interactions share this event name and the parameter key below; only the value
         * differs.
         */
        private const val EVENT_TYPE = "StoresScreenInteraction"

        private const val STORES_SCREEN_INTERACTION_TYPE = "StoresScreenInteractionType"

        private const val INTERACTION_SELECT_STORE_ON_LIST = "SelectStoreOnList"
        private const val INTERACTION_SHOW_STORES_LIST = "ShowStoresList"
        private const val INTERACTION_SELECT_STORE_ON_MAP = "SelectStoreOnMap"
        private const val INTERACTION_OPEN_CATEGORY_FILTER = "OpenCategoryFilter"
        private const val INTERACTION_SHOW_STORES_MAP = "ShowStoresMap"
    }

}

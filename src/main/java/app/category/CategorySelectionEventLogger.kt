package app.category

import analytics.AnalyticsLogger

/**
 * Logs the stores filter's chosen categories as one event; an empty selection is sent as "".
 */
class CategorySelectionEventLogger(private val eventLogger: AnalyticsLogger) : CategorySelectionListener {
    override fun onCategoriesSelected(categoryNames: List<String>) {
        eventLogger.logEventWithParam("FilterStores", "Categories", categoryNames.joinToString(","))
    }
}

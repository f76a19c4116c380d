/*
 * Formats meter distances into localized strings. It picks imperial units for four default-locale
 * countries and metric elsewhere. Values under 500 use short whole-number text, and larger ones
 * use long text with one decimal.
 */
package app.ui.support

import android.content.Context
import resources.StringIds
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class DistanceFormatterImpl(private val context: Context) : DistanceFormatter {

    private val decimalFormat = DecimalFormat("#,###.#", DecimalFormatSymbols.getInstance(Locale.getDefault()))

    private fun formatImperial(distance: Int): String {
        // Meters become whole yards here, truncated. For example, 2000 m gives 2187 yards, which
        // is 500 or more, so 2187 / 1760 is shown as 1.2 miles.
        val milesAndYardsDistance = (distance.toFloat() / 0.9144).toInt()
        return if (milesAndYardsDistance < 500) {
            context.getString(StringIds.distance_imperial_short, milesAndYardsDistance.toString())
        } else {
            val miles = milesAndYardsDistance.toFloat() / 1760
            context.getString(StringIds.distance_imperial_long, decimalFormat.format(miles))
        }
    }

    private fun formatMetric(distance: Int): String {
        return if (distance < 500) {
            context.getString(StringIds.distance_metric_short, distance.toString())
        } else {
            // For example, 1500 m gives 1.5 and 12345 m gives 12.3, with grouping and the decimal
            // sign from the default locale.
            val kilometers = distance.toFloat() / 1000
            context.getString(StringIds.distance_metric_long, decimalFormat.format(kilometers))
        }
    }

    override fun formatDistance(distanceInMeters: Int?): String? {
        if (distanceInMeters == null) return null

        // The country is read on every call, but decimalFormat keeps the symbols of the locale
        // that was current at construction.
        val countryCode = Locale.getDefault().country.uppercase(Locale.ROOT)
        return when (countryCode) {
            "LR", "MM", "US", "GB" -> formatImperial(distanceInMeters)
            else -> formatMetric(distanceInMeters)
        }
    }
}

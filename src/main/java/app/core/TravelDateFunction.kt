/*
 * Declares building a DataPlanOrder from a string, a LocalDate and an optional string.
 */
package app.core

import esim.model.DataPlanOrder
import java.time.LocalDate

interface TravelDateFunction : (String, LocalDate, String?) -> DataPlanOrder {
  override fun invoke(p1: String, p2: LocalDate, p3: String?): DataPlanOrder
}

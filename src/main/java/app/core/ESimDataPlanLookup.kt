/*
 * Function type that maps a String to a list of ESimDataPlan.
 */
package app.core

import io.brarorix.pie.common.domain.model.esim.ESimDataPlan

fun interface ESimDataPlanLookup : (String) -> List<ESimDataPlan>

/*
 * Extension helpers return modified copies of ESimDataPlansViewState: withPlans replaces only the
 * plan list, withLoading sets inProgress, and withError clears inProgress while keeping any
 * existing plans.
 */
package esim2

import io.brarorix.pie.common.domain.model.esim.ESimDataPlan

fun ESimDataPlansViewState.withPlans(dataPlans: List<ESimDataPlan>) = copyWithPlans(dataPlans)

fun ESimDataPlansViewState.withLoading() = copyWithLoading()

fun ESimDataPlansViewState.withError() = copyWithoutPlans()

private fun ESimDataPlansViewState.copyWithPlans(dataPlans: List<ESimDataPlan>) = copy(
    dataPlans = dataPlans
)

private fun ESimDataPlansViewState.copyWithLoading() = copy(
    inProgress = true
)

private fun ESimDataPlansViewState.copyWithoutPlans() = copy(
    inProgress = false
)

/*
 * Copies an ESimRegionsViewState with inProgress set true or false, or with new regions.
 */
package esim.regions

import esim.model.Region2 as Region

fun ESimRegionsViewState.asEnabled() =
    copy(inProgress = true)

fun ESimRegionsViewState.asDisabled() =
    copy(inProgress = false)

fun ESimRegionsViewState.withRegions(regions: List<Region>) =
    copy(
        regions = regions
    )

/*
 * Lists the results the exit view model emits: reset and none markers, the loaded order data, each
 * selection echoed back, and a wrapped update error.
 */
package lanrenia

import app.viewstate.ResultMarker
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import java.time.LocalDate
import java.util.Date

sealed class LanreNiaResult : ResultMarker {
    object ResetResult : LanreNiaResult()
    object NoneResult : LanreNiaResult()
    /**
     * The previous type and date are null when the order holds none, and exitTypes is empty rather
     * than null when no trip exit entry exists.
     */
    data class InitDataResult(
        val orderCreatedDate: Date,
        val previouslySelectedExitType: TravelTypeOption?,
        val previouslySelectedExitDate: LocalDate?,
        val exitTypes: List<TravelTypeOption>
    ) : LanreNiaResult()

    data class TypeSelectedResult(
        val travelType: TravelTypeOption
    ) : LanreNiaResult()

    data class DateSelectedResult(
        val exitDate: LocalDate
    ) : LanreNiaResult()

    data class UpdateErrorResult(
        val t: Throwable
    ) : LanreNiaResult()
}

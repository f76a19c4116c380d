/*
 * Declares setting and clearing the travel profile, plus setting its destination and travel type.
 */
package app.repository

import app.account.User
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption

interface TravelProfileRepository {
    fun setTravelProfile(profile: User)

    fun clearTravelProfile()

    fun setDestination(destination: String)

    fun setTravelType(travelType: TravelTypeOption)
}

/*
 * Declares transfer creation and recipient requirements, both built from a GarriniaRequest, plus
 * card tokenization.
 */
package app.repository

import java.io.IOException
import garrinia.CreateGarriniaAccountResult
import garrinia.GarriniaRecipientRequirements
import garrinia.GarriniaRequest

interface GarriNiaApi {
    fun createTransfer(garriniaRequest: GarriniaRequest): CreateGarriniaAccountResult

    @Throws(IOException::class)
    fun getCardToken(cardNumber: String): String

    fun getRecipientRequirements(garriniaRequest: GarriniaRequest): GarriniaRecipientRequirements
}

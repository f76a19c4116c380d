package app.core

import app.model2.PhotoSource
import io.brarorix.pie.common.domain.model.user.Passport

interface SubmitPassportUseCase {
    /**
     * Saves passport details and uploads the accompanying photos.
     */
    operator fun invoke(passport: Passport, photos: List<PhotoSource>)
}

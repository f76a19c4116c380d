package app.api

import g50.c0_2
import g50.e0_2
import p80.a_2
import p80.p_2
import p80.y_2

/**
 * No path literal is declared here, unlike the endpoints in the other interfaces.
 */
interface PresignedUploadApi {
    @p_2
    fun uploadToPresignedUrl(
        @y_2 presignedUrl: String,
        @a_2 requestBody: c0_2
    ): e0_2
}

/*
 * Sends a raw request body by PUT to a full URL given per call, bypassing the base URL.
 */
package app.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface PresignedUploadApi {
    @PUT
    fun uploadToPresignedUrl(
        @Url presignedUrl: String,
        @Body requestBody: RequestBody
    ): ResponseBody
}

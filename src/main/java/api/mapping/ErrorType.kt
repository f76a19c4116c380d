/*
 * Categories of API failure that ApiError derives from the HTTP status code.
 */
package api.mapping

enum class ErrorType {
    BAD_REQUEST,
    UNPROCESSABLE_CONTENT,
    OTHER
}

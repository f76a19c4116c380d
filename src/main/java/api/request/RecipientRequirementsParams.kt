package api.request

/**
 * The extra recipient requirement values, sent as a plain JSON object under "params".
 */
class RecipientRequirementsParams(params: Map<String, Any>) : HashMap<String, Any>(params)
